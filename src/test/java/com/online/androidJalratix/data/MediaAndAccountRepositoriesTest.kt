/*
 * Drives the live TV, video, article detail, saved news, campaign, comment and notification data
 * jobs through their repositories and two view models. All of them share one UserPreferences and
 * one RemoteDataSource. That sharing lets a test sign in midway: storing sso_id_token in prefs
 * changes what the next SSO call sends. setUp clears that key and plants an expired feed token, so
 * each test starts signed out and with a feed key the server rejects. Paged results go through
 * shown, which acts as a list screen until the pager stops loading.
 */
package com.online.androidJalratix.data

import android.os.Looper
import androidx.lifecycle.asFlow
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.api.ApiService
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.network.RemoteDataSource
import com.online.androidJalratix.data.repository.CampaignRepository
import com.online.androidJalratix.data.repository.CommentRepository
import com.online.androidJalratix.data.repository.DetailFragmentRepository
import com.online.androidJalratix.data.repository.FeedRepository
import com.online.androidJalratix.data.repository.IntroRepository
import com.online.androidJalratix.data.repository.NewsLiveTVRepository
import com.online.androidJalratix.data.repository.SavedNewsRepository
import com.online.androidJalratix.data.repository.VideoFeedDetailEngRepository
import com.online.androidJalratix.data.repository.VideoFeedEngRepository
import com.online.androidJalratix.di.AppModule
import com.online.androidJalratix.di.DatabaseModule
import com.online.androidJalratix.ui.ScreenRig
import com.online.androidJalratix.ui.notificationHub.NotificationHubViewModel
import com.online.androidJalratix.ui.notificationHub.sub.NotificationHubSubViewModel
import com.online.commons.data.network.HttpInterceptor
import com.online.commons.data.network.Result
import com.online.commons.utils.UserPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import robolectric.host.FreshStores

/** Video, detail and signed-in data jobs through the repositories, built from the Hilt modules, against the stand-in. */
@OptIn(ExperimentalPagingApi::class)
@RunWith(RobolectricTestRunner::class)
class MediaAndAccountRepositoriesTest {
    @After
    fun dropPreferenceStore() = FreshStores.drop()

    private val app = RuntimeEnvironment.getApplication() as JalratixApp
    private val db = DatabaseModule().provideAppDatabase(app)
    private val prefs = UserPreferences(app)
    private val remote = RemoteDataSource(prefs, HttpInterceptor(app))
    private lateinit var api: ApiService
    /**
     * lazy builds the SSO api on first use inside a test, after setUp has run.
     */
    private val sso by lazy { AppModule.provideSSOApi(app, remote, AppModule.provideBaseApi(app, remote)) }

    @Before
    fun setUp() {
        ScreenRig.start(app)
        app.feedToken = "expired"
        api = AppModule.provideFeedApi(app, remote)
        // Every test starts signed out, whatever an earlier test stored.
        runBlocking { prefs.clearStringKey("sso_id_token") }
    }

    /** What a list screen shows once the pager has settled, scrolled to its end. */
    private fun <T : Any> Flow<PagingData<T>>.shown(): List<T> = runBlocking {
        // Items are the same only if they are the same object; contents compare with equals.
        val same = object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(a: T, b: T) = a === b
            override fun areContentsTheSame(a: T, b: T) = a == b
        }
        // Updates are ignored; only the final snapshot is read.
        val quiet = object : ListUpdateCallback {
            override fun onInserted(p: Int, c: Int) {}
            override fun onRemoved(p: Int, c: Int) {}
            override fun onMoved(f: Int, t: Int) {}
            override fun onChanged(p: Int, c: Int, o: Any?) {}
        }
        // Pages are presented on the main dispatcher and diffed on IO, so the main looper must be
        // idled for anything to show.
        val differ = AsyncPagingDataDiffer(same, quiet, Dispatchers.Main, Dispatchers.IO)
        var states: CombinedLoadStates? = null
        differ.addLoadStateListener { states = it }
        // collectLatest drops the submitData of an older PagingData when a new one arrives, so the
        // differ always follows the latest.
        val job = launch { this@shown.collectLatest { differ.submitData(it) } }
        // A list that never settles, such as one that stays empty, fails the test here after 30
        // seconds with a timeout.
        withTimeout(30_000) {
            var seen = -1
            while (true) {
                // Each round idles the main looper ten times with 30 ms pauses, about 300 ms, so
                // main-thread work and the loads it starts can run.
                repeat(10) { shadowOf(Looper.getMainLooper()).idle(); delay(30) }
                // Reading the last item is what a scrolled list does; the differ passes it to the
                // pager as a hint to append the next page.
                if (differ.itemCount > 0) differ.getItem(differ.itemCount - 1)
                val s = states
                // Settled means a non-zero count unchanged across two rounds with neither refresh
                // nor append loading; for example, counts 0, 3, 3 with both NotLoading stop on the
                // third round.
                if (s != null && differ.itemCount > 0 && differ.itemCount == seen && s.refresh !is LoadState.Loading && s.append !is LoadState.Loading) break
                seen = differ.itemCount
            }
        }
        // Stops collecting so runBlocking can return.
        job.cancel()
        // snapshot().items holds only loaded items, with no placeholders.
        differ.snapshot().items
    }

    @Test
    fun liveTvFeedGetsItsOwnTokenOn401ThenComesFromTheCache() = runBlocking {
        // A TV token the server rejects, so the first TV feed call must fetch its own token.
        prefs.saveTVFeedTokens("stale", "stub", 0)
        val repo = NewsLiveTVRepository(AppModule.provideLiveTVNewsApi(app, remote), db, DatabaseModule().provideResponseDao(db))
        val tokens = StubServer.requests("apn.newsapp.example", "/token").size
        val remoteList = repo.getNewsVideosList("/kerala", true).last() as Result.Success
        assertEquals("Noon bulletin", remoteList.value[0].article[0].title)
        val asked = StubServer.requests("apn.newsapp.example", "/token")
        assertEquals(tokens + 1, asked.size)
        // The token request names the live TV app in its body.
        assertTrue(asked.last().text().contains("app=mmtvOnline"))
        assertTrue(prefs.tvFeedToken!!.startsWith("feed-mmtvOnline-"))
        val feeds = StubServer.requests("feeds-tv.news-portal.example", "/content/").size
        val cached = repo.getNewsVideosList("/kerala", false).last() as Result.Success
        assertEquals(listOf("Noon bulletin", "Evening bulletin"), cached.value[0].article.map { it.title })
        // The cached read makes no new TV feed request.
        assertEquals(feeds, StubServer.requests("feeds-tv.news-portal.example", "/content/").size)
        // The paged video sections pass through shown, which loads both sections.
        assertEquals(listOf("Kerala bulletins", "World bulletins"), repo.getNewsVideoPagingApi("news/videos").shown().map { it.sectiontitle })
    }

    @Test
    fun videoProgrammesListThenAProgrammesEpisodes() = runBlocking {
        val repo = FeedRepository(api, DatabaseModule().provideFeedDao(db), db, DatabaseModule().provideResponseDao(db))
        // The programmes list is LiveData, turned into a Flow so shown can page it.
        val programmes = repo.getProgramsFeedListing().asFlow().shown()
        assertEquals(listOf("Talk show"), programmes.map { it.videoTitle })
        // The first programme's sectionPath picks the episode list to fetch.
        val episodes = repo.getProgrammeVideosList(programmes[0].sectionPath, false).last() as Result.Success
        assertEquals(listOf("Episode 1", "Episode 2"), episodes.value.videoDetails.map { it.title })
    }

    @Test
    fun englishVideoSectionsAndTheirPagesAreShownAndStoredOnce() = runBlocking {
        val list = VideoFeedEngRepository(db, api)
        val detail = VideoFeedDetailEngRepository(db, api)
        val sections = list.getVideoListing().asFlow().shown()
        assertEquals(listOf("Latest", "Sports"), sections.map { it.videoTitle })
        assertEquals(listOf("Clip one"), sections[0].videoDetails!!.map { it.title })
        // A second visit builds the listing again and still shows two sections.
        assertEquals(2, list.getVideoListing().asFlow().shown().size) // a second visit
        // a section's own pages (feed, feed.1, feed.2), with the empty footer item
        assertEquals(listOf("Clip zero", "Clip one", "Clip two", ""), detail.getVideoFeedListing1(sections[0].sectionPath!!).shown().map { it.title })
        // the Room-backed form stores what it fetches, once however often the section is opened
        val sports = "https://feeds.news.example/content/mm/en/videos/sports.feed.json"
        // Run twice: the second opening must show the same single clip, not a duplicate.
        repeat(2) { assertEquals(listOf("Match highlights"), detail.getVideoFeedListing(sports).shown().map { it.title }) }
    }

    @Test
    fun articleDetailInEachForm() = runBlocking {
        val repo = DetailFragmentRepository(api, sso, AppModule.provideGsmApi(app, remote))
        val ml = repo.getSingleChanneldDetail("https://feeds-ml.news.example/content/news/ml/kerala/rain-alert.feed.json") as Result.Success
        assertEquals("Rain alert in six districts", ml.value.article!!.title)
        val en = "https://feeds.news.example/content/mm/en/news/india/monsoon.feed.json"
        assertEquals("Monsoon", (repo.getEngSingleChannelDetail(en) as Result.Success).value.tags[0].tagName)
        // getDataFromUrl takes its headers from the caller, here the app's feed token and vendor,
        // and returns the raw body.
        val raw = repo.getDataFromUrl(en, hashMapOf("X-MMONLINE-API-KEY" to app.feedToken, "X-MMONLINE-API-VENDOR" to app.feedVendor)) as Result.Success
        assertTrue(raw.value.string().contains("Monsoon reaches the coast"))
        // A notification detail is fetched by its full URL, with the message id in the query.
        val pushed = repo.getNotificationDetail("https://apn.newsapp.example/v3/notifications/detail?msgId=42") as Result.Success
        assertEquals("n42", pushed.value.articles!!.articleId)
    }

    @Test
    fun savedNewsNeedsTheSignInAndCarriesTheBearerToken() = runBlocking {
        val saved = SavedNewsRepository(sso, api)
        val detail = DetailFragmentRepository(api, sso, AppModule.provideGsmApi(app, remote))
        val url = "https://api.news.example/user/news"
        // Signed out, the saved news list fails with 401.
        assertEquals(401, (detail.getSavedNews(url) as Result.Failure).errorCode)
        assertTrue(saved.deleteSavedNews("s1") is Result.Failure)
        prefs.storeString("sso_id_token", "id-token-2")
        assertEquals(listOf("Saved story"), saved.getSavedNews().shown().map { it.title })
        assertEquals("Saved story", (detail.getSavedNews(url) as Result.Success).value.data!![0].title)
        // Saving s2 replaces the list the server returns, so the next read shows only New; after
        // s2 is removed below, Saved story is back.
        assertEquals("success", (detail.postSavedNews(url, Article(articleId = "s2", title = "New")) as Result.Success).value.status)
        assertEquals(listOf("New"), (detail.getSavedNews(url) as Result.Success).value.data!!.map { it.title })
        assertEquals("success", (detail.deleteSavedNews("s1") as Result.Success).value.status)
        assertEquals("success", (saved.deleteSavedNews("s2") as Result.Success).value.status)
        val removed = StubServer.requests("api.newsportal.example", "/remove/news").last()
        assertEquals("Bearer id-token-2", removed.headers().getFirst("Authorization"))
        // The removal is sent as a form body naming the article id.
        assertEquals("artricleId=s2", removed.text())
        assertEquals("Saved story", (detail.getSavedNews(url) as Result.Success).value.data!![0].title)
    }

    @Test
    fun campaignAndCommentHashAreForSignedInReaders() = runBlocking {
        val campaigns = CampaignRepository(api, sso)
        val comments = CommentRepository(api, sso)
        // Signed out, the campaign fails with 401 and the comment hash call fails too.
        assertEquals(401, (campaigns.getCampaign("c1") as Result.Failure).errorCode)
        assertTrue(comments.getVukleToken() is Result.Failure)
        prefs.storeString("sso_id_token", "id-token-3")
        assertEquals("Reader quiz", (campaigns.getCampaign("c1") as Result.Success).value.name)
        assertEquals("success", (campaigns.postCampaign(mapOf("campaignId" to "c1")) as Result.Success).value.status)
        assertEquals("campaignId=c1", StubServer.requests("apn.news-site.example", "/campaign").last().text())
        assertEquals("c2lnbmVkLWhhc2g", (comments.getVukleToken() as Result.Success).value.hash)
        // The hash request carries the id token stored just above as a Bearer header.
        assertEquals("Bearer id-token-3", StubServer.requests("apn.newsapp.example", "/torneren/hash").last().headers().getFirst("Authorization"))
    }

    @Test
    fun notificationHubAndPushTopicCatalogue() = runBlocking {
        val feeds = FeedRepository(api, DatabaseModule().provideFeedDao(db), db, DatabaseModule().provideResponseDao(db))
        // The notification view models are built directly on the FeedRepository, and their calls
        // return the Result straight away.
        val topics = NotificationHubViewModel(feeds).getNotificationTopicList() as Result.Success
        assertEquals("breaking_mal", topics.value.topics[0].fcmName)
        val list = NotificationHubSubViewModel(feeds).getNotificationList() as Result.Success
        assertEquals("42", list.value.messages[0].mid)
        val intro = IntroRepository(AppModule.provideGsmApi(app, remote))
        // The push topic catalogue is looked up by code and language.
        assertEquals(listOf("Breaking", "Sports"), (intro.getGcmTopics("MMAP39", "mal") as Result.Success).value!!.topics.map { it.name })
        assertNull((intro.getGcmTopics("MMAP39", "xx") as Result.Success).value) // no catalogue: no topics, no failure
    }
}
