/*
 * Drives the newer app's entry screens, each built with Robolectric.buildActivity or StartApp.run
 * from the intent its caller sends. Results are read mostly from the intents those screens start,
 * taken in start order by next(). Tests also check stored preferences, the notification manager,
 * the activity result and the recorded broadcasts. A single @After drops the preference stores;
 * the widget test closes StartApp itself at its end.
 */
package com.online.androidJalratix.ui

import android.app.Activity
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Spinner
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.R
import com.online.androidJalratix.StartApp
import com.online.androidJalratix.ui.deepLink.DeepLinkingActivity
import com.online.androidJalratix.ui.election.ElectionActivity
import com.online.androidJalratix.ui.main.MainActivity
import com.online.androidJalratix.ui.main.NotificationDialogActivity
import com.online.androidJalratix.ui.main.detail.DetailPagerActivity
import com.online.androidJalratix.ui.splash.SplashActivity
import com.online.androidJalratix.ui.subscriptionIntro.SubscriptionIntroActivity
import com.online.androidJalratix.ui.widget.MMWidgetProvider
import com.online.androidJalratix.ui.widget.WidgetConfigActivity
import com.online.commons.utils.UserPreferences
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import robolectric.host.FreshStores

/** The screens the app is entered by besides the launcher: premium intro, ad holding screen, links, notifications and the widget's configuration. */
@RunWith(RobolectricTestRunner::class)
class EntryScreensTest {
    @After
    fun dropPreferenceStore() = FreshStores.drop()

    /**
     * JUnit makes a new test instance per test method, so this field is read afresh for every
     * test.
     */
    private val app = RuntimeEnvironment.getApplication() as JalratixApp

    /**
     * Each call takes the oldest started intent not yet taken, so consecutive calls see screens in
     * the order they were started.
     */
    private fun next(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun premiumIntroDoneIsRememberedAndOpensHome() {
        StartApp.device()
        // runBlocking makes the stored flag land before the intro activity is built and reads it.
        runBlocking { UserPreferences(app).storeBoolean(UserPreferences.QUICK_READ_ENABLED, false) }
        val intro = Robolectric.buildActivity(SubscriptionIntroActivity::class.java).setup().get()
        // Next is tapped twice, settling 3 after each tap, and only then is the started screen
        // checked.
        repeat(2) { intro.findViewById<View>(R.id.textNext).performClick(); StartApp.settle(3) }
        assertEquals(MainActivity::class.java.name, next().component?.className)
        // The stored flag records the intro as seen, alongside MainActivity being opened.
        assertTrue(UserPreferences(app).getStoredBoolean("is_shown_subscription_intro_screen"))
    }

    @Test
    fun adHoldingScreenHandsItsPollExtrasToTheElectionScreenOnceTheAdEnds() {
        // The holding screen is given the poll flag and the language it must pass on.
        val holding = Robolectric.buildActivity(EmptyActivity::class.java, Intent().putExtra("showPolls", true).putExtra("lang", "cy")).setup().get()
        // A "fail" result on the "appopenad" broadcast counts as the ad ending, which releases the
        // holding screen.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("appopenad").putExtra("appopenad", "fail"))
        StartApp.settle(1)
        val election = next()
        assertEquals(ElectionActivity::class.java.name, election.component?.className)
        assertEquals("cy", election.getStringExtra("lang"))
        // The holding screen finishes itself once it hands over, so Back does not return to it.
        assertTrue(holding.isFinishing)
    }

    @Test
    fun deepLinksOpenTheSharedStoryAndSendForeignLinksToTheSplash() {
        Robolectric.buildActivity(DeepLinkingActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://apn.news.example/share?msgId=77"))).setup()
        val story = next()
        assertEquals(DetailPagerActivity::class.java.name, story.component?.className)
        // The msgId of the shared link is carried into the detail url handed to the story screen.
        assertEquals("https://apn.newsapp.example/v3/notifications/detail?msgId=77", story.getStringExtra("url"))
        // A link from another host is not opened as a story; it is sent to the splash screen
        // instead.
        Robolectric.buildActivity(DeepLinkingActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://elsewhere.example/page"))).setup()
        assertEquals(SplashActivity::class.java.name, next().component?.className)
    }

    @Test
    fun shareFromANotificationClearsItAndSharesTheStoryLink() {
        val notifications = app.getSystemService(NotificationManager::class.java)
        // A notification with id 5 is posted first, so there is one for the share screen to clear.
        notifications.notify(5, NotificationCompat.Builder(app, "news").setSmallIcon(R.drawable.ic_check_green).build())
        // notificationId travels as the string "5" and must match the integer id used when
        // posting.
        val extras = Intent().putExtra("fromshare", true).putExtra("notificationId", "5").putExtra("message", "Monsoon reaches the coast").putExtra("newsid", "42")
        Robolectric.buildActivity(ShareNotificationActivity::class.java, extras).setup()
        val share = next()
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text starts with the message, a newline, the share link built from newsid 42
        // and another newline.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Monsoon reaches the coast\nhttps://apn.news.example/share?msgId=42\n"))
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
    }

    @Test
    fun notificationPopupReadOpensTheStory() {
        val extras = Intent().putExtra("title", "Budget session opens").putExtra("mId", "123").putExtra("lang", "mal")
        val popup = Robolectric.buildActivity(NotificationDialogActivity::class.java, extras).setup().get()
        assertTrue(StartApp.texts(popup.window.decorView).contains("Budget session opens"))
        popup.findViewById<View>(R.id.tvRead).performClick()
        val story = next()
        assertEquals(DetailPagerActivity::class.java.name, story.component?.className)
        // The popup's mId becomes the msgId in the story url, and the story is flagged as opened
        // from a notification.
        assertEquals("https://apn.publisher.example/v3/notifications/detail?msgId=123", story.getStringExtra("url"))
        assertTrue(story.getBooleanExtra("is_from_notification", false))
    }

    @Test
    fun widgetConfigurationListsTheChannelsAndItsOkUpdatesTheWidget() {
        StartApp.device()
        // as the launcher starts it when the widget is placed (its channel titles were stored on the blocked main thread: it hung)
        val configure = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass(app, WidgetConfigActivity::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 5)
        val config = StartApp.run(configure, 6) as WidgetConfigActivity
        // With no choice made, the spinner's selection is "Latest News".
        assertEquals("Latest News", config.findViewById<Spinner>(R.id.widget_spinner).selectedItem)
        config.findViewById<View>(R.id.okconfig).performClick()
        // A configure activity must return RESULT_OK for the launcher to keep the placed widget.
        assertEquals(Activity.RESULT_OK, shadowOf(config).resultCode)
        // single() fails if no broadcast, or more than one, was addressed to MMWidgetProvider.
        val update = shadowOf(app).broadcastIntents.single { it.component?.className == MMWidgetProvider::class.java.name }
        // Pairing the widget id with the channel name checks both extras in one assertion.
        assertEquals(5 to "Latest News", update.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0) to update.getStringExtra("channelname"))
        StartApp.close()
    }
}
