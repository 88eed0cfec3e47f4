package com.online.AndroidJalratix

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import com.online.androidJalratix.StartApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import robolectric.host.FreshStores
import stubs.server.StubServer
import java.lang.ref.WeakReference

/** The older generation's screens, each started as its caller starts it, on the stand-in's data folder. */
@RunWith(RobolectricTestRunner::class)
class OldScreensTest {
    @After
    fun dropPreferenceStore() = FreshStores.drop()

    @After
    fun close() = StartApp.close()

    /** As a section's showcase starts it: the obituary page's URL in "type", its name in "title". */
    @Test
    fun obituaryScreenListsTheDaysEntries() {
        val app = edition()
        val obituaries = StartApp.run(Intent(app, ObituaryActivity::class.java)
            .putExtra("type", "https://feeds-ml.news.example/content/site/ml/obituary.feed.json").putExtra("title", "Obituary"), 3)
        assertTrue(shows(obituaries, "K. Raman, 84, retired teacher, Thrissur."))
        assertTrue(shows(obituaries, "Mary Joseph, 77, Kottayam."))
    }

    /** As an article's photo strip starts it: the article's photos, and the one tapped. */
    @Test
    fun imageViewerPagesTheArticlesPhotosWithTheirCaptions() {
        val app = StartApp.device()
        picasso()
        val photos = arrayListOf("Boats at the Kochi harbour", "The new ferry at its jetty").map { caption ->
            com.online.AndroidJalratix.beans.MorePhoto().apply {
                photoPathMob = "https://www.news-portal.example/photos/${caption.length}.jpg"; photoDesc = caption
            }
        }
        val viewer = StartApp.run(Intent(app, ImageViewerActivity::class.java)
            .putExtra("imagesArrayList", ArrayList(photos)).putExtra("position", 1), 1)
        assertTrue(shows(viewer, "2/2"))
        assertTrue(shows(viewer, "The new ferry at its jetty"))
    }

    /** As an article's slideshow block starts it: its slides, from the first. */
    @Test
    fun slideshowViewerPagesTheSlidesWithTheirTitles() {
        val app = StartApp.device()
        picasso()
        val slides = arrayListOf(com.online.AndroidJalratix.beans.slideshow.SlideshowArticle_().apply {
            title = "Rain over Munnar"; image = ""; type = "image"
        })
        val viewer = StartApp.run(Intent(app, SlideShowViewerActivity::class.java)
            .putExtra("imagesArrayList", slides).putExtra("position", 0), 1)
        assertTrue(shows(viewer, "Rain over Munnar"))
    }

    @Test
    fun splashGoesOnToTheOlderMainScreen() {
        val app = StartApp.device()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("firstLaunchIntrover4", false).commit()
        val started = mutableListOf<Intent>()
        val main = StartApp.run(Intent(app, SplashScreenActivity::class.java), 8, started)
        assertEquals(MainActivity::class.java.name, started.last().component?.className)
        assertTrue(main is MainActivity && !main.isFinishing)
        // the home feed's stories on the first page (further down it on a small screen), and the channels of the stand-in's channel feed in the side menu
        assertTrue(shows(main, "Monsoon reaches the Kerala coast"))
        main.findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.drawer).openDrawer(android.view.Gravity.START, false)
        assertTrue((1..60).any { StartApp.settle(2); StartApp.texts(main.findViewById(R.id.left_drawer)).containsAll(listOf("Latest News", "Kerala")) })
        // the edition switch in the side menu: a feed token for the English edition, then the screen again in it
        main.findViewById<android.view.View>(R.id.langauage_english_noti).performClick()
        assertTrue((1..60).any { StartApp.settle(2); PreferenceManager.getDefaultSharedPreferences(app).getString("pref_locale", "") == "us" })
        assertEquals(MainActivity::class.java.name, org.robolectric.Shadows.shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun searchFindsAStoryByAWordOfItsBodyAndOpensItAndShowsNoResultsForAWordOfNone() {
        val app = edition()
        val search = { query: String ->
            StartApp.run(Intent(app, SearchResultsActivity::class.java).setAction(Intent.ACTION_SEARCH)
                .putExtra(SearchManager.QUERY, query), 3)
        }
        val found = search("fishermen")
        tap("Monsoon reaches the Kerala coast") { StartApp.windows(found) }
        val opened = org.robolectric.Shadows.shadowOf(app).nextStartedActivity
        assertEquals(SingleDetailActivity::class.java.name, opened.component?.className)
        assertTrue(shows(StartApp.run(opened, 3), "Fishermen have been told not to go out to sea until Friday."))
        assertTrue(shows(search("zebra"), "No results"))
        val before = StubServer.requests("feeds-mm.newsportal.example", "/content/").size
        search("")
        assertEquals(before, StubServer.requests("feeds-mm.newsportal.example", "/content/").size)
    }

    /** The results' refresh (the retry button runs what the pull-to-refresh runs) lists each result once. */
    @Test
    fun refreshedSearchListsItsResultsOnce() {
        val app = edition()
        val found = StartApp.run(Intent(app, SearchResultsActivity::class.java).setAction(Intent.ACTION_SEARCH)
            .putExtra(SearchManager.QUERY, "fishermen"), 3)
        val list = found.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.EditorsnewsListView)
        val rows = list.adapter!!.itemCount
        assertTrue(rows > 0)
        found.findViewById<android.view.View>(R.id.retry).performClick()
        StartApp.settle(30)
        assertEquals(rows, list.adapter!!.itemCount)
    }

    /** The older widget: the system makes a new receiver for each broadcast; the one of an earlier arrow tap is let go. */
    @Test
    fun widgetLetsGoOfTheReceiverOfAnEarlierBroadcast() {
        val app = StartApp.device()
        val arrow = Intent(app, MyWidgetProvider::class.java).setAction(MyWidgetProvider.BUTTONRIGHT).putExtra("appWidgetId", 7)
        val earlier = received(app, arrow)
        received(app, arrow)
        assertTrue((1..20).any { System.gc(); earlier.get() == null })
    }

    private fun received(app: Context, broadcast: Intent) = WeakReference(MyWidgetProvider().also { it.onReceive(app, broadcast) })
}
