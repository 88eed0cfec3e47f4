package com.online.androidJalratix.ui.splash

import android.app.NotificationManager
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GravityCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.messaging.RemoteMessage
import com.jalratix.evolok.EV
import com.jalratix.evolok.custom.EvPopUpFragment
import com.miteria.ssolib.UI.Activity.Login.LoginActivity
import com.online.AndroidJalratix.find
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.R
import com.online.androidJalratix.StartApp
import com.online.androidJalratix.di.ApiEntryPoint
import com.online.androidJalratix.firebase.JalratixFirebaseMessagingService
import com.online.androidJalratix.ui.ScreenRig
import com.online.androidJalratix.ui.main.MainActivity
import com.online.AndroidJalratix.tap
import com.online.androidJalratix.ui.main.detail.DetailFragment
import com.online.androidJalratix.ui.main.detail.DetailPagerActivity
import com.online.androidJalratix.ui.main.home.ReportProblemSheet
import com.online.androidJalratix.ui.myaccount.MyAccountActivity
import com.online.commons.utils.UserPreferences
import com.online.quizGame.ui.timerQuizIntro.TimerQuizIntroActivity
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import robolectric.host.FreshStores
import robolectric.host.SsoSettings

/** The app's start: the Hilt application, then the splash routing a returning user home, whose story opens in the pager,
 * offering the report sheet when the start gets stuck, opening a tapped notification's story, and the home's sign-in
 * popup. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, where the home's top news shows
class AppStartTest {
    @After
    fun dropPreferenceStore() = FreshStores.drop()

    private val app: JalratixApp = RuntimeEnvironment.getApplication() as JalratixApp

    @Before
    fun newProcess() { // the splash's gates are static: each test starts them as a new process does
        SplashActivity.ChannelCheckPass = false
        SplashActivity.move = false
        SplashActivity.purgeInitiated = false
    }

    @After
    fun close() = StartApp.close()

    @Test
    fun applicationBuildsItsComponent() {
        assertNotNull(EntryPointAccessors.fromApplication(app, ApiEntryPoint::class.java).getUserPreference())
        assertEquals(UserPreferences(app).getStoredString(UserPreferences.DEFAULT_LANGUAGE, "cy"), app.lang)
    }

    /** A returning Malayalam reader who turned quick read off (the suite's tests share one DataStore). */
    private fun returningUser() = runBlocking {
        StartApp.device()
        app.lang = "cy"
        UserPreferences(app).storeString(UserPreferences.DEFAULT_LANGUAGE, "cy")
        UserPreferences(app).storeBoolean("is_shown_intro_screen", true)
        UserPreferences(app).storeBoolean("is_shown_subscription_intro_screen", true)
        UserPreferences(app).storeBoolean(UserPreferences.QUICK_READ_ENABLED, false)
    }

    private fun launcher() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    @Test
    fun launcherOpensHomeWithTheChannelPagerForReturningUser() {
        returningUser()
        val started = mutableListOf<Intent>()
        val home = StartApp.run(launcher(), 10, started)
        assertEquals(listOf(DefaultAlias::class.java.name, MainActivity::class.java.name), started.map { it.component?.className })
        // one pager page a channel; the first, Home, shows the home feed
        assertEquals(listOf("Home", "LatestNews", "News", "Sports", "Photo Gallery", "Notification hub", "Editors Pick", "Saved news", "Chuttuvattom", "Topics", "Videos", "Archive"), (home as MainActivity).viewModel.channelsM.map { it.name })
        assertEquals(12, home.pagerAdapter?.itemCount)
        assertTrue((1..50).any { StartApp.settle(2); "Monsoon reaches the coast" in StartApp.texts(home.window.decorView) })
    }

    @Test
    fun sideMenuShowsTheChannelsAndATapOnOnePagesToIt() {
        returningUser()
        val home = StartApp.run(launcher(), 10) as MainActivity
        home.binding.drawer.openDrawer(GravityCompat.START, false)
        // the stand-in's channels lie in the menu, on screen, and a tap there takes the pager to the tapped one
        val rows = ScreenRig.waitFor { listOf("Home", "News", "Sports").map { find(home.binding.rvLeftDrawer, it)!! } }!!
        val at = rows.map { row -> IntArray(2).also { row.getLocationInWindow(it) } }
        assertTrue(rows.indices.all { at[it][1] + rows[it].height <= home.binding.navBar.height })
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            home.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[1][0] + rows[1].width / 2f, at[1][1] + rows[1].height / 2f, 0))
        StartApp.settle(5)
        assertEquals("News", home.viewModel.channelsM[home.binding.contentMain.pager.currentItem].name)
    }

    @Test
    fun homeStoryTapOpensThePagerOnThatStorysPage() {
        returningUser()
        val home = StartApp.run(launcher(), 10)
        tap("Budget session opens") { listOf(home.window.decorView) }
        val pager = StartApp.run(shadowOf(app).nextStartedActivity, 4) as DetailPagerActivity
        val page = ScreenRig.waitFor { pager.supportFragmentManager.fragments.filterIsInstance<DetailFragment>()
            .firstOrNull { it.article?.title == "Budget session opens" }?.mWebView?.let { shadowOf(it).lastLoadedUrl } }
        assertEquals("https://www.news-portal.example/news/h2.hybrid.html", page)
    }

    @Test
    fun channelsThatFailTwiceOfferTheReportSheetWhichMailsSupport() {
        returningUser()
        // a package whose signing certificate can't be read: no feed token, so the channel list is refused, twice
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = null
        app.feedToken = "" // and none kept, nor channels, from an earlier run
        runBlocking { EntryPointAccessors.fromApplication(app, ApiEntryPoint::class.java).getChannelRepository().deleteAllChannels("cy") }
        val splash = StartApp.run(launcher(), 6) as SplashActivity
        val sheet = splash.supportFragmentManager.findFragmentByTag("RepostSheetDialog") as ReportProblemSheet
        sheet.requireView().findViewById<View>(R.id.report).performClick()
        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("support@helpdesk.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertTrue(splash.isFinishing)
    }

    @Test
    fun notificationTapOpensTheStoryAndSwitchesToItsLanguage() {
        StartApp.device()
        val tap = Intent(app, SplashActivity::class.java).putExtra("fromnotification", "Budget session opens")
            .putExtra("mId", "9").putExtra("lang", "eng")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, tap).setup()
        val story = generateSequence { shadowOf(app).nextStartedActivity }.last() // the first one started
        splash.pause().stop().destroy()
        assertEquals(DetailPagerActivity::class.java.name, story.component?.className)
        assertEquals("https://api.newsapp.example/v3/notifications/detail?msgId=9", story.getStringExtra("url"))
        assertTrue(story.getBooleanExtra("language_switcher", false))
        assertEquals("us", app.lang)
        // the splash's channel list request ends here: its rows take the language of the app running when it comes,
        // and the database they go to outlives this test's app
        ScreenRig.waitFor { SplashActivity.ChannelCheckPass.takeIf { it } }
    }

    /** The home popup's "Sign in" opens the sign-in screen: a wrong password shows the server's error, the right one
     * signs the reader in, and the account button then shows them. */
    @Test
    fun homePopupSignsTheReaderInAndTheAccountShowsThem() {
        returningUser()
        val home = StartApp.run(launcher(), 10) as MainActivity
        (home.supportFragmentManager.findFragmentByTag("pop") as EvPopUpFragment).binding!!.button.performClick()
        val login = signIn(null, "wrong-password")
        assertTrue((1..50).any { StartApp.settle(1); "Invalid username or password" in StartApp.texts(login.window.decorView, false) })
        signIn(login, "secret12")
        assertTrue((1..100).any { StartApp.settle(1); login.isFinishing })
        StartApp.settle(20) // the Evolok session, then the main screen's callback
        home.binding.iToolbar.ivAccount.performClick()
        StartApp.settle(10)
        val account = StartApp.run(shadowOf(app).nextStartedActivity, 3)
        assertEquals(MyAccountActivity::class.java, account.javaClass)
        assertTrue("Asha Reader" in StartApp.texts(account.window.decorView, false))
        // the Evolok SDK keeps its session past this test's app (one class loader): the next test's app starts signed out
        EV.clearLogin()
    }

    /** The sign-in screen that [opener] started, once its settings are saved: the stand-in's reader with [password]. */
    private fun signIn(opener: LoginActivity?, password: String): LoginActivity {
        val crashHandler = Thread.getDefaultUncaughtExceptionHandler() // LoginActivity's would end the test JVM
        val login = opener ?: StartApp.run(shadowOf(app).nextStartedActivity, 1) as LoginActivity
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        SsoSettings.awaitSaved()
        login.findViewById<TextInputEditText>(com.miteria.ssolib.R.id.EdEmail).setText("reader@example.com")
        login.findViewById<TextInputEditText>(com.miteria.ssolib.R.id.EdPassword).setText(password)
        login.findViewById<View>(com.miteria.ssolib.R.id.buttonLogin).performClick()
        return login
    }

    /** A game push's notification opens the quiz lobby, whose "Login now" signs the reader in: the lobby then names
     * them, and the contest server, asked with their token, keeps "Login now" away. */
    @Test
    fun gamePushOpensTheQuizLobbyWhoseLoginNowSignsTheReaderIn() {
        returningUser()
        runBlocking { UserPreferences(app).storeBoolean("enable_push", true) }
        StartApp.run(launcher(), 10)
        Robolectric.buildService(JalratixFirebaseMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("app@fcm.example").setData(mapOf("typ" to "game", "title" to "Quiz time", "message" to "Play the live quiz")).build())
        StartApp.settle(30)
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last().contentIntent.send()
        val lobby = StartApp.run(shadowOf(app).nextStartedActivity, 8) as TimerQuizIntroActivity
        val loginNow = lobby.findViewById<View>(com.online.quizGame.R.id.loginNow)
        loginNow.performClick()
        signIn(null, "secret12")
        assertTrue((1..100).any { StartApp.settle(1); "You are logged in as Asha Reader" in StartApp.texts(lobby.window.decorView) })
        StartApp.settle(20) // the user info that the lobby asks for then
        assertEquals(View.GONE, loginNow.visibility)
        EV.clearLogin()
    }
}
