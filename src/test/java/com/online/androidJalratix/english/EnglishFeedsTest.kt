/*
 * Tests that the English view models fetch their feeds from the stub server and end in the
 * expected data, run under Robolectric with MMApp as the application. Each test first calls
 * start() to launch the stub server and give the package a signature. It then gets a view model
 * from the shared factory and reads the outcome of each request through last(). The push test
 * chains two requests: the URI in the notification detail's header becomes the argument of the
 * article request. After each test the preference store is dropped, so stored values do not carry
 * over to the next one.
 */
package com.online.androidJalratix.english

import android.content.pm.Signature
import androidx.lifecycle.LiveData
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.ApiHelper
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.RetrofitBuilder
import com.online.AndroidJalratix.EnglishRevamp.UI.ArticleDetail.GCMDetailEnglishViewModel
import com.online.AndroidJalratix.EnglishRevamp.UI.Sections.ViewModel.HomeFeedsViewModel
import com.online.AndroidJalratix.EnglishRevamp.UI.Sections.ViewModel.TopNewsPageinViewPagerViewModel
import com.online.AndroidJalratix.EnglishRevamp.Utils.Resource
import com.online.AndroidJalratix.EnglishRevamp.Utils.Status
import com.online.AndroidJalratix.EnglishRevamp.Utils.ViewModelFactory
import com.online.AndroidJalratix.MMApp
import com.online.AndroidJalratix.Util.Urls
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import robolectric.host.FreshStores
import stubs.server.StubServer

/** The English screens' feeds, through the view models the screens ask ViewModelFactory for. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MMApp::class)
class EnglishFeedsTest {
    @After
    fun dropPreferenceStore() = FreshStores.drop()

    /**
     * JUnit 4 makes a new test-class instance for each test, so every test gets its own factory
     * over the same RetrofitBuilder service.
     */
    private val factory = ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))

    /**
     * Records every emission and waits until at least two have arrived (the loading state and the
     * outcome) or 20000 ms have passed. The main looper is idled on each turn so that LiveData
     * delivers queued values, and the short sleep gives background work time to finish. If only
     * the loading value arrived before the deadline, that is what is returned, and the caller's
     * data!! then fails.
     */
    private fun <T> last(data: LiveData<Resource<T>>): Resource<T> {
        val seen = mutableListOf<Resource<T>>()
        data.observeForever { seen.add(it) }
        val end = System.currentTimeMillis() + 20000
        while (seen.size < 2 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // first() throws if nothing was emitted at all, so an empty stream fails here instead of
        // at the caller.
        assertEquals(Status.LOADING, seen.first().status)
        return seen.last()
    }

    private fun start() {
        StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        // Gives the package a single signature before any view model runs, so any lookup of this
        // package's signatures finds exactly this one entry.
        Shadows.shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures =
            arrayOf(Signature("30820122"))
    }

    @Test
    fun pushDetailLeadsToItsArticle() = runBlocking {
        start()
        val model = factory.create(GCMDetailEnglishViewModel::class.java)
        val detail = last(model.getNotificationDetail("https://apn.newsportal.example/v2/notifications/detail?new=1&msgId=42"))
        // If the detail request ended in an error, data or the header URI is null and the !! chain
        // fails here.
        val article = last(model.getNotificationArticleDetail(detail.data!!.header!!.uri!!))
        assertEquals("https://www.newsportal.example/news/kerala/flood-alert.hybrid.html", article.data!!.hybridContent)
    }

    @Test
    fun homeAndSectionListTheirStories() = runBlocking {
        start()
        val home = last(factory.create(HomeFeedsViewModel::class.java).getHomeFeeds(Urls.LATEST_FEED_ENG))
        assertEquals(listOf("kerala", "sports"), home.data!!.map { it.key })
        val section = last(factory.create(TopNewsPageinViewPagerViewModel::class.java).getArticles("/par/kerala", "us", "1", "0", ""))
        // The second story in the first section's article list, index 1 of articleList.
        assertEquals("Flood alert lifted in three districts", section.data!![0].articleList[1].title)
    }
}
