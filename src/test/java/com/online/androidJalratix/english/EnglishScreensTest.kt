/*
 * Opens the English edition's screens under Robolectric the way their callers open them, then
 * checks what those screens show or load. english() starts ScreenRig on the app, sets the language
 * to "us" and builds a bare FragmentActivity to host pages. Section pages come from
 * SectionAdapterEnglish inside a ViewPager (page()), and article screens are built from intents
 * that carry an article list and a position. Assertions read on-screen text, or the URL a WebView
 * last loaded, inside ScreenRig.waitFor blocks that return null until the expected state appears.
 * Each test ends with ScreenRig.finish(), and the @After methods drop the preference store and
 * close every MainActivity that mainScreen() built.
 */
package com.online.androidJalratix.english

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.online.AndroidJalratix.EnglishRevamp.Data.Models.ArticleItem
import com.online.AndroidJalratix.EnglishRevamp.UI.ArticleDetail.ArticleDetailRevampViewPager
import com.online.AndroidJalratix.EnglishRevamp.UI.ArticleDetail.DetailFragmentRevamp
import com.online.AndroidJalratix.EnglishRevamp.UI.ArticleDetail.GCMDetailEnglishActivity
import com.online.AndroidJalratix.EnglishRevamp.UI.ArticleDetail.InternalClickWebView
import com.online.AndroidJalratix.EnglishRevamp.UI.Topics.ShowCasePageDetailListViewpagerEngActivity
import com.online.AndroidJalratix.EnglishRevamp.UI.Topics.TagCloudActivityEng
import com.online.AndroidJalratix.EnglishRevamp.UI.Topics.TopicsListingActivity
import com.online.AndroidJalratix.EnglishRevamp.UI.WebVideoActivity
import com.online.AndroidJalratix.EnglishRevamp.UI.notification.adapter.NotificationShowCaseAdapter
import com.online.AndroidJalratix.EnglishRevamp.UI.Sections.SectionAdapterEnglish
import com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments.HomeFeedsFragmentEng
import com.online.AndroidJalratix.MMApp
import com.online.AndroidJalratix.MainActivity
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.adapters.HomeFeedsAdapterEng
import com.online.AndroidJalratix.adapters.HomeVideoFeedsAdapterEng
import com.online.AndroidJalratix.beans.Channel
import com.online.AndroidJalratix.beans.ChannelCode
import com.online.AndroidJalratix.beans.Message
import com.online.AndroidJalratix.beans.Sub
import com.online.AndroidJalratix.beans.home.HomeAdArticle
import com.online.AndroidJalratix.beans.home.HomeArticle
import com.online.AndroidJalratix.beans.home.HomeClickLister
import com.online.AndroidJalratix.beans.home.HomeSection
import com.online.AndroidJalratix.view.TagCloudView
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.ui.ScreenRig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import robolectric.host.FreshStores
import stubs.server.StubServer
import java.lang.reflect.Proxy
import java.time.Duration

/** The English edition's screens, opened as their callers open them, on the stand-in's English feeds. */
@RunWith(RobolectricTestRunner::class)
class EnglishScreensTest {
    @After
    fun dropPreferenceStore() = FreshStores.drop()

    /**
     * Holds the controller of every MainActivity built in this test, so that closeMainScreens can
     * take each one down.
     */
    private val mains = mutableListOf<org.robolectric.android.controller.ActivityController<MainActivity>>()

    /** The older main screen as a page's host; destroyed after the test, as it listens on the app's bus for the channel lists later tests ask for. */
    private fun mainScreen(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().also { mains += it }.get()

    /**
     * Moves each main screen through pause, stop and destroy in lifecycle order; if the test built
     * none, nothing is done.
     */
    @After
    fun closeMainScreens() = mains.forEach { it.pause().stop().destroy() }

    /**
     * The hybrid page the flood story should load; the pager, restore and push tests all compare
     * against it.
     */
    private val flood = "https://www.newsportal.example/news/kerala/flood-alert.hybrid.html"
    /**
     * The Kerala channel's feed URL; the topics screens are opened with it, and the tag cloud test
     * expects the tapped tag to lead to it.
     */
    private val kerala = "https://feeds.newsportal.example/content/mm/en/public-feed-configurtations/hybrid-feed/_jcr_content/sectionparsys/hybrid_feed_channel/par/kerala.feed.json"
    /**
     * A getter, so the cast runs on each access; it throws ClassCastException if the running
     * application is not a JalratixApp.
     */
    private val app get() = RuntimeEnvironment.getApplication() as JalratixApp

    /**
     * The order matters: ScreenRig is started and the language set to "us" before the host
     * activity is built, so screens created afterwards read the English setting.
     */
    private fun english(): FragmentActivity {
        ScreenRig.start(RuntimeEnvironment.getApplication() as JalratixApp)
        MMApp.get().lang = "us"
        return Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /**
     * Collects the text of every TextView in the tree, depth first. A view that is neither a
     * TextView nor a ViewGroup adds nothing, because its child count falls back to 0. For example,
     * a group holding TextView "A" and a layout with TextView "B" gives ["A", "B"]. Only views
     * that are attached count, so rows a RecyclerView has not laid out are missed.
     */
    private fun texts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString()) else (0 until ((v as? ViewGroup)?.childCount ?: 0)).flatMap { texts((v as ViewGroup).getChildAt(it)) }

    /**
     * Lays the list out again on each try so new rows get views. If the title never appears, the
     * assertion message gives the adapter's row count and every text that was seen.
     */
    private fun shows(list: View, title: String) {
        ScreenRig.waitFor { ScreenRig.layOut(list); texts(list).takeIf { title in it } }
        assertTrue("${(list as? RecyclerView)?.adapter?.itemCount} rows: ${texts(list)}", title in texts(list))
    }

    /** The URL the page's article WebView loaded. */
    private fun loaded(page: () -> Fragment?) = ScreenRig.waitFor {
        // page() is called again on each try, because the fragment may not exist yet. The article
        // WebView is the first child of webviewLayout, and lastLoadedUrl stays null until a load
        // starts, which keeps the wait going.
        shadowOf(page()!!.requireView().findViewById<ViewGroup>(R.id.webviewLayout).getChildAt(0) as WebView).lastLoadedUrl
    }

    @Test
    fun homeListsTheHomeFeedsStories() {
        english()
        val main = mainScreen()
        // The channel code "/par/kerala" is the section whose stories the test expects to see.
        val home = HomeFeedsFragmentEng.newInstance("0", 0, "/par/kerala")
        // commitNow attaches the fragment at once, so requireView() on the next line already has a
        // view.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        shows(home.requireView().findViewById(R.id.latestFeedsRecyclerView), "Backwater boat race draws record crowd")
        ScreenRig.finish()
    }

    /** The page SectionAdapterEnglish makes for a channel of this code and name, shown in the English pager. */
    private fun page(code: String, name: String, host: FragmentActivity = english()): View {
        // The adapter adds its fragments to the container by id, so the pager gets an id before
        // the adapter is set.
        val pager = ViewPager(host).apply { id = R.id.viewPagerCus }
        host.setContentView(pager)
        // A second, empty Channel follows the channel under test, so the page being tested sits at
        // position 0 and has a neighbour.
        val adapter = SectionAdapterEnglish(host.supportFragmentManager, listOf(Channel().apply { this.code = code; this.name = name; title = name }, Channel()), 0, "us", "")
        pager.adapter = adapter
        // currentFragment is read through get(), which gives null until the pager has laid out and
        // made its page; the block then returns that page's view.
        return ScreenRig.waitFor { ScreenRig.layOut(pager); adapter.currentFragment.get()?.view }!!
    }

    /**
     * Robolectric's setup() runs create, start, postCreate, resume and visible, so the returned
     * activity is fully on screen.
     */
    private fun <T : android.app.Activity> build(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).setup().get()

    @Test
    fun sectionPageListsTheChannelsStories() {
        shows(page("/par/kerala", "Kerala").findViewById(R.id.newsListView), "Backwater boat race draws record crowd")
        ScreenRig.finish()
    }

    /** The article pager over the Kerala section's two stories, opened at the second (the flood alert). */
    private fun storyPager(hybrid: Boolean = true): ArticleDetailRevampViewPager {
        english()
        return build(ArticleDetailRevampViewPager::class.java, storyIntent(hybrid))
    }

    private fun storyIntent(hybrid: Boolean = true): Intent {
        // Two items, "boat-race" and "flood-alert". Each always gets a feed URL, but gets a hybrid
        // page only when hybrid is true. Position 1 opens the pager on "flood-alert".
        val items = listOf("boat-race", "flood-alert").map { ArticleItem().apply { title = it; if (hybrid) hybridContent = "https://www.newsportal.example/news/kerala/$it.hybrid.html"; articleUrl = "https://feeds.newsportal.example/content/mm/en/news/kerala/$it.feed.json" } }
        return Intent(RuntimeEnvironment.getApplication(), ArticleDetailRevampViewPager::class.java)
            .putParcelableArrayListExtra("articlelist", ArrayList(items)).putExtra("position", 1)
    }

    @Test
    fun articlePagerLoadsTheTappedStory() {
        val pager = storyPager()
        // Registered fragment 1 is the flood story's page, which is the one the intent's position
        // selects.
        assertEquals(flood, loaded { pager.adapter!!.getRegisteredFragment(1) })
        // The block returns null until the comment count reads "4", so the wait lasts until the
        // count has loaded.
        assertEquals("4", ScreenRig.waitFor { pager.findViewById<TextView>(R.id.commentCount).text.toString().takeIf { it == "4" } })
        ScreenRig.finish()
    }

    /** A swipe to the other story is counted as that story's read. */
    @Test
    fun articlePagerCountsTheStorySwipedTo() {
        val pager = storyPager()
        // The tracker's hits are cleared first, so only hits sent by the swipe below are counted.
        val hits = MMApp.get().defaultTracker.sentHits.also { it.clear() }
        // Moving to item 0 is the swipe to "boat-race". A read is a hit whose action is
        // "promoStories Reading", and its category carries the story's title.
        pager.findViewById<ViewPager>(R.id.pager).currentItem = 0
        val reads = hits.filter { it["&ea"] == "promoStories Reading" }.map { it["&ec"] }
        assertEquals(listOf("boat-race"), reads)
        ScreenRig.finish()
    }

    /** A story the section lists without hybrid content: its page is the story's share URL, which its detail gives. */
    @Test
    fun articlePagerLoadsAStoryWithoutHybridContentFromItsShareUrl() {
        val pager = storyPager(hybrid = false)
        // With no hybrid content, the page loads the story's plain ".html" address instead of the
        // ".hybrid.html" one.
        assertEquals("https://www.newsportal.example/news/kerala/flood-alert.html", loaded { pager.adapter!!.getRegisteredFragment(1) })
        ScreenRig.finish()
    }

    /** The pager brought back from its saved state, as after the system ended the app's process. */
    @Test
    fun articlePagerKeepsTheStoryWhenRestored() {
        english()
        val first = Robolectric.buildActivity(ArticleDetailRevampViewPager::class.java, storyIntent()).setup()
        assertEquals(flood, loaded { first.get().adapter!!.getRegisteredFragment(1) })
        // The state is saved before the screen is destroyed. The second screen is then built with
        // the same intent plus this Bundle, as the system does when it brings back a process.
        val state = Bundle().also { first.saveInstanceState(it) }
        first.pause().stop().destroy()
        val again = Robolectric.buildActivity(ArticleDetailRevampViewPager::class.java, storyIntent()).setup(state).get()
        assertEquals(flood, loaded { again.adapter!!.getRegisteredFragment(1) })
        ScreenRig.finish()
    }

    @Test
    fun pushDetailLoadsTheNotifiedArticle() {
        english()
        val intent = Intent(RuntimeEnvironment.getApplication(), GCMDetailEnglishActivity::class.java)
            .putExtra("articleUrl", "https://apn.newsportal.example/v2/notifications/detail?new=1&msgId=42")
        val detail = build(GCMDetailEnglishActivity::class.java, intent)
        // The article page is the fragment placed in R.id.frame.
        assertEquals(flood, loaded { detail.supportFragmentManager.findFragmentById(R.id.frame) })
        ScreenRig.finish()
    }

    @Test
    fun pushDetailKeepsTheArticleWhenTheScreenTurns() {
        english()
        val intent = Intent(RuntimeEnvironment.getApplication(), GCMDetailEnglishActivity::class.java)
            .putExtra("articleUrl", "https://apn.newsportal.example/v2/notifications/detail?new=1&msgId=42")
        val screen = Robolectric.buildActivity(GCMDetailEnglishActivity::class.java, intent).setup()
        assertEquals(flood, loaded { screen.get().supportFragmentManager.findFragmentById(R.id.frame) })
        // recreate() destroys the activity and builds it again, as a configuration change does.
        // screen.get() then returns the new instance, which must still load the same article.
        screen.recreate()
        assertEquals(flood, loaded { screen.get().supportFragmentManager.findFragmentById(R.id.frame) })
        ScreenRig.finish()
    }

    /** The in-article link view, as the article page's web client opens a link to another story. */
    private fun linkView(): InternalClickWebView {
        english()
        val url = "https://feeds.newsportal.example/content/mm/en/news/kerala/flood-alert.articlefeed.html"
        // The three extras the article page's web client passes: the link, the section title and
        // the night-mode flag.
        return build(InternalClickWebView::class.java, Intent(app, InternalClickWebView::class.java).putExtra("url", url).putExtra("title", "Kerala").putExtra("isNightModeEnabled", false))
    }

    @Test
    fun linkViewLoadsTheLinkedStoryWithTheFeedKey() {
        val act = linkView()
        val web = shadowOf(act.findViewById<WebView>(R.id.webviewLayout))
        // The WebView should load the link exactly as it was given, since it already ends in
        // ".articlefeed.html".
        assertEquals("https://feeds.newsportal.example/content/mm/en/news/kerala/flood-alert.articlefeed.html", ScreenRig.waitFor { web.lastLoadedUrl })
        // The load must carry the API-key header with a non-empty value; !! fails if the header is
        // missing altogether.
        assertTrue(web.lastAdditionalHttpHeaders["X-MMONLINE-API-KEY"]!!.isNotEmpty())
        ScreenRig.finish()
    }

    /** A link to a video story, as the older single-article screen opens it: its page is the story's article feed. */
    @Test
    fun linkViewLoadsAVideoStorysArticleFeed() {
        english()
        val url = "https://www.newsportal.example/videos/kerala/boat-race.html"
        // No night-mode extra here, because the older single-article screen opens the view without
        // one.
        val act = build(InternalClickWebView::class.java, Intent(app, InternalClickWebView::class.java).putExtra("url", url).putExtra("title", "Kerala"))
        // A ".html" video link is turned into the same path ending in ".articlefeed.html".
        assertEquals("https://www.newsportal.example/videos/kerala/boat-race.articlefeed.html", ScreenRig.waitFor { shadowOf(act.findViewById<WebView>(R.id.webviewLayout)).lastLoadedUrl })
        ScreenRig.finish()
    }

    @Test
    fun linkViewsVideoGoesFullScreenAndClosesWhenThePageLeavesIt() {
        val act = linkView()
        val chrome = shadowOf(act.findViewById<WebView>(R.id.webviewLayout)).webChromeClient
        val video = View(act)
        // Showing a custom view should start WebVideoActivity. That activity is built from the
        // intent that was started, and it must hold this very view object inside its videoLayout.
        chrome.onShowCustomView(video, WebChromeClient.CustomViewCallback { })
        val player = build(WebVideoActivity::class.java, ScreenRig.nextStarted(app)!!)
        assertSame(player.findViewById<View>(R.id.videoLayout), video.parent)
        // When the page leaves full screen, the player should finish; the block returns null until
        // isFinishing is true.
        chrome.onHideCustomView()
        assertTrue(ScreenRig.waitFor { player.isFinishing.takeIf { it } } == true)
        ScreenRig.finish()
    }

    @Test
    fun topicsListingListsTheTopicsStories() {
        english()
        // This open sets is_from_webview to true, while the test after the screen turn opens
        // without it.
        val act = build(TopicsListingActivity::class.java, Intent(app, TopicsListingActivity::class.java).putExtra("url", kerala).putExtra("title", "Kerala").putExtra("is_from_webview", true))
        shows(act.findViewById(R.id.topicsList), "Flood alert lifted in three districts")
        // The toolbar shows the "title" extra.
        assertEquals("Kerala", act.findViewById<TextView>(R.id.toolbarTextView).text.toString())
        ScreenRig.finish()
    }

    @Test
    fun topicsListingListsTheTopicsStoriesAfterTheScreenTurns() {
        english()
        val screen = Robolectric.buildActivity(TopicsListingActivity::class.java, Intent(app, TopicsListingActivity::class.java).putExtra("url", kerala).putExtra("title", "Kerala")).setup()
        screen.recreate()
        shows(screen.get().findViewById(R.id.topicsList), "Flood alert lifted in three districts")
        ScreenRig.finish()
    }

    /** The Topics channel's showcase page, brought back from its saved state, asks again for that channel's showcase. */
    @Test
    fun topicsShowcasePageKeepsItsChannelWhenRestored() {
        english()
        // Counts the requests the stub server has recorded for the Topics showcase feed. The count
        // taken before building the page lets earlier tests' requests be ignored.
        val asked = { StubServer.requests("feeds.news.example", "/content/mm/en/public-feed-configurtations/hybrid-feed/_jcr_content/sectionparsys/hybrid_feed_channel/par/topics.feed.json").size }
        val before = asked()
        val channels = listOf(Channel().apply { code = "/par/topics"; name = "Topics"; title = name }, Channel())
        val first = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        page("/par/topics", "Topics", first.get())
        // Waits for exactly one new request, the first page's own request.
        ScreenRig.waitFor { asked().takeIf { it == before + 1 } }!!
        val state = Bundle().also { first.saveInstanceState(it) }
        first.pause().stop().destroy()
        // The count after the first screen is destroyed. The restored page must push the count
        // above this value.
        val restored = asked()
        val again = Robolectric.buildActivity(FragmentActivity::class.java).create(state)
        // A fresh pager and adapter over the same channels is set after create(state) but before
        // start and restoreInstanceState. That way the restored fragments find their container
        // when the lifecycle continues.
        again.get().setContentView(ViewPager(again.get()).apply { id = R.id.viewPagerCus; adapter = SectionAdapterEnglish(again.get().supportFragmentManager, channels, 0, "us", "") })
        again.start().restoreInstanceState(state).postCreate(state).resume().visible()
        assertTrue(ScreenRig.waitFor { asked().takeIf { it > restored } } != null)
        ScreenRig.finish()
    }

    @Test
    fun tagButtonOpensTheStorysTagCloudAndATagItsTopics() {
        val pager = storyPager()
        // Waits until the flood page has its article detail, so the tag button has a story to act
        // on.
        ScreenRig.waitFor { (pager.adapter!!.getRegisteredFragment(1) as DetailFragmentRevamp).getmArticleDetail() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the button drops taps in the device's first 1.5 s up
        pager.findViewById<View>(R.id.tagButton).performClick()
        // The tag cloud screen is built from the intent the tag button started.
        val act = build(TagCloudActivityEng::class.java, ScreenRig.nextStarted(app)!!)
        val cloud = act.findViewById<ViewGroup>(R.id.container).getChildAt(0) as TagCloudView
        // Tapping the cloud's first tag should start TopicsListingActivity with the Kerala feed
        // and title, and the lines below check that intent's extras.
        cloud.getChildAt(0).performClick()
        val next = ScreenRig.nextStarted(app)!!
        assertEquals(TopicsListingActivity::class.java.name, next.component?.className)
        assertEquals(kerala, next.getStringExtra("url"))
        assertEquals("Kerala", next.getStringExtra("title"))
        ScreenRig.finish()
    }

    @Test
    fun showcasePagerListsTheTappedSubsectionsStories() {
        english()
        // Two subsections; India's path is the Kerala feed with "kerala" replaced by "india".
        // clickedPosition 1 below selects Kerala.
        MMApp.setTempsubList(arrayListOf(Sub().apply { title = "India"; path = kerala.replace("kerala", "india") }, Sub().apply { title = "Kerala"; path = kerala }))
        val act = build(ShowCasePageDetailListViewpagerEngActivity::class.java, Intent(app, ShowCasePageDetailListViewpagerEngActivity::class.java).putExtra("is_from_menu", true).putExtra("clickedPosition", 1))
        assertEquals("Kerala", act.findViewById<TextView>(R.id.toolbarTextView).text.toString())
        val pager = act.findViewById<ViewPager>(R.id.pager)
        // The page on show is the fragment that is resumed and has userVisibleHint set; the block
        // returns null until that fragment has a view.
        val page = ScreenRig.waitFor { ScreenRig.layOut(pager); act.supportFragmentManager.fragments.firstOrNull { it.isResumed && it.userVisibleHint }?.view }!!
        shows(page.findViewById(R.id.topicsList), "Backwater boat race draws record crowd")
        ScreenRig.finish()
    }

    @Test
    fun weatherPageShowsTheFirstPlacesWeather() {
        val page = page("/par/weather", "Weather")
        // The temperature text is empty until the weather loads, so the block waits for a
        // non-empty value.
        assertEquals("29°C", ScreenRig.waitFor { ScreenRig.layOut(page); page.findViewById<TextView>(R.id.textTemperature).text.toString().takeIf { it.isNotEmpty() } })
        assertEquals("Light rain", page.findViewById<TextView>(R.id.textType).text.toString())
        ScreenRig.finish()
    }

    @Test
    fun notificationHubListsTheAlerts() {
        shows(page("NotificationHub", "Notification Hub").findViewById(R.id.recyclerview), "Ferry service resumes in Kochi")
        ScreenRig.finish()
    }

    /** Two hub pages in the pager: a topic tapped on the first lists its alerts on that page alone. */
    @Test
    fun notificationHubTopicListsOnlyOnItsPage() {
        val host = english()
        val pager = ViewPager(host).apply { id = R.id.viewPagerCus }
        host.setContentView(pager)
        // A lambda, so each call makes a separate Channel object and the two hub pages do not
        // share one.
        val hub = { Channel().apply { code = "NotificationHub"; name = "Notification Hub"; title = name } }
        pager.adapter = SectionAdapterEnglish(host.supportFragmentManager, listOf(hub(), hub(), Channel()), 0, "us", "")
        // Waits until exactly two fragments have views, the two hub pages. They are then sorted by
        // their "position" argument so pages[0] is the first page.
        val pages = ScreenRig.waitFor { ScreenRig.layOut(pager); host.supportFragmentManager.fragments.filter { it.view != null }.takeIf { it.size == 2 } }!!
            .sortedBy { it.requireArguments().getInt("position") }
        val lists = pages.map { it.requireView().findViewById<RecyclerView>(R.id.recyclerview) }
        // Before any topic is tapped, both pages list the default alert.
        lists.forEach { shows(it, "Ferry service resumes in Kochi") }
        val titles = pages[0].requireView().findViewById<RecyclerView>(R.id.titleRecyclerView)
        shows(titles, "Breaking")
        // Topic row 1 on the first page; the next line checks that it lists "Metro extends evening
        // service".
        titles.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shows(lists[0], "Metro extends evening service")
        ScreenRig.layOut(lists[1])
        // Only these two titles are compared, so other text in the list does not matter. The
        // second page must still hold the ferry alert and not the metro one.
        assertEquals(listOf("Ferry service resumes in Kochi"), texts(lists[1]).filter { it == "Ferry service resumes in Kochi" || it == "Metro extends evening service" })
        ScreenRig.finish()
    }

    @Test
    fun notificationHubShowsAnAlertWhosePushTimeIsInAnotherFormat() {
        val list = page("NotificationHub", "Notification Hub").findViewById<RecyclerView>(R.id.recyclerview)
        shows(list, "Ferry service resumes in Kochi")
        val adapter = list.adapter as NotificationShowCaseAdapter
        // The message is put straight into the adapter's list at index 0, with a push time in
        // ISO-8601 form with a Z offset.
        adapter.mObjects.add(0, Message().apply { message = "Bridge reopens at Aluva"; pushedOn = "2026-12-17T09:30:00Z"; type = "news"; channelCode = ChannelCode().apply { title = "Kerala" } })
        adapter.notifyDataSetChanged()
        shows(list, "Bridge reopens at Aluva")
        ScreenRig.finish()
    }

    /** The home's video section in the fifth place, as the home binds it: the fourth admin ad follows its four videos. */
    @Test
    fun homeVideoSectionShowsItsAdminAd() {
        val host = english()
        // A section with four videos, named "Video 1" to "Video 4", and four NATIVE ads named "Ad
        // 1" to "Ad 4".
        val section = HomeSection("top video").apply { articleList = (1..4).map { n -> HomeArticle().apply { title = "Video $n" } } }
        val ads = (1..4).map { n -> HomeAdArticle().apply { newsType = "NATIVE"; title = "Ad $n" } }
        // A dynamic proxy that implements HomeClickLister and answers every call with null.
        val click = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HomeClickLister::class.java)) { _, _, _ -> null } as HomeClickLister
        // A two-column grid.
        val list = RecyclerView(host).apply { layoutManager = GridLayoutManager(host, 2) }
        list.adapter = HomeVideoFeedsAdapterEng(section, host, click, HomeFeedsAdapterEng.VIDEOS, 4, ads).also { it.setContext(host) }
        host.setContentView(list)
        shows(list, "Ad 4")
        ScreenRig.finish()
    }

    @Test
    fun videosPageListsItsNewsVideos() {
        english()
        // setupContentProvider builds and attaches the provider.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // as the manifest's provider starts
        // The videos page is hosted in a MainActivity, which the @After method closes.
        val page = page("/par/videos", "Videos", mainScreen())
        // Switches to the page's second inner tab at once, without a smooth scroll.
        page.findViewById<ViewPager>(R.id.viewpager).setCurrentItem(1, false)
        shows(page, "Evening bulletin")
        ScreenRig.finish()
    }
}
