/*
 * Tests the article screens with Robolectric against StubServer: DetailPagerActivity opened from a
 * tag list, a notification, a deep link, a widget list or search, and the comment, link browser,
 * image, video, promo, e-paper and search screens. Robolectric does not start activities itself,
 * so a test takes the intent queued by nextStarted and builds the next activity from it with
 * build. Results are mostly read from ShadowWebView's last loaded URL and request headers.
 * ScreenRig.start runs before each test, and ScreenRig.finish and FreshStores.drop run after it.
 * openFromTagList and openResult reach the pager by tapping rows in a list of stories.
 */
package com.online.androidJalratix.ui.main.detail

import android.content.Intent
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.jalratix.evolok.EV
import com.miteria.ssolib.UI.Activity.Login.LoginActivity
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.R
import com.online.androidJalratix.StartApp
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.models.channelfeed.Tag
import com.online.androidJalratix.ui.ScreenRig
import com.online.androidJalratix.ui.ScreenRig.host
import com.online.androidJalratix.ui.ScreenRig.nextStarted
import com.online.androidJalratix.ui.ScreenRig.waitFor
import com.online.androidJalratix.ui.customview.tagCloud.TagCloudView
import com.online.androidJalratix.ui.epaper.EPaperActivity
import com.online.androidJalratix.ui.main.ZoomableActivity
import com.online.androidJalratix.ui.main.comment.CommentActivity
import com.online.androidJalratix.ui.search.SearchActivity
import com.online.androidJalratix.ui.tagCloud.TagCloudActivity
import com.online.androidJalratix.ui.tagCloud.TagCloudListActivity
import com.online.androidJalratix.ui.textSize.TextSizeDialogFragment
import com.online.androidJalratix.ui.webScreen.EPaperFragment
import com.online.androidJalratix.ui.webScreen.SpecialPromoActivity
import com.online.androidJalratix.utils.NavigationUtils
import com.online.commons.utils.UserPreferences
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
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
import robolectric.host.SsoSettings

/** The article screens: the detail pager in its four modes, comments, the link browser, image and video viewers, web pages, tags, search, text size. */
@RunWith(RobolectricTestRunner::class)
class DetailScreensTest {
    @After
    fun dropPreferenceStore() = FreshStores.drop()

    private val app = RuntimeEnvironment.getApplication() as JalratixApp
    /**
     * The base that the feeds' article pages sit under; the expected URLs below are built from it.
     */
    private val page = "https://feeds-ml.news-site.example/content/news/scrdetail"

    @Before
    fun setUp() = ScreenRig.start(app)

    @After
    fun tearDown() = ScreenRig.finish()

    /**
     * Article n has id "a$n" and page "story-n.html", so the widget test expects story-3.html for
     * a3; each article has one tag, "11" with the name "Kerala".
     */
    private fun article(n: Int) = Article(articleId = "a$n", title = "Story $n", hybridContent = "$page/story-$n.html",
        shareUrl = "https://www.news-portal.example/news/$n.html", commentsEnabled = "true", tornerenId = "t$n", tags = listOf(Tag("11", "Kerala")))

    /**
     * The lambda adds extras to the intent before the activity is built and set up.
     */
    private fun detail(extras: Intent.() -> Unit) =
        Robolectric.buildActivity(DetailPagerActivity::class.java, Intent(app, DetailPagerActivity::class.java).apply(extras)).setup().get()

    /** The shadow of the web view of the page showing [articleId], once it has loaded something. */
    private fun loadedPage(act: DetailPagerActivity, articleId: String): ShadowWebView? = waitFor {
        act.supportFragmentManager.fragments.filterIsInstance<DetailFragment>().firstOrNull { it.article?.articleId == articleId }
            ?.mWebView?.let { shadowOf(it) }?.takeIf { it.lastLoadedUrl != null }
    }

    private fun <T> build(cls: Class<T>, intent: Intent): T where T : android.app.Activity =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** The pager that a tap on the story in row [row] of the tag list (Kerala: k1, k2, the premium k3) opens. */
    private fun openFromTagList(row: Int): DetailPagerActivity {
        val list = build(TagCloudListActivity::class.java, Intent(app, TagCloudListActivity::class.java)
            .putExtra(TagCloudListActivity.EXTRA_TAG_ID, "scr11").putExtra(TagCloudListActivity.EXTRA_TAG_NAME, "Kerala"))
        // Tapping the row queues the pager's intent, which the next line builds from.
        openResult(list.findViewById(R.id.rvArticleeList), row)
        return build(DetailPagerActivity::class.java, nextStarted(app)!!)
    }

    @Test
    fun tagListTapOpensThePagerAtTheTappedStoryWithTheFeedKey() {
        val act = openFromTagList(1)
        // Three stories in the list give three pages, and row 1 puts the pager on page 1.
        assertEquals(3, act.binding!!.pager.adapter!!.count)
        assertEquals(1, act.binding!!.pager.currentItem)
        val web = loadedPage(act, "k2")!!
        assertEquals("$page/k2.html", web.lastLoadedUrl)
        // The feed key goes as a request header whose value begins with "feed-".
        assertTrue(web.lastAdditionalHttpHeaders["X-MMONLINE-API-KEY"]!!.startsWith("feed-"))
    }

    @Test
    fun notificationLoadsItsArticleAndTheCommentsButtonOpensItsThread() {
        val act = detail { putExtra("is_from_notification", true); putExtra("url", "https://api.newsapp.example/v3/notifications/detail?msgId=77") }
        // The notification's msgId 77 leads to article n77, which must load its own page.
        assertEquals("$page/flood-alert.html", loadedPage(act, "n77")!!.lastLoadedUrl)
        // The article item must be loaded before the comment button shows its final visibility.
        waitFor { act.viewModel.articleItem.value }
        assertEquals(View.VISIBLE, act.binding!!.commentButton.visibility)
        act.binding!!.commentButton.performClick()
        val next = nextStarted(app)!!
        assertEquals(CommentActivity::class.java.name, next.component?.className)
        assertEquals("t-77", next.getStringExtra("torneren_id"))
    }

    @Test
    fun deepLinkLoadsTheSingleArticle() {
        val act = detail { putExtra("fromdeeplink", true); putExtra("url", "$page/deeplink-story.json") }
        assertEquals("$page/harbour.html", loadedPage(act, "d1")!!.lastLoadedUrl)
        assertEquals(View.GONE, act.binding!!.progressBarLoading.visibility)
    }

    @Test
    fun widgetListOpensAtItsPositionAndTheTagButtonOpensTheCloud() {
        // Position 2 of three selects the third article, a3.
        val act = detail { putExtra("fromwidget", true); putExtra("arraylist", arrayListOf(article(1), article(2), article(3))); putExtra("pos", 2) }
        assertEquals(3, act.binding!!.pager.adapter!!.count)
        assertEquals("$page/story-3.html", loadedPage(act, "a3")!!.lastLoadedUrl)
        waitFor { act.viewModel.articleItem.value }
        act.binding!!.tagButton.performClick()
        val next = nextStarted(app)!!
        assertEquals(TagCloudActivity::class.java.name, next.component?.className)
        val cloud = build(TagCloudActivity::class.java, next)
        // The container's first child is the TagCloudView.
        val view = cloud.findViewById<ViewGroup>(R.id.container).getChildAt(0) as TagCloudView
        // The article's single tag gives a cloud of one view.
        assertEquals(1, view.childCount)
        view.getChildAt(0).performClick()
        val list = nextStarted(app)!!
        // The tag's id and name go on to TagCloudListActivity.
        assertEquals("11", list.getStringExtra(TagCloudListActivity.EXTRA_TAG_ID))
        assertEquals("Kerala", list.getStringExtra(TagCloudListActivity.EXTRA_TAG_NAME))
    }

    @Test
    fun textSizeDialogSavesTheNewSizeAndTheArticleTakesIt() {
        val act = openFromTagList(0)
        act.binding!!.textSizeIcon.performClick()
        // The dialog is found by its fragment tag "dialog" once shown.
        val dialog = waitFor { act.supportFragmentManager.findFragmentByTag("dialog") as TextSizeDialogFragment? }!!
        // One press of the plus control; the assertions below expect 105 as the result.
        dialog.requireView().findViewById<View>(R.id.langplus).performClick()
        ScreenRig.finish() // the screen's own store edits end before the save blocks the main thread on the store
        dialog.requireView().findViewById<View>(R.id.btSave).performClick()
        assertEquals(105f, act.viewModel.isTextSizeChanged.value)
        // takeIf skips 100, so waitFor polls until the new size is in the store.
        assertEquals(105f, waitFor { UserPreferences(app).getStoredFloat("text_size_malayalam").takeIf { it != 100f } })
    }

    @Test
    fun commentsOfASignedInReaderCarryTheLoginHash() {
        runBlocking { UserPreferences(app).storeBoolean("is_logged_in", true); UserPreferences(app).storeString("sso_id_token", "id-token-1") }
        val act = build(CommentActivity::class.java, Intent(app, CommentActivity::class.java)
            .putExtra("torneren_id", "t-77").putExtra("url", "https://www.news-portal.example/news/flood-alert.html").putExtra("title", "Flood"))
        // The URL of the comment page is only known once the WebView has loaded it.
        val url = waitFor { shadowOf(act.findViewById<WebView>(R.id.webView)).lastLoadedUrl }!!
        assertTrue(url, url.startsWith("https://cdn.torneren.com/amp.html?url=https://www.news-portal.example/news/flood-alert.html&host=news-portal.example&id=t-77"))
        // A signed-in reader's URL ends with the sso flag and a login token.
        assertTrue(url, url.endsWith("&sso=true&loginToken=c2lnbmVkLWhhc2g"))
    }

    @Test
    fun linkBrowserLoadsWithTheFeedKeyAndRoutesTagsImagesAndGalleries() {
        val act = build(WebViewClickActivity::class.java, Intent(app, WebViewClickActivity::class.java).putExtra("url", "$page/linked.html").putExtra("title", "Linked"))
        val web = shadowOf(act.mWebView)
        assertEquals("$page/linked.html", web.lastLoadedUrl)
        assertTrue(web.lastAdditionalHttpHeaders["X-MMONLINE-API-KEY"]!!.startsWith("feed-"))
        web.webViewClient.shouldOverrideUrlLoading(act.mWebView, "tags://tagid=11&name=Kerala")
        assertEquals("11", nextStarted(app)!!.getStringExtra(TagCloudListActivity.EXTRA_TAG_ID))
        // A link to an image opens ZoomableActivity.
        web.webViewClient.shouldOverrideUrlLoading(act.mWebView, "https://www.news-portal.example/images/scrdetail-flood.jpg")
        val zoom = nextStarted(app)!!
        assertEquals(ZoomableActivity::class.java.name, zoom.component?.className)
        val zoomed = build(ZoomableActivity::class.java, zoom)
        // The progress bar going GONE marks the image as loaded.
        assertTrue(waitFor { (zoomed.findViewById<View>(R.id.progressBar).visibility == View.GONE).takeIf { it } } == true)
        // The image is fetched once from the server.
        assertEquals(1, stubs.server.StubServer.requests("www.news-portal.example", "/images/scrdetail-flood.jpg").size)
        // A gallery link carries its JSON list of two images Base64-encoded with NO_WRAP, so no
        // line break enters the URL.
        val gallery = Base64.encodeToString("""[{"url":"https://www.news-portal.example/images/1.jpg","desc":"First"},{"url":"https://www.news-portal.example/images/2.jpg","desc":"Second"}]""".toByteArray(), Base64.NO_WRAP)
        web.webViewClient.shouldOverrideUrlLoading(act.mWebView, "gallery://$gallery")
        // position 1 is added to the queued intent before the viewer is built.
        val viewer = build(ImageViewerActivity::class.java, nextStarted(app)!!.putExtra("position", 1))
        assertEquals(2, viewer.binding.pager.adapter!!.count)
        assertEquals(1, viewer.binding.pager.currentItem)
        // Of the slider pages, the resumed one is the page on screen.
        val shown = waitFor { viewer.supportFragmentManager.fragments.filterIsInstance<ImageViewerSliderFragment>().firstOrNull { it.isResumed } }!!
        assertEquals("Second", shown.requireView().findViewById<android.widget.TextView>(R.id.main_image_title).text.toString())
    }

    @Test
    fun aTagLinkWithoutANameStillOpensTheTagList() {
        val act = build(WebViewClickActivity::class.java, Intent(app, WebViewClickActivity::class.java).putExtra("url", "$page/linked.html").putExtra("title", "Linked"))
        // The link has a tag id but no name.
        shadowOf(act.mWebView).webViewClient.shouldOverrideUrlLoading(act.mWebView, "tags://tagid=11")
        assertEquals("11", nextStarted(app)!!.getStringExtra(TagCloudListActivity.EXTRA_TAG_ID))
    }

    @Test
    fun aChannelWhoseTagFeedIsEmptyShowsNoTags() {
        val cloud = build(TagCloudActivity::class.java, Intent(app, TagCloudActivity::class.java).putExtra(TagCloudActivity.EXTRA_TAG_CHANNEL_CODE, "/par/districts<>/wayanad"))
        // Polls until the head text is shown, then compares it with the no-tags string.
        assertEquals(app.getString(R.string.pcl_no_tags), waitFor { cloud.findViewById<android.widget.TextView>(R.id.head)?.takeIf { it.isShown }?.text?.toString() })
    }

    @Test
    fun articleVideoGoesFullScreenAndClosesWhenThePageLeavesIt() {
        val act = build(WebViewClickActivity::class.java, Intent(app, WebViewClickActivity::class.java).putExtra("url", "$page/video.html"))
        // A bare view given to the chrome client as a page's full-screen video.
        val video = View(act)
        val chrome = shadowOf(act.mWebView).webChromeClient
        chrome.onShowCustomView(video, WebChromeClient.CustomViewCallback { })
        val player = build(WebVideoActivity::class.java, nextStarted(app)!!)
        // The video view is moved into the player's videoLayout.
        assertSame(player.binding.videoLayout, video.parent)
        chrome.onHideCustomView()
        // Hiding the custom view must finish the player.
        assertTrue(waitFor { player.isFinishing.takeIf { it } } == true)
    }

    @Test
    fun termsPageOpensInTheInAppBrowser() {
        // host() gives an activity to start the browser from.
        NavigationUtils.showTermsAndConditions(host())
        val act = build(SpecialPromoActivity::class.java, nextStarted(app)!!)
        val web = waitFor { act.findViewById<WebView>(R.id.webview_layout)?.let { shadowOf(it) }?.takeIf { it.lastLoadedUrl != null } }!!
        assertEquals("https://www.newsportal.example/terms-of-use.html", web.lastLoadedUrl)
    }

    @Test
    fun articlePromoOpensItsStoryInTheArticleScreen() {
        // as a promo row of type article starts it
        val promo = Intent(app, SpecialPromoActivity::class.java).putExtra("type", "article").putExtra("title", "Ferry timetable")
            .putExtra("url", "https://www.newsportal.example/news/2024/06/01/ferry.html")
        // Building the promo screen of type article queues the story's intent at once.
        build(SpecialPromoActivity::class.java, promo)
        val story = nextStarted(app)!!
        // The story's URL keeps the article's path but takes the host the test expects.
        assertEquals(WebViewClickActivity::class.java.name to "https://feeds-regional.newsportal.example/news/2024/06/01/ferry.html",
            story.component?.className to story.getStringExtra("url"))
    }

    @Test
    fun imagePromoShowsTheImageItsArticleSends() {
        // as an image promo in an older article's body starts it
        val act = build(SpecialPromoActivity::class.java, Intent(app, SpecialPromoActivity::class.java).putExtra("type", "image").putExtra("imageurl", "$page/ferry.jpg"))
        // The slider sits in the navigation host's child fragments, so it is polled for there.
        val slider = waitFor { act.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.filterIsInstance<ImageViewerSliderFragment>().firstOrNull() }!!
        assertEquals("$page/ferry.jpg", slider.requireArguments().getString(ImageViewerSliderFragment.ARG_PAGE_IMAGE))
    }

    @Test
    fun hyperlinkInAnArticleOpensItsLinkedPage() {
        // DataHolder holds a JSON map of link keys to targets.
        DataHolder.hyperlinkString = """{"link1":{"uri":"https://www.newsportal.example/terms-of-use.html","type":"web"}}"""
        // The data URI names link1, the key set in DataHolder just above.
        val act = build(SpecialPromoActivity::class.java, Intent(app, SpecialPromoActivity::class.java).setData(android.net.Uri.parse("com.mmnews://link1")))
        val web = waitFor { act.findViewById<WebView>(R.id.webview_layout)?.let { shadowOf(it) }?.takeIf { it.lastLoadedUrl != null } }
        assertEquals("https://www.newsportal.example/terms-of-use.html", web?.lastLoadedUrl)
    }

    @Test
    fun pdfLinkThatFailsToDownloadSaysSo() {
        // as a deep link to a document on the site starts it, with storage allowed; the server has no such file
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        build(SpecialPromoActivity::class.java, Intent(app, SpecialPromoActivity::class.java).putExtra("type", "web")
            .putExtra("url", "https://www.newsportal.example/docs/timetable.pdf"))
        // The failed download is reported with the error_unknown toast.
        assertEquals(app.getString(R.string.error_unknown), waitFor { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() })
    }

    @Test
    fun ePaperOpensItsPageWithoutTheFeedKey() {
        NavigationUtils.showInAppBrowserEpaper(host(), "https://epaper.news-portal.example/index.html")
        val act = build(EPaperActivity::class.java, nextStarted(app)!!)
        val web = waitFor { act.findViewById<WebView>(R.id.webview_layout)?.let { shadowOf(it) }?.takeIf { it.lastLoadedUrl != null } }!!
        assertEquals("https://epaper.news-portal.example/index.html", web.lastLoadedUrl)
        // No extra headers means the feed key is not sent to the e-paper site.
        assertTrue(web.lastAdditionalHttpHeaders.isEmpty())
    }

    @Test
    fun ePaperTurnedKeepsOnePage() {
        NavigationUtils.showInAppBrowserEpaper(host(), "https://epaper.news-portal.example/index.html")
        // recreate() rebuilds the activity as a configuration change would.
        val paper = Robolectric.buildActivity(EPaperActivity::class.java, nextStarted(app)!!).setup().recreate().get()
        // After the rebuild exactly one EPaperFragment must exist.
        assertEquals(1, paper.supportFragmentManager.fragments.filterIsInstance<EPaperFragment>().size)
    }

    @Test
    fun searchFindsAStoryByAWordOfItsPageAndATapOpensItAndAWordOfNoneShowsTheEmptyView() {
        NavigationUtils.showSearchScreen(host())
        val act = build(SearchActivity::class.java, nextStarted(app)!!)
        val box = act.findViewById<android.widget.EditText>(R.id.searchView)
        box.setText("Vizhinjam")
        // The editor action acts out the keyboard's search key.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        openResult(act.findViewById(R.id.rvArticleeList), 0)
        val pager = build(DetailPagerActivity::class.java, nextStarted(app)!!)
        assertEquals("$page/harbour.html", loadedPage(pager, "d1")!!.lastLoadedUrl)
        // The same box is reused, so the second search replaces the first one's results.
        box.setText("zebra")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // "layout/search_empty_0" is the tag data binding gives the root of the search_empty
        // layout; the view must also be shown.
        val empty = waitFor { act.window.decorView.findViewWithTag<View>("layout/search_empty_0")?.takeIf { it.isShown } }!!
        assertEquals(app.getString(R.string.search_no_results), empty.findViewById<android.widget.TextView>(R.id.head).text.toString())
    }

    @Test
    fun premiumArticleShowsAnUnpaidReaderOnlyItsPreview() {
        // Row 2 is the premium k3, which an unpaid reader sees only as its preview page.
        val act = openFromTagList(2)
        assertEquals("$page/k3.preview.html", loadedPage(act, "k3")!!.lastLoadedUrl)
    }

    @Test
    fun savingAnArticleAsksASignedOutReaderToLogIn() {
        val act = openFromTagList(0)
        // A signed-out reader tapping save is sent to LoginActivity.
        act.binding!!.saveButton.performClick()
        assertEquals(com.miteria.ssolib.UI.Activity.Login.LoginActivity::class.java.name, nextStarted(app)!!.component?.className)
    }

    /** The stand-in answers a removal with a lowercase "success"; the story is then no longer marked saved. */
    @Test
    fun aSignedInReaderCanSaveAStoryAndRemoveItAgain() {
        val prefs = UserPreferences(app)
        // The expiry is stored in seconds, one hour from now.
        runBlocking { prefs.storeBoolean("is_logged_in", true); prefs.storeString("sso_id_token", "id-token-1"); prefs.storeLong("sso_expiry", System.currentTimeMillis() / 1000 + 3600) }
        val act = openFromTagList(0)
        // The saved list must be loaded before the button can toggle against it.
        waitFor { act.viewModel.savedNewsArticleList.takeIf { it.isNotEmpty() } }!!
        val save = act.binding!!.saveButton
        save.performClick()
        // After a save the tag is no longer "0".
        assertTrue(save.tag.toString() != "0")
        save.performClick()
        // After the removal the tag goes back to "0".
        assertEquals("0", waitFor { save.tag.toString().takeIf { it == "0" } })
    }

    /** Signing in on a premium story's paywall: the reader, now unpaid rather than unknown, is offered the plans on that
     * page and on the premium page beside it (it asked them to sign in). */
    @Test
    fun signingInOnAPremiumPaywallUpdatesThePremiumPageBesideIt() {
        NavigationUtils.showSearchScreen(host())
        val search = build(SearchActivity::class.java, nextStarted(app)!!)
        search.findViewById<android.widget.EditText>(R.id.searchView).apply { setText("Premium") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        openResult(search.findViewById(R.id.rvArticleeList), 0) // Premium story, then the Kerala tag's premium story
        val act = build(DetailPagerActivity::class.java, nextStarted(app)!!)
        // Finds the DetailFragment for the article and returns its view only when some text
        // contains the phrase.
        fun paywall(id: String, says: String) = waitFor { act.supportFragmentManager.fragments.filterIsInstance<DetailFragment>()
            .firstOrNull { it.article?.articleId == id }?.view?.takeIf { v -> StartApp.texts(v, false).any { says in it } } }
        // k3 shows the sign-in paywall too, before any login.
        paywall("k3", "Sign in to read this article")!!
        paywall("p1", "Sign in to read this article")!!.findViewById<View>(com.jalratix.evolok.R.id.LoginButton).performClick()
        val crashHandler = Thread.getDefaultUncaughtExceptionHandler() // LoginActivity's would end the test JVM
        val login = build(LoginActivity::class.java, nextStarted(app)!!)
        // The handler saved above is put back once LoginActivity is built.
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        SsoSettings.awaitSaved()
        login.findViewById<TextInputEditText>(com.miteria.ssolib.R.id.EdEmail).setText("reader@example.com")
        login.findViewById<TextInputEditText>(com.miteria.ssolib.R.id.EdPassword).setText("secret12")
        login.findViewById<View>(com.miteria.ssolib.R.id.buttonLogin).performClick()
        // Up to 100 settle steps are allowed for p1 to switch to the subscribe paywall.
        assertTrue((1..100).any { StartApp.settle(1); paywall("p1", "Subscribe to read this article") != null })
        // Up to 30 further steps are allowed for k3 to follow.
        assertTrue((1..30).any { StartApp.settle(1); paywall("k3", "Subscribe to read this article") != null })
        EV.clearLogin() // the Evolok SDK's session outlives this test's app
    }

    /** Taps the title of the story in [row] of [list], as a finger does: the nearest view around it that takes taps. */
    private fun openResult(list: RecyclerView, row: Int) {
        // Waits until the adapter has more items than [row].
        waitFor { list.adapter?.itemCount?.takeIf { it > row } }
        // Laying out on a phone-sized screen makes the RecyclerView create and attach holders for
        // its rows.
        ScreenRig.layOut(list)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // past the screen's double-tap guard
        // The tap starts from the title view in the row's holder.
        var tapped: View = waitFor { list.findViewHolderForAdapterPosition(row) }!!.itemView.findViewById(R.id.title)
        // Climbs the parents until a view with a click listener is found; if none has one, the
        // cast fails at the root.
        while (!tapped.hasOnClickListeners()) tapped = tapped.parent as View
        tapped.performClick()
    }
}
