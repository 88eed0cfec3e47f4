/*
 * Exercises the app's repositories, view models and Room DAOs against StubServer, building each by
 * hand from AppModule and DatabaseModule providers over one RemoteDataSource and UserPreferences.
 * Network tests count requests per host and path before and after a call, to show whether it
 * reached the server or was served from a cache. ScreenRig.start runs before each test and
 * FreshStores.drop after it, and waitFor wraps ScreenRig.waitFor for view models that publish
 * through LiveData. The first test combines the SSO library's token store, the app's preferences
 * and the /ev/token login to check what happens when a signed-in call gets a 401.
 */
package com.online.androidJalratix.data

import com.jalratix.evolok.EV
import com.miteria.ssolib.ApiRepository
import com.miteria.ssolib.ClientInfo
import com.miteria.ssolib.SSO
import com.miteria.ssolib.SsoSession
import com.miteria.ssolib.Util.ResultWrapper
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.SplashApiHandler
import com.online.androidJalratix.data.database.dbModel.CachedResponse
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.models.channelfeed.CachedAnalyticsData
import com.online.androidJalratix.data.models.channelfeed.NotificationData
import com.online.androidJalratix.data.models.channelfeed.OfflineWebData
import com.online.androidJalratix.data.network.RemoteDataSource
import com.online.androidJalratix.data.repository.AdvertisementRepository
import com.online.androidJalratix.data.repository.CurrencyRateRepository
import com.online.androidJalratix.data.repository.EmagazineRepository
import com.online.androidJalratix.data.repository.FeedRepository
import com.online.androidJalratix.data.repository.RecommendationRepository
import com.online.androidJalratix.data.repository.SettingsRepository
import com.online.androidJalratix.data.repository.WeatherRepository
import com.online.androidJalratix.di.AppModule
import com.online.androidJalratix.di.DatabaseModule
import com.online.androidJalratix.ui.ScreenRig
import com.online.androidJalratix.ui.currency.CurrencyRateViewModel
import com.online.androidJalratix.ui.weather.WeatherViewModel
import com.online.commons.data.network.HttpInterceptor
import com.online.commons.data.network.Result
import com.online.commons.utils.UserPreferences
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer
import robolectric.host.FreshStores

/** Config, recommendation, magazine, weather and currency calls, the SSO bearer client and the Room stores. */
@RunWith(RobolectricTestRunner::class)
class ConfigAndStoreRepositoriesTest {
    @After
    fun dropPreferenceStore() = FreshStores.drop()

    private val app = RuntimeEnvironment.getApplication() as JalratixApp
    /**
     * Each test instance gets its own database handle from the same provider the app uses.
     */
    private val db = DatabaseModule().provideAppDatabase(app)
    private val prefs = UserPreferences(app)
    private val remote = RemoteDataSource(prefs, HttpInterceptor(app))

    @Before
    fun setUp() {
        ScreenRig.start(app)
    }

    /**
     * The server keeps a log per host and path, so a count taken before a call and compared after
     * shows how many requests it made.
     */
    private fun count(host: String, path: String) = StubServer.requests(host, path).size

    /**
     * takeIf turns false into null, so ScreenRig.waitFor keeps waiting until the condition holds;
     * anything but true at the end fails with "timed out".
     */
    private fun waitFor(what: () -> Boolean) = assertTrue("timed out", ScreenRig.waitFor { what().takeIf { it } } == true)

    @Test
    fun signedInCallThatGets401RefreshesTheSsoTokenLogsIntoEvolokAndRetries() = runBlocking {
        // Clears the app-side tokens, so the first /settings call goes out without an id token.
        prefs.clearLoginTokens()
        val repo = SettingsRepository(AppModule.provideSSOApi(app, remote, AppModule.provideBaseApi(app, remote)), AppModule.provideFeedApi(app, remote))
        // signed in through the SSO library; its access token has expired and no id token is in the app's preferences
        val password = MessageDigest.getInstance("SHA-256").digest("secret12".toByteArray()).joinToString("") { "%02x".format(it) }
        // Logs in straight through ApiRepository; the cast fails the test if the server does not
        // answer with Success.
        val login = (ApiRepository.getInstance().login(hashMapOf("Content-Type" to "application/x-www-form-urlencoded"),
            hashMapOf("grant_type" to "password", "username" to "reader@example.com", "password" to password)) as ResultWrapper.Success).value!!
        SsoSession.getInstance().saveSsoModels(ClientInfo().apply {
            id = 1; accessToken = login.accessToken; refreshToken = login.refreshToken; idToken = login.idToken; expiresIn = "1"
        })
        // Marks the app as signed in, so the repository attempts the refresh-and-retry path on a
        // 401.
        prefs.storeBoolean("is_logged_in", true)
        EV.activity(app)
        // Counts taken before the call, so the asserts below check exactly one new request each.
        val refreshes = count("id.sso.example", "/token")
        val evolok = count("api.newsapp.example", "/ev/token")
        assertEquals("success", (repo.setSettings(mapOf("font" to "1")) as Result.Success).value.status)
        // The last two /settings requests: the first went out without a token, and the retry
        // carried the refreshed id token.
        val sent = StubServer.requests("apn.news-site.example", "/settings").takeLast(2).map { it.headers().getFirst("Authorization") }
        val refreshed = withContext(Dispatchers.IO) { SSO.getSsoConfig().db?.ssoDao()?.getSsoModelNow()?.idToken }
        // trim() turns the first header, "Bearer" with an empty token, into the bare scheme for
        // comparison.
        assertEquals(listOf("Bearer", "Bearer $refreshed"), sent.map { it.trim() })
        assertEquals(refreshes + 1, count("id.sso.example", "/token"))
        assertEquals(evolok + 1, count("api.newsapp.example", "/ev/token"))
        // a refresh token the sign-in server no longer knows (and, as before, no id token in the app's preferences, where
        // the refresh stored one): the library answers 400 and the 401 stands
        prefs.clearLoginTokens()
        prefs.storeBoolean("is_logged_in", true)
        // "rt-revoked" is a refresh token the server rejects with 400, so there is no retry and
        // the original 401 becomes the Failure's error code.
        SsoSession.getInstance().saveSsoModels(ClientInfo().apply { id = 1; refreshToken = "rt-revoked"; idToken = login.idToken; expiresIn = "1" })
        assertEquals(401, (repo.setSettings(mapOf("font" to "1")) as Result.Failure).errorCode)
    }

    @Test
    fun appInitConfigIsFetchedWhenForcedAndServedFromTheCacheOtherwise() = runBlocking {
        val repo = AdvertisementRepository(AppModule.provideGsmApi(app, remote), DatabaseModule().provideResponseDao(db))
        val before = count("ads.example", "/app/init")
        // true forces a fetch; false must answer from the cache, which the single extra request
        // confirms. last() takes each flow's final emission.
        val fetched = repo.getAdvApi(true).last() as Result.Success
        val cached = repo.getAdvApi(false).last() as Result.Success
        assertEquals(before + 1, count("ads.example", "/app/init"))
        // lang=m is expected as the last query parameter.
        assertEquals("lang=m", StubServer.requests("ads.example", "/app/init").last().query().substringAfterLast('&'))
        assertEquals(listOf("p-7", "p-7"), listOf(fetched.value.purgeCache, cached.value.purgeCache))
        assertEquals("/home/top", cached.value.advts["home_top"]!!.get("unit").asString)
    }

    @Test
    fun recommendationsCarryTheSessionAndLeaveOutTheStickyArticles() = runBlocking {
        val repo = RecommendationRepository(AppModule.provideGsmApi(app, remote))
        val result = repo.getRecommendations("sid-1", "did-1", "s1,s2") as Result.Success
        // The sticky article ids are sent as a single comma-separated exclude value.
        assertEquals("sid=sid-1&did=did-1&channel=mobile-app-android&exclude=s1,s2",
            StubServer.requests("apn.news-portal.example", "/app/recommendation").last().query())
        assertEquals("rq-1", result.value[0].articles.request_id)
        assertEquals(listOf("rec1", "rec2"), result.value[0].article.map { it.articleId })
        repo.getRecommendations("sid-1", "did-1", "")
        // With an empty exclude string, the parameter is left out entirely.
        assertFalse(StubServer.requests("apn.news-portal.example", "/app/recommendation").last().query().contains("exclude"))
    }

    @Test
    fun magazineListComesFromTheServerAndFeedRepositoryCachesIt() = runBlocking {
        val responses = DatabaseModule().provideResponseDao(db)
        // Emptied first, so no response cached by an earlier test can serve these calls.
        responses.deleteAll()
        val magazines = EmagazineRepository(AppModule.provideMagazineApi(app, remote), responses).getEmagazines() as Result.Success
        assertEquals(listOf("Weekly", "Health"), magazines.value.map { it.text })
        val feeds = FeedRepository(AppModule.provideFeedApi(app, remote), DatabaseModule().provideFeedDao(db), db, responses)
        val path = "/etc/acs-commons/lists/app-menu/menu-list/"
        val before = count("feeds-ml.news-site.example", path)
        val first = feeds.getEmagazines().last() as Result.Success
        val second = feeds.getEmagazines().last() as Result.Success
        // Two reads but one request: the second getEmagazines comes from the cached response.
        assertEquals(before + 1, count("feeds-ml.news-site.example", path))
        assertEquals(first.value.map { it.value }, second.value.map { it.value })
    }

    @Test
    fun weatherLooksUpTheLocationThenItsCurrentConditions() {
        val model = WeatherViewModel(prefs, WeatherRepository(AppModule.provideGsmApi(app, remote)))
        model.getCurrentLocationId("Kochi,Kerala")
        // progressvisibility turning false marks the end of both the location lookup and the
        // conditions call.
        waitFor { model.progressvisibility.value == false }
        assertEquals(listOf("29°C", "Cloudy", "80%"), listOf(model.temperature.value, model.weatherText.value, model.humidity.value))
    }

    @Test
    fun currencyRatesOfTheChosenBaseAreReadFromXml() {
        val model = CurrencyRateViewModel(CurrencyRateRepository(AppModule.provideBaseLessApi(remote)))
        model.getCurrencyRates("INR")
        // Waits until statusListener leaves 2, then requires 0 for a successful parse.
        waitFor { model.statusListener.value != 2 }
        assertEquals(0, model.statusListener.value)
        assertEquals(listOf("USD" to 0.012, "EUR" to 0.011), model.currencyList.value!!.map { it.symbol to it.current })
    }

    @Test
    fun clearCacheEmptiesTheFeedCachesAndKeepsTheOfflineArticles() = runBlocking {
        val repo = FeedRepository(AppModule.provideFeedApi(app, remote), DatabaseModule().provideFeedDao(db), db, DatabaseModule().provideResponseDao(db))
        db.channelFeedDao().savePosts(listOf(Article(articleId = "a1", primary = "a1", code = "/par/news", lang = "cy")))
        // A cached response whose expiry is Long.MAX_VALUE never goes stale, so only clearCache
        // can remove it.
        db.responseDao().insert(CachedResponse("cy", "https://feeds.example/home", Long.MAX_VALUE, listOf("a1")))
        db.webDao().insert(OfflineWebData(articleId = "o1", articleUrl = "https://www.news-portal.example/o1.html"))
        repo.clearCache()
        assertTrue(withContext(Dispatchers.IO) { db.channelFeedDao().getArticles("/par/news", "cy") }.isEmpty())
        assertNull(db.responseDao().getResponse("https://feeds.example/home").first())
        // Offline articles live in the web DAO, which clearCache leaves alone.
        assertTrue(db.webDao().isRecordExists("https://www.news-portal.example/o1.html"))
    }

    @Test
    fun offlineArticleIsStoredReplacedReadAndCleared() = runBlocking {
        val dao = DatabaseModule().provideWebDao(db)
        val url = "https://www.news-portal.example/news/o2.html"
        dao.insert(OfflineWebData(articleId = "o2", articleUrl = url, title = "Saved", lang = "cy"))
        // Same articleId inserted again: the second title replaces the first instead of adding a
        // row.
        dao.insert(OfflineWebData(articleId = "o2", articleUrl = url, title = "Saved again", lang = "cy"))
        assertTrue(dao.isRecordExists(url))
        assertEquals("Saved again", dao.getArticleListWithCode(url).first()?.title)
        dao.clearItem("o2")
        assertFalse(dao.isRecordExists(url))
        dao.insert(OfflineWebData(articleId = "o3", articleUrl = url))
        // clearAll also removes the row added after clearItem, so the lookup returns null.
        dao.clearAll()
        assertNull(dao.getArticleListWithCode(url).first())
    }

    @Test
    fun pushAnalyticsAreUploadedAndClearedAndOpenedNotificationsCounted() = runBlocking {
        val analytics = DatabaseModule().provideAnalyticsDao(db)
        val notifications = DatabaseModule().provideNotificationsDao(db)
        val handler = SplashApiHandler.getInstance(app)
        // Both tables are emptied on the IO dispatcher, so the counts below see only this test's
        // rows.
        withContext(Dispatchers.IO) { analytics.clearAll(); notifications.clearAll() }
        // as JalratixFirebaseMessagingService stores each message
        analytics.insert(CachedAnalyticsData(0, "camp-1", "Flood alert"))
        // A null campaign is stored as it is and read back in insertion order.
        analytics.insert(CachedAnalyticsData(0, null, "Match result"))
        assertEquals(listOf("camp-1", null), withContext(Dispatchers.IO) { analytics.getData() }.map { it.campaign })
        // A successful upload returns true and empties the analytics table.
        assertTrue(withContext(Dispatchers.IO) { handler.uploadUserData("fcm-token") })
        assertTrue(withContext(Dispatchers.IO) { analytics.getData() }.isEmpty())
        notifications.insert(NotificationData("1001"))
        notifications.insert(NotificationData("1002"))
        // The id is passed as the number 1001L, while the row was inserted with the string "1001";
        // only that one row becomes true.
        notifications.updateStatusById(1001L, true)
        assertEquals(1, notifications.getCountOfItemsWithStatusTrue())
    }
}
