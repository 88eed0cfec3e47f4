/*
 * Shows a web page in a WebView under a toolbar and decides where each link tapped in that page
 * goes. onCreate reads the night mode setting and configures the WebView. It then reads the intent
 * extras and loads the URL with a header map fetched through the view model. Every navigation the
 * page attempts reaches shouldOverrideUrlLoading: URLs containing the current page's last path
 * segment reload in place, and the rest go to RedirectLogic, which opens another screen, this
 * activity again, or an external app. After the page finishes, a Taboola unit is built, and it is
 * loaded once progress reaches 90 percent while the activity is resumed; full-screen video is
 * handed to WebVideoActivity.
 */
package com.online.androidJalratix.ui.main.detail

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.webkit.HttpAuthHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalratix.evolok.EV
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.models.ImageGallery.ImageGalleyItem
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.models.channelfeed.Tag
import com.online.androidJalratix.data.models.detail.MorePhoto
import com.online.androidJalratix.data.models.detail.RelatedStoriesDetail
import com.online.androidJalratix.databinding.ActivityWebViewClickBinding
import com.online.androidJalratix.ui.main.MainActivity
import com.online.androidJalratix.ui.main.ZoomableActivity
import com.online.androidJalratix.ui.main.topics.TopicListingActivity
import com.online.androidJalratix.ui.tagCloud.TagCloudListActivity
import com.online.androidJalratix.utils.TextSizeUtils
import com.online.androidJalratix.utils.ad.AdUtils
import com.online.androidJalratix.utils.ad.taboola.TaboolaUtils
import com.online.commons.utils.Logger
import com.online.commons.utils.UiUtils
import com.online.commons.utils.UserPreferences
import com.online.commons.utils.visible
import com.taboola.android.TBLClassicUnit

import dagger.hilt.android.AndroidEntryPoint

import java.net.URLDecoder
import java.nio.charset.StandardCharsets

import javax.inject.Inject

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

/**
 * Hilt injects userPreferences, which is first read after super.onCreate; the class registers
 * itself as the Taboola load listener in onCreate.
 */
@AndroidEntryPoint
class WebViewClickActivity : Hilt_WebViewClickActivity(), TaboolaUtils.TaboolaLoadListener {
    /**
     * Toolbar title taken from the "title" extra, reset to an empty string when that extra is
     * absent.
     */
    private var titlePage: String? = ""
    var mWebView: WebView? = null
    lateinit var binding: ActivityWebViewClickBinding
    var position: Int = 0
    /**
     * URL to load. loadPage may rewrite it, and the first link tap cuts it down to its last path
     * segment, which then serves as the match key for loading links in place.
     */
    var feedUrl: String? = null
    /**
     * Value of the "from" extra. "LANG_SWITCH" leaves the toolbar title unset, picks a different
     * token request and makes shouldOverrideUrlLoading consume every navigation without loading
     * anything.
     */
    var from: String? = ""
    /**
     * Cleared after the first Taboola load so later progress callbacks skip it; it is never set
     * back, so the load happens at most once per activity instance.
     */
    var loadOnce = true
    val viewModel by viewModels<DetailPagerActivityViewModel>()
    /**
     * Built in onPageFinished; it stays null when the layout has no Taboola container.
     */
    private var mTaboolaView: TBLClassicUnit? = null

    @Inject
    lateinit var userPreferences: UserPreferences


    /**
     * True when the stored preference or the system dark theme asks for it; webViewSettings reads
     * it to choose the force-dark mode, and it is copied into each intent that reopens this
     * activity.
     */
    private var isNightModeEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        binding = ActivityWebViewClickBinding.inflate(layoutInflater)
        Logger.d("WebViewClickActivity","oncreate")
        val view: View = binding.root
        setContentView(view)
        // runBlocking reads only the first value of the preference flow on the main thread, so
        // onCreate waits for it. The flag must be set before webViewSettings runs, because force
        // dark is chosen from it there.
        if (runBlocking { userPreferences.isNightModeEnabled.first() } == true || UiUtils.isDarkTheme(
                this
            )
        ) {
            isNightModeEnabled = true
            EV.isNightModeEnable = isNightModeEnabled
        }
        // webViewSettings must run before getIntentData, since loadPage reaches the WebView
        // through mWebView, which is null until webViewSettings assigns it, and the ?. calls would
        // then skip the load silently.
        setupToolbar()
        webViewSettings()

        setOnTaboolaLoadlistener(this)
        getIntentData()
    }


    /**
     * Reads the title, url and from extras and then loads the page. The progress indicator shown
     * here is hidden again by the client once the page becomes visible.
     */
    private fun getIntentData() {
        binding.progress?.visible(true)
        if (intent.hasExtra("title"))
            titlePage = intent.getStringExtra("title")
        else
            titlePage = ""
        if (intent.hasExtra("url")) {
            feedUrl = intent.getStringExtra("url")

        }
        if (intent.hasExtra("from")) {
            from = (intent.getStringExtra("from"))
        }

        if (!from.equals("LANG_SWITCH")){
            binding.toolbar.channel.text = titlePage
        }

        loadPage()

    }

    /**
     * For URLs containing "videos", the ".html" suffix becomes ".articlefeed.html", for example
     * "clip.html" turns into "clip.articlefeed.html". Nothing is loaded when the URL is null or
     * empty.
     */
    private fun loadPage() {

        // to add my hasmap and load in webview
        var arUrl = feedUrl?.contains("videos")!!
        if (arUrl){
            feedUrl = feedUrl?.replace(".html",".articlefeed.html")
            println("Articleurl1"+ " shouldOverrideUrlLoading qqqq"+feedUrl)
        }

        if (!feedUrl.isNullOrEmpty()) {
            // The headers come from one of three getToken calls: getToken(false) unless the source
            // is "LANG_SWITCH", otherwise "cy" or "us" depending on JalratixApp.isMalayalam. The
            // result is passed to loadUrl as extra request headers.
            val headerMap =
                runBlocking {
                    if (!from.equals("LANG_SWITCH")){
                        viewModel.getToken(false)
                    } else if (!JalratixApp.isMalayalam){

                        viewModel.getToken("cy")
                    }else{
                        viewModel.getToken("us")
                    }
                }
            // Text zoom is applied again right before loading, so the percentage from
            // TextSizeUtils at load time is the one used.
            mWebView?.settings?.textZoom = TextSizeUtils.getTextSizePercentage(userPreferences)
            mWebView?.loadUrl(feedUrl!!, headerMap)
        }

    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        binding.toolbar.JalratixLogo?.visible(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * The toolbar up arrow runs the same path as the back button, and the event is still passed on
     * to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Sets rendering, zoom, scrolling and JavaScript options and attaches the two clients defined
     * below. Force dark is ON in night mode and AUTO otherwise, and only where the WebView
     * supports that feature. LOAD_NO_CACHE makes every load go to the network.
     */
    @SuppressLint("SetJavaScriptEnabled", "RequiresFeature")
    fun webViewSettings() {

        mWebView = binding.webviewLayout
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            if (isNightModeEnabled) {
                WebSettingsCompat.setForceDark(mWebView!!.settings, WebSettingsCompat.FORCE_DARK_ON)
            } else {
                WebSettingsCompat.setForceDark(mWebView!!.settings, WebSettingsCompat.FORCE_DARK_AUTO)
            }
        }
        mWebView?.settings?.textZoom = TextSizeUtils.getTextSizePercentage(userPreferences)
        mWebView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        mWebView?.settings?.domStorageEnabled = true
        mWebView?.isScrollbarFadingEnabled = true
        mWebView?.settings?.setRenderPriority(WebSettings.RenderPriority.HIGH)
        mWebView?.settings?.saveFormData = true
        mWebView?.settings?.useWideViewPort = true
        mWebView?.settings?.allowFileAccess = true
        mWebView?.isVerticalScrollBarEnabled = false
        mWebView?.settings?.setSupportZoom(true)
        mWebView?.settings?.setBuiltInZoomControls(false)
        mWebView?.settings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The renderer stays at important priority, but the true argument lets that be waived
            // while the view is not visible.
            mWebView!!.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, true)
        }
        mWebView?.isNestedScrollingEnabled = false
        mWebView?.settings?.javaScriptCanOpenWindowsAutomatically = true
        mWebView?.settings?.javaScriptEnabled = true
        mWebView?.webChromeClient = webChromeClient
        mWebView?.webViewClient = webclient
        mWebView?.isScrollbarFadingEnabled = false
        mWebView?.isHorizontalScrollBarEnabled = false
        mWebView?.isVerticalScrollBarEnabled = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            isFocusable()
        }

    }

    /**
     * Routes a link the current page did not load in place. The branches are tested in order, so
     * the first match wins: for example, any URL containing ".jpg" opens the zoom viewer even if
     * it also uses one of the custom schemes checked later. URLs that are null or contain
     * "404.htm" are dropped.
     */
    private fun RedirectLogic(url: String?) {
        println("override:"+"Redirect Url "+url)

        if (url!=null && !url.contains("404.htm")) {
            // Matches URLs on the portal host that contain a four-digit, two-digit, two-digit
            // slash-separated path part and end in "html".
            val arRegex = "(.)*(www.news-portal.example)+(.)*(\\d{4}\\/\\d{2}\\/\\d{2})+(.)*html\$".toRegex()
            if (url != null) {
                Log.e("url", url)
            }
            if (url!!.contains(".jpg", true)) {
                val intent =
                    Intent(this@WebViewClickActivity, ZoomableActivity::class.java)
                intent.putExtra("url", url)
                startActivity(intent)

            } else if (url.contains("feed.json")) {
                val intent =
                    Intent(this@WebViewClickActivity, TopicListingActivity::class.java)
                intent.putExtra("url", url)
                intent.putExtra("is_from_webView", true)
                startActivity(intent)

            } else if (arRegex.matches(url) &&
                    !url.contains("podcast") && (
                                url.startsWith("https://www.news-portal.example")
                                        || url.startsWith("https://feeds.news-site.example"))

                    ||

                    url.startsWith("http://www.news-portal.example")
                    || url.startsWith("http://feeds.news-site.example")
                    || url.startsWith("https://feeds-alt.news-site.example")
                    || url.startsWith("https://www.news-site.example")
                    || url.startsWith("www.news-site.example")
                    || url.startsWith("www.news-portal.example")
            ) {
                var urlRedirect = ""
                    Logger.d("shouldOverrideUrlLoading reg " + url)
                    // Tag result pages reopen this activity with the URL unchanged.
                    if (url.contains("tag-results")) {
                        val splitTag = url.split("tag-results")
                        val tagData = splitTag[1]
                        val html = ".html"
                        val end = tagData.replace(html, "")
                        val endData = end.replace(".", "")
                        val decode = endData.replace("~", ":")
                        val domain = decode.replace("@", "/")
                        val substringAfterLast = domain.substringAfterLast("/")
                        val intent = Intent(
                            this@WebViewClickActivity,
                            WebViewClickActivity::class.java
                        )
                        intent.putExtra("url", url)
                        intent.putExtra("isNightModeEnabled", isNightModeEnabled)
                        startActivity(intent)
                    } else if (url.contains("https:")) {
                        urlRedirect = url.replace(".html", ".articlefeed.html")
                        urlRedirect = urlRedirect.replace(
                            "https://www.news-portal.example",
                            "https://feeds.news-site.example/content/mm/en/"
                        )
                        val intent = Intent(
                            this@WebViewClickActivity,
                            WebViewClickActivity::class.java
                        )
                        intent.putExtra("url", urlRedirect)
                        intent.putExtra("isNightModeEnabled", isNightModeEnabled)
                        startActivity(intent)
                    } else {
                        urlRedirect = url.replace(".html", ".articlefeed.html")
                        urlRedirect = urlRedirect.replace(
                            "http://www.news-portal.example",
                            "http://feeds.news-site.example/content/mm/en/"
                        )
                        val intent = Intent(
                            this@WebViewClickActivity,
                            WebViewClickActivity::class.java
                        )
                        intent.putExtra("url", urlRedirect)
                        intent.putExtra("isNightModeEnabled", isNightModeEnabled)
                        startActivity(intent)
                    }
                println("override:"+"Redirect final $urlRedirect")

            } else if (url.contains("gallery://")) {
                // The part after "://" is URL-decoded as UTF-8, Base64-decoded and parsed as a
                // JSON list of gallery items. Any failure in these steps ends the method without
                // opening anything.
                try{
                var tempURL=url.split("://")
                Logger.d("temp1",tempURL[1])
                var temp2=URLDecoder.decode(tempURL[1],"UTF8")
                Logger.d("temp2",temp2)
                var temps=url.drop(10)
                var temps1=Base64.decode(temp2,Base64.DEFAULT)
                Logger.d("temps",temps1.toString())
                var tempimageString=String(temps1,StandardCharsets.UTF_8)
                Logger.d("tempimageString",tempimageString)
                //Json Parsing
                val listOfData = object : TypeToken<List<ImageGalleyItem>>() {}.type
                val data: List<ImageGalleyItem> =
                        Gson().fromJson(tempimageString, listOfData)
                    println(data)
                    val arrayList1: ArrayList<MorePhoto> = ArrayList<MorePhoto>()

                    // Each item's url fills all three photo paths, and its index becomes the
                    // position string, so the second item gets "1".
                    data.withIndex().forEach { item->
                        var photo= MorePhoto()
                        photo.photoDesc=item.value.desc
                        photo.photoPath=item.value.url
                        photo.photoPathMob=item.value.url
                        photo.photoPathWeb=item.value.url
                        photo.position=item.index.toString()
                        arrayList1.add(photo)
                    }
                val intent = Intent(
                    this@WebViewClickActivity,
                        ImageViewerActivity::class.java
                )
                    intent.putExtra("imagesArrayList",arrayList1)
                startActivity(intent)
                }
                catch (e:Exception){}
                return

            } else if (url.contains("link://")) {
                // Decoded the same way as the gallery payload, but into one related-story record
                // that becomes a single Article.
                try{
                var tempURL=url.split("://")
                Logger.d("temp1",tempURL[1])
                var temp2=URLDecoder.decode(tempURL[1],"UTF8")
                Logger.d("temp2",temp2)
                var temps1=Base64.decode(temp2,Base64.DEFAULT)
                Logger.d("temps",temps1.toString())
                var tempimageString=String(temps1,StandardCharsets.UTF_8)
                //Json Parsing
                val listOfData = object : TypeToken<RelatedStoriesDetail>() {}.type
                val data: RelatedStoriesDetail =
                        Gson().fromJson(tempimageString, listOfData)
                    println(data)
                    val temparticlesList: ArrayList<Article> = ArrayList<Article>()
                    val article = Article()
                        // Only non-null fields are copied, so the Article keeps its defaults for
                        // the rest. isPremium is a string and becomes true only when it equals
                        // "true" ignoring case.
                        data.hybridContent?.let {
                            article.hybridContent = it
                        }
                        data.articleId?.let {
                            article.articleId = it
                        }
                    data.commentsEnabled?.let {
                        article.commentsEnabled = it
                    }
                        data.isPremium?.let {
                            article.isPremium = it.toBoolean()
                        }
                        data.shareUrl?.let {
                            article.shareUrl = it
                        }
                        data.shortUrl?.let {
                            article.shortUrl = it
                        }
                        data.tornerenId?.let { article.tornerenId = it }
                        data.tags?.let {
                            val tagList = ArrayList<Tag>()
                            // A null tag entry still adds a Tag with default name and id.
                            for (i in it.indices) {
                                val tag = Tag()
                                it[i]?.tagName?.let { it1 -> tag.tagName = it1 }
                                it[i]?.tagId?.let { it1 -> tag.tagID = it1 }
                                tagList.add(tag)
                            }
                            article.tags = tagList
                        }
                    temparticlesList.add(article)
                    // The one-item list is stored in DataHolder before DetailPagerActivity starts;
                    // the intent itself carries no extras.
                    DataHolder.setArticleList(temparticlesList)
                    val mIntent = Intent(
                        this@WebViewClickActivity,
                        DetailPagerActivity::class.java
                    )
                    startActivity(mIntent)
                }
                catch (e:Exception){
                    Log.e("WebViewClickActivity", "link payload could not be read", e)
                }
                return

            } else if (url.contains("tags://")) {
                // The query after the scheme is split on "&": "tagid=12&name=x" gives tagId "12"
                // and tagName "x". A missing second part leaves tagName null, and a part without
                // its key is used whole, because substringAfter returns the entire string when the
                // delimiter is absent.
                var tempURL=url.split("://")
                tempURL=tempURL[1].split("&")
                var tagId=tempURL[0]?.substringAfter("tagid=")
                var tagName=tempURL.getOrNull(1)?.substringAfter("name=")
                val intentTag = Intent(
                    this@WebViewClickActivity,
                    TagCloudListActivity::class.java
                )
                intentTag.putExtra("com.online.androidJalratix.ui.tagCloud.TagCloudListActivity.tagId", tagId)
                intentTag.putExtra(
                    "com.online.androidJalratix.ui.tagCloud.TagCloudListActivity.tagName", tagName
                )
                startActivity(intentTag)
                return
            }
            else if (url.contains("articlefeed.html")||
                    url.startsWith("https://www.news-portal.example")
                    || url.startsWith("https://feeds.news-site.example")) {
                    println("Redirect final $url")

                    val intent = Intent(
                        this@WebViewClickActivity,
                        WebViewClickActivity::class.java
                    )
                    intent.putExtra("url", url)
                    intent.putExtra("isNightModeEnabled", isNightModeEnabled)
                    startActivity(intent)
            }

            else if (url.contains("specials.")) {
                val intent =
                    Intent(this@WebViewClickActivity, WebViewClickActivity::class.java)
                intent.putExtra("url", url)

                intent.putExtra("isNightModeEnabled", isNightModeEnabled)
                startActivity(intent)

            } else {
                // Anything else is offered to other apps through ACTION_VIEW. A failure such as no
                // app handling the URL is ignored.
                try {
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(browserIntent)
                } catch (e: Exception) {

                }
            }
        }

    }

    /**
     * Handles navigation, errors and page lifecycle for the WebView; it is attached in
     * webViewSettings.
     */
    private var webclient = object : WebViewClient() {

        override fun onReceivedHttpAuthRequest(
            view: WebView?,
            handler: HttpAuthHandler?,
            host: String?,
            realm: String?
        ) {
            // Every HTTP auth challenge is cancelled, so pages that require one do not load.
            handler?.cancel()
        }

        // Always returns true, so the WebView never follows a link itself. The first call trims
        // feedUrl to its last "/" segment, for example a URL ending in "/b.html" becomes
        // "/b.html". Later calls keep that value, because its last "/" is at index 0.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (!from.equals("LANG_SWITCH")) {
                try {
                    feedUrl = feedUrl!!.substring(
                        feedUrl!!.lastIndexOf("/"),
                        feedUrl!!.length
                    )
                } catch (e: Exception) {
                }
                // Links containing the trimmed segment load here with a fresh getToken(false)
                // header map; all others go to RedirectLogic.
                if (url!!.contains(feedUrl!!)) {
                    val headerMap = runBlocking { viewModel.getToken(false) }
                    mWebView!!.loadUrl(url, headerMap!!)
                } else {
                    RedirectLogic(url)
                }
            }
            return true

        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            Log.e("share MMWebview", "onReceivedError")

        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            Log.e("share MMWebview", "onReceivedHttpError")

        }
        // Hides the progress indicator as soon as the new page's content is first drawn, before
        // loading finishes.
        override fun onPageCommitVisible(view: WebView?, url: String?) {
            super.onPageCommitVisible(view, url)
            binding.progress?.visible(false)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            binding.progress?.visibility = View.GONE

            // loadTaboolaUI builds the unit in the container for the portal URL, with the third
            // argument true when ads are disabled in AdUtils.
            mTaboolaView =
                binding.linearTaboolaContainer?.let {
                    loadTaboolaUI(
                        it,
                        "https://www.news-portal.example",
                        !AdUtils.isAdEnabled
                    )
                }

        }


    }

    /**
     * Triggers the Taboola load from progress updates and hands full-screen video to a separate
     * activity.
     */
    private var webChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, pgr: Int) {
            // The load runs on the first update of 90 or more while the activity is resumed.
            // Updates arriving while it is not resumed leave loadOnce set, so a later update can
            // still trigger it.
            if (pgr >= 90) {
                if (loadOnce) {
                    if (this@WebViewClickActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        loadOnce = false
                        loadTaboolaView(mTaboolaView)
                    }
                }
            }
        }

        // The full-screen view is stored in HoldingView before WebVideoActivity starts, and the
        // WebView is resumed first.
        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            HoldingView.getInstance().setVideoView(view)
            if (mWebView != null) {
                mWebView!!.onResume()
            }
            val intent = Intent(this@WebViewClickActivity, WebVideoActivity::class.java)
            startActivity(intent)
        }

        override fun onHideCustomView() {
            HoldingView.getInstance().setVideoView(null)
            // The local broadcast action equals WebVideoActivity's class name, and the stored view
            // is cleared before the broadcast is sent.
            val intent = Intent("com.online.androidJalratix.ui.main.detail.WebVideoActivity")
            LocalBroadcastManager.getInstance(this@WebViewClickActivity).sendBroadcast(intent)
        }
    }


    private fun isFocusable() {
        mWebView!!.isFocusableInTouchMode = true
    }


    /**
     * Checks up to 10 running tasks. When this activity is the only one in the top task and is on
     * top, MainActivity is started with CLEAR_TOP and NEW_TASK so the app is not left empty. In
     * both cases this activity finishes.
     */
    override fun onBackPressed() {
        val am: ActivityManager =
            getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val taskInfo: List<ActivityManager.RunningTaskInfo> = am.getRunningTasks(10)
        if (!taskInfo.isNullOrEmpty() && taskInfo[0].numActivities == 1 && taskInfo[0].topActivity?.className.equals(
                this@WebViewClickActivity::class.java.name
            )
        ) {
            startActivity(
                Intent(this@WebViewClickActivity, MainActivity::class.java).addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                )
            )
            finish()
        } else {
            finish()
        }


    }

    /**
     * Both Taboola listener callbacks are empty, so ad load results change no state here.
     */
    override fun onTaboolaAdLoaded() {
    }

    override fun onTaboolaAdFailed() {
    }
}
