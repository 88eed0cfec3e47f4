/*
 * Shows one article inside a pager: a WebView built in onCreate loads the article page, and a card
 * for the following story plus a Taboola widget sit below it in a scroll view. onCreate creates
 * and configures the WebView before onCreateView attaches it, then starts a background token
 * fetch; once that finishes, getData asks the view model for the session data, which supplies the
 * share URL, tags and an ArticleDetail snapshot. initUI picks the URL to load, and the token
 * LiveData observer loads it with the token headers. Page progress and the first scroll event both
 * trigger the one-time ad load, and the first scroll also adds the next-story card. onPause and
 * onResume follow the WebView, except while its video plays full screen in WebVideoActivity.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.ArticleDetail

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.renvofen.English.UI.ArticleDetail.ArticlePagerViewModel
import com.renvofen.English.UI.ArticleDetail.BaseDetailFragment
import com.online.AndroidJalratix.EnglishRevamp.Data.Models.ArticleItem
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.ApiHelper
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.RemoteDataSource
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.RetrofitBuilder
import com.online.AndroidJalratix.EnglishRevamp.UI.HoldingView
import com.online.AndroidJalratix.EnglishRevamp.UI.WebVideoActivity
import com.online.AndroidJalratix.EnglishRevamp.Utils.ViewModelFactory
import com.online.AndroidJalratix.EnglishRevamp.Utils.visible
import com.online.AndroidJalratix.FontCache
import com.online.AndroidJalratix.MMApp
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.beans.ArticleDetail
import com.online.AndroidJalratix.beans.TagBean
import com.taboola.android.TaboolaWidget
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Takes the current article, the next one, the pager size and this page's index. It registers
 * itself with the base class as the listener for the Taboola load result.
 */
class DetailFragmentRevamp(var marticleItem: ArticleItem?, var nextArticle:ArticleItem?, var listSize: Int, var pos: Int, var isNightModeEnabled: Boolean?) : BaseDetailFragment(), BaseDetailFragment.TaboolaLoadListener{
    /**
     * The no-argument form lets the framework recreate the fragment; onCreate then restores the
     * five constructor values from the saved Bundle.
     */
    constructor() : this(null, null, 0, 0, false)

    private var settings: SharedPreferences? = null
    internal var mArticleDetail: ArticleDetail? = null
    private var appSettings: SharedPreferences? = null
    internal var tokenMap: HashMap<String, String>? = null
    var feedUrl: String? = null
    private var lang: String? = null
    /**
     * Set once page progress reaches 90 in webChromeClient.onProgressChanged.
     */
    internal var isWebViewLoaded = false
    private var mTypeface: Typeface? = null
    private var mTaboolaView: TaboolaWidget? = null
    private var mTaboolaVie0w: TaboolaWidget? = null
    internal var mWebView: WebView? = null
    /**
     * Set once page progress reaches 70.
     */
    var isWebViewPartiallyLoaded: Boolean = false
    var iswebViewLoded: Boolean = false
    private var isProgressBarShown: Boolean = false
    private var isPageCompleted: Boolean = false
    private var mWebviewLayout: LinearLayoutCompat? = null
    var position: Int = 0
    var shareUrl: String? = null
    /**
     * Keys are pager positions and values are the base class's load flags. Having a key means the
     * ad load for that position has already started, so onScrollBottomReached acts at most once
     * per position.
     */
    var nativeTaboolaPositions = HashMap<Int, Boolean>()
    /**
     * True while a page video is shown in WebVideoActivity, so onPause does not pause the WebView
     * that is playing it; onResume sets it back to false.
     */
    private var isShowFullScreen:Boolean = false
    private var articleNext: ArticleItem? = null
    lateinit var viewModel: ArticlePagerViewModel
    private var contextWeakReference: WeakReference<Context>? = null
    val tagBeanArrayList = arrayListOf<TagBean>()
    private var mWidgetProperties = HashMap<String, String>()
    /**
     * The font size in CSS pixels for the page. onCreate sets it to the app's English text size
     * plus 11, so a stored size of 5 gives 16.0.
     */
    private var mRatio: Float = 1.0f
    val TAG = "DetailFragmentRevamp"
    var totalScrollViewHeight: Int = 0
    /**
     * The deepest viewport depth reached so far, as a percentage of the scroll content's height.
     * It only grows.
     */
    private var finalDepthValue: Double = 0.0
    /**
     * True until the first scroll event, which then loads ads, shows the page counter and adds the
     * next-story card only once.
     */
    var loadonec:Boolean = true
    /**
     * Held so that onDestroy can cancel the token fetch if the fragment goes away before it
     * finishes.
     */
    private var tokenJob: Job? = null

    /**
     * The order matters: the view model must exist before getData observes it, and mRatio must be
     * set before webviewSetings reads it. The WebView must be built here, because onCreateView
     * dereferences mWebView with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the Bundle values replace the constructor defaults of null, null, 0, 0 and
        // false.
        savedInstanceState?.let {
            marticleItem = it.getParcelable("marticleItem")
            nextArticle = it.getParcelable("nextArticle")
            listSize = it.getInt("listSize")
            pos = it.getInt("pos")
            isNightModeEnabled = it.getBoolean("isNightModeEnabled")
        }
        setupViewModel()
        println("DetailFragmentRevamp " +marticleItem?.articleUrl)
        contextWeakReference = WeakReference(requireActivity())
        appSettings = contextWeakReference!!.get()?.getSharedPreferences("channel_settings", Context.MODE_PRIVATE)
        lang = appSettings?.getString("pref_locale", "us")
        mRatio = MMApp.get().textSizeEnglish
        // Worked example: a stored size of 4.0 becomes 15.0, which is later sent as '15.0px' and
        // as an integer default font size of 15.
        mRatio += 11
        webviewSetings()
        setOnTaboolaLoadlistener(this)
        if (!marticleItem?.slugName.isNullOrEmpty()){
            MMApp.get().webTitle = marticleItem?.slugName
        }
        println("MMApp.get().getTextSizeEnglish() " + MMApp.get().textSizeEnglish)

        try {
            articleNext = nextArticle
        } catch (e: Exception) {
        }
        mTypeface = MMApp.get().getFont(MMApp.get().lang)

        // The token fetch runs on GlobalScope, outside any lifecycle; the session request (the
        // story's detail and tags) waits for its headers. The coroutine is cancelled in
        // onDestroy, and tokenMap is assigned on the main thread only while the fragment is added.
        tokenJob = GlobalScope.launch {
            getToken()
            withContext(Dispatchers.Main) { if (isAdded) getData() }
        }


    }

    /**
     * isNightModeEnabled is nullable, so null is saved as false.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("marticleItem", marticleItem)
        outState.putParcelable("nextArticle", nextArticle)
        outState.putInt("listSize", listSize)
        outState.putInt("pos", pos)
        outState.putBoolean("isNightModeEnabled", isNightModeEnabled == true)
    }

    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(ArticlePagerViewModel::class.java)
    }


    /**
     * The WebView comes from onCreate and outlives any one view. When a pager destroys and
     * recreates this view, the WebView is still attached to the old layout. It is detached first,
     * because addView on a child that already has a parent throws IllegalStateException.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.english_fragment_detail_revamp, container, false)
        mWebviewLayout = view.findViewById(R.id.webviewLayout)
        if (mWebView!!.parent != null) {
            val parent = mWebView!!.parent as ViewGroup
            parent.removeView(mWebView as View?)
        }

        mWebviewLayout!!.addView(mWebView as View?)
        val params = mWebView!!.layoutParams as ViewGroup.MarginLayoutParams
        return view
    }

    fun getTagArray(): ArrayList<TagBean> {
        return tagBeanArrayList
    }

    fun getmArticleDetail(): ArticleDetail? {
        return mArticleDetail
    }


    /**
     * loadTaboolaUI comes from the base class. The widget it returns is the one that
     * onScrollBottomReached later fills and that onResume and onPause forward to.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearTaboolaContainer = requireView().findViewById<View>(R.id.linearTaboolaContainer) as LinearLayout
       mTaboolaView = loadTaboolaUI(linearTaboolaContainer)

        initUI()
    }

     /**
      * Builds a fresh WebView from the activity and configures it. Nothing is loaded here; URLs
      * are loaded later by getData or by the token observer in initUI.
      */
     fun webviewSetings(){

        mWebView = WebView(requireActivity())

        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            // isNightModeEnabled is nullable, and the !! here throws if it is null. Night mode
            // forces dark rendering on; otherwise the WebView follows the theme.
            if (isNightModeEnabled!!)
                WebSettingsCompat.setForceDark(mWebView!!.settings,
                    WebSettingsCompat.FORCE_DARK_ON)
            else
                WebSettingsCompat.setForceDark(mWebView!!.settings,
                    WebSettingsCompat.FORCE_DARK_AUTO)
        }
        mWebView?.settings?.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK

         // For a live story (isLive is "true" in any case) the cache is cleared and not used, so
         // every load goes to the network. Any other non-null value keeps cache-first loading but
         // clears only the in-memory cache. If isLive is null, the LOAD_CACHE_ELSE_NETWORK set
         // above stays in place.
         if (marticleItem?.isLive != null) {
             if (!marticleItem?.isLive.isNullOrEmpty() && marticleItem?.isLive.equals("true",true)) {
                 mWebView?.clearCache(true)
                 mWebView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
             } else {
                 mWebView?.clearCache(false)
                 mWebView?.settings?.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
             }
        }

         // The same script is run again from onProgressChanged once a page is at least half
         // loaded. It sets the root font size from mRatio and sets or clears the mm-dark-theme
         // body class.
         if (isNightModeEnabled!!)
             mWebView!!.evaluateJavascript("document.documentElement.style.fontSize="+"'" + mRatio + "px';" + "document.body.className = 'mm-dark-theme'",
                 null)
         else
             mWebView!!.evaluateJavascript("document.documentElement.style.fontSize="+"'" + mRatio + "px';" + "document.body.className = ''",
                 null)
         mWebView!!.settings.userAgentString = "Mozilla/5.0 (Linux; Android 4.4; Nexus 5 Build/_BuildID_) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/30.0.0.0 Mobile Safari/537.36"
         mWebView!!.settings.domStorageEnabled = true

         mWebView!!.isScrollbarFadingEnabled = true
         mWebView!!.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
         mWebView!!.settings.saveFormData = true
         mWebView!!.settings.useWideViewPort = true
         mWebView!!.settings.allowFileAccess = true

         mWebView!!.isVerticalScrollBarEnabled = false
         mWebView!!.settings.setSupportZoom(true)
         mWebView!!.settings.builtInZoomControls = false
         mWebView!!.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
         if (Build.VERSION.SDK_INT >= 26) {
             mWebView!!.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, true)
         }
         if (Build.VERSION.SDK_INT >= 21) {
             mWebView!!.isNestedScrollingEnabled = false
         }

         // Both default sizes use the integer part of mRatio, so 16.7 becomes 16.
         mWebView!!.settings.defaultFontSize = mRatio.toInt()
         mWebView!!.settings.defaultFixedFontSize = mRatio.toInt()

         mWebView!!.settings.javaScriptCanOpenWindowsAutomatically = true
         mWebView!!.settings.javaScriptEnabled = true
         // Both clients are property initializers, so they already exist by the time onCreate
         // calls this method.
         mWebView!!.webChromeClient = webChromeClient
         mWebView!!.webViewClient = webclient
         mWebView!!.isScrollbarFadingEnabled = false
         mWebView!!.isHorizontalScrollBarEnabled = false
         //This code is to show webview without scrollbar
         mWebView!!.isVerticalScrollBarEnabled = false

         if (Build.VERSION.SDK_INT >= 26){
             isFocusable()
         }


     }

    private fun isFocusable() {
      mWebView!!.isFocusableInTouchMode = true
    }

    /**
     * Returns the share URL and the title, with <b> tags removed, joined by "<>". When the title
     * is null, or when anything throws, it returns an empty string instead.
     */
    fun getNewsShare(): String? {
        try {
            if (marticleItem?.title != null) {
                var txt = marticleItem?.title
                if (txt != null) {
                    txt = txt.replace("<b>", "").replace("</b>", "")
                } else {
                    throw NullPointerException()
                }
                val urldisplay = shareUrl + "<>" + txt
                return urldisplay
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
    /**
     * The WebViewClient is a separate class that gets this fragment.
     */
    var webclient : WebViewClient = DetailFragmentRevampWebclient(this)

    var webChromeClient : WebChromeClient =
        object : WebChromeClient() {
            private var mCustomView: View? = null
            private var mCustomViewCallback: CustomViewCallback? = null
            protected var mFullscreenContainer: FrameLayout? = null
            private var mOriginalOrientation = 0
            private var mOriginalSystemUiVisibility = 0

            // The thresholds add up as progress rises. For example, a report of 95 runs the ≥50
            // block (ad load and style script), sets the partial flag and sets the loaded flag.
            // Only exactly 100 hides the page progress bar and marks the page complete.
            override fun onProgressChanged(view: WebView, pgr: Int) {
                if (pgr >= 50) {
                    try {
                        // Runs on every report at or above 50. The position map keeps the ad load
                        // to one per position. If the view is already gone, requireView throws,
                        // and the empty catch absorbs that.
                        onScrollBottomReached()
                        if (isNightModeEnabled!!)
                            mWebView!!.evaluateJavascript(
                                "document.documentElement.style.fontSize=" + "'" + mRatio + "px';" + "document.body.className = 'mm-dark-theme'",
                                null)
                        else
                            mWebView!!.evaluateJavascript(
                                "document.documentElement.style.fontSize=" + "'" + mRatio + "px';" + "document.body.className = ''",
                                null)
                    } catch (e: java.lang.Exception) {
                    }
                }

                if (pgr >= 70) {
                    isWebViewPartiallyLoaded = true
                    if (isProgressBarShown) {
                    }
                }
                if (pgr >= 90) {
                    isWebViewLoaded = true
                    if (pgr == 100) {
                        val progressBar = this@DetailFragmentRevamp.view?.findViewById<ProgressBar>(R.id.progress)
                        progressBar?.visible(false)
                        isPageCompleted = true
                    }
                }
            }

            // HoldingView's shared instance hands the video view to WebVideoActivity. The flag set
            // here keeps onPause from pausing the WebView while that activity covers this one.
            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                val version = Build.VERSION.SDK_INT
                isShowFullScreen = true
                Log.e("anu", "onShowCustomView")
                val holdingView = HoldingView.getInstance()
                holdingView.setVideoView(view)
                if(mWebView != null){
                    mWebView!!.onResume()
                }
                val intent = Intent(activity!!, WebVideoActivity::class.java)
                startActivity(intent)
            }

            // Clears the shared video view. It then sends a broadcast whose action string is
            // WebVideoActivity's class name.
            override fun onHideCustomView() {
                Log.e("anu", "onHideCustomView")
                val holdingView = HoldingView.getInstance()
                holdingView.setVideoView(null)
                if (activity != null) {
                    val intent = Intent("com.online.AndroidJalratix.EnglishRevamp.UI.WebVideoActivity")
                    activity!!.sendBroadcast(intent)
                }
            }

        }

    /**
     * Cancels the pending token fetch, releases references and destroys the WebView. Later
     * callbacks find mWebView null, and the null checks in onResume and onPause skip it.
     * removeListener is the base class's counterpart to the Taboola listener set in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        mTaboolaView = null
        nextArticle = null
        mArticleDetail  = null
        mWebviewLayout  = null
        articleNext = null
        contextWeakReference  = null
        shareUrl  = null
        marticleItem  = null
        nativeTaboolaPositions .clear()
        mTypeface = null
        tagBeanArrayList.clear()
        tokenJob?.cancel()
        tokenMap?.clear()
        appSettings = null
        tokenMap  = null
        mWidgetProperties.clear()
        if (mWebView != null) {
            mWebView?.clearCache(true)
            mWebView?.removeAllViews()
            mWebView?.destroy()
        }
        mWebView  = null
        removeListener()
    }
    /**
     * Called on the main thread after getToken. Nothing is requested when the article has no URL
     * or when no token map was stored, for example because the fragment was no longer added.
     */
    private fun getData() {
        println("sam lee out " + (tokenMap != null))
        var sitePageUrl: String? = marticleItem?.articleUrl
        sitePageUrl?.let {
            println("sam lee in " + it)
            if(tokenMap!= null) {
                // The observer is bound to the fragment's lifecycle, so it stops receiving
                // updates when the fragment is destroyed. Only status 2 with non-null
                // data is stored.
                viewModel.getSessionData(it, tokenMap!!).observe(
                    this,
                    androidx.lifecycle.Observer {
                        if (it.status == 2) {
                            if (it.data != null) {
                                val head = it.data.head
                                // The share URL is copied when either lastModified or shareUrl is
                                // present. So a head with a lastModified but no shareUrl sets
                                // shareUrl to null.
                                if (!head?.lastModified.isNullOrEmpty() || !head?.shareUrl.isNullOrEmpty()) {
                                    shareUrl = head?.shareUrl
                                }
                                if (marticleItem?.hybridContent.isNullOrEmpty() && feedUrl.isNullOrEmpty() && !shareUrl.isNullOrEmpty()) {
                                    feedUrl = shareUrl
                                    tokenMap?.let { m -> mWebView?.loadUrl(feedUrl!!, m) }
                                }
                                // Tags replace the earlier list rather than adding to it. The
                                // ArticleDetail gets its own copy of the list, so the clear in
                                // onDestroy leaves that copy untouched.
                                it.data.tags?.let { t -> tagBeanArrayList.clear(); tagBeanArrayList.addAll(t) }
                                mArticleDetail = ArticleDetail().apply {
                                    title = head?.headline; this.shareUrl = head?.shareUrl; image = head?.image
                                    thumbnail = head?.thumbnail; lastModified = head?.lastModified; tags = it.data.tags?.let { t -> ArrayList(t) }
                                }
                            }
                        }
                    })
            }
        }
    }


     /**
      * Marks the current position first, so later calls for the same position do nothing. It then
      * shows the ads spinner and asks the base class to fill the widget. onTaboolaAdLoaded or
      * onTaboolaAdFailed hides the spinner again.
      */
     fun onScrollBottomReached() {
        if (!nativeTaboolaPositions .containsKey(position)) {
            nativeTaboolaPositions [position] = false
            val taboola_progress = requireView().findViewById<ProgressBar>(R.id.progress_ads)
            if(taboola_progress!= null) {
                taboola_progress?.visibility = View.VISIBLE
            }
            Log.d(TAG, "onTimeStart: " + System.nanoTime())
            loadTaboolaView(mTaboolaView , position, nativeTaboolaPositions , shareUrl)
        }
    }

    /**
     * Needs the created view, because every lookup goes through requireView. That is why it is
     * called at the end of onViewCreated.
     */
    private fun initUI(){
        // feedUrl takes the value of shareUrl at this moment. If it is still empty, getData's
        // observer sets it from shareUrl and loads it.
        if (marticleItem?.hybridContent.isNullOrEmpty()) {
            feedUrl = shareUrl
        } else {
            feedUrl = marticleItem?.hybridContent
        }
        println("initUI N $feedUrl")
        val progressBar = requireView().findViewById<ProgressBar>(R.id.progress)
        progressBar?.visible(true)
        Log.d(TAG, "onTimeStart: " + System.nanoTime())
        // Below Lollipop the indeterminate drawable is wrapped, tinted and unwrapped back onto the
        // bar. From Lollipop on, a SRC_IN color filter tints it directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            val progressBarUI = requireView().findViewById<ProgressBar>(R.id.progress_ads)
            var progressDrawable = progressBarUI.indeterminateDrawable
            progressDrawable = DrawableCompat.wrap(progressDrawable)
            if (context != null) {
                DrawableCompat.setTint(progressDrawable, ContextCompat.getColor(context!!, R.color.thememalayalam_color))
                val progressBarUNew = requireView().findViewById<ProgressBar>(R.id.progress_ads)
                progressBarUNew.indeterminateDrawable = DrawableCompat.unwrap(progressDrawable)
            }
        } else {
            if (context != null) {
                val progressBarUNew = requireView().findViewById<ProgressBar>(R.id.progress_ads)
                progressBarUNew.indeterminateDrawable.setColorFilter(ContextCompat.getColor(context!!,R.color.thememalayalam_color), PorterDuff.Mode.SRC_IN)
            }
        }



        requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)
            .setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
                override fun onScrollChange(v: NestedScrollView,
                                            scrollX: Int,
                                            scrollY: Int,
                                            oldScrollX: Int,
                                            oldScrollY: Int)  {

                    // The scroll content's full height is the denominator of the depth percentage.
                    totalScrollViewHeight =
                        requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)
                            .getChildAt(0).getHeight()

                    val activity = activity
                    val windowManager: WindowManager? =  activity?.windowManager
                    var defaultDisplay: Display? = null
                    if (windowManager != null) {
                        defaultDisplay =  windowManager?.defaultDisplay
                    }
                    val size = Point()

                    if (defaultDisplay != null) {
                        defaultDisplay.getSize(size);
                    }
                    // The screen height, not the WebView's height, counts as the visible part of
                    // the page. If no display is available, the size stays 0.
                    val webViewHeight = size.y
                    val totalDepthScrollValue = ( scrollY + webViewHeight).toDouble()

                    // Worked example: scrollY 500 on a 1920-pixel screen over a 4840-pixel content
                    // gives (500 + 1920) / 4840 × 100 = 50.
                    val finalViewPortDepth = (totalDepthScrollValue/totalScrollViewHeight) * 100

                    if (finalDepthValue < finalViewPortDepth) {
                        finalDepthValue = finalViewPortDepth
                    }
                    val child: View = v.getChildAt(0)
                    val diff: Int =
                        child.measuredHeight - v.measuredHeight
                    Log.d("hai", "taboola load calling")
                    if(loadonec) {
                        onScrollBottomReached()
                        loadonec = false
                        val pageCount = requireView().findViewById<TextView>(R.id.pageCount)
                        pageCount?.visible(true)
                        // The page number is 1-based. With pos 2 and listSize 10 the text is "3 of
                        // 10".
                        pageCount?.text = (pos+1).toString() + " of " + listSize
                        addtoNextArticle()
                    }
                }


            })


        // Bound to the view's lifecycle. Each new token map replaces tokenMap and reloads feedUrl
        // with those headers, but only once feedUrl is known. A null WebView or a null tokenMap
        // makes the !! throw, and the catch absorbs that.
        viewModel.tokenLiveData?.observe(viewLifecycleOwner, object :Observer<java.util.HashMap<String, String>> {
            override fun onChanged(map: java.util.HashMap<String, String>) {
                if (!feedUrl.isNullOrEmpty()) {
                    if (map != null) {
                        tokenMap = map
                    }
                    try {
                        mWebView!!.loadUrl(feedUrl!!, tokenMap!!)
                    } catch (e: KotlinNullPointerException) {

                    }
                }
            }
        })
    }


    /**
     * Compresses the bitmap at quality 70 into memory and returns a stream over the resulting
     * bytes. Nothing is written to disk.
     */
    internal fun getBitMapInputStream(bitmap: Bitmap, compressFormat: Bitmap.CompressFormat): InputStream {
        val bos = ByteArrayOutputStream()
        bitmap.compress(compressFormat, 70, bos)
        val bitmapData = bos.toByteArray()
        val bs = ByteArrayInputStream(bitmapData)
        return bs
    }


    /**
     * The token check runs on the caller's coroutine, which from onCreate is a GlobalScope
     * background thread. Only the assignment moves to the main thread, and it is skipped once the
     * fragment is detached.
     */
    suspend fun getToken() {
        var sessionRepo = RemoteDataSource.getinstance()
        val map = sessionRepo.checkToken()
        withContext(Dispatchers.Main) { if (isAdded) tokenMap = map }
    }


    /**
     * Builds the next-story card below the article. It is called only from the first scroll event,
     * so the card is added once per view. Nothing is added when there is no next article.
     */
    private fun addtoNextArticle() {
        val inflater = LayoutInflater.from(activity)
        val valueView = inflater.inflate(R.layout.next_story_eng, null)

        if (articleNext != null) {
            val newsTextView = valueView.findViewById<View>(R.id.newsTextView) as TextView
            val next_story_head = valueView.findViewById<View>(R.id.next_story_head) as TextView
            next_story_head.typeface = FontCache.get("fonts/pt_serif_web_regular.ttf", activity)
            val videoIcon:ImageView = valueView.findViewById<View>(R.id.videoIcon) as ImageView

            val podCastIcon:ImageView = valueView.findViewById<View>(R.id.podCastIcon) as ImageView

            val InfographicsIcon:ImageView = valueView.findViewById<View>(R.id.InfographicsIcon) as ImageView

            val imgSlideIcon:ImageView = valueView.findViewById<View>(R.id.imgSlideIcon) as ImageView


            val newsImage = valueView.findViewById(R.id.newsImage) as ImageView
            val normal_news = valueView.findViewById<View>(R.id.normal_news) as LinearLayout

            if (articleNext?.title != null && articleNext?.title != "") {
                newsTextView.text = Html.fromHtml(articleNext?.title)
            }

            println("dddqweertyu " +Gson().toJson(articleNext))
            // Picks an image in this order: square image, then the full image, then the thumbnail.
            // Only the last two show a placeholder while loading.
            if (articleNext?.squareImageUrl.isNullOrEmpty()) {
                if (!articleNext?.image.isNullOrEmpty()) {
                    if (activity != null)
                        Glide.with(activity!!)
                            .load(articleNext?.image)
                            .placeholder(R.drawable.noimages)
                            .error(R.drawable.noimages).into(newsImage)
                } else {
                    if (activity != null)
                        Glide.with(activity!!)
                            .load(articleNext?.thumbnail)
                            .placeholder(R.drawable.noimages)
                            .error(R.drawable.noimages).into(newsImage)
                }
            }else{
                if (activity != null)
                    Glide.with(activity!!)
                        .load(articleNext?.squareImageUrl)
                        .error(R.drawable.noimages).into(newsImage)

            }


            // Assumes the host is ArticleDetailRevampViewPager; any other activity makes the cast
            // throw. It restarts that activity at the pager's next index under both the "pos" and
            // "position" extras, then finishes the current one.
            normal_news.setOnClickListener {
                val acc = activity as ArticleDetailRevampViewPager
                val intent = Intent(
                    acc,
                    ArticleDetailRevampViewPager::class.java
                )

                if (acc != null) {
                    val viewPager = acc.findViewById(R.id.pager) as ViewPager
                    intent.putExtra("pos", viewPager.currentItem + 1)
                    intent.putExtra("position", viewPager.currentItem + 1)
                    startActivity(intent)
                    acc.finish()
                }


            }
            var nextView = requireView().findViewById<LinearLayout>(R.id.linearNextContainer)
            nextView?.visibility = View.VISIBLE
            if (articleNext != null)
                nextView?.addView(valueView)


            // Each flag counts only when it is exactly the lowercase string "true". A null flag
            // never matches.
            if (articleNext?.video.equals("true")) {
                videoIcon.visibility = View.VISIBLE
                val drawable = activity?.resources?.getDrawable(R.drawable.video_indicator, null)
                videoIcon.setImageDrawable(drawable)
            } else {
                videoIcon.visibility = View.GONE
            }
            if (articleNext?.podcast.equals("true")) {
                podCastIcon.visibility = View.VISIBLE
                val drawable = activity?.resources?.getDrawable(R.drawable.poscast_icon, null)
                podCastIcon.setImageDrawable(drawable)
            } else {
                podCastIcon.visibility = View.GONE
            }
            if (articleNext?.infographics.equals("true")) {
                InfographicsIcon.visibility = View.VISIBLE
                val drawable = activity?.resources?.getDrawable(R.drawable.visual_stories_icon, null)
                InfographicsIcon.setImageDrawable(drawable)
            } else {
                InfographicsIcon.visibility = View.GONE
            }
            if (articleNext?.slideshowIcon.equals("true")) {
                imgSlideIcon.visibility = View.VISIBLE
                val drawable = activity?.resources?.getDrawable(R.drawable.image_gallery_icon, null)
                imgSlideIcon.setImageDrawable(drawable)
            } else {
                imgSlideIcon.visibility = View.GONE
            }


            // When two content types apply, only their two icons are shown
            if (articleNext?.video.equals("true") && articleNext?.podcast.equals("true")) {
                videoIcon.visibility = View.VISIBLE
                podCastIcon.visibility = View.VISIBLE
                InfographicsIcon.visibility = View.GONE
                imgSlideIcon.visibility = View.GONE
            } else if (articleNext?.video.equals("true") && articleNext?.infographics.equals("true")) {
                videoIcon.visibility = View.VISIBLE
                podCastIcon.visibility = View.GONE
                InfographicsIcon.visibility = View.VISIBLE
                imgSlideIcon.visibility = View.GONE
            } else if (articleNext?.video.equals("true") && articleNext?.slideshowIcon.equals("true")) {
                videoIcon.visibility = View.VISIBLE
                podCastIcon.visibility = View.GONE
                InfographicsIcon.visibility = View.GONE
                imgSlideIcon.visibility = View.VISIBLE
            } else if (articleNext?.podcast.equals("true") && articleNext?.infographics.equals("true")) {
                videoIcon.visibility = View.GONE
                podCastIcon.visibility = View.VISIBLE
                InfographicsIcon.visibility = View.VISIBLE
                imgSlideIcon.visibility = View.GONE
            } else if (articleNext?.podcast.equals("true") && articleNext?.slideshowIcon.equals("true")) {
                videoIcon.visibility = View.GONE
                podCastIcon.visibility = View.VISIBLE
                InfographicsIcon.visibility = View.GONE
                imgSlideIcon.visibility = View.VISIBLE
            } else if (articleNext?.infographics.equals("true") && articleNext?.slideshowIcon.equals("true")) {
                videoIcon.visibility = View.GONE
                podCastIcon.visibility = View.GONE
                InfographicsIcon.visibility = View.VISIBLE
                imgSlideIcon.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Both outcomes only hide the ads spinner that onScrollBottomReached showed. The ad load is
     * not retried.
     */
    override fun onTaboolaAdLoaded() {
        val taboola_progress = requireView().findViewById<ProgressBar>(R.id.progress_ads)
        if(taboola_progress!= null) {
            taboola_progress?.visibility = View.GONE
        }
    }

    override fun onTaboolaAdFailed() {
        val taboola_progress = requireView().findViewById<ProgressBar>(R.id.progress_ads)
        if(taboola_progress!= null) {
            taboola_progress?.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        mTaboolaView?.onResume()
        if(mWebView != null){
            mWebView?.onResume()
        }
        // Coming back from WebVideoActivity ends the full-screen state, so later pauses pause the
        // WebView again.
        isShowFullScreen = false
    }

    /**
     * While a video is full screen the WebView keeps running, so the video it hands to
     * WebVideoActivity continues to play.
     */
    override fun onPause() {
        super.onPause()
        mTaboolaView?.onPause()
        if(mWebView != null){
            if(!isShowFullScreen)
                mWebView?.onPause()
        }
    }

}
