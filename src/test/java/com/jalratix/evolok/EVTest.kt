/*
 * Drives EV through a Robolectric activity, making the same calls the app makes, while StubServer
 * records each request so the tests can check paths, headers and methods. EV keeps its state in
 * static fields, such as the session ids, sid, adStatus and evBuilder, so setUp re-enables it and
 * clears that state before each test. waitFor pumps the main looper until a callback lands, which
 * lets asynchronous results arrive inside a plain test method. checkAds, login and checkAccess
 * wrap the suspending calls in runBlocking and collect what their listeners report.
 */
package com.jalratix.evolok

import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalratix.evolok.custom.DataWallView
import com.jalratix.evolok.custom.EvPopUpFragment
import com.jalratix.evolok.custom.MeteringView
import com.jalratix.evolok.databinding.EvMeteringLayoutBinding
import com.jalratix.evolok.databinding.EvSubscriptionLayoutNewBinding
import com.jalratix.evolok.listeners.AccessListener
import com.jalratix.evolok.listeners.AdsListener
import com.jalratix.evolok.listeners.EvLoginTokenListener
import com.jalratix.evolok.listeners.EvTYPES
import com.jalratix.evolok.listeners.PopupListener
import com.jalratix.evolok.models.Content
import com.jalratix.evolok.models.HomePopupData
import com.jalratix.evolok.util.Preferencemanager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import stubs.server.StubServer
import robolectric.host.FreshStores

/** The Evolok SDK's jobs, called as the app calls them, against the stand-in (stubs.server.EvolokHandler). */
@RunWith(RobolectricTestRunner::class)
class EVTest {
    /**
     * Runs after every test, so stored preferences from one test do not reach the next.
     */
    @After
    fun dropPreferenceStore() = FreshStores.drop()

    private lateinit var activity: AppCompatActivity
    /**
     * Each adFree result is appended here, and checkAds reads the newest entry.
     */
    private val ads = mutableListOf<EvTYPES>()
    private val adsListener = object : AdsListener {
        override fun adFree(adFreeEnum: EvTYPES) { ads += adFreeEnum }
        // Any ad error fails the test at once, with its code and message.
        override fun adError(code: Int?, message: String?) { throw AssertionError("ad error $code $message") }
    }

    /**
     * The order matters: the server starts before EV can send anything, and the activity exists
     * before EV.activity is given it.
     */
    @Before
    fun setUp() {
        StubServer.start()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() drives the activity through onCreate, so views inflated
        // in this activity later resolve against a MaterialComponents theme.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        activity = controller.setup().get()
        EV.enable(true)
        EV.activity(activity)
        // As the logout test shows, clearAll drops sid and resets adStatus to REQUIRE_LOGIN, so
        // each test starts without a login.
        EV.clearAll()
    }

    /**
     * Polls every 20 ms for up to 20 seconds, running the tasks queued on the main looper each
     * time so callbacks posted there can fire. On timeout, check throws an IllegalStateException
     * naming what was awaited.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out: $what" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /**
     * The count is taken before the call, so the helper works whether adFree fires inside
     * runBlocking or later on the looper. For example, with two results already recorded, it waits
     * for a third and returns that one.
     */
    private fun checkAds(): EvTYPES {
        val before = ads.size
        runBlocking { EV.activity(activity).checkAds("IN", "KL", "Kochi", adsListener) }
        waitFor("ad check") { ads.size > before }
        return ads.last()
    }

    /**
     * Both callbacks must arrive before runBlocking returns, because the states are compared right
     * after. An error shows up in the failure message as "error <code>".
     */
    private fun login(idToken: String) {
        val states = mutableListOf<String>()
        runBlocking {
            EV.activity(activity).loginEvolok(idToken, object : EvLoginTokenListener {
                override fun loading() { states += "loading" }
                override fun success() { states += "success" }
                override fun error(code: Int?, message: String?) { states += "error $code" }
            })
        }
        assertEquals(listOf("loading", "success"), states)
    }

    @Test
    fun loginEvolokMakesASessionFromTheIdToken() {
        login("sso-id-token-1")
        // The newest token request must carry the id token as a Bearer header, and both session
        // ids must be filled afterwards.
        val token = StubServer.requests("api.newsapp.example", "/ev/token").last()
        assertEquals("Bearer sso-id-token-1", token.headers().getFirst("Authorization"))
        assertTrue(EV.evSS!!.isNotEmpty() && EV.exSS!!.isNotEmpty())
    }

    @Test
    fun theBuilderMadeWithAScreenKeepsTheApplicationNotTheScreen() {
        // Clearing the static builder makes EV.activity build a fresh one from this activity,
        // whose activity property must then be the application.
        ReflectionHelpers.setStaticField(EV::class.java, "evBuilder", null)
        assertSame(activity.application, EV.activity(activity).activity)
    }

    @Test
    fun checkAdsIsUnpaidWithOrWithoutASession() {
        // Without a session the result is REQUIRE_LOGIN, adStatus mirrors it, and the authorize
        // query asks with adfree=true. After login the result becomes REQUIRE_ENTITLEMENT.
        assertEquals(EvTYPES.REQUIRE_LOGIN, checkAds())
        assertEquals(EvTYPES.REQUIRE_LOGIN, EV.adStatus)
        assertTrue(StubServer.requests("paywall.example", "/acd/api/3.0/authorize/json").last().query().contains("adfree=true"))
        login("sso-id-token-2")
        assertEquals(EvTYPES.REQUIRE_ENTITLEMENT, checkAds())
        assertEquals(EvTYPES.REQUIRE_ENTITLEMENT, EV.adStatus)
    }

    @Test
    fun logoutEndsTheSessionAndClearDropsIt() {
        login("sso-id-token-3")
        val session = EV.evSS!!
        val errors = mutableListOf<Int>()
        // Any code passed to the error lambda is collected, and the next assertion expects none.
        runBlocking { EV.activity(activity).logoutEvolok(session) { _, code -> errors += code } }
        assertEquals(emptyList<Int>(), errors)
        // Logout must send a DELETE for this session's path, after which the ad check falls back
        // to REQUIRE_LOGIN.
        assertEquals("DELETE", StubServer.requests("tenant.example", "/ic/api/session/$session").last().method())
        assertEquals(EvTYPES.REQUIRE_LOGIN, checkAds())
        // clearLogin drops evSS but keeps sid. Only clearAll drops sid as well.
        EV.clearLogin()
        assertNull(EV.evSS)
        assertTrue(EV.sid != null)
        EV.clearAll()
        assertNull(EV.sid)
        assertEquals(EvTYPES.REQUIRE_LOGIN, EV.adStatus)
    }

    /**
     * Rewrites mainSession.expiry in the stored session JSON to now plus ms, so a negative ms
     * gives an already expired session. The cast fails if no session string is stored, so call
     * this only after login.
     */
    private fun expireStoredSessionIn(ms: Long) {
        val prefs = Preferencemanager.getInstance()
        val session = Gson().fromJson(prefs.getPref("session") as String, JsonObject::class.java)
        session.getAsJsonObject("mainSession").addProperty("expiry", System.currentTimeMillis() + ms)
        prefs.savePref("session", session.toString())
    }

    @Test
    fun sessionIsRefreshedNearExpiryAndRemadeAfterIt() {
        login("sso-id-token-4")
        val session = EV.evSS!!
        // An expiry 600,000 ms (ten minutes) ahead must lead the next ad check to exactly one
        // refresh request for this session.
        expireStoredSessionIn(10 * 60_000L)
        assertEquals(EvTYPES.REQUIRE_ENTITLEMENT, checkAds())
        assertEquals(1, StubServer.requests("paywall.example", "/ic/api/session/$session/refresh").size)

        // The new id token is stored first, so the re-login after expiry must use it.
        EV.saveIdToken("sso-id-token-5")
        expireStoredSessionIn(-60_000L)
        // Counted before the check, so exactly one new token request is expected. With three
        // earlier calls, for example, there must be four.
        val logins = StubServer.requests("api.newsapp.example", "/ev/token").size
        assertEquals(EvTYPES.REQUIRE_ENTITLEMENT, checkAds())
        val relogin = StubServer.requests("api.newsapp.example", "/ev/token")
        assertEquals(logins + 1, relogin.size)
        assertEquals("Bearer sso-id-token-5", relogin.last().headers().getFirst("Authorization"))
    }

    /**
     * Records access modes and button clicks in order. ready takes the value dataWallReady passes,
     * so it turns true only when a background is to be shown.
     */
    private class Access : AccessListener {
        val modes = mutableListOf<Int?>()
        val clicks = mutableListOf<String>()
        var ready = false
        override fun success(content: Content) {}
        /**
         * An access error fails the test with its code and message.
         */
        override fun error(isDown: Boolean, code: Int?, message: String?) { throw AssertionError("access error $code $message") }
        override fun dataWallReady(showBackGroundColor: Boolean) { ready = showBackGroundColor }
        override fun onSubscribeClicked() { clicks += "subscribe" }
        override fun onRegisterClicked() { clicks += "register" }
        override fun onLoginClicked() { clicks += "login" }
        override fun onSubscriptionPlansClicked() { clicks += "plans" }
        override fun loading() {}
        override fun accessParams(accessMode: Int?) { modes += accessMode }
    }

    private fun checkAccess(meter: MeteringView, wall: DataWallView, access: Access) = runBlocking {
        EV.activity(activity).checkAccess("article-1", meter, wall, false, true, "A title", "news", "kerala",
            null, "test-agent", "2024-05-01", "IN", "KL", "Kochi", access)
    }

    @Test
    fun disabledSdkChecksNoAccess() {
        val before = StubServer.requests("news.example", "/acd/api/3.0/authorize/json").size
        EV.enable(false)
        checkAccess(MeteringView(activity, null), DataWallView(activity), Access())
        // Pumps the looper 50 times, 20 ms apart, so that anything EV might post gets the chance
        // to run before the count is compared.
        repeat(50) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertEquals(before, StubServer.requests("news.example", "/acd/api/3.0/authorize/json").size)
    }

    @Test
    fun checkAccessFillsTheDataWallAndTheMeteringBar() {
        val meter = MeteringView(activity, null)
        val wall = DataWallView(activity)
        // The result is dropped. bind throws if a required view is missing, so this fails early
        // when MeteringView lacks the layout.
        EvMeteringLayoutBinding.bind(meter)
        val wallViews = EvSubscriptionLayoutNewBinding.bind(wall)
        val access = Access()
        checkAccess(meter, wall, access)
        waitFor("data wall") { access.ready }
        // A single accessParams call with mode 1 is expected before the wall is ready.
        assertEquals(listOf<Int?>(1), access.modes)
        assertEquals("Sign in to read this article", wallViews.TitleText.text.toString())
        wallViews.LoginButton.performClick()
        assertEquals(listOf("login"), access.clicks)

        // A metered read (ALLOW_ACCESS with an active meter) shows the bar from the notifier template.
        val metered = Gson().fromJson("""{"result":"ALLOW_ACCESS","activeMeter":{"count":3,"max":5,"viewed":false}}""", Content::class.java)
        val meterViews = EvMeteringLayoutBinding.bind(meter)
        // A metered Content, with count 3 and max 5, is handed to notifierDetail directly, without
        // a server round trip.
        runBlocking { EV.activity(activity).notifierDetail(metered, meter, wall, false, access, 0) }
        waitFor("metering bar") { meterViews.tvSubscriptionCount.text.isNotEmpty() }
        assertEquals("You have read 3 of 5 free articles", meterViews.tvSubscriptionCount.text.toString())
        // With no session, the bar's subscribe button must report onLoginClicked, so clicks ends
        // with two "login" entries.
        meterViews.btnSubscribe1.performClick()
        assertEquals(listOf("login", "login"), access.clicks)
    }

    @Test
    fun checkPopupsShowsThePaywallPopUp() {
        val shown = mutableListOf<HomePopupData>()
        val popups = object : PopupListener {
            override fun showPopUp(data: HomePopupData) {
                shown += data
                // The listener shows the fragment itself, so the test controls how the pop-up
                // appears.
                EvPopUpFragment.newInstance(data, EV.isNightModeEnable).show(activity.supportFragmentManager, "pop")
            }
            override fun trackError(code: Int?, message: String?) { throw AssertionError("popup error $code $message") }
        }
        runBlocking { EV.activity(activity).checkPopups("IN", "KL", "Kochi", popups) }
        waitFor("pop-up") { shown.isNotEmpty() }
        // Runs the pending fragment transaction, so findFragmentByTag can see the pop-up.
        ShadowLooper.idleMainLooper()
        val popup = activity.supportFragmentManager.findFragmentByTag("pop") as EvPopUpFragment
        assertEquals("Sign in to keep reading", popup.binding!!.textViewTitle.text.toString())
        assertEquals("Sign in", popup.binding!!.button.text.toString())
        // Pressing close and then idling the looper must remove the fragment from the manager.
        popup.binding!!.imageViewclose.performClick()
        ShadowLooper.idleMainLooper()
        assertNull(activity.supportFragmentManager.findFragmentByTag("pop"))
    }
}
