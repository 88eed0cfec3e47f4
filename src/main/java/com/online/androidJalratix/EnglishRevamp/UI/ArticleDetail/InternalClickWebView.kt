/*
 * Shows an article page in a WebView loaded with request headers fetched at start, and decides
 * where each link on that page goes. onCreate sets up the WebView. A main-thread coroutine then
 * fetches the token map, and only after that does InitUI attach the scroll listener, read the
 * intent's url and title, and load the page with those headers. The WebViewClient keeps same-page
 * links in this view and opens article and feed links as new screens of this class or the topics
 * list. Other links go to an outside app. Scrolling past 70% starts one Taboola load, and the
 * WebChromeClient reapplies font size and theme while loading and hands full-screen video to a
 * separate activity.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.ArticleDetail

import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Display
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.RemoteDataSource
import com.online.AndroidJalratix.EnglishRevamp.UI.HoldingView
import com.online.AndroidJalratix.EnglishRevamp.UI.Topics.TopicsListingActivity
import com.online.AndroidJalratix.EnglishRevamp.UI.WebVideoActivity
import com.online.AndroidJalratix.EnglishRevamp.Utils.visible
import com.online.AndroidJalratix.MMApp
import com.online.AndroidJalratix.MainActivity
import com.online.AndroidJalratix.R
import com.taboola.android.TaboolaWidget

import java.lang.ref.WeakReference
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Registers itself through setOnTaboolaLoadlistener in onCreate; its two listener overrides below
 * only hide the ad spinner.
 */
class InternalClickWebView : BaseDetailActivity(), BaseDetailActivity.TaboolaLoadListener {
    /**
     * Set while a full-screen video is handed off, so onPause leaves the WebView running; onResume
     * clears it.
     */
    private var isShowFullScreen = false
    private var mWebView: WebView? = null
     private var mWebviewLayout: LinearLayoutCompat? = null
    private var mTaboolaView: TaboolaWidget? = null
    private var contextWeakReference: WeakReference<Context>? = null
    /**
     * Headers from getToken, sent with every loadUrl here; InitUI loads nothing while this is null
     * or empty.
     */
    private var tokenMap: HashMap<String, String>? = null
    private var appSettings: SharedPreferences? = null
    /**
     * Page URL from the intent. The first link click cuts it to its last path segment, so
     * a/b/story.articlefeed.html becomes /story.articlefeed.html, which later clicks keep as is
     * because lastIndexOf then returns 0.
     */
    var feedUrl: String? = null
    /**
     * One-shot flag so scrolling past 70% starts the Taboola load only once per screen.
     */
    var loadonec: Boolean = true
    /**
     * Root font size in px for the page, the app text size plus 11, so a text size of 5 gives
     * 16px.
     */
    private var mRatio: Float = 0f
    /**
     * Key into nativeTaboolaPositions; nothing in this class changes it, so here it stays 0.
     */
    var position: Int = 0
    /**
     * Read with !! in several places, so it must be non-null; an intent extra overrides the saved
     * preference.
     */
    private var isNightModeEnabled: Boolean? = false
    var totalScrollViewHeight: Int = 0
    /**
     * Deepest scroll percentage reached so far; it only grows.
     */
    private var finalDepthValue = 0.0
    var shareUrl:String? = null
     private var titlePage: String? = ""
    /**
     * Positions whose Taboola load has been started; a present key blocks a second load for that
     * position.
     */
    var nativeTaboolaPositions: HashMap<Int, Boolean> = HashMap()
    private var tokenJob: Job? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.english_activity_internal_click_web_view)
        setOnTaboolaLoadlistener(this)
        contextWeakReference = WeakReference(this)
        appSettings =
            contextWeakReference?.get()?.getSharedPreferences("channel_settings", Context.MODE_PRIVATE)
        isNightModeEnabled = appSettings?.getBoolean("nightmode_enable", false)
        mRatio = MMApp.get().textSizeEnglish + 11
        if (intent.hasExtra("isNightModeEnabled")) isNightModeEnabled =
            intent.getBooleanExtra("isNightModeEnabled", false)
        // Must follow setContentView, since it looks the WebView up by id.
        webviewSetings()

        // The page loads with the token headers, so the screen is set up once they are there.
        tokenJob = GlobalScope.launch(Dispatchers.Main) {
            // Suspends on the main thread until the headers arrive, so InitUI runs with tokenMap
            // already set or null.
            getToken()
            InitUI()
        }
    }


    fun webviewSetings() {
        mWebView = findViewById(R.id.webviewLayout)

        // Force dark is applied only where the WebView supports it: ON in night mode, AUTO
        // otherwise.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            if (isNightModeEnabled!!) {
                WebSettingsCompat.setForceDark(
                    mWebView!!.settings,
                    WebSettingsCompat.FORCE_DARK_ON
                )
            } else {
                WebSettingsCompat.setForceDark(
                    mWebView!!.settings,
                    WebSettingsCompat.FORCE_DARK_AUTO
                )
            }
        }

        // No page is loaded yet here; the chrome client runs this same script again once loading
        // passes 50%.
        if (isNightModeEnabled!!) {
            mWebView!!.evaluateJavascript(
                "document.documentElement.style.fontSize='" + mRatio + "px';document.body.className = 'mm-dark-theme'",
                null
            )
        } else {
            mWebView!!.evaluateJavascript(
                "document.documentElement.style.fontSize='" + mRatio + "px';document.body.className = ''",
                null
            )
        }

        // Fixed mobile user agent sent with every request.
        mWebView!!.settings.userAgentString =
            "Mozilla/5.0 (Linux; Android 4.4; Nexus 5 Build/_BuildID_) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/30.0.0.0 Mobile Safari/537.36"
        // With the cache cleared and LOAD_NO_CACHE below, each load fetches the page fresh.
        mWebView!!.clearCache(true)
        mWebView!!.settings.domStorageEnabled = true
        mWebView!!.isScrollbarFadingEnabled = true
        mWebView!!.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        mWebView!!.settings.saveFormData = true
        mWebView!!.settings.useWideViewPort = true
        mWebView!!.settings.setAppCacheEnabled(false)
        mWebView!!.settings.allowFileAccess = true
        mWebView!!.isVerticalScrollBarEnabled = false
        mWebView!!.settings.setSupportZoom(true)
        mWebView!!.settings.builtInZoomControls = false
        mWebView!!.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        mWebView!!.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mWebView!!.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, true)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView!!.isNestedScrollingEnabled = false
        }
        mWebView!!.settings.javaScriptCanOpenWindowsAutomatically = true
        mWebView!!.settings.javaScriptEnabled = true
        // Both clients are property initializers declared below and are already built, since this
        // runs from onCreate after construction.
        mWebView!!.webChromeClient = webChromeClient
        mWebView!!.webViewClient = webclient
        mWebView!!.isScrollbarFadingEnabled = false
        mWebView!!.isHorizontalScrollBarEnabled = false
        mWebView!!.isVerticalScrollBarEnabled = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Reading the property only runs its getter, which makes the WebView focusable in
            // touch mode.
            isFocusable
        }
    }

    private val isFocusable: Unit
        get() {
            mWebView!!.isFocusableInTouchMode = true
        }



    var webclient: WebViewClient = object : WebViewClient() {

        // Always returns true, so the WebView never navigates by itself; the branches below decide
        // where each link goes.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            try {
                feedUrl = feedUrl!!.substring(feedUrl!!.lastIndexOf("/"), feedUrl!!.length)
            }catch (e:Exception){
            }
            // A same-page link contains the saved URL tail and shares the current page's host, so
            // it reloads here with the token headers.
            if (url!!.contains(feedUrl!!) && isSameHost(url, view?.url)) {
                mWebView!!.loadUrl(url, tokenMap!!)
            } else {
                println("shouldOverrideUrlLoading cc${url}")
                // Matches URLs on the main site host with a dddd/dd/dd date path that end in html.
                val pattern = "(.)*(www.onmanorama.com)+(.)*(\\d{4}\\/\\d{2}\\/\\d{2})+(.)*html$".toRegex()
                when {
                    ".feed.json" in url -> {
                        println("shouldOverrideUrlLoading nithin ${titlePage} ${MMApp.get().webTitle}")

                        // .feed.json links open the topics list, passing this page's title.
                        val streams = Intent(this@InternalClickWebView, TopicsListingActivity::class.java)
                        streams.putExtra("url", url)
                        streams.putExtra("title",titlePage)
                        streams.putExtra("is_from_webview",true)
                        startActivity(streams)

                    }
                    // Dated article pages that are not podcasts, on either host and scheme, are
                    // turned into feed URLs and opened in a new instance of this screen with the
                    // same night-mode choice.
                    url.matches(pattern)
                            && "podcast" !in url
                            && (url.startsWith("https://www.onmanorama.com")
                            || url.startsWith("https://feeds.renvofen.com")
                            || url.startsWith("http://www.onmanorama.com")
                            || url.startsWith("http://feeds.renvofen.com"))-> {
                        println("shouldOverrideUrlLoading reg $url")
                        var articleUrl: String? = null
                        // Every .html becomes .articlefeed.html, so a/story.html turns into
                        // a/story.articlefeed.html. The site host prefix is then swapped for the
                        // feed content path with the same scheme.
                        if (url.contains("https:")) {
                            articleUrl = url.replace(".html", ".articlefeed.html")
                            articleUrl = articleUrl.replace("https://www.onmanorama.com", "https://feeds.renvofen.com/content/mm/en/")
                        }
                        else{
                            articleUrl = url.replace(".html", ".articlefeed.html")
                            articleUrl = articleUrl.replace("http://www.onmanorama.com", "http://feeds.renvofen.com/content/mm/en/")

                        }

                        val streams = Intent(this@InternalClickWebView, InternalClickWebView::class.java)
                        streams.putExtra("url", articleUrl)
                        streams.putExtra("title", titlePage)
                        streams.putExtra("isNightModeEnabled", isNightModeEnabled)
                        startActivity(streams)
                    }

                    // Reached only when the dated-article case fails. These URLs open unchanged in
                    // a new instance without the night-mode extra, so that screen reads the saved
                    // preference.
                    url.contains("articlefeed.html")
                            || url.startsWith("https://www.onmanorama.com")
                            || url.startsWith("https://feeds.renvofen.com") -> {
                        println("shouldOverrideUrlLoading reg kk$url")

                        val streams = Intent(this@InternalClickWebView, InternalClickWebView::class.java)
                        streams.putExtra("url", url)
                        // The title comes from this screen's intent, not from titlePage.
                        streams.putExtra("title", intent.getStringExtra("title"))
                        startActivity(streams)
                    }

                    else -> {
                        // Any other link opens in an outside app, and this screen closes. If no
                        // app handles the URI, the link is ignored.
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        try {
                            startActivity(intent)
                            finish()
                        } catch (e: ActivityNotFoundException) {
                        }

                    }
                }


            }

            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            // Hides the loading spinner when the page finishes and sets the root font size once
            // more.
            findViewById<ProgressBar>(R.id.progress)?.visibility = View.GONE

            if (isNightModeEnabled!!){
                view?.evaluateJavascript("document.documentElement.style.fontSize='" + mRatio + "px';",
                    null)
            }else{
                view?.evaluateJavascript("document.documentElement.style.fontSize='" + mRatio + "px';",
                    null)
            }

        }

    }


    /**
     * Compares the link's host with the current page's host, ignoring case; a missing host on
     * either side counts as a mismatch.
     */
    private fun isSameHost(url: String, pageUrl: String?): Boolean {
        val host = Uri.parse(url).host ?: return false
        val pageHost = pageUrl?.let { Uri.parse(it).host } ?: return false
        return host.equals(pageHost, ignoreCase = true)
    }

    /**
     * Marks the position as started (false) before calling loadTaboolaView, so a repeat call for
     * the same position does nothing. It also shows the ad spinner that both listener callbacks
     * hide.
     */
    fun onScrollBottomReached() {
        if (!nativeTaboolaPositions.containsKey(position)) {
            nativeTaboolaPositions[position] = false
            findViewById<ProgressBar>(R.id.progress_ads).visibility = View.VISIBLE
            println("shareUrl N ${shareUrl}")
            loadTaboolaView(mTaboolaView, position, nativeTaboolaPositions, shareUrl)
        }
    }




   /**
    * Runs only after getToken, on the main thread, because it touches views and needs tokenMap for
    * the load.
    */
   private fun InitUI(){


        val mTaboolaAdContainer = findViewById<LinearLayout>(R.id.linearTaboolaContainer)
        // The returned widget is the one that onScrollBottomReached loads and that onPause and
        // onResume forward to.
        mTaboolaView = loadTaboolaUI(mTaboolaAdContainer)


       findViewById<NestedScrollView>(R.id.nestedScrollView).setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            totalScrollViewHeight = findViewById<NestedScrollView>(R.id.nestedScrollView).getChildAt(0).height
            val dm: Display? = windowManager?.defaultDisplay
            val point = Point()
            dm?.getSize(point)

            // Percentage of the content seen so far, bottom edge of the screen included
            val percentage_in_decimal = ((scrollY + point.y).toDouble() / totalScrollViewHeight) * 100

            // Keeps the maximum depth seen, whichever way the user scrolls.
            if (finalDepthValue < percentage_in_decimal) finalDepthValue = percentage_in_decimal

            val view = v.getChildAt(0)
            val diff = view.measuredHeight - v.measuredHeight

            // Example: scrollY 1400, screen 2000 tall, content 4000 gives (1400 + 2000) / 4000 *
            // 100 = 85, so the load starts. A content height of 0 makes the double division
            // Infinity, which also passes.
            if (percentage_in_decimal > 70) {
                Log.d("hai","taboola load calling")
                if (loadonec) {
                    onScrollBottomReached()
                    loadonec = false
                }
            }
        }

       // The back arrow goes through onBackPressed, so the task check there applies.
       findViewById<ImageView>(R.id.back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onBackPressed()
            }
        })

        if (intent.hasExtra("title")){
            titlePage = intent.getStringExtra("title")
        }else{
            // With no title extra, titlePage falls back to "Details", which is then passed on to
            // the screens that links open.
            titlePage="Details"
        }


        if (intent.hasExtra("url")) {
            feedUrl = intent.getStringExtra("url")
        }


        println("Articleurl ${feedUrl}")


        // For video pages, .articlefeed.html first goes back to .html, then every .html becomes
        // .articlefeed.html. Both v/clip.html and v/clip.articlefeed.html end up as
        // v/clip.articlefeed.html.
        var videoAd = feedUrl?.contains("videos")
        if (videoAd!!){
            feedUrl = feedUrl?.replace(".articlefeed.html", ".html")?.replace(".html", ".articlefeed.html")
            println("Articleurl1 shouldOverrideUrlLoading qqqq$feedUrl")
        }


        // Loads only when both the URL and the token headers are present. tokenMap is filled by
        // the coroutine started in onCreate before it calls this.
        if (!feedUrl.isNullOrEmpty() && !tokenMap.isNullOrEmpty()) {
           mWebView?.loadUrl(feedUrl!!, tokenMap!!)
        }

    }


    /**
     * Stores the headers returned by the remote data source singleton; a null result leaves
     * tokenMap null, so InitUI loads nothing.
     */
    suspend fun getToken() {
        val dataManager = RemoteDataSource.getinstance()
        tokenMap = dataManager.checkToken() as HashMap<String, String>?
        println("getToken cc${tokenMap}")


    }

    /**
     * The ad spinner hides the same way whether the ad loaded or failed.
     */
    override fun onTaboolaAdLoaded() {
            findViewById<ProgressBar>(R.id.progress_ads)?.visibility = View.GONE
    }

    override fun onTaboolaAdFailed() {
        findViewById<ProgressBar>(R.id.progress_ads)?.visibility = View.GONE
    }



    var webChromeClient: WebChromeClient = object : WebChromeClient() {
        private var mCustomView: View? = null
        private var mCustomViewCallback: CustomViewCallback? = null
        private var mOriginalOrientation = 0
        private var mOriginalSystemUiVisibility = 0
        protected var mFullscreenContainer: FrameLayout? = null

        // Runs repeatedly while loading. From 50% on, each call sets the root font size and the
        // body class (mm-dark-theme or empty); from 70% on it also hides the spinner.
        override fun onProgressChanged(view: WebView, pgr: Int) {
            if (pgr >= 50) {
                if (isNightModeEnabled!!) {
                    view.evaluateJavascript(
                        "document.documentElement.style.fontSize='" + mRatio + "px';document.body.className = 'mm-dark-theme'",
                        null
                    )
                } else {
                    view.evaluateJavascript(
                        "document.documentElement.style.fontSize='" + mRatio + "px';document.body.className = ''",
                        null
                    )
                }

            }
            if (pgr >= 70) {
                val mProgressBar = findViewById<ProgressBar>(R.id.progress)
                mProgressBar?.let { it.visible(false) }
            }
        }

        // Puts the full-screen video view into the HoldingView singleton and opens
        // WebVideoActivity. isShowFullScreen then keeps onPause from pausing this WebView while
        // that activity is in front.
        override fun onShowCustomView(
            view: View,
            callback: CustomViewCallback
        ) {
            val deviceSdkVersion = Build.VERSION.SDK_INT
            isShowFullScreen = true
            Log.e("anu", "onShowCustomView");
            val holdingView = HoldingView.getInstance()
            holdingView.videoView = view

            mWebView?.onResume()
            val intent = Intent(this@InternalClickWebView, WebVideoActivity::class.java)
            startActivity(intent)
        }

        // Clears the held video view and sends a broadcast whose action is the video activity's
        // class name.
        override fun onHideCustomView() {
            val holdingView = HoldingView.getInstance()
            holdingView.videoView = null
            val intent = Intent("com.online.AndroidJalratix.EnglishRevamp.UI.WebVideoActivity")
            sendBroadcast(intent)
        }
    }

    /**
     * The WebView is paused only when no full-screen video hand-off is in progress.
     */
    override fun onPause() {
        super.onPause()
        mTaboolaView?.onPause()
        if (mWebView != null && !isShowFullScreen) {
            mWebView?.onPause()
        }
    }


    override fun onResume() {
        super.onResume()
        mTaboolaView?.onResume()
        if (mWebView != null) {
            mWebView?.onResume()
        }
        // Coming back from the video activity clears the full-screen flag, so later pauses pause
        // the WebView again.
        isShowFullScreen = false

    }

    override fun onDestroy() {
        // Cancels the coroutine started in onCreate before the activity is destroyed.
        tokenJob?.cancel()
        super.onDestroy()
    }


    /**
     * If this screen is the only activity in the top task, MainActivity is started with CLEAR_TOP
     * and NEW_TASK before finishing, so back does not leave the app; otherwise it just finishes.
     */
    override fun onBackPressed() {
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val taskInfo = am.getRunningTasks(10)
        if (taskInfo[0].numActivities == 1 && taskInfo[0].topActivity?.className == this.javaClass.name) {
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        } else {
            finish()
        }
    }
}
