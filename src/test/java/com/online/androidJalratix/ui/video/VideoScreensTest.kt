/*
 * Drives the video screens under Robolectric: each test builds a fragment or activity, waits until
 * its list has rows, clicks one and checks the Intent that the click started. page() hosts a
 * fragment in an EmptyActivity. shown() lays out the pager so a child tab can be found. items()
 * and firstWebView() search the view tree depth first. row() scrolls and lays out a RecyclerView
 * so a holder exists at a given position. Tests rely on ScreenRig being started before them and
 * finished after, since nextStarted(app) reads the Intent each click started.
 */
package com.online.androidJalratix.ui.video

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.R
import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.data.models.channelfeed.Section
import com.online.androidJalratix.data.models.video.programmes.VideoDetail
import com.online.androidJalratix.ui.EmptyActivity
import com.online.androidJalratix.ui.ScreenRig
import com.online.androidJalratix.ui.ScreenRig.nextStarted
import com.online.androidJalratix.ui.ScreenRig.waitFor
import com.online.androidJalratix.ui.englishvideos.VideofeedListingActivityEnglish
import com.online.androidJalratix.ui.englishvideos.VideosFeedsFragment
import com.online.androidJalratix.ui.video.detail.VideoDetailActivity
import com.online.androidJalratix.ui.video.news.VideoNewsFragment
import com.online.androidJalratix.ui.video.news.VideoNewsListActivity
import com.online.androidJalratix.ui.video.programmes.VideoProgrammesFragment
import com.online.androidJalratix.ui.video.programmes.VideoProgrammesListActivity
import com.online.commons.brightcove.BrightCoveActivity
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
import org.robolectric.shadows.ShadowWebView
import robolectric.host.FreshStores

/** The video screens: the Malayalam videos tab and its section list, the web video page, the English videos. */
@RunWith(RobolectricTestRunner::class)
class VideoScreensTest {
    @After
    fun dropPreferenceStore() = FreshStores.drop()

    /**
     * Cast to JalratixApp so the tests can set lang and hand the app to ScreenRig and nextStarted.
     */
    private val app = RuntimeEnvironment.getApplication() as JalratixApp

    @Before
    fun setUp() = ScreenRig.start(app)

    @After
    fun tearDown() = ScreenRig.finish()

    /** A channel page as the home pager shows it, in a Hilt screen of the app. */
    private fun page(fragment: Fragment): Fragment {
        // setup() takes the host through create, start and resume, so its fragment manager can
        // commit.
        val host = Robolectric.buildActivity(EmptyActivity::class.java).setup().get()
        // commitNow runs the transaction at once, so the fragment's view exists when page()
        // returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** The tab page of type [F], once a frame has laid the pager out. */
    private inline fun <reified F : Fragment> Fragment.shown(): F {
        // The pager adds its tab fragments only once it is laid out, so without this pass the
        // child list would be empty; first() throws if no tab of type F is attached yet.
        ScreenRig.layOut(requireActivity().window.decorView)
        return childFragmentManager.fragments.filterIsInstance<F>().first()
    }

    /**
     * A RecyclerView is matched before the ViewGroup case, so an empty one returns null without
     * its children being searched; the search then goes on in its siblings.
     */
    private fun items(v: View): RecyclerView? = when (v) {
        is RecyclerView -> v.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { items(v.getChildAt(it)) }
        else -> null
    }

    /**
     * Same depth-first search, but it returns the shadow of the first WebView that has loaded a
     * URL, so tests can read its URL and headers.
     */
    private fun firstWebView(v: View): ShadowWebView? = when (v) {
        is android.webkit.WebView -> shadowOf(v).takeIf { it.lastLoadedUrl != null }
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { firstWebView(v.getChildAt(it)) }
        else -> null
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position not yet bound, so the scroll and
     * layout come first, and waitFor retries until a holder appears; the !! fails the test if none
     * ever does.
     */
    private fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        ScreenRig.layOut(this)
        return waitFor { findViewHolderForAdapterPosition(position) }!!.itemView
    }

    @Test
    fun videosTabListsTheSectionsAndASectionOpensItsListWhereAVideoPlays() {
        val tab = page(VideoPagerFragment.newInstance(Channel(name = "Videos", title = "Videos")))
        // Waits for exactly two sections, so that row(1) below exists.
        val sections = waitFor { tab.shown<VideoNewsFragment>().requireView()
            .findViewById<RecyclerView>(R.id.recyclerView).takeIf { it.adapter!!.itemCount == 2 } }!!
        val world = sections.row(1).findViewById<TextView>(R.id.tvTitle)
        assertEquals("World bulletins", world.text.toString())
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // past the tab's double-tap guard
        world.performClick()
        // The Intent the click started; the !! fails the test if the click started nothing.
        val next = nextStarted(app)!!
        assertEquals(VideoNewsListActivity::class.java.name, next.component?.className)
        // The list is built from that same Intent, so it gets the extras the section row put in.
        val list = Robolectric.buildActivity(VideoNewsListActivity::class.java, next).setup().get()
        val videos = waitFor { list.findViewById<RecyclerView>(R.id.recyclerView).takeIf { (it.adapter?.itemCount ?: 0) > 0 } }!!
        val row = videos.row(0)
        assertEquals("World at noon", row.findViewById<TextView>(R.id.title).text.toString())
        row.performClick()
        val play = nextStarted(app)!!
        assertEquals(BrightCoveActivity::class.java.name, play.component?.className)
        // The player receives the video id as the "brightId" extra; it is the same id
        // BrightCoveActivityTest passes as ARG_ID.
        assertEquals("6300000000001", play.getStringExtra("brightId"))
    }

    @Test
    fun aSectionWithNoEntriesShowsTheEmptyVideoList() {
        val sports = Section(sectioncode = "/sports", sectiontitle = "Sports")
        // The intent carries the section list, the chosen section and its index, as a section
        // click would; with no entries the screen shows its empty message.
        val list = Robolectric.buildActivity(VideoNewsListActivity::class.java, Intent(app, VideoNewsListActivity::class.java)
            .putExtra("list", arrayListOf(sports)).putExtra("item", sports).putExtra("position", 0)).setup().get()
        // isShown is true only when the head view and all its ancestors are visible, so the empty
        // message must actually be on screen.
        assertEquals(app.getString(R.string.empty_video), waitFor { list.findViewById<TextView>(R.id.head)?.takeIf { it.isShown }?.text?.toString() })
    }

    @Test
    fun programmesTabListsTheShowsAndAShowOpensItsEpisodes() {
        val tab = page(VideoPagerFragment.newInstance(Channel(name = "Videos", title = "Videos")))
        // Item 1 is the second tab; shown<VideoProgrammesFragment>() then finds it after the next
        // layout.
        tab.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.video_pager).currentItem = 1
        val shows = waitFor { tab.shown<VideoProgrammesFragment>().requireView()
            .findViewById<RecyclerView>(R.id.recyclerView).takeIf { (it.adapter?.itemCount ?: 0) > 0 } }!!
        val show = shows.row(0).findViewById<TextView>(R.id.tvTitle)
        assertEquals("Talk show", show.text.toString())
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // past the tab's double-tap guard
        show.performClick()
        val list = Robolectric.buildActivity(VideoProgrammesListActivity::class.java, nextStarted(app)!!).setup().get()
        // Waits for exactly two episodes, so row(1) is the second one.
        val episodes = waitFor { list.findViewById<RecyclerView>(R.id.recyclerView).takeIf { (it.adapter?.itemCount ?: 0) == 2 } }!!
        episodes.row(1).performClick()
        val next = nextStarted(app)!!
        assertEquals(VideoDetailActivity::class.java.name, next.component?.className)
        // The detail screen gets the whole VideoDetail as the serializable "param1" extra.
        assertEquals("Episode 2", (next.getSerializableExtra("param1") as VideoDetail).title)
    }

    @Test
    fun videoDetailLoadsTheVideoPageWithTheFeedKey() {
        val url = "https://feeds-ml.news-site.example/content/news/scrdetail/video-story.html"
        val act = Robolectric.buildActivity(VideoDetailActivity::class.java, Intent(app, VideoDetailActivity::class.java)
            .putExtra("param1", VideoDetail(title = "Harbour video", shareUrl = "https://www.news-portal.example/videos/harbour.html", hybridContent = url, videoDetail = url))
            .putExtra("bundle", Bundle().apply { putString("url", url); putString("from", "SEARCH") })).setup().get()
        val web = waitFor { firstWebView(act.window.decorView) }!!
        // Only the prefix is checked, so any ending after "video-story." passes; the URL is also
        // the failure message.
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.startsWith("https://feeds-ml.news-site.example/content/news/scrdetail/video-story."))
        // The !! fails the test if the load carried no X-MMONLINE-API-KEY header.
        assertTrue(web.lastAdditionalHttpHeaders["X-MMONLINE-API-KEY"]!!.startsWith("feed-"))
    }

    @Test
    fun englishVideosListTheSectionsAndOpenTheirListing() {
        // The English feed fragment is run with lang set to "us".
        app.lang = "us"
        val tab = page(VideosFeedsFragment.newInstance("", ""))
        // The list is found as the first RecyclerView in the fragment's view tree that has rows.
        val sections = waitFor { tab.view?.let { items(it) } }!!
        val first = sections.row(0)
        assertEquals("Clip one", first.findViewById<TextView>(R.id.txtVideoitemTitle).text.toString())
        // The view-all control of the first row starts the listing with that section's feed path
        // as "sectionPath".
        first.findViewById<View>(R.id.txtVideoViewAll).performClick()
        val next = nextStarted(app)!!
        assertEquals(VideofeedListingActivityEnglish::class.java.name, next.component?.className)
        assertEquals("content/mm/en/videos/latest.feed.json", next.getStringExtra("sectionPath"))
    }
}
