/*
 * Robolectric tests that drive the account, subscription, settings, manage-alerts, help, campaign,
 * version-prompt and home-screen widget screens and check what each starts, loads or stores.
 * ScreenRig.start runs before every test and ScreenRig.finish after it, and FreshStores.drop also
 * runs after each test. Most screens are reached the way the app reaches them: a NavigationUtils
 * call on ScreenRig's host, then the intent picked up with nextStarted, then built with build. The
 * prefs field reads the same app's UserPreferences, so tests use it both to seed stored values
 * before a screen starts and to read back what the screen wrote.
 */
package com.online.androidJalratix.ui.settings

import android.app.Activity
import android.app.TimePickerDialog
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.R
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.ui.ScreenRig
import com.online.androidJalratix.ui.ScreenRig.host
import com.online.androidJalratix.ui.ScreenRig.nextStarted
import com.online.androidJalratix.ui.ScreenRig.waitFor
import com.online.androidJalratix.ui.contactUs.ContactUsDialogFragment
import com.online.androidJalratix.ui.help.HelpActivity
import com.online.androidJalratix.ui.intro.IntroNotificationFragment
import com.online.androidJalratix.ui.main.CampaignDetailActivity
import com.online.androidJalratix.ui.managenotification.ManageNotificationActivity
import com.online.androidJalratix.ui.myaccount.MyAccountActivity
import com.online.androidJalratix.ui.settings.customizeChannel.CustomizeChannelDialogFragment
import com.online.androidJalratix.ui.splash.SplashActivity
import com.online.androidJalratix.ui.subscriptionDetail.SubscriptionDetailActivity
import com.online.androidJalratix.ui.versionCheck.AppVersionDialogfragment
import com.online.androidJalratix.ui.widget.MMWidgetProvider
import com.online.androidJalratix.ui.widget.WidgetConfigActivity
import com.online.androidJalratix.utils.NavigationUtils
import com.online.commons.utils.UserPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import robolectric.host.FreshStores

/** Account, subscription, settings and their dialogs, campaign, help, the version prompt and the home-screen widget. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    @After
    fun dropPreferenceStore() = FreshStores.drop()

    private val app = RuntimeEnvironment.getApplication() as JalratixApp
    /**
     * Built over the same application the screens use, so a value stored here before a build is
     * what that screen reads, and a value the screen writes can be read back here.
     */
    private val prefs = UserPreferences(app)

    @Before
    fun setUp() = ScreenRig.start(app)

    @After
    fun tearDown() = ScreenRig.finish()

    /**
     * setup() takes the activity through its whole start-up lifecycle before returning it, so its
     * views and observers already exist when a test clicks.
     */
    private fun <T : Activity> build(cls: Class<T>, intent: Intent): T = Robolectric.buildActivity(cls, intent).setup().get()

    private fun settings(): SettingsActivity {
        // Going through NavigationUtils means the test builds SettingsActivity from the intent the
        // app itself produces, extras included; the !! fails the test if nothing was started.
        NavigationUtils.showSettings(host())
        return build(SettingsActivity::class.java, nextStarted(app)!!)
    }

    @Test
    fun myAccountClosesForASignedOutReader() {
        val act = build(MyAccountActivity::class.java, Intent(app, MyAccountActivity::class.java))
        // takeIf turns false into null, so the comparison with true passes only once waitFor hands
        // back a finishing activity.
        assertTrue(waitFor { act.isFinishing.takeIf { it } } == true)
    }

    @Test
    fun subscriptionPageLoadsThePlansWithTheFeedKeyAndLeavesTheReaderUnpaid() {
        val act = build(SubscriptionDetailActivity::class.java, Intent(app, SubscriptionDetailActivity::class.java))
        val host = act.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The nav host's fragment can exist before its page loads, so the search waits for a
        // WebView whose lastLoadedUrl is set.
        val web = waitFor { host.childFragmentManager.primaryNavigationFragment?.view?.let { firstWebView(it) }?.takeIf { it.lastLoadedUrl != null } }!!
        assertEquals("https://www.news-portal.example/mobhybrid/subscribe-plan-hybrid.html", web.lastLoadedUrl)
        assertTrue(web.lastAdditionalHttpHeaders["X-MMONLINE-API-KEY"]!!.startsWith("feed-"))
        assertEquals("PREMIUM", act.findViewById<TextView>(R.id.channel).text.toString())
        // Comparing with true makes a null from isAdFree count as unpaid too.
        assertFalse(runBlocking { prefs.isAdFree().first() } == true)
    }

    /**
     * Walks the view tree depth-first in child order and returns the shadow of the first WebView
     * found, or null when the tree has none.
     */
    private fun firstWebView(v: android.view.View): org.robolectric.shadows.ShadowWebView? = when (v) {
        is android.webkit.WebView -> shadowOf(v)
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { firstWebView(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun settingsOpenHelpManageAlertsChannelsAndContactUs() {
        val act = settings()
        act.findViewById<android.view.View>(R.id.tvHelp).performClick()
        val help = nextStarted(app)!!
        assertEquals(HelpActivity::class.java.name, help.component?.className)
        act.findViewById<android.view.View>(R.id.tvManageNewsAlert).performClick()
        val alerts = nextStarted(app)!!
        assertEquals(ManageNotificationActivity::class.java.name, alerts.component?.className)
        assertEquals("Settings", alerts.getStringExtra("From"))
        act.findViewById<android.view.View>(R.id.clCusomtize).performClick()
        // The channel dialog is looked up by the tag "dialog" on the activity's own fragment
        // manager.
        val channels = waitFor { act.supportFragmentManager.findFragmentByTag("dialog") as CustomizeChannelDialogFragment? }!!
        val list = channels.requireView().findViewById<RecyclerView>(R.id.rvChannelList)
        // An adapter with at least one row shows that the channel list has loaded, not just that
        // the dialog opened.
        assertTrue(waitFor { list.adapter?.itemCount?.takeIf { it > 0 } } != null)
        // Dismissed so that the Contact Us dialog opened next is the one found under its own tag.
        channels.dismiss()
        act.findViewById<android.view.View>(R.id.tvContactUs).performClick()
        val contact = waitFor { act.supportFragmentManager.findFragmentByTag("Contact Us") as ContactUsDialogFragment? }!!
        contact.requireView().findViewById<android.view.View>(R.id.tv_app_support).performClick()
        val dial = nextStarted(app)!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:0555 0100001", dial.data.toString())
    }

    @Test
    fun settingsShowTheStoredChoicesAndATapStoresTheChange() {
        // Stored before the activity is built, so the quick-read switch has to start unchecked.
        runBlocking { prefs.storeBoolean(UserPreferences.QUICK_READ_ENABLED, false) }
        val act = settings()
        // Waits until the view model's enableChangeFont value is non-null before the switch states
        // are read.
        waitFor { act.viewModel.enableChangeFont.value }
        assertFalse(act.binding.enableQuickRead.isChecked)
        act.binding.clQuickRead.performClick()
        assertEquals(true, waitFor { prefs.getStoredBoolean(UserPreferences.QUICK_READ_ENABLED).takeIf { it } })
        act.binding.clChangeFont.performClick()
        assertEquals(true, waitFor { act.binding.enableChangeFont.isChecked.takeIf { it } })
        // Checks that the font tap left quick read on and stored DEFAULT_FONT as true.
        assertTrue(act.binding.enableQuickRead.isChecked && prefs.getStoredBoolean(UserPreferences.DEFAULT_FONT))
        act.binding.enableDoNotDisturb.performClick()
        act.binding.tvStartTime.performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run { updateTime(23, 15); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        assertEquals("11:15 PM", waitFor { prefs.getStoredString("push_notification_time1").takeIf { it.isNotEmpty() } })
    }

    @Test
    fun manageAlertsShowsTheTopicScreenOutsideTheIntro() {
        NavigationUtils.showManageNotification(host())
        val act = build(ManageNotificationActivity::class.java, nextStarted(app)!!)
        val host = act.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val topics = waitFor { host.childFragmentManager.primaryNavigationFragment as IntroNotificationFragment? }!!
        // The default passed is true, so the assertion fails unless the argument was set
        // explicitly to false.
        assertEquals(false, topics.requireArguments().getBoolean("com.online.androidJalratix.ui.intro.IntroNotificationFragment.isIntro", true))
    }

    @Test
    fun helpWalksItsPagesAndCloses() {
        NavigationUtils.showHelpScreen(host(), false)
        val act = build(HelpActivity::class.java, nextStarted(app)!!)
        val pager = act.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.pager)
        // Three taps from the first page land on page index 3; the fourth tap below finishes the
        // activity instead of paging further.
        repeat(3) { act.findViewById<android.view.View>(R.id.nextButton).performClick() }
        assertEquals(3, pager.currentItem)
        act.findViewById<android.view.View>(R.id.nextButton).performClick()
        assertTrue(act.isFinishing)
    }

    @Test
    fun campaignRegistrationPostsTheCodeAndMarksTheReaderAttended() {
        // The id token is stored before the build so the campaign screen starts with a signed-in
        // reader.
        runBlocking { prefs.storeString("sso_id_token", "id-token-1") }
        val act = build(CampaignDetailActivity::class.java, Intent(app, CampaignDetailActivity::class.java)
            .putExtra("camp_code", "JAL24").putExtra("from_settings", true))
        act.findViewById<TextView>(R.id.et_locations).text = "Kochi"
        act.findViewById<TextView>(R.id.et_phone_num).text = "5550100"
        act.findViewById<android.view.View>(R.id.btn_continue).performClick()
        assertTrue(waitFor { act.isFinishing.takeIf { it } } == true)
        assertEquals(Activity.RESULT_OK, shadowOf(act).resultCode)
        assertEquals("Campaign Registered", shadowOf(act).resultIntent.getStringExtra("result"))
        // Takes the last request the stub server recorded for the campaign path and reads its body
        // as text.
        val body = String(StubServer.requests("apn.news-site.example", "/campaign").last().body())
        // The body is the failure message, so a missing field shows what was actually posted.
        assertTrue(body, body.contains("code=JAL24") && body.contains("location=Kochi") && body.contains("phone=5550100"))
        // After registration the reader's stored eligibility is expected to read "0".
        assertEquals("0", waitFor { runBlocking { prefs.isUserEligible().first() }.takeIf { it == "0" } })
    }

    @Test
    fun versionPromptSendsTheReaderToTheStore() {
        val host = settings()
        // The dialog is shown on the settings activity's fragment manager under the tag "version",
        // which is how the next line finds its view.
        AppVersionDialogfragment.newInstance("Update", "A new version", "https://play.example/store/app", "0", "3").show(host.supportFragmentManager, "version")
        val dialog = waitFor { (host.supportFragmentManager.findFragmentByTag("version") as DialogFragment?)?.view }!!
        // With the store dropped after every test, a count of 1 shows that showing the dialog once
        // recorded one display.
        assertEquals(1, waitFor { prefs.getStoredInt("version_dialog_show_count").takeIf { it == 1 } })
        dialog.findViewById<android.view.View>(R.id.btnUpdate).performClick()
        val store = nextStarted(app)!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.example/store/app", store.data.toString())
    }

    @Test
    fun widgetNextArrowShowsTheNextStoryAndATapOpensIt() {
        val mgr = AppWidgetManager.getInstance(app)
        // Binding id 5 to the provider lets getViewFor(5) return the views the provider pushes to
        // that widget.
        shadowOf(mgr).bindAppWidgetId(5, ComponentName(app, MMWidgetProvider::class.java))
        val list = arrayListOf(Article(articleId = "w1", title = "Widget one"), Article(articleId = "w2", title = "Widget two"), Article(articleId = "w3", title = "Widget three"))
        // The right-arrow action with lastPos 0 should step to index 1, so "Widget two" is
        // expected in the first text view.
        MMWidgetProvider().onReceive(app, Intent(app, MMWidgetProvider::class.java).setAction("BUTTONRIGHT")
            .putExtra("arraylist", list).putExtra("data", list[0]).putExtra("lastPos", 0).putExtra("appWidgetId", 5)
            .putExtra("nameofchannel", "Kerala").putExtra("lang", "cy").putExtra("channelCode", "/par/news"))
        val view = shadowOf(mgr).getViewFor(5)
        assertEquals("Widget two", view.findViewById<TextView>(R.id.firsttext).text.toString())
        view.findViewById<android.view.View>(R.id.relative).performClick()
        val open = nextStarted(app)!!
        assertEquals(SplashActivity::class.java.name, open.component?.className)
        // The tap's pos extra matches the story now shown, index 1.
        assertEquals(1, open.getIntExtra("pos", -1))
    }

    @Test
    fun widgetWhoseFeedFailsShowsTheNetworkMessage() {
        val mgr = AppWidgetManager.getInstance(app)
        shadowOf(mgr).bindAppWidgetId(5, ComponentName(app, MMWidgetProvider::class.java))
        // Called directly, not through onReceive, so context is set by hand; a null article list
        // makes the widget show the channel name and the network message.
        MMWidgetProvider().apply { context = app }.loadlistItemsfromArticleList(null, 5, "Kerala", "cy", "/par/news<><>mal")
        val view = shadowOf(mgr).getViewFor(5)
        assertEquals("Kerala", view.findViewById<TextView>(R.id.widget_textview).text.toString())
        assertEquals("Please check your network connection.", view.findViewById<TextView>(R.id.firsttext).text.toString())
    }

    @Test
    fun widgetConfigurationPicksAChannelAndUpdatesTheWidget() {
        // Widget id 7 is passed the way the system starts a widget configuration screen.
        val act = build(WidgetConfigActivity::class.java, Intent(app, WidgetConfigActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7))
        val spinner = act.findViewById<Spinner>(R.id.widget_spinner)
        waitFor { spinner.adapter?.count?.takeIf { it > 0 } }
        // Lays out the window and runs pending main-looper work so the spinner is ready before the
        // OK click reads its choice.
        ScreenRig.layOut(act.window.decorView)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The first spinner entry is taken as the expected channel name returned in the result.
        val channel = spinner.getItemAtPosition(0).toString()
        act.findViewById<android.view.View>(R.id.okconfig).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(act).resultCode)
        assertEquals(channel, shadowOf(act).resultIntent.getStringExtra("channelname"))
        // The last broadcast the app sent must be the widget update, so the configured widget
        // redraws.
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, shadowOf(app).broadcastIntents.last().action)
    }
}
