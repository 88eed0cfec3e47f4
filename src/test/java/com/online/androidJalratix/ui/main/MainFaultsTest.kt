/*
 * Checks single screen faults with Robolectric: TopicListingActivity with and without a "url"
 * extra, MainActivity's back press and its ExitDialog, and FirebaseSubscriberViewModel's
 * reminder-age check. Each test calls ScreenRig.start itself and calls ScreenRig.finish as its
 * last line, so an assertion that fails earlier skips the finish. FreshStores.drop runs after
 * every test. Views are found by tag, by id or through the navigation host's child fragment
 * manager, and waitFor polls the main looper until they appear.
 */
package com.online.androidJalratix.ui.main

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.R
import com.online.androidJalratix.ui.ScreenRig
import com.online.androidJalratix.ui.ScreenRig.waitFor
import com.online.androidJalratix.ui.main.topics.TopicListingActivity
import com.online.androidJalratix.ui.main.topics.TopicsListingFragment
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import robolectric.host.FreshStores

/** Faults seen in the running app: the topic page's rows, the main screen's exit and its reminder checks. */
@RunWith(RobolectricTestRunner::class)
class MainFaultsTest {
    @After
    fun dropPreferenceStore() = FreshStores.drop()

    private val app = RuntimeEnvironment.getApplication() as JalratixApp

    /**
     * Unlike the helper in HomeScreensTest, this one does not run pending data bindings before
     * reading text.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> listOf()
    }

    @Test
    fun topicPageListsTheFeedsTitles() {
        ScreenRig.start(app)
        val intent = Intent(app, TopicListingActivity::class.java).putExtra("title", "Monsoon")
            .putExtra("url", "https://feeds.news.example/content/news/ml/topics/monsoon.feed.json")
        val topics = Robolectric.buildActivity(TopicListingActivity::class.java, intent).setup().get()
        // The message holds the texts at the time of the call; waitFor then polls until "Topic 1b"
        // is among them.
        assertNotNull(texts(topics.window.decorView).toString(), waitFor { texts(topics.window.decorView).takeIf { "Topic 1b" in it } })
        ScreenRig.finish()
    }

    /** A story without a topic path opens the topic page with no address: the page still starts. */
    @Test
    fun topicPageStartsWithoutAnAddress() {
        ScreenRig.start(app)
        val intent = Intent(app, TopicListingActivity::class.java).putExtra("title", "Monsoon")
        val topics = Robolectric.buildActivity(TopicListingActivity::class.java, intent).setup().get()
        val host = topics.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // The navigation host's primary fragment being TopicsListingFragment shows that the page
        // started without a "url" extra.
        assertTrue(host.childFragmentManager.primaryNavigationFragment is TopicsListingFragment)
        ScreenRig.finish()
    }

    @Test
    fun backOnTheMainScreenAsksBeforeExiting() {
        ScreenRig.start(app)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // onBackPressed is deprecated, hence the suppression; the call dispatches back as a key
        // press would.
        @Suppress("DEPRECATION") main.onBackPressed()
        val dialog = waitFor { (main.supportFragmentManager.findFragmentByTag("exit") as? ExitDialog)?.view }
        // The activity must still be running while the dialog shows.
        assertTrue(!main.isFinishing && dialog != null)
        // The positive button is the one that confirms the exit, so the activity is then
        // finishing.
        dialog!!.findViewById<View>(R.id.btnPositive).performClick()
        assertTrue(main.isFinishing)
        ScreenRig.finish()
    }

    @Test
    fun remindersOlderThanThirtyDaysAreDue() {
        ScreenRig.start(app)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // ViewModelProvider(main) returns the instance kept in the activity's ViewModelStore.
        val firebase = ViewModelProvider(main)[FirebaseSubscriberViewModel::class.java]
        // 31 days ago is one day past the thirty-day threshold the test name gives, so the check
        // must report the reminder as due.
        ScreenRig.offMain { firebase.userPreferences.saveCurrentTimeRemindeMe(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(31)) }
        assertTrue(firebase.checkRemindMeTime())
        ScreenRig.finish()
    }
}
