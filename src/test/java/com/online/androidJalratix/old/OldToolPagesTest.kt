/*
 * Runs the older main screen's tool pages and its offline reading screens. The tool pages are
 * cricket, currency, weather, the notification hub, the special web page and push topics; each is
 * hosted in a bare FragmentActivity. The offline screens are started through StartApp. Each test
 * calls edition() first, then seeds the "channel_settings" preferences or the database where a
 * screen reads them. It then checks the texts that come to show, or the intents a tap starts,
 * which are read from the shadow of the application. After every test the preference stores are
 * dropped and StartApp is closed.
 */
package com.online.AndroidJalratix

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.online.AndroidJalratix.Offline.OfflineActivity
import com.online.AndroidJalratix.Offline.OfflineChannelSelectionActivity
import com.online.AndroidJalratix.Offline.OfflineDetailViewPagerActivity
import com.online.AndroidJalratix.Util.DatabaseHandler
import com.online.AndroidJalratix.beans.Channel
import com.online.AndroidJalratix.beans.MorePhoto
import com.online.AndroidJalratix.fragment.CricketFragment
import com.online.AndroidJalratix.fragment.CurrencyFragment
import com.online.AndroidJalratix.fragment.ManageNotificationFireBaseFragment
import com.online.AndroidJalratix.fragment.NotificationHubFragment
import com.online.AndroidJalratix.fragment.SpecialPageWebViewFragment
import com.online.AndroidJalratix.fragment.WeatherFragment
import com.online.androidJalratix.StartApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import robolectric.host.FreshStores

/** The older main screen's tool pages, its push topics and offline reading, each run as the program runs it. */
@RunWith(RobolectricTestRunner::class)
class OldToolPagesTest {
    @After
    fun dropPreferenceStore() = FreshStores.drop()

    @After
    fun close() = StartApp.close()

    /** Hosts [page] as the older main screen's pager does, and checks that all of [text] come to show in it. */
    private fun shows(page: Fragment, vararg text: String) {
        // setup() takes the bare host through create, start and resume, so the page added below
        // runs its whole view lifecycle as it would in a live pager.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow adds the page synchronously into the activity's content root, so its view
        // exists before any text is looked for.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // The message lists every text found on screen, so a failing check shows what did appear.
        // The spread passes text on to the View-taking shows, not back into this helper.
        assertTrue("shown: " + StartApp.texts(host.window.decorView, false), shows(host.window.decorView, *text))
    }

    @Test
    fun cricketCurrencyAndWeatherPagesShowTheirFeeds() {
        edition()
        // Each page gets its own fresh host activity, so texts of one page can never satisfy the
        // check for the next.
        shows(CricketFragment(), "IND vs AUS, Thiruvananthapuram", "Stumps - India lead by 45 runs")
        shows(CurrencyFragment.newInstance(0), "USD", "83.25")
        shows(WeatherFragment.newInstance(), "Thiruvananthapuram", "29°C", "Light rain")
    }

    /** A pull to refresh while the first load is on its way: each match is listed once. */
    @Test
    fun cricketRefreshDuringTheFirstLoadListsEachMatchOnce() {
        edition()
        val page = CricketFragment()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // The refresh is fired right after the page is added, while its first feed request can
        // still be pending.
        page.onRefresh()
        assertTrue(shows(host.window.decorView, "IND vs AUS, Thiruvananthapuram"))
        // Settling longer after the match first shows gives a second, duplicate response time to
        // land and be appended.
        StartApp.settle(10)
        // Exactly one row proves the refresh replaced the list rather than adding its result to
        // the first load's.
        assertEquals(1, page.requireView().findViewById<RecyclerView>(R.id.cricketRecyclerview).adapter!!.itemCount)
    }

    @Test
    fun notificationHubListsThePushedNews() {
        edition()
        shows(NotificationHubFragment.newInstance(0, 0), "Kerala", "Ferry service resumes in Kochi")
    }

    @Test
    fun specialPageLoadsTheChannelsPage() {
        edition()
        val page = SpecialPageWebViewFragment.newInstance("https://www.news-portal.example/en-offers.html", false)
        // With no texts given, this only hosts the page; the check is on the URL the WebView was
        // asked to load.
        shows(page)
        // The cast holds only because the fragment's root view is the WebView itself.
        assertEquals("https://www.news-portal.example/en-offers.html", shadowOf(page.requireView() as WebView).lastLoadedUrl)
    }

    @Test
    fun pushTopicsSavesTheTickedTopic() {
        val app = edition()
        val page = ManageNotificationFireBaseFragment.newInstance(false)
        shows(page, "Breaking", "Sports")
        // The lambda hands tap the roots to search, read at the moment of the tap.
        tap("Sports") { listOf(page.requireView()) }
        page.requireView().findViewById<View>(R.id.notif_save).performClick()
        val topics = app.getSharedPreferences("channel_settings", Context.MODE_PRIVATE)
        // Polls up to 60 times, settling 2 each round, until the saved string holds "t2" and not
        // "t1". The empty default keeps the check false until the save has been written. any()
        // stops at the first success, and the assertion fails only after all 60 tries miss.
        assertTrue((1..60).any { StartApp.settle(2); topics.getString("push_saved_topics_mal", "")!!.let { "t2" in it && "t1" !in it } })
    }

    @Test
    fun offlineReadingListsASavedChannelsArticlesAndATapOpensTheArticle() {
        val app = edition()
        // commit() writes synchronously, so both offline flags are stored before OfflineActivity
        // reads them.
        app.getSharedPreferences("channel_settings", Context.MODE_PRIVATE).edit()
            .putBoolean("enable_offline_mal", true).putBoolean("is_configured_mal", true).commit()
        // the offline channel picker saved the channel, the downloader stored its page
        MMApp.get().insertOfflineListToDatabase(listOf(Channel().apply { code = "news"; title = "News" }))
        // articleUrl carries the article's HTML body, which the detail screen must later render as
        // plain readable text.
        val page = """{"article":[{"title":"Read on the train","articleUrl":"<p>The ferry runs every hour.</p>"}]}"""
        // The page is stored under the code "news" and the language "cy", the same code as the
        // channel saved on the line above. That pairing lets the offline list find it.
        DatabaseHandler.getInstance(app).updateOfflineList("news", page, "1", "cy", "News", "1")

        val offline = StartApp.run(Intent(app, OfflineActivity::class.java), 2)
        assertTrue(shows(offline, "News", "Read on the train"))
        // the row's headline lies beside its tap target
        (find(offline.window.decorView, "Read on the train")!!.parent as View).findViewById<View>(R.id.normal_news).performClick()
        // nextStartedActivity takes the intent the tap started off the shadow's queue.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(OfflineDetailViewPagerActivity::class.java.name, opened.component!!.className)
        // Starting the captured intent checks that the title and the paragraph's text both show in
        // the detail pager.
        assertTrue(shows(StartApp.run(opened, 2), "Read on the train", "The ferry runs every hour."))
    }

    /** An offline article with an empty mobile image and no web image: its thumbnail heads the page and a tap opens it. */
    @Test
    fun offlineArticlesPhotoOpensTheImageViewer() {
        val app = edition()
        app.getSharedPreferences("channel_settings", Context.MODE_PRIVATE).edit()
            .putBoolean("enable_offline_mal", true).putBoolean("is_configured_mal", true).commit()
        MMApp.get().insertOfflineListToDatabase(listOf(Channel().apply { code = "news"; title = "News" }))
        val thumb = "https://www.news-portal.example/photos/ferry-thumb.jpg"
        // imgMob is present but empty and no web image key is given, so the thumbnail is the only
        // image the article offers.
        val page = """{"article":[{"title":"Read on the train","imgMob":"","thumbnail":"$thumb","articleUrl":"<p>The ferry runs every hour.</p>"}]}"""
        DatabaseHandler.getInstance(app).updateOfflineList("news", page, "1", "cy", "News", "1")

        val offline = StartApp.run(Intent(app, OfflineActivity::class.java), 2)
        assertTrue(shows(offline, "Read on the train"))
        (find(offline.window.decorView, "Read on the train")!!.parent as View).findViewById<View>(R.id.normal_news).performClick()
        val article = StartApp.run(shadowOf(app).nextStartedActivity, 2)
        assertTrue(shows(article, "The ferry runs every hour."))
        // Tapping the article's photo is what must start the image viewer.
        article.findViewById<View>(R.id.session_photo).performClick()
        val viewer = shadowOf(app).nextStartedActivity
        assertEquals(ImageViewerActivity::class.java.name, viewer.component!!.className)
        // The cast to ArrayList<MorePhoto> cannot be checked at run time, so the warning is
        // suppressed on this assertion.
        @Suppress("UNCHECKED_CAST")
        assertEquals(thumb, (viewer.getSerializableExtra("imagesArrayList") as ArrayList<MorePhoto>)[0].photoPathMob)
    }

    @Test
    fun offlineChannelPickerSavesTheTickedSection() {
        val app = edition()
        // the channel list the splash cached, with a section that can be read offline
        MMApp.get().insertChannelToDatabase(hashMapOf("lang" to "cy", "expiryTime" to 3600, "channel" to
            """{"channel":[{"code":"news","name":"News","title":"News","sub":[{"code":"kerala","parentCode":"news","name":"Kerala","title":"Kerala","offline":"1"}]}]}"""))
        val picker = StartApp.run(Intent(app, OfflineChannelSelectionActivity::class.java), 2)
        // A collapsed group lays out no child rows, so the group is expanded first to make
        // "Kerala" tappable.
        picker.findViewById<ExpandableListView>(R.id.channelList).expandGroup(0)
        tap("Kerala") { listOf(picker.window.decorView) }
        picker.findViewById<View>(R.id.save).performClick()
        // After save, the ticked subsection's title is the first offline title stored for "cy".
        assertEquals("Kerala", MMApp.get().getAllOfflineTitles("cy").first())
        // the older database outlives a test: the list is made stale, so a later test's splash asks the stand-in
        MMApp.get().insertChannelToDatabase(hashMapOf("lang" to "cy", "expiryTime" to -1, "channel" to "{\"channel\":[]}"))
    }
}
