/*
 * Sends FroomleAnalytics events through a Dagger graph that App wires by hand from the module's
 * factories, with StubServer receiving the posts. The test sets credentials, a batch size of 2,
 * the listener and enabled analytics before init, then tracks four events. It expects one "ok" per
 * batch of two, and exactly two accepted posts whose Authorization header starts with Bearer, each
 * holding its pair of items. The first post must have gone out with no Authorization header, and a
 * token request must have been made.
 */
package com.jalratix.froomle

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.jalratix.froomle.data.models.FroomleEvent
import com.jalratix.froomle.di.*
import com.jalratix.froomle.di.FroomleModuleDependencies
import com.jalratix.froomle.event.FroomleAnalytics
import com.jalratix.froomle.event.FroomleCallback
import com.online.commons.utils.UserPreferences
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer
import robolectric.host.FreshStores

/**
 * Robolectric creates App as the application, so init can find the graph through
 * generatedComponent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FroomleEventsTest.App::class)
class FroomleEventsTest {
    /**
     * Runs after every test and drops the preference store, so stored values do not carry over.
     */
    @After
    fun dropPreferenceStore() = FreshStores.drop()


    /** Hands FroomleAnalytics.init the graph that the committed Dagger factories and component build. */
    class App : Application(), GeneratedComponentManager<Any> {
        // Built on first use, once the application exists, because the providers capture this@App.
        private val graph by lazy {
            val module = FroomleModule()
            // The lambdas serve as providers, so each dependency is created only when a factory's
            // get() asks for it.
            val context = FroomleModule_ProvideContextFactory.create(module) { this@App }
            val api = FroomleModule_BuildFroomleEventsApiFactory.create(module) { UserPreferences(this@App) }
            // The database factory takes the context provider, so the database is opened with this
            // application.
            val database = FroomleModule_ProvideAppDatabaseFactory.create(module, context)
            // One object serves as both the dependencies interface and a GeneratedComponent, which
            // is what generatedComponent must return.
            val deps = object : FroomleModuleDependencies, GeneratedComponent {
                override val froomleRepository = FroomleModule_ProvideEventRepositoryFactory.create(module, api).get()
                override val froomleDao = FroomleModule_ProvideEventDaoFactory.create(module, database).get()
                override val froomleHandler = FroomleModule_ProvideEventHandlerFactory.create(module).get()
            }
            // The component injects into the application, and the lazy value is the dependency
            // object.
            DaggerFroomleComponent.builder().context(this).appDependencies(deps).build().inject(this)
            deps
        }

        override fun generatedComponent(): Any = graph
    }

    /**
     * Listener calls may add from any thread while waitForResults reads the size. A
     * CopyOnWriteArrayList allows both at once.
     */
    private val results = CopyOnWriteArrayList<String>()

    private fun event(item: String) = FroomleEvent(eventType = "impression", uniqueId = "device-1", entityType = "article",
        pageType = "home", userId = "user-1", appId = "mobile-app-android", itemId = item)

    /**
     * Returns on timeout without failing, leaving the assertEquals after it to report a short
     * result list.
     */
    private fun waitForResults(n: Int) {
        val end = System.currentTimeMillis() + 20_000
        while (results.size < n && System.currentTimeMillis() < end) Thread.sleep(50)
    }

    @Test
    fun trackedEventsReachTheServerInBatchesWithTheToken() {
        StubServer.start()
        FroomleAnalytics.get().apply {
            setClientCredentials("app-client", "app-secret")
            batchSize(2)
            enableAnalytics(true)
            setListener(object : FroomleCallback {
                override fun onSuccess() { results.add("ok") }
                override fun onFailure(code: String, msg: String) { results.add(code) }
            })
            init(RuntimeEnvironment.getApplication())
        }

        FroomleAnalytics.get().trackEvent(event("a1"), false)
        FroomleAnalytics.get().trackEvent(event("a2"), false)
        waitForResults(1)
        FroomleAnalytics.get().trackEvent(event("a3"), false)
        FroomleAnalytics.get().trackEvent(event("a4"), false)
        waitForResults(2)
        assertEquals(listOf("ok", "ok"), results)

        val posts = StubServer.requests("asia-southeast1.froomle.com", "/api/renvofen/events")
        val accepted = posts.filter { it.headers.getFirst("Authorization")?.startsWith("Bearer ") == true }
        assertEquals(2, accepted.size)
        accepted.forEachIndexed { i, r ->
            assertTrue(r.text(), r.text().contains("\"action_item\":\"a${2 * i + 1}\""))
            assertTrue(r.text(), r.text().contains("\"action_item\":\"a${2 * i + 2}\""))
        }
        // the first batch went out without a token, was refused, and went again with one
        assertEquals("/oauth/token", StubServer.requests("asia-southeast1.froomle.com", "/oauth/token").first().path)
        // The first recorded post is the refused one, sent with no Authorization header.
        assertTrue(posts.first().headers.getFirst("Authorization") == null)
    }
}
