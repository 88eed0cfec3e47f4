/*
 * Shows one article in a WebView that is built and configured in onCreate, moved into the inflated
 * layout in onCreateView, and loaded with token headers whenever the view model's tokenLiveData
 * emits. The token map is also fetched by a coroutine at creation, and a main-frame HTTP error
 * triggers at most one refetch-and-reload. The web client serves jpg, png and webp images through
 * Glide, and it routes every clicked link to the same WebView, an in-app screen or an external
 * app. Scrolling, or page progress of 50 or more, starts a Taboola load for the current position,
 * and the Taboola listener callbacks hide the ads progress bar again. The lifecycle callbacks
 * pause and resume the WebView and the widget, and onDestroy tears both down.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.ArticleDetail

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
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
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.renvofen.English.UI.ArticleDetail.ArticlePagerViewModel
import com.renvofen.English.UI.ArticleDetail.BaseDetailFragment
import com.online.AndroidJalratix.EnglishRevamp.Data.Models.ArticleItem
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.ApiHelper
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.RemoteDataSource
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.RetrofitBuilder
import com.online.AndroidJalratix.EnglishRevamp.UI.HoldingView
import com.online.AndroidJalratix.EnglishRevamp.UI.Topics.TopicsListingActivity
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
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * When the framework re-creates the fragment through the no-argument constructor, url starts
 * empty, and onCreate restores it from the "url" entry written by onSaveInstanceState. The
 * webclient and webChromeClient properties are created during construction, so they already exist
 * when onCreate assigns them to the WebView.
 */
class NotificationDetailFragmentRevamp(var url: String) : BaseDetailFragment() ,
    BaseDetailFragment.TaboolaLoadListener {
    constructor() : this("")

    /**
     * Set from loadTaboolaUI in onViewCreated and handed to loadTaboolaView. It is paused and
     * resumed along with the fragment.
     */
    private var mTaboolaView: TaboolaWidget? = null
    private var mTaboolaVie0w: TaboolaWidget? = null
    /**
     * The container that receives the WebView in onCreateView each time the view is inflated.
     */
    private var mWebviewLayout: LinearLayoutCompat? = null
    private val TAG = "DetailFragmentRevamp"

    private var mArticleDetail: ArticleDetail? = null

    /**
     * A copy of url taken in initUI. It is the address that the token observer and the HTTP-error
     * retry load, and shouldOverrideUrlLoading compares clicked links against its last path
     * segment.
     */
    var feedUrl: String? = null
    /**
     * Passed to loadTaboolaView as the page address for the widget.
     */
    var shareUrl: String? = null
    private var settings: SharedPreferences? = null
    var iswebViewLoded = false
    /**
     * Set once page progress reaches 70.
     */
    var isWebViewPartiallyLoaded = false
    internal var mWebView: WebView? = null
    /**
     * Set when progress reaches 90 or when the HTTP-error retry runs. While it is true,
     * onReceivedHttpError no longer retries.
     */
    internal var isWebViewLoaded = false
    /**
     * Set when progress reaches exactly 100.
     */
    private var isPageCompleted = false
    private var isProgressBarShown = false
    /**
     * True while the WebView's fullscreen custom view is shown in another activity. onPause then
     * leaves the WebView running, and onResume clears the flag.
     */
    private var isShowFullScreen = false
    /**
     * The largest scroll depth seen so far, as a percentage, updated by the scroll listener in
     * initUI.
     */
    private var finalDepthValue = 0.0
    /**
     * The key into nativeTaboolaPositions. Only one Taboola load is started per value.
     */
    var position = 0
    var totalScrollViewHeight = 0
    /**
     * Lets the first scroll event call onScrollBottomReached. Every later scroll event skips it.
     */
    var loadonec = true
    private var lang: String? = null
    lateinit var viewModel: ArticlePagerViewModel
    /**
     * Header map passed to every loadUrl call. It is filled by getToken, by a non-null
     * tokenLiveData value, or by the HTTP-error retry, whichever writes last.
     */
    internal var tokenMap: HashMap<String, String>? = null
    private var articleNext: ArticleItem? = null
    private val tagBeanArrayList = ArrayList<TagBean>()
    /**
     * Maps a position to a Boolean. A key is added with false when its Taboola load starts, so the
     * presence of the key is what stops a repeat load.
     */
    var nativeTaboolaPositions: HashMap<Int, Boolean> = HashMap()
    private var mWidgetProperties = HashMap<String, String>()
    private var contextWeakReference: WeakReference<Context>? = null
    internal var isNightModeEnabled: Boolean? = false
    /**
     * Text size used both as a CSS pixel value and as the WebView's default font size. For
     * example, a textSizeEnglish of 5 gives 16f, so the script sets fontSize to '16.0px' and
     * defaultFontSize to 16.
     */
    private var mRatio = 1f
    private var appSettings: SharedPreferences? = null
    private var mTypeface: Typeface? = null
    internal var titlePage = ""
    private var tokenJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the url saved in onSaveInstanceState, so a re-created instance loads the same
        // page.
        savedInstanceState?.getString("url")?.let { url = it }
        setupViewModel()
        this.contextWeakReference = WeakReference(requireActivity() as Context)
        appSettings =
            contextWeakReference?.get()?.getSharedPreferences("channel_settings", Context.MODE_PRIVATE)
        // The night-mode flag and mRatio must be read before webviewSetings, because that method
        // reads both.
        isNightModeEnabled = appSettings?.getBoolean("nightmode_enable", false)
        lang = appSettings?.getString("pref_locale", "us")
        val app = MMApp.get()
        mRatio = app.textSizeEnglish + 11f
        // Must run in onCreate, before onCreateView, because onCreateView attaches mWebView and
        // dereferences it.
        webviewSetings()
        // Registers this fragment with the base class, so onTaboolaAdLoaded and onTaboolaAdFailed
        // receive the widget's results. onDestroy undoes this with removeListener.
        setOnTaboolaLoadlistener(this)
        mTypeface = MMApp.get().getFont(MMApp.get().lang)
        // This fills tokenMap in the background. The tokenLiveData observer replaces it only when
        // it delivers a non-null map, so this result serves whenever that value is null. The
        // coroutine is cancelled in onDestroy, and tokenMap is assigned on the main thread only
        // while the fragment is added.
        tokenJob = GlobalScope.launch {
           getToken()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate.
        outState.putString("url", url)
    }

    /**
     * The view model is scoped to this fragment and built through a factory that wraps ApiHelper
     * around the Retrofit service. It must exist before initUI observes tokenLiveData.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(ArticlePagerViewModel::class.java)

    }


    /**
     * The WebView is created in onCreate and outlives any single view hierarchy. If the view is
     * inflated again, the WebView is still attached to the old container, so it is detached first,
     * because a view with a parent cannot be added to another ViewGroup.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.english_fragment_detail_revamp, container, false)
        mWebviewLayout = view.findViewById<View>(R.id.webviewLayout) as LinearLayoutCompat?
        if (mWebView!!.parent != null) {
            (mWebView!!.parent as ViewGroup).removeView(mWebView)
        }
        mWebviewLayout!!.addView(mWebView)
        val wv = mWebView!!.layoutParams as ViewGroup.MarginLayoutParams
        return view
    }

    fun getTagArray(): ArrayList<TagBean> {
        return tagBeanArrayList
    }

    fun getmArticleDetail(): ArticleDetail? {
        return mArticleDetail
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Taboola widget is set up before initUI, so mTaboolaView is set before the scroll
        // listener or page progress can call onScrollBottomReached.
        val taboolaHostingLayout = requireView().findViewById<View>(R.id.linearTaboolaContainer) as LinearLayout
        mTaboolaView = loadTaboolaUI(taboolaHostingLayout)
        initUI()
    }

    /**
     * Creates the WebView with the activity as its context and applies dark mode, text size,
     * caching, scrolling and both clients.
     */
    fun webviewSetings() {
        mWebView = WebView(requireActivity())
        // On WebViews that support forced dark, night mode turns it on. Otherwise the setting is
        // left to follow the app theme.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)){
            if (isNightModeEnabled!!) {
                WebSettingsCompat.setForceDark(mWebView!!.settings, WebSettingsCompat.FORCE_DARK_ON)
            } else {
                WebSettingsCompat.setForceDark(mWebView!!.settings, WebSettingsCompat.FORCE_DARK_AUTO)
            }
        }


        // The same font-size and theme script is run again from onProgressChanged once a loaded
        // page passes 50 percent.
        if (isNightModeEnabled!!)
            mWebView!!.evaluateJavascript("document.documentElement.style.fontSize='" +
                    mRatio + "px';document.body.className = 'mm-dark-theme'", null)
        else mWebView!!.evaluateJavascript("document.documentElement.style.fontSize='" +
                mRatio + "px';document.body.className = ''", null)

        // A fixed mobile user agent replaces the WebView's default one.
        mWebView!!.settings.userAgentString =
            "Mozilla/5.0 (Linux; Android 4.4; Nexus 5 Build/_BuildID_) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/30.0.0.0 Mobile Safari/537.36"
        mWebView!!.settings.domStorageEnabled = true
        mWebView!!.isScrollbarFadingEnabled = true
        mWebView!!.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        mWebView!!.settings.setSaveFormData(true)
        mWebView!!.settings.useWideViewPort = true
        mWebView!!.settings.allowFileAccess = true
        mWebView!!.isVerticalScrollBarEnabled = false
        mWebView!!.settings.setSupportZoom(true)
        mWebView!!.settings.builtInZoomControls = false
        mWebView!!.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        // Cached resources are used whenever they exist, even if they have expired, and the
        // network is used only when nothing is cached.
        mWebView!!.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK

        if (Build.VERSION.SDK_INT >= 26)  {
            // The renderer keeps important priority only while the WebView is visible. The true
            // argument waives the priority when it is not visible.
            this.mWebView!!.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, true)
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // The WebView does not take part in nested scrolling. Scroll position is tracked on
            // the surrounding NestedScrollView in initUI.
            mWebView!!.isNestedScrollingEnabled = false
        }


        // The Float is truncated, so a ratio of 16.7 gives a default size of 16.
        mWebView!!.settings.defaultFontSize = mRatio.toInt()
        mWebView!!.settings.defaultFixedFontSize = mRatio.toInt()

        mWebView!!.settings.javaScriptCanOpenWindowsAutomatically = true
        mWebView!!.settings.javaScriptEnabled = true

        // Both clients are property initializers, already built during construction, so they are
        // non-null here.
        mWebView!!.webChromeClient = webChromeClient
        mWebView!!.webViewClient = webclient
        mWebView!!.isScrollbarFadingEnabled = false
        mWebView!!.isHorizontalScrollBarEnabled = false
        mWebView!!.isVerticalScrollBarEnabled = false
        if (Build.VERSION.SDK_INT >= 26){
            isFocusable()
        }


    }

    private fun isFocusable() {
        mWebView!!.isFocusableInTouchMode = true
    }

    /**
     * Releases references and stops background work. tokenJob is cancelled before tokenMap is
     * cleared and nulled, so a getToken call still waiting on checkToken does not write the map
     * back afterward.
     */
    override fun onDestroy() {
        super.onDestroy()
        mTaboolaView = null
        mArticleDetail = null
        mWebviewLayout = null
        articleNext = null
        contextWeakReference = null
        shareUrl = null
        if (nativeTaboolaPositions != null) {
            nativeTaboolaPositions.clear()
        }

        mTypeface = null
        tagBeanArrayList?.clear()
        tokenJob?.cancel()
        tokenMap?.clear()
        appSettings = null
        tokenMap = null
        mWidgetProperties?.clear()
        if (mWebView != null) {
            // Clears the in-memory cache and the disk cache, removes child views, and destroys the
            // WebView. The reference is then nulled, because a destroyed WebView must not be used
            // again.
            mWebView!!.clearCache(true)
            mWebView!!.removeAllViews()
            mWebView!!.destroy()
        }
        mWebView = null
        removeListener()
    }

    /**
     * Starts at most one Taboola load per position. For position 0, the first call adds 0 to
     * false, shows the ads progress bar and calls loadTaboolaView, and later calls find the key
     * and do nothing. onProgressChanged calls this on every update at or above 50, so the map
     * check is what prevents repeat loads.
     */
    fun onScrollBottomReached() {
        val nativePosition = nativeTaboolaPositions
        if (nativePosition.containsKey(position).not()) {
            nativePosition[position] = false
            val mProgressBarAds: ProgressBar? = view?.findViewById<ProgressBar>(R.id.progress_ads)
            mProgressBarAds?.setVisibility(View.VISIBLE)
            Log.d(TAG, "onTimeStart: " + System.nanoTime())
            loadTaboolaView(mTaboolaView, position, nativeTaboolaPositions, shareUrl)

        }
    }

    /**
     * Copies url into feedUrl and shows the page progress bar. It then tints the ads progress bar,
     * tracks scroll depth, and loads the page whenever a token value arrives.
     */
    private fun initUI() {
        feedUrl = url
        println("initUI N $feedUrl")
        val progressBar = requireView().findViewById<View>(R.id.progress) as ProgressBar?
        progressBar?.visible(true)
        Log.d(TAG, "onTimeStart: " + System.nanoTime())
        // Below API 21 the indeterminate drawable is tinted through a DrawableCompat wrapper and
        // set back. Newer versions apply an SRC_IN color filter directly.
        if (Build.VERSION.SDK_INT < 21) {
            val progress_ads = requireView().findViewById<View>(R.id.progress_ads) as ProgressBar

            val wrap = DrawableCompat.wrap(progress_ads.indeterminateDrawable)
            context?.let {
                DrawableCompat.setTint(wrap, ContextCompat.getColor(it, R.color.thememalayalam_color))
                progress_ads.indeterminateDrawable = DrawableCompat.unwrap(wrap)
            }
        } else {
            context?.let {
                val drawable = requireView().findViewById<ProgressBar>(R.id.progress_ads).indeterminateDrawable
                val mThemeColor = ContextCompat.getColor(it, R.color.thememalayalam_color)
                drawable.setColorFilter(
                    mThemeColor,
                    PorterDuff.Mode.SRC_IN
                )
            }

        }
        val nestedScrollView = requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)
        nestedScrollView!!.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            val view = requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)!!.getChildAt(
                0
            )
            totalScrollViewHeight = view.height
            // The display height in pixels is added to scrollY, so the depth measures the bottom
            // edge of the visible area.
            val display: Display? = activity?.windowManager?.defaultDisplay

            val size = Point()
            display?.getSize(size)

            // Deepest scroll position reached, as a percentage of the content height
            val temp = scrollY + size.y.toDouble()
            // With scrollY 500, a screen height of 2000 and a content height of 5000, localDepth
            // is 2500 / 5000 * 100 = 50.0. A content height of 0 gives Infinity, because this is
            // Double division.
            var localDepth = temp / totalScrollViewHeight * 100
            if (finalDepthValue < localDepth) finalDepthValue = localDepth

            val child = v.getChildAt(0)
            val diff = child.measuredHeight - v.measuredHeight
            Log.d("hai", "taboola load calling");
            if (loadonec)
            {
                onScrollBottomReached();
                loadonec= false;
            }

        })

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. Each
        // emission loads feedUrl again, but only when feedUrl is non-empty. A null value keeps
        // whatever tokenMap getToken or an earlier emission set.
        viewModel.tokenLiveData?.observe(viewLifecycleOwner, Observer<HashMap<String, String>>{
            if(feedUrl!=null&& !feedUrl?.isEmpty()!!){
                if (it != null) {
                    tokenMap = it
                }
                try{
                    mWebView!!.loadUrl(feedUrl!!, tokenMap!!)

                }
                catch (ne :KotlinNullPointerException){

                }
            }

        })
    }


    /**
     * Compresses the bitmap at quality 70 into memory and returns a stream over those bytes. PNG
     * is lossless and ignores the quality value.
     */
    fun getBitMapInputStream(bitPath: Bitmap, typeFormat : Bitmap.CompressFormat) : InputStream {
        var stringInputStream : InputStream
        val outputStream = ByteArrayOutputStream()
        bitPath.compress(typeFormat, 70, outputStream)
        val startBytes = outputStream.toByteArray()
        stringInputStream = ByteArrayInputStream(startBytes)
        return stringInputStream
    }

    /**
     * checkToken runs on the coroutine's dispatcher. The result is assigned only on the main
     * thread and only while the fragment is still added.
     */
    suspend fun getToken() {
        val map = RemoteDataSource.getinstance().checkToken()
        withContext(Dispatchers.Main) { if (isAdded) tokenMap = map }
    }

    /**
     * Compares the host of url with the link's host, ignoring case. It returns false when url has
     * no host, for example when it is empty, and also when the link has no host.
     */
    private fun isFeedHost(link: String): Boolean {
        val feedHost = Uri.parse(url).host ?: return false
        return feedHost.equals(Uri.parse(link).host, ignoreCase = true)
    }


    /**
     * Inflates the next-story card for articleNext and adds it to linearNextContainer. The image
     * comes from squareImageUrl, then image, then thumbnail, whichever is first non-empty.
     */
    private fun addtoNextArticle() {
        val inflater = LayoutInflater.from(activity)
        val convertView = inflater.inflate(R.layout.next_story_eng, null)
        if (articleNext != null) {
            val newsTextView = convertView.findViewById<TextView>(R.id.newsTextView)
            val nextStoryHead = convertView.findViewById<TextView>(R.id.next_story_head)
            nextStoryHead.setTypeface(FontCache.get("fonts/pt_serif_web_regular.ttf", activity))
            val newsImage = convertView.findViewById<ImageView>(R.id.newsImage)
            val normal_news = convertView.findViewById<LinearLayout>(R.id.normal_news)

            val videoIcon = convertView.findViewById<ImageView>(R.id.videoIcon)

            val podCastIcon = convertView.findViewById<ImageView>(R.id.podCastIcon)

            val infographics = convertView.findViewById<ImageView>(R.id.InfographicsIcon)

            val imgSlideIcon = convertView.findViewById<ImageView>(R.id.imgSlideIcon)

            articleNext?.title?.let {
                if(!it.equals(""))
                    newsTextView.text = Html.fromHtml(it)
            }
            println("dddqweertyu " + Gson().toJson(articleNext))
            if (!articleNext?.squareImageUrl.isNullOrEmpty()) {
                activity?.let { Glide.with(it).load(articleNext?.squareImageUrl).error(R.drawable.noimages).into(newsImage) }
            } else if (!articleNext?.image.isNullOrEmpty()) {
                activity?.let { Glide.with(it).load(articleNext?.image).placeholder(R.drawable.noimages).error(R.drawable.noimages).into(newsImage) }
            } else {
                activity?.let { Glide.with(it).load(articleNext?.thumbnail).placeholder(R.drawable.noimages).error(R.drawable.noimages).into(newsImage) }
            }

            // Opens a new pager activity at the current pager item plus one, under both the "pos"
            // and "position" extras, and finishes the current activity.
            normal_news.setOnClickListener(View.OnClickListener {
                val activity: ArticleDetailRevampViewPager? =
                    activity as ArticleDetailRevampViewPager
                var newIntent = Intent(activity, ArticleDetailRevampViewPager::class.java)
                if (activity != null) {
                    val pager =
                        activity.findViewById<View>(R.id.pager) as ViewPager?
                    newIntent.putExtra(
                        "pos",
                        pager!!.currentItem + 1
                    )



                    newIntent.putExtra(
                        "position",
                        pager.currentItem + 1
                    )
                    startActivity(newIntent)
                    activity.finish()
                }

            })

            val linearLayout =
                requireView().findViewById<LinearLayout>(R.id.linearNextContainer)
            linearLayout?.visibility = View.VISIBLE

            if (articleNext != null)
                requireView().findViewById<LinearLayout>(R.id.linearNextContainer)
                    ?.addView(convertView)

            // Each of the four type icons is first shown or hidden on its own flag. The pair
            // checks below then keep at most two icons, and the first matching pair wins. For
            // example, if video, podcast and infographics are all "true", only the video and
            // podcast icons stay visible.
            if (articleNext?.video.equals("true")) {
                videoIcon.visibility = View.VISIBLE
                val defaultSource =
                    activity?.resources?.getDrawable(R.drawable.video_indicator, null)
                videoIcon.setImageDrawable(defaultSource)
            } else videoIcon.visibility = View.GONE
            if (articleNext?.podcast.equals("true")) {
                podCastIcon.visibility = View.VISIBLE
                val defaultSource =
                    activity?.resources?.getDrawable(R.drawable.poscast_icon, null)
                podCastIcon.setImageDrawable(defaultSource)
            } else podCastIcon.visibility = View.GONE
            if (articleNext?.infographics.equals("true")) {
                infographics.visibility = View.VISIBLE
                val defaultSource =
                    activity?.resources?.getDrawable(R.drawable.visual_stories_icon, null)
                infographics.setImageDrawable(defaultSource)
            } else infographics.visibility = View.GONE
            if (articleNext?.slideshowIcon.equals("true")) {
                imgSlideIcon.visibility = View.VISIBLE
                val defaultSource =
                    activity?.resources?.getDrawable(R.drawable.image_gallery_icon, null)
                imgSlideIcon.setImageDrawable(defaultSource)
            } else imgSlideIcon.visibility = View.GONE

            if (articleNext?.video.equals("true") && articleNext?.podcast
                    .equals("true")
            ) {
                videoIcon.visibility = View.VISIBLE
                podCastIcon.visibility = View.VISIBLE
                infographics.visibility = View.GONE
                imgSlideIcon.visibility = View.GONE
                return
            }
            if (articleNext?.video.equals("true") && articleNext?.infographics
                    .equals("true")
            ) {
                videoIcon.visibility = View.VISIBLE
                podCastIcon.visibility = View.GONE
                infographics.visibility = View.VISIBLE
                imgSlideIcon.visibility = View.GONE
                return
            }
            if (articleNext?.video.equals("true") && articleNext?.slideshowIcon
                    .equals("true")
            ) {
                videoIcon.visibility = View.VISIBLE
                podCastIcon.visibility = View.GONE
                infographics.visibility = View.GONE
                imgSlideIcon.visibility = View.VISIBLE
                return
            }
            if (articleNext?.podcast.equals("true") && articleNext?.infographics
                    .equals("true")
            ) {
                videoIcon.visibility = View.GONE
                podCastIcon.visibility = View.VISIBLE
                infographics.visibility = View.VISIBLE
                imgSlideIcon.visibility = View.GONE
                return
            }
            if (articleNext?.podcast.equals("true") && articleNext?.slideshowIcon
                    .equals("true")
            ) {
                videoIcon.visibility = View.GONE
                podCastIcon.visibility = View.VISIBLE
                infographics.visibility = View.GONE
                imgSlideIcon.visibility = View.VISIBLE
                return
            }
            if (articleNext?.infographics.equals("true") && articleNext?.slideshowIcon
                    .equals("true")
            ) {
                videoIcon.visibility = View.GONE
                podCastIcon.visibility = View.GONE
                infographics.visibility = View.VISIBLE
                imgSlideIcon.visibility = View.VISIBLE
                return
            }
        }
    }

    /**
     * Hides the ads progress bar that onScrollBottomReached showed.
     */
    override fun onTaboolaAdLoaded() {
        val mProgressBarAds: ProgressBar? = view?.findViewById<ProgressBar>(R.id.progress_ads)
        mProgressBarAds?.setVisibility(View.GONE)

    }

    /**
     * Hides the ads progress bar when the widget fails to load, just as on success.
     */
    override fun onTaboolaAdFailed() {
        val mProgressBarAds: ProgressBar? = view?.findViewById<ProgressBar>(R.id.progress_ads)
        mProgressBarAds?.setVisibility(View.GONE)

    }

    var webclient: WebViewClient = object : WebViewClient() {


        // WebView calls this overload. Its default implementation forwards to the String overload
        // below, which is where images are intercepted.
        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            return super.shouldInterceptRequest(view, request)
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            // This runs only for the page itself, until progress first reaches 90 or this retry
            // has run. It sets isWebViewLoaded, and nothing in this class sets it back to false,
            // so a fresh token is fetched and the page reloaded at most once.
            if (request?.isForMainFrame == true && !isWebViewLoaded) {
                mWebView?.visible(false)
                GlobalScope.launch {
                    val token = RemoteDataSource.getinstance().checkToken()

                    tokenMap = token
                    // The activity is read when the token returns, so if the fragment has detached
                    // by then, no reload happens.
                    activity?.runOnUiThread(object : Runnable {

                        //  loading url
                        override fun run() {
                            mWebView?.visible(true)
                            isWebViewLoaded = true
                            if (isWebViewLoaded) {
                                mWebView?.loadUrl(feedUrl!!, tokenMap!!)
                            }
                        }
                    })
                }
            }
        }

        // Asks the view model for a new token. Any value tokenLiveData then emits reaches the
        // observer in initUI, which reloads feedUrl. The auth challenge itself is cancelled, so no
        // credentials are sent.
        override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
            viewModel.getToken()
            handler?.cancel()
        }

        // Images are fetched through Glide and handed to the WebView as streams
        override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
            // Only the last five characters are checked, so "photo.jpg" yields "o.jpg" and matches.
            // Any query string or fragment after the extension means the request is not
            // intercepted.
            val takeLastStr = (url as String).takeLast(5)
            try {
                when {
                    takeLastStr.lowercase(Locale.ROOT).contains(".jpg") || takeLastStr.lowercase(
                        Locale.ROOT
                    ).contains(".jpeg") -> {
                        // This callback runs off the UI thread, so the blocking get is allowed
                        // here. It waits for Glide to download and decode the image without using
                        // Glide's disk cache. Any failure goes to the catch block, and the WebView
                        // then fetches the URL itself.
                        val bit = Glide.with(mWebView!!).asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.NONE).load(url).submit().get()
                        val bitStream = getBitMapInputStream(bit, Bitmap.CompressFormat.JPEG)
                        return WebResourceResponse("image/jpg", "UTF-8", bitStream)
                    }
                    takeLastStr.lowercase(Locale.ROOT).contains(".png") -> {
                        val bit = Glide.with(mWebView!!).asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.NONE).load(url).submit().get()
                        val bitStream = getBitMapInputStream(bit, Bitmap.CompressFormat.PNG)
                        return WebResourceResponse("image/png", "UTF-8", bitStream)
                    }
                    // ".webp" is exactly five characters long, so it matches only when the URL
                    // ends with it.
                    takeLastStr.lowercase(Locale.ROOT).contains(".webp") -> {
                        val bit = Glide.with(mWebView!!).asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.NONE).load(url).submit().get()
                        val bitStream = getBitMapInputStream(bit, Bitmap.CompressFormat.WEBP)
                        return WebResourceResponse("image/webp", "UTF-8", bitStream)
                    }
                }
            }
            catch(x: Exception){
                return super.shouldInterceptRequest(view, url)
            }
            return super.shouldInterceptRequest(view, url)
        }

        // Every link is handled by the app, and the method returns true in every case. A link that
        // contains feedUrl's last path segment and is on the same host as url is loaded in place
        // with the token headers. Other links open another screen or an external app.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            var feedSegment = feedUrl
            try {
                // For a feedUrl ending in "/story.html", feedSegment becomes "/story.html". If
                // feedUrl has no "/", substring(-1) throws, and feedSegment stays the whole
                // feedUrl.
                val fromindex = feedUrl!!.lastIndexOf("/")
                feedSegment = feedUrl!!.substring(fromindex, feedUrl!!.length)

            } catch (e: java.lang.Exception) {

            }
            if (url!!.contains(feedSegment!!) && isFeedHost(url)) {
                mWebView!!.loadUrl(url, tokenMap!!)
            } else {

                println("shouldOverrideUrlLoading cc" + url)
                // Matches a whole URL that contains the site host and a four-digit, two-digit,
                // two-digit date-like path, and that ends in "html".
                val pattern = Regex("(.)*(www.news.example)+(.)*(\\d{4}\\/\\d{2}\\/\\d{2})+(.)*html$")
                // Topic feed links open the topic listing with the current page title.
                if (url.contains(".feed.json")) {
                    println("shouldOverrideUrlLoading alex " + titlePage + " " + MMApp.get().webTitle)
                    val intent = Intent(activity, TopicsListingActivity::class.java)
                    intent.putExtra("url", url)
                    intent.putExtra("title", titlePage)
                    intent.putExtra("is_from_webview", true)
                    startActivity(intent)
                } else if (pattern.matches(url) && !url.contains("podcast")
                    && (url.startsWith("https://www.news.example") || url.startsWith("https://feeds.news.example") ||
                    url.startsWith("http://www.news.example") || url.startsWith("http://feeds.news.example"))
                ) {

                    println("shouldOverrideUrlLoading reg $url")
                    var mUrl: String?
                    if (url.contains("https:")) {
                        mUrl = url.replace(
                            ".html", ".articlefeed.html"
                        )
                        mUrl = mUrl.replace(
                            "https://www.news.example",
                            "https://feeds.news.example/content/mm/en/"
                        )
                    } else {
                        mUrl =
                            url.replace(".html", ".articlefeed.html")
                        mUrl =
                            mUrl.replace("http://www.news.example", "http://feeds.news.example/content/mm/en/")
                    }
                    val intent = Intent(activity, InternalClickWebView::class.java)
                    intent.putExtra("url", mUrl)
                    intent.putExtra("title", titlePage)
                    intent.putExtra("isNightModeEnabled", isNightModeEnabled as Serializable?)
                    startActivity(intent)
                } else if (url.contains("articlefeed.html") || (url.startsWith("https://www.news.example")
                            || url.startsWith("https://feeds.news.example"))
                ) {
                    println("shouldOverrideUrlLoading reg kk$url")
                    val intent = Intent(activity, InternalClickWebView::class.java)
                    intent.putExtra("url", url)
                    intent.putExtra("title", titlePage)
                    startActivity(intent)
                } else {
                    // Any other link goes to an external app. If no app handles the URI,
                    // the link is ignored.
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = Uri.parse(url)
                    try {
                        startActivity(i)
                    } catch (e: ActivityNotFoundException) {
                    }
                }
            }
            return true
        }

        // The progress bar is looked up through the fragment's own view, because the view
        // parameter here is the WebView.
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            val progressBar = this@NotificationDetailFragmentRevamp.view?.findViewById<View>(R.id.progress) as ProgressBar?
            progressBar?.visible(false)
            Log.d(TAG, "onTimeStop: " + System.nanoTime())
        }
    }


    var webChromeClient: WebChromeClient = object : WebChromeClient() {
        private var mCustomView: View? = null
        private var mCustomViewCallback: CustomViewCallback? = null
        protected var mFullscreenContainer: FrameLayout? = null
        private var mOriginalOrientation: Int = 0
        private var mOriginalSystemUiVisibility: Int = 0

        // Runs once for each progress report. At 50 or more it tries a Taboola load, which the
        // position map limits to one, and it reapplies the font size and theme to the current
        // document. At 70 it marks a partial load. At 90 it ends HTTP-error retries, and at 100 it
        // hides the progress bar. For reports of 30, 60, 80 and 100, the script runs three times.
        override fun onProgressChanged(view: WebView, pgr: Int) {
            if (pgr >= 50) {
                try {

                    onScrollBottomReached()
                    if (isNightModeEnabled!!) {
                        mWebView!!.evaluateJavascript("document.documentElement.style.fontSize='" +
                                mRatio + "px';document.body.className = 'mm-dark-theme'", null)
                    } else {

                        mWebView!!.evaluateJavascript("document.documentElement.style.fontSize='" +
                                mRatio + "px';document.body.className = ''", null)
                    }
                } catch (e: Exception) {
                }

            }


            if (pgr >= 70) {
                isWebViewPartiallyLoaded = true
                if (!isProgressBarShown) {}
            }
            if (pgr >= 90) {
                isWebViewLoaded = true
                if (pgr == 100) {
                    val progressBar = this@NotificationDetailFragmentRevamp.view?.findViewById<View>(R.id.progress) as ProgressBar?
                    progressBar?.visible(false)
                    isPageCompleted = true
                }
            }


        }

        // Hands the fullscreen video view to the HoldingView singleton and starts WebVideoActivity
        // to show it. isShowFullScreen keeps onPause from pausing the WebView while that activity
        // is in front.
        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            if (Build.VERSION.SDK_INT >= 1.0) {
                isShowFullScreen = true
            }
            Log.e("sam", "onShowCustomView")
            val holder = HoldingView.getInstance()
            holder?.setVideoView(view)
            if (mWebView != null) {
                mWebView!!.onResume()
            }
            val intent = Intent(activity, WebVideoActivity::class.java)
            startActivity(intent)
        }

        // Releases the held video view and sends a broadcast whose action is the video activity's
        // class name.
        override fun onHideCustomView() {
            Log.e("sam", "onHideCustomView")
            val holder = HoldingView.getInstance()
            holder?.setVideoView(null)

            if (activity != null) {
                val intent = Intent("com.online.AndroidJalratix.EnglishRevamp.UI.WebVideoActivity")
                activity?.sendBroadcast(intent)
            }
        }
    }


    /**
     * Clears the fullscreen flag on every resume, so the next onPause pauses the WebView again.
     */
    override fun onResume() {
        super.onResume()
        mTaboolaView?.onResume()
        mWebView?.onResume()
        isShowFullScreen = false
    }
    /**
     * The WebView is paused only when no fullscreen video is showing, so playback in
     * WebVideoActivity keeps running.
     */
    override fun onPause() {
        super.onPause()
        mTaboolaView?.onPause()
        if (null != mWebView && isShowFullScreen.not()){
            mWebView!!.onPause()
        }
    }
}
