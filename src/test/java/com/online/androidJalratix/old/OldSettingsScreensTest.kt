package com.online.AndroidJalratix

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Base64
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText
import com.online.AndroidJalratix.Offline.OfflineActivity
import com.online.AndroidJalratix.Util.Utils
import com.online.AndroidJalratix.accountmanager.AuthenticatorActivity
import com.online.AndroidJalratix.beans.User
import com.online.androidJalratix.StartApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import robolectric.host.FreshStores
import robolectric.host.SsoSettings
import stubs.server.StubServer

/** The older generation's comment and settings screens, each started as its caller starts it. */
@RunWith(RobolectricTestRunner::class)
class OldSettingsScreensTest {
    @After
    fun dropPreferenceStore() = FreshStores.drop()

    @After
    fun close() = StartApp.close()

    /** This test's device, with the older app object made on this test's app (it is one a process, and keeps its stores). */
    private fun device() = StartApp.device().also {
        MMApp::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** The comment screen's intent as an article pager's comment button sends it. */
    private fun comments(app: Context): Intent {
        val url = "https://www.news-portal.example/news/kochi-bypass.html"
        return Intent(app, CommentActivity::class.java).putExtra("titleText", "Kochi bypass opens")
            .putExtra("imageDisplay", "").putExtra("lastmodified", "2026-12-17 10:00").putExtra("author", "Staff")
            .putExtra("allowComment", "Y").putExtra("articleUrl", url).putExtra("shareUrl", url)
            .putExtra("encodedtitle", Utils.getHash("kochi-bypass.html"))
            .putExtra("news_url", Base64.encodeToString(url.toByteArray(), Base64.NO_WRAP)).putExtra("openDialog", false)
    }

    /** Writes [text] in the comment screen's post dialog and posts it. */
    private fun post(screen: Activity, text: String) {
        screen.findViewById<View>(R.id.fab).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edittext).setText(text)
        dialog.findViewById<View>(R.id.post).performClick()
    }

    /** As an article pager's comment button starts it: the article's thread, and a signed-in reader's comment posted to it. */
    @Test
    fun commentsListTheThreadAndASignedInReadersCommentJoinsIt() {
        val app = device()
        val claims = Base64.encodeToString("""{"sub":"u-77","name":"Asha Reader"}""".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        MMApp.get().setUser(User().apply { sub = "u-77"; name = "Asha Reader"; id_token = "e30.$claims." })
        val screen = StartApp.run(comments(app), 2)
        assertTrue(shows(screen, "Kochi bypass opens") && shows(screen, "The bypass should have been finished years ago."))

        post(screen, "  Finally open after ten years  ")
        assertTrue(shows(screen, "Finally open after ten years"))
        assertEquals("Successfully posted your comment.", ShadowToast.getTextOfLatestToast())
        // the stand-in is one a process: another test's comments may have come after this one
        val posted = StubServer.requests("comments.example", "/comments").filter { it.method == "POST" }.map { StubServer.form(it.text()) }
        assertEquals(Utils.getHash("kochi-bypass.html"), posted.last { it["content"] == "Finally open after ten years" }["news_url"])
    }

    /** A reader who isn't signed in: the post button opens the older sign-in, and signing in there posts the waiting comment. */
    @Test
    fun signingInFromThePostButtonPostsTheWaitingComment() {
        val app = device()
        val screen = StartApp.run(comments(app), 2)
        post(screen, "Hello from Kochi")
        val started = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(AuthenticatorActivity::class.java.name to "postComments", started.component?.className to started.getStringExtra("funtioname"))
        val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
        val signIn = Robolectric.buildActivity(AuthenticatorActivity::class.java, started).setup().get()
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        SsoSettings.awaitSaved()
        signIn.findViewById<TextInputEditText>(com.miteria.ssolib.R.id.EdEmail).setText("reader@example.com")
        signIn.findViewById<TextInputEditText>(com.miteria.ssolib.R.id.EdPassword).setText("secret12")
        signIn.findViewById<View>(com.miteria.ssolib.R.id.buttonLogin).performClick()
        assertTrue((1..200).any { StartApp.settle(1); signIn.isFinishing })
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, shadowOf(signIn).resultIntent)
        assertTrue(shows(screen, "Hello from Kochi"))
        assertTrue(shows(screen, "Asha Reader"))
    }

    /** A comment the reader hasn't voted on (no self vote) takes a vote: its like button has a signed-out reader sign in first. */
    @Test
    fun likingACommentNotYetVotedOnHasASignedOutReaderSignIn() {
        val app = device()
        val screen = StartApp.run(comments(app), 2)
        assertTrue(shows(screen, "The bypass should have been finished years ago."))
        val row = find(screen.window.decorView, "The bypass should have been finished years ago.")!!.parent as View
        row.findViewById<View>(R.id.like_comments).performClick()
        val started = shadowOf(screen).nextStartedActivityForResult?.intent
        assertEquals(AuthenticatorActivity::class.java.name to "postVotes", started?.component?.className to started?.getStringExtra("funtioname"))
    }

    /** As the older main screen's menu starts it ("from" main): its settings; the system font choice is the one the screens read. */
    @Test
    fun settingsShowTheirChoicesAndTheSystemFontReachesTheScreens() {
        val app = device()
        MMApp.get().lang = "cy"
        val settings = StartApp.run(Intent(app, SettingsActivity::class.java).putExtra("from", "main"), 2)
        assertTrue(shows(settings, "Use the system font", "Select Sections for Offline Reading"))
        assertFalse(MMApp.get().systemFont)
        settings.findViewById<CheckBox>(R.id.system_font_checkbox).performClick()
        assertTrue(MMApp.get().systemFont)
    }

    /** The restore card's dismiss hides the card and leaves do-not-disturb off when the screen opens again. */
    @Test
    fun dismissingTheRestoreCardLeavesDoNotDisturbOff() {
        val app = device()
        val settings = StartApp.run(Intent(app, SettingsActivity::class.java).putExtra("from", "main"), 2) as SettingsActivity
        val card = settings.findViewById<View>(R.id.card_restore)
        settings.restoreDismiss(card)
        assertEquals(View.GONE, card.visibility)
        StartApp.close()
        val again = StartApp.run(Intent(app, SettingsActivity::class.java).putExtra("from", "main"), 2)
        assertFalse(again.findViewById<CheckBox>(R.id.disable_newsalert_time_checkbox).isChecked)
    }

    /** A cloud copy with news alerts on in English: restoring it ticks the English alerts. */
    @Test
    fun restoringTheCloudCopyKeepsItsNewsAlertLanguage() {
        val app = device()
        val settings = StartApp.run(Intent(app, SettingsActivity::class.java).putExtra("from", "main"), 2) as SettingsActivity
        val copy = """{"isPushEnabled":true,"pushLanguage":"us","mal_font":13.0,"eng_font":13.0,"isSounds":true,"isVibrate":true,"date":"17-12-2026 10:00:00"}"""
        settings.restorefromcloud(org.json.JSONObject().put("settings", copy))
        assertTrue(settings.findViewById<CheckBox>(R.id.englishNewsAlertCheckBox).isChecked)
    }

    /** Setting up offline reading from the settings: the picked section is saved and the download starts. */
    @Test
    fun offlineSetupSavedFromTheSettingsStartsTheDownload() {
        val app = device()
        MMApp.get().lang = "cy"
        MMApp.get().insertChannelToDatabase(hashMapOf("lang" to "cy", "expiryTime" to 3600, "channel" to
            """{"channel":[{"code":"news","name":"News","title":"News","sub":[{"code":"kerala","parentCode":"news","name":"Kerala","title":"Kerala","offline":"1"}]}]}"""))
        val settings = StartApp.run(Intent(app, SettingsActivity::class.java).putExtra("from", "main"), 2)
        settings.findViewById<View>(R.id.setupoffline_lin).performClick()
        val picker = StartApp.run(shadowOf(app).nextStartedActivity, 2)
        picker.findViewById<android.widget.ExpandableListView>(R.id.channelList).expandGroup(0)
        tap("Kerala") { listOf(picker.window.decorView) }
        picker.findViewById<View>(R.id.save).performClick()
        StartApp.finished()
        assertEquals(DownloadService::class.java.name, shadowOf(app).nextStartedService?.component?.className)
        // the older database outlives a test: the list is made stale, so a later test's splash asks the stand-in
        MMApp.get().insertChannelToDatabase(hashMapOf("lang" to "cy", "expiryTime" to -1, "channel" to "{\"channel\":[]}"))
    }

    /** Offline reading turns on only once its sections are set up, and then opens the offline screen in a task of its own. */
    @Test
    fun offlineReadingTurnsOnOnlyOnceSetUp() {
        val app = device()
        MMApp.get().lang = "cy"
        val store = app.getSharedPreferences("channel_settings", Context.MODE_PRIVATE)
        val settings = StartApp.run(Intent(app, SettingsActivity::class.java).putExtra("specialpage", true), 2)
        val offline = settings.findViewById<CheckBox>(R.id.enable_offline)
        offline.performClick()
        assertEquals("Please configure offline reading to continue", ShadowToast.getTextOfLatestToast())
        assertFalse(offline.isChecked || store.getBoolean("enable_offline_mal", false))

        store.edit().putBoolean("is_configured_mal", true).commit()
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        offline.performClick()
        assertTrue(store.getBoolean("enable_offline_mal", false))
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(OfflineActivity::class.java.name to true, next.component?.className to next.getBooleanExtra("specialpage", false))
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
    }
}
