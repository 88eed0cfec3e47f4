/*
 * Runs the channel, home feed, paged channel feed and settings data jobs end to end under
 * Robolectric. Each repository or mediator is built from the same DatabaseModule and AppModule
 * providers the app uses, and each test checks both what comes back and what StubServer recorded.
 * setUp plants an expired feed token before the feed ApiService is built, so feed calls must win a
 * new token first.
 */
package com.online.androidJalratix.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import org.robolectric.RuntimeEnvironment
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.api.ApiService
import com.online.androidJalratix.data.network.FeedRemoteMediator
import com.online.androidJalratix.data.network.RemoteDataSource
import com.online.androidJalratix.data.repository.ChannelRepository
import com.online.androidJalratix.data.repository.FeedRepository
import com.online.androidJalratix.data.repository.SettingsRepository
import com.online.androidJalratix.di.AppModule
import com.online.androidJalratix.di.DatabaseModule
import com.online.androidJalratix.ui.ScreenRig
import com.online.commons.data.network.HttpInterceptor
import com.online.commons.data.network.Result
import com.online.commons.utils.UserPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import robolectric.host.FreshStores

/** The data jobs through the repositories, built from the Hilt modules, against the stand-in server. */
@OptIn(ExperimentalPagingApi::class)
@RunWith(RobolectricTestRunner::class)
class DataRepositoriesTest {
    @After
    fun dropPreferenceStore() = FreshStores.drop()

    /**
     * JUnit 4 makes a fresh instance for each test method, so db is built again for every test.
     */
    private val app = RuntimeEnvironment.getApplication() as JalratixApp
    private val db = DatabaseModule().provideAppDatabase(app)
    /**
     * Left lateinit because it must be built in setUp, after ScreenRig.start and the expired token
     * are in place.
     */
    private lateinit var api: ApiService

    @Before
    fun setUp() {
        ScreenRig.start(app)
        // A token the server rejects, so the first feed request in a test gets 401 and has to go
        // through the /token refresh that the first test counts.
        app.feedToken = "expired"
        api = AppModule.provideFeedApi(app, RemoteDataSource(UserPreferences(app), HttpInterceptor(app)))
    }

    @Test
    fun staleFeedKeyIsRefreshedAndTheChannelsAreReadBackFromRoom() = runBlocking {
        val repo = ChannelRepository(api, DatabaseModule().provideChannelDao(db))
        // Counts taken before the call; the asserts below check only the growth, so requests
        // logged by earlier tests don't matter.
        val tokens = StubServer.requests("apn.newsapp.example", "/token").size
        val feeds = StubServer.requests("feeds-ml.news-site.example", "/content/").size
        val result = repo.getChannels("cy", shouldFetch = true, isTokenSuccess = true)
        assertEquals(listOf("Home", "LatestNews", "News", "Sports", "Photo Gallery", "Notification hub", "Editors Pick", "Saved news", "Chuttuvattom", "Topics", "Videos", "Archive"), (result as Result.Success).value.channel.map { it.name })
        // the first feed call got 401 with the stale key, then /token, then the same call again
        assertEquals(tokens + 1, StubServer.requests("apn.newsapp.example", "/token").size)
        assertEquals(feeds + 2, StubServer.requests("feeds-ml.news-site.example", "/content/").size)
        // The /token answer was stored back into app.feedToken in place of "expired".
        assertTrue(app.feedToken.startsWith("feed-online-"))
        // first() takes the Room flow's current emission, so this proves getChannels saved the
        // channels, including the Kerala sub-channel under News.
        val saved = repo.getSavedChannels("cy").first()
        assertEquals(listOf("Kerala"), saved.first { it.name == "News" }.sub.map { it.name })
    }

    @Test
    fun homeFeedComesFromTheServerThenFromTheCache() = runBlocking {
        val repo = FeedRepository(api, DatabaseModule().provideFeedDao(db), db, DatabaseModule().provideResponseDao(db))
        // last() collects until the flow completes and keeps its final emission, the settled
        // result rather than any earlier one.
        val remote = repo.getHomeFeeds(true).last() as Result.Success
        val cached = repo.getHomeFeeds(false).last() as Result.Success
        assertEquals("Monsoon reaches the coast", remote.value[0].list[0].title)
        assertEquals(remote.value[1].list[0].title, cached.value[1].list[0].title)
    }

    @Test
    fun pagedChannelFeedLoadsItsSecondPage() = runBlocking {
        val mediator = FeedRemoteMediator(api, "/par/news", db, "cy")
        // An empty state: no loaded pages, no anchor position, page size 20 and no leading
        // placeholders.
        val state = PagingState<Int, com.online.androidJalratix.data.models.channelfeed.Article>(listOf(), null, PagingConfig(20), 0)
        val first = mediator.load(LoadType.REFRESH, state) as RemoteMediator.MediatorResult.Success
        // The same empty state is passed to APPEND, so the next page key has to come from what
        // REFRESH stored, not from state.
        val second = mediator.load(LoadType.APPEND, state) as RemoteMediator.MediatorResult.Success
        // The feed has two pages: the refresh must say more is left and the append must say the
        // end was reached.
        assertTrue(!first.endOfPaginationReached && second.endOfPaginationReached)
        // Run on Dispatchers.IO because Room by default rejects queries on the main thread, which
        // is where this Robolectric test runs.
        val titles = withContext(Dispatchers.IO) { db.channelFeedDao().getArticles("/par/news", "cy") }.map { it.title }.sorted()
        assertEquals(listOf("Page 1 first story", "Page 1 second story", "Page 2 first story", "Page 2 second story"), titles)
    }

    @Test
    fun settingsBackupCarriesTheSignedInBearerTokenAndFailsSignedOut() = runBlocking {
        val prefs = UserPreferences(app)
        val remote = RemoteDataSource(prefs, HttpInterceptor(app))
        val repo = SettingsRepository(AppModule.provideSSOApi(app, remote, AppModule.provideBaseApi(app, remote)), api)
        assertTrue(repo.setSettings(mapOf("font" to "1")) is Result.Failure)
        prefs.storeString("sso_id_token", "id-token-1")
        assertEquals("success", (repo.setSettings(mapOf("font" to "1")) as Result.Success).value.status)
        // The last request logged for /settings carries the stored id token as a Bearer
        // Authorization header.
        assertEquals("Bearer id-token-1", StubServer.requests("apn.news-site.example", "/settings").last().headers().getFirst("Authorization"))
    }
}
