package com.online.AndroidJalratix

import android.accounts.AccountManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.online.AndroidJalratix.EnglishRevamp.UI.ArticleDetail.GCMDetailEnglishActivity
import com.online.AndroidJalratix.Util.DatabaseHandler
import com.online.AndroidJalratix.accountmanager.AuthenticatorActivity
import com.online.AndroidJalratix.beans.Channel
import com.online.AndroidJalratix.fragment.HelpSettingsFragment
import com.online.androidJalratix.StartApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import robolectric.host.FreshStores
import robolectric.host.SsoSettings

/** The older generation's launch screens and those around its main screen, each started as its caller starts it. */
@RunWith(RobolectricTestRunner::class)
class OldLaunchScreensTest {
    @After
    fun dropPreferenceStore() = FreshStores.drop()

    @After
    fun close() = StartApp.close()

    private fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** As the splash starts it on a first run: picture pages, then Next up to the last page, whose Skip opens the main screen. */
    @Test
    fun firstRunIntroPagesToItsLastPageAndSkipOpensTheMainScreen() {
        val app = StartApp.device()
        val intro = StartApp.run(Intent(app, IntroPageNewActivity::class.java), 2)
        assertTrue(shows(intro, "The news as it happens"))
        val next = intro.findViewById<TextView>(R.id.textNext)
        repeat(5) { next.performClick(); StartApp.settle(3) }
        assertEquals("Done", next.text.toString())
        intro.findViewById<View>(R.id.textSKIP).performClick()
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
        assertTrue(intro.isFinishing)
    }

    /** The first-run intro's language page: English tapped just before the screen is left ends its loading on return. */
    @Test
    fun introLanguageTappedJustBeforeLeavingEndsItsLoadingOnReturn() {
        val app = StartApp.device()
        val intro = Robolectric.buildActivity(IntroPageNewActivity::class.java, Intent(app, IntroPageNewActivity::class.java)).setup()
        StartApp.settle(20)
        val next = intro.get().findViewById<TextView>(R.id.textNext)
        repeat(3) { next.performClick(); StartApp.settle(3) }
        val page = intro.get().supportFragmentManager.fragments.first { it is HelpSettingsFragment }.requireView()
        page.findViewById<View>(R.id.langeng_lin).performClick()
        intro.pause().stop()
        StartApp.settle(10)
        intro.restart().resume()
        val loading = page.findViewById<View>(R.id.progressBarRelative)
        assertTrue((1..30).any { StartApp.settle(2); loading.visibility == View.GONE })
        intro.pause().stop().destroy()
    }

    /** The first-run intro rebuilt on rotation while its privacy notice shows: one notice, not two stacked. */
    @Test
    fun introRebuiltOnRotationKeepsOnePrivacyNotice() {
        val app = StartApp.device()
        picasso()
        val intro = Robolectric.buildActivity(IntroPageNewActivity::class.java, Intent(app, IntroPageNewActivity::class.java)).setup()
        StartApp.settle(5)
        intro.recreate()
        StartApp.settle(5)
        assertEquals(1, intro.get().supportFragmentManager.fragments.count { it.tag == "alert" })
        intro.pause().stop().destroy()
    }

    /** As the main screen's Help starts it ("settings"): four pages, and the last one's button closes it. */
    @Test
    fun helpIntroPagesToCloseAndCloses() {
        val app = StartApp.device()
        picasso()
        val help = StartApp.run(Intent(app, IntroPageActivity::class.java).putExtra("settings", "settings"), 1)
        repeat(3) { help.findViewById<View>(R.id.nextButton).performClick(); StartApp.settle(3) }
        assertTrue(shows(help, "CLOSE"))
        help.findViewById<View>(R.id.nextButton).performClick()
        assertTrue(help.isFinishing)
        assertNull(nextStarted())
    }

    /** As the older push service's notification starts it: a Malayalam alert's detail, then its article's screen. */
    @Test
    fun pushTapOpensTheAlertsArticle() {
        val app = StartApp.device()
        val tap = Intent(app, SplashNotificationActivity::class.java).putExtra("fromnotification", "Monsoon reaches the Kerala coast")
            .putExtra("mId", "43").putExtra("lang", "mal").putExtra("pid", "7").putExtra("notificationtitle", "News Alert")
        Robolectric.buildActivity(SplashNotificationActivity::class.java, tap).setup()
        val detail = (1..60).firstNotNullOf { StartApp.settle(2); nextStarted() }
        assertEquals("https://apn.newsportal.example/v2/notifications/detail?new=1&msgId=43", detail.getStringExtra("articleUrl"))
        Robolectric.buildActivity(GcmNewsDetailActivity::class.java, detail).setup()
        val article = (1..60).firstNotNullOf { StartApp.settle(2); nextStarted() }
        assertEquals(SingleDetailActivity::class.java.name, article.component?.className)
        assertEquals("https://feeds-ml.news.example/content/site/ml/news/monsoon.feed.json", article.getStringExtra("url"))
    }

    /** A push message with an id but no language extra: the splash goes on to the English alert's detail. */
    @Test
    fun pushTapWithoutALanguageOpensTheEnglishAlertsDetail() {
        val app = StartApp.device()
        val tap = Intent(app, SplashNotificationActivity::class.java).putExtra("mId", "43").putExtra("title", "News Alert")
        Robolectric.buildActivity(SplashNotificationActivity::class.java, tap).setup()
        val detail = (1..60).firstNotNullOf { StartApp.settle(2); nextStarted() }
        assertEquals(GCMDetailEnglishActivity::class.java.name, detail.component?.className)
        assertEquals("https://apn.newsportal.example/v2/notifications/detail?new=1&msgId=43", detail.getStringExtra("articleUrl"))
    }

    /** The sign-in prompt's screen, and its dialog as a mood vote shows it: Register and Login open their screens with the caller's function. */
    @Test
    fun loginPromptsOpenTheRegistrationAndTheSignInWithTheCallersFunction() {
        val app = StartApp.device()
        val screen = StartApp.run(Intent(app, LoginAlertActivity::class.java).putExtra("funtioname", "postMood"), 1)
        assertTrue(shows(screen, "Register"))
        screen.findViewById<View>(R.id.save).performClick()
        val register = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(RegisterPage::class.java.name, register.component?.className)
        assertEquals("postMood", register.getStringExtra("funtioname"))

        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val dialog = LoginAlertDialog(host, "postMood").apply { show() }
        assertTrue(shows(host, "Login"))
        dialog.findViewById<View>(R.id.cancel).performClick()
        val signIn = shadowOf(host).nextStartedActivityForResult
        assertEquals(AuthenticatorActivity::class.java.name, signIn.intent.component?.className)
        assertEquals("postMood" to 1, signIn.intent.getStringExtra("funtioname") to signIn.requestCode)
        assertTrue(!dialog.isShowing && !host.isFinishing)
        // a game's prompt takes its screen away with it
        LoginAlertDialog(host, "gameDlg").apply { show() }.dismiss()
        StartApp.settle(1)
        assertTrue(host.isFinishing)
    }

    /** As the main screen's account button starts them: the sign-in keeps the older session and account, the profile shows them. */
    @Test
    fun signInKeepsTheAccountAndTheProfileShowsIt() {
        val app = StartApp.device()
        val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
        val signIn = Robolectric.buildActivity(AuthenticatorActivity::class.java).setup().get()
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        SsoSettings.awaitSaved()
        signIn.findViewById<TextInputEditText>(com.miteria.ssolib.R.id.EdEmail).setText("reader@example.com")
        signIn.findViewById<TextInputEditText>(com.miteria.ssolib.R.id.EdPassword).setText("secret12")
        signIn.findViewById<View>(com.miteria.ssolib.R.id.buttonLogin).performClick()
        assertTrue((1..200).any { StartApp.settle(1); MMApp.get().user_2 != null })
        assertEquals("Asha Reader", MMApp.get().user_2.name)
        assertTrue(signIn.isFinishing)
        assertEquals(1, AccountManager.get(app).getAccountsByType("com.renvofen").size)
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className) // on a task of its own

        val user = MMApp.get().user_2
        picasso()
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, Intent(app, UserProfileActivity::class.java)
            .putExtra("name", user.name).putExtra("email", user.email).putExtra("profile_image", user.profileImage)
            .putExtra("specialpage", true)).setup().get()
        assertTrue(shows(profile, "Asha Reader") && shows(profile, "reader@example.com"))
        profile.findViewById<View>(R.id.rel_app_settings).performClick()
        val settings = nextStarted()!!
        assertEquals(SettingsActivity::class.java.name to true, settings.component?.className to settings.getBooleanExtra("specialpage", false))
    }

    /** As the intro's offline pick starts it: each saved channel's page from the stand-in into the offline table. */
    @Test
    fun offlineDownloaderStoresTheSavedChannelsPages() {
        val app = edition()
        // the helper is one a process, and each test's app is a new process's: this test's app gets its own
        DatabaseHandler::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        // the offline pick's saved channel, as the picker stores it
        DatabaseHandler.getInstance(app).insertOfflineList(listOf(Channel().apply { code = "/par/news<><>/par/news/kerala"; title = "Kerala" }), "cy")
        val sync = Intent(Intent.ACTION_SYNC, null, app, DownloadService::class.java).putExtra("requestId", 101).putExtra("isnotify", true)
        Robolectric.buildService(DownloadService::class.java, sync).create().startCommand(0, 1)
        assertTrue((1..100).any { StartApp.settle(2); app.getSharedPreferences("channel_settings", 0).getBoolean("is_configured_mal", false) })
        StartApp.settle(5)
        val row = DatabaseHandler(app).getOfflineData("cy").single() // a connection of its own, as the downloader reads
        assertEquals("1", row["offlineListStatus"])
        assertEquals("Kerala", row["offlineListTitle"])
        assertTrue((row["offlineListData"] as String).contains("Boat race season opens on the backwaters"))
    }

    /** The downloader stays started while it downloads: it stops itself only once the last channel is done. */
    @Test
    fun offlineDownloaderStopsItselfOnlyOnceTheLastChannelIsDone() {
        val app = edition()
        DatabaseHandler::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        DatabaseHandler.getInstance(app).insertOfflineList(listOf(Channel().apply { code = "/par/news<><>/par/news/kerala"; title = "Kerala" }), "cy")
        val sync = Intent(Intent.ACTION_SYNC, null, app, DownloadService::class.java).putExtra("requestId", 101).putExtra("isnotify", true)
        val service = Robolectric.buildService(DownloadService::class.java, sync).create().startCommand(0, 1).get()
        assertTrue((1..100).any { StartApp.settle(2); shadowOf(service).isStoppedBySelf })
        assertTrue(app.getSharedPreferences("channel_settings", 0).getBoolean("is_configured_mal", false))
    }

    /** A saved channel with no stories at the moment doesn't stop the download: the next one's page is still stored. */
    @Test
    fun offlineDownloaderGoesOnPastAChannelWithNoStories() {
        val app = edition()
        DatabaseHandler::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        DatabaseHandler.getInstance(app).insertOfflineList(listOf(Channel().apply { code = "/par/news<><>/par/news/quiet"; title = "Quiet" },
            Channel().apply { code = "/par/news<><>/par/news/kerala"; title = "Kerala" }), "cy")
        val sync = Intent(Intent.ACTION_SYNC, null, app, DownloadService::class.java).putExtra("requestId", 102).putExtra("isnotify", true)
        Robolectric.buildService(DownloadService::class.java, sync).create().startCommand(0, 1)
        assertTrue((1..100).any { StartApp.settle(2); app.getSharedPreferences("channel_settings", 0).getBoolean("is_configured_mal", false) })
        StartApp.settle(5)
        val kerala = DatabaseHandler(app).getOfflineData("cy").single { it["offlineListTitle"] == "Kerala" }
        assertTrue((kerala["offlineListData"] as String).contains("Boat race season opens on the backwaters"))
    }
}
