/*
 * Tests the home screen and screens reached from it, started with Robolectric against StubServer's
 * English feeds. setUp starts ScreenRig, switches the language to "us" and loads the channel list
 * through the repository before any screen is built. openPage builds MainActivity, moves its
 * ViewPager2 to the named channel and polls that page's fragment until a predicate over its views
 * holds. idleUntil wraps ScreenRig.waitFor in an assertion, and texts gathers what every TextView
 * in a view tree shows. A few tests instead start DistrictDetailPagerActivity, QuickReadActivity
 * or ElectionActivity straight from an intent.
 */
package com.online.androidJalratix.ui.main

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.R
import com.online.androidJalratix.ui.chuttuvattom.district.DistrictDetailPagerActivity
import com.online.androidJalratix.ui.chuttuvattom.pager.ChuttuvatomPagerActivity
import com.online.androidJalratix.ui.election.ElectionActivity
import com.online.androidJalratix.ui.main.detail.DetailPagerActivity
import com.online.androidJalratix.ui.ScreenRig
import com.online.androidJalratix.ui.quickread.QuickReadActivity
import com.online.commons.data.model.advts.Poll
import com.online.androidJalratix.di.ApiEntryPoint
import com.online.commons.utils.UserPreferences
import com.online.androidJalratix.ui.main.home.HomeFragment
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import robolectric.host.FreshStores
import stubs.server.StubServer

/** The home screen: MainActivity's channel pager over the English channel list of the stand-in, and its pages. */
@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {
    @After
    fun dropPreferenceStore() = FreshStores.drop()

    private val app = RuntimeEnvironment.getApplication() as JalratixApp

    @Before
    fun setUp() {
        // ScreenRig.start sets the language to "cy", so the next line has to come after it.
        ScreenRig.start(app)
        app.lang = "us"
        // the first test gets a feed key through a 401; the others keep it
        app.feedToken = feedKey ?: "expired"
        // The list loads before any screen starts, so MainActivity finds it; the call can refresh
        // app.feedToken, which the next line keeps.
        runBlocking { EntryPointAccessors.fromApplication(app, ApiEntryPoint::class.java).getChannelRepository().getChannels("us", true, true) }
        feedKey = app.feedToken
    }

    /**
     * feedKey lives in the companion, so it outlasts each test's instance of the class and is
     * shared by every test in the same JVM.
     */
    companion object {
        var feedKey: String? = null
    }

    /** Starts the home screen, moves its pager to the channel's page and waits until [done] holds for the page. */
    private fun openPage(channel: String, done: (View) -> Boolean): Pair<MainActivity, Fragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The pager cannot be moved until the view model holds its channels.
        idleUntil { main.viewModel.channelsM.isNotEmpty() }
        // A name must match a channel's name exactly; indexOfFirst gives -1 when none does.
        val index = main.viewModel.channelsM.indexOfFirst { it.name == channel }
        // Passing false skips the smooth scroll, so the page is chosen at once.
        main.binding.contentMain.pager.setCurrentItem(index, false)
        var page: Fragment? = null
        idleUntil({ "$channel page ${page?.javaClass?.simpleName} shows ${page?.view?.let { texts(it) }}" }) {
            // FragmentStateAdapter tags each page fragment with "f" followed by its item id, and
            // pageIds[index] supplies that id.
            page = main.supportFragmentManager.findFragmentByTag("f${main.viewModel.pageIds[index]}")
            // "== true" turns a page with no view yet into false, so polling goes on.
            page?.view?.let(done) == true
        }
        // page is not null here: done could only hold once the page and its view existed.
        return main to page!!
    }

    /** The page of [channel] shows [text]; gives back the page. */
    private fun pageShows(channel: String, text: String) = openPage(channel) { texts(it).any { t -> t.contains(text) } }.second

    /**
     * Searches the whole decor view, dialogs excluded, until some text contains [text].
     */
    private fun shows(a: android.app.Activity, text: String) =
        idleUntil({ texts(a.window.decorView) }) { texts(a.window.decorView).any { it.contains(text) } }

    /**
     * takeIf turns false into null so that waitFor keeps polling; the assertion holds only if done
     * became true within waitFor's limit. what() supplies the failure message.
     */
    private fun idleUntil(what: () -> Any? = { "" }, done: () -> Boolean) =
        assertTrue("timed out: ${what()}", ScreenRig.waitFor { done().takeIf { it } } == true)

    private fun texts(v: View): List<String> {
        // Pending bindings are run first, so data-bound text is current before it is read.
        androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(v)?.executePendingBindings()
        return when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> listOf()
        }
    }

    /**
     * Depth-first, it gives the first WebView in the tree, or null when there is none.
     */
    private fun webView(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, where the home's sections show
    fun pagerGivesEachChannelItsPageAndHomeShowsTheHomeFeed() {
        val (main, home) = openPage("Home") { texts(it).contains("Harbour bridge reopens") }
        assertTrue(home is HomeFragment)
        // one page a channel, the last one too
        assertEquals(main.viewModel.channelsM.size, main.binding.contentMain.pager.adapter!!.itemCount)
    }

    @Test
    fun sectionFeedListsTheChannelsArticles() {
        pageShows("LatestNews", "Latest first story")
    }

    @Test
    fun sectionWithSubChannelsShowsItsShowcase() {
        pageShows("World", "Asia desk")
    }

    @Test
    fun chuttuvattomShowsTheDistrictsAndOpensOne() {
        val (main, page) = openPage("Chuttuvattom") { texts(it).contains("Kochi") }
        // The extra second lets the list settle before its first row is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        page.requireView().findViewById<ViewGroup>(R.id.rvDistricts).getChildAt(0).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(ChuttuvatomPagerActivity::class.java.name, next.component?.className)
        // The extra's key carries the full class name of ChuttuvatomPagerActivity as its prefix.
        assertEquals("/par/en-districts", next.getStringExtra("com.online.androidJalratix.ui.chuttuvattom.pager.ChuttuvatomPagerActivity.channelCode"))
    }

    @Test
    fun editorsPickListsItsStories() {
        pageShows("Editors Pick", "Picked first story")
    }

    @Test
    fun galleryListsItsAlbums() {
        pageShows("Photo Gallery", "Boat race album")
    }

    @Test
    fun currencyListsTheRates() {
        // The match is on a substring, so any rate text containing "0.012" passes.
        pageShows("Currency", "0.012")
    }

    @Test
    fun weatherShowsThePlace() {
        pageShows("Weather", "Cloudy")
    }

    @Test
    fun notificationHubShowsTopicsAndAlerts() {
        val hub = pageShows("Notification hub", "Ferry service resumes").requireView()
        // the topic tabs stand above the alerts, and an alert's title, time and read-more one under the other
        fun top(id: Int) = IntArray(2).also { hub.findViewById<View>(id).getLocationOnScreen(it) }[1]
        // The on-screen y of the tabs must be above that of the pager.
        assertTrue(top(R.id.tabLayout) < top(R.id.pager))
        // zipWithNext checks each pair, so title, time and read-more must have strictly increasing
        // tops.
        assertTrue(listOf(R.id.tvNewsTitle, R.id.tvTime, R.id.readMore).map(::top).zipWithNext().all { (a, b) -> a < b })
    }

    @Test
    fun savedNewsListsTheUsersArticles() {
        val prefs = com.online.commons.utils.UserPreferences(app)
        // A signed-in flag and a token are stored so that the page asks for the user's saved
        // articles.
        runBlocking { prefs.storeBoolean("is_logged_in", true); prefs.storeString("sso_id_token", "id-token-saved") }
        pageShows("Saved news", "Saved first story")
    }

    /** A long press on a saved story asks to delete it and opens nothing; lifting the finger is no tap. */
    @Test
    fun longPressOnASavedStoryAsksToDeleteItAndOpensNothing() {
        val prefs = com.online.commons.utils.UserPreferences(app)
        runBlocking { prefs.storeBoolean("is_logged_in", true); prefs.storeString("sso_id_token", "id-token-saved") }
        val (main, page) = openPage("Saved news") { texts(it).any { t -> t.contains("Saved first story") } }
        val row = page.requireView().findViewById<ViewGroup>(R.id.feedRecyclerView).getChildAt(0)
        generateSequence { shadowOf(main).nextStartedActivity }.count() // what the home screen started itself
        // Both events carry the same down time, so the view treats them as one gesture.
        val t = SystemClock.uptimeMillis()
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // A second held down is longer than the platform's default long-press timeout, so the long
        // press fires before the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        // The latest dialog shown anywhere is taken to be the delete prompt.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing && "Delete saved news?" in texts(dialog.window!!.decorView))
        // The queue was drained before the touch, so null means that the gesture started nothing.
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    @Test
    fun topicsShowcaseShowsItsTopics() {
        pageShows("Topics", "Climate watch")
    }

    @Test
    fun newsAdPageLoadsTheChannelsAddress() {
        // The page counts as done only when its WebView's last loaded URL is exactly the offers
        // address.
        openPage("newsAds") { webView(it)?.let { w -> shadowOf(w).lastLoadedUrl } == "https://www.news-portal.example/en-offers.html" }
    }

    @Test
    fun obituaryPageOfADistrictListsItsNotices() {
        val intent = Intent(app, DistrictDetailPagerActivity::class.java).putExtra(DistrictDetailPagerActivity.EXTRA_CHANNEL_CODE, "/par/en-districts<>/kochi")
        shows(Robolectric.buildActivity(DistrictDetailPagerActivity::class.java, intent).setup().get(), "Mary Joseph, 84")
    }

    @Test
    fun quickReadShowsCardsAndReadMoreOpensTheArticle() {
        // Overrides setUp's "us" for this test; the quick-read feed path below is a "ml" one.
        app.lang = "cy"
        val intent = Intent(app, QuickReadActivity::class.java).putExtra("from", "top_nav")
        val quick = Robolectric.buildActivity(QuickReadActivity::class.java, intent).setup().get()
        shows(quick, "Quick first story")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        quick.findViewById<View>(R.id.text_read_more).performClick()
        assertEquals(DetailPagerActivity::class.java.name, shadowOf(quick).nextStartedActivity.component?.className)
    }

    @Test
    fun quickReadAsksAgainForAPageWhoseRequestFailed() {
        app.lang = "cy"
        // the stand-in's page 2 counts three pages and has no page 3
        val third = { StubServer.requests("feeds.news.example", "/content/ml/public-feed-configurations/public-feeds/jcr:content/col_top/feed_listing/par/quickread_feed.feed.3.json").size }
        // The request log can hold calls from earlier tests, so counts are taken relative to this
        // baseline.
        val before = third()
        val intent = Intent(app, QuickReadActivity::class.java).putExtra("from", "top_nav")
        val quick = Robolectric.buildActivity(QuickReadActivity::class.java, intent).setup().get()
        // The view model must hold the three cards before the pager is moved.
        idleUntil({ quick.viewModel.quickReadList?.map { it.title } }) { quick.viewModel.quickReadList?.size == 3 }
        val pager = quick.findViewById<ViewPager2>(R.id.viewPager)
        // Moving to the second card leads to a request for page 3, which does not exist.
        pager.setCurrentItem(1, false)
        // Exactly one request for page 3 is expected at this point.
        idleUntil({ third() - before }) { third() == before + 1 }
        // the failed request has ended once the view model lets another one go
        idleUntil { quick.viewModel.javaClass.getDeclaredField("loadCompleted").run { isAccessible = true; getBoolean(quick.viewModel) } }
        // Moving on to the third card should send a second request for the page that failed.
        pager.setCurrentItem(2, false)
        idleUntil({ third() - before }) { third() == before + 2 }
    }

    @Test
    fun electionPageLoadsThePollOfTheLanguageAndHomeLeadsToMain() {
        val poll = Poll(pollTitle = "Assembly results", pollEngUrl = "https://www.news-portal.example/en/results.html", pollMalUrl = "https://www.news-portal.example/ml/results.html")
        val election = Robolectric.buildActivity(ElectionActivity::class.java, Intent(app, ElectionActivity::class.java).putExtra("poll_fields", poll)).setup().get()
        shows(election, "Assembly results")
        // With the language "us" from setUp, the English URL of the poll is the one loaded.
        assertEquals(poll.pollEngUrl, shadowOf(election.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        election.findViewById<View>(R.id.electionAppHome).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(election).nextStartedActivity.component?.className)
    }

    @Test
    fun electionPageInNightModeLoadsTheDarkPoll() {
        // The save runs on an IO thread while the main looper keeps running, so the screen's own
        // store edits on the main thread can finish.
        ScreenRig.offMain { UserPreferences(app).saveBoolean(UserPreferences.IS_NIGHT_MODE_ENABLED, true) }
        val poll = Poll(pollTitle = "Assembly results", pollEngUrl = "https://www.news-portal.example/en/results.html", pollMalUrl = "https://www.news-portal.example/ml/results.html")
        val election = Robolectric.buildActivity(ElectionActivity::class.java, Intent(app, ElectionActivity::class.java).putExtra("poll_fields", poll)).setup().get()
        val web = shadowOf(election.findViewById<WebView>(R.id.webview))
        idleUntil({ web.lastLoadedUrl }) { web.lastLoadedUrl != null }
        // Night mode adds "?mode=dark" to the English URL of the poll.
        assertEquals(poll.pollEngUrl + "?mode=dark", web.lastLoadedUrl)
    }
}
