/*
 * Shows one video story page inside a WebView that outlives the fragment's views, with a Taboola
 * unit below it and a chrome client for full-screen video. onCreate reads the VideoDetail and
 * source arguments, settles night mode, and builds the WebView; onCreateView only attaches that
 * existing WebView to the new layout. onViewCreated gets the feed headers from the activity-scoped
 * ViewModel, then loadWebPage rewrites the URL into premium and dark variants and loads it with
 * those headers. The WebViewClient retries once with a forced token after a main-frame 401 and
 * swaps failed story pages for a bundled error page. It also turns in-page links into mail
 * intents, related-story fragments or external opens.
 */
package com.online.androidJalratix.ui.video.detail

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.online.androidJalratix.data.models.detail.RelatedStoriesDetail
import com.online.androidJalratix.data.models.video.programmes.VideoDetail
import com.online.androidJalratix.databinding.FragmentVideoDetailBinding
import com.online.androidJalratix.utils.InternetUtils
import com.online.androidJalratix.utils.NavigationUtils
import com.online.androidJalratix.utils.TextSizeUtils
import com.online.androidJalratix.utils.ad.AdUtils
import com.online.androidJalratix.utils.ad.taboola.TaboolaUtils
import com.online.commons.utils.Logger
import com.online.commons.utils.UiUtils
import com.online.commons.utils.UserPreferences
import com.taboola.android.TBLClassicUnit

import dagger.hilt.android.AndroidEntryPoint

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

private const val ARG_PARAM1 = "videodetail"


@AndroidEntryPoint
class VideoDetailFragment : Hilt_VideoDetailFragment(), TaboolaUtils.TaboolaLoadListener,
    DetailListener {


    /**
     * Scoped to the activity, so this fragment shares one ViewModel instance with the hosting
     * activity.
     */
    val viewModel: VideoDetailActivityViewModel by activityViewModels()

    /**
     * Set from the arguments in onCreate; later code dereferences it with !!, so the fragment must
     * be created with a non-null VideoDetail.
     */
    var video: VideoDetail? = null
    private var _binding: FragmentVideoDetailBinding? = null
    val binding: FragmentVideoDetailBinding?
        get() = _binding
    /**
     * Limits the 401 recovery to one forced token refresh and reload per fragment instance, so a
     * refused new token cannot start a reload loop.
     */
    private var errorOnce: Boolean = false
    private var from: String? = null
    /**
     * The URL last built by loadWebPage after its premium and dark rewrites; the 401 retry reloads
     * this value, not the raw videoDetail.
     */
    var newUrl: String = ""
    /**
     * Created in onCreate and destroyed only in onDestroy, so it survives view recreation;
     * onCreateView and onDestroyView only attach and detach it.
     */
    var mWebView: WebView? = null
    private var mTaboolaView: TBLClassicUnit? = null

    private var webChromeClient: ChromeClientFullScreen? = null


    /**
     * Set only when the fragment is attached to a VideoDetailActivity; back presses outside full
     * screen are forwarded to it.
     */
    private var mActivity: VideoDetailActivity? = null

    private var isNightModeEnabled = false

    @Inject
    lateinit var userPreferences: UserPreferences

    //These  two errors tracking for usefull in case user sends mail to app feedback
    private var errorCode: String? = null
    private var errorData: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The key matches newInstance; the cast throws if the value is missing or is not a
            // VideoDetail.
            video = it.getSerializable("videodetail") as VideoDetail
            from = it.getString("from")
        }

        // Blocks the main thread until the first preference value arrives, because webViewSettings
        // below needs isNightModeEnabled already settled. The app's own dark setting wins;
        // otherwise the device theme decides, and with no activity the result is false.
        runBlocking {
            val isProDarkModeEnabled = userPreferences.isNightModeEnabled().first()
            isNightModeEnabled = if (isProDarkModeEnabled != true) {
                val isDeviceDarkThemeEnabled = activity?.let { UiUtils.isDarkTheme(it) }
                isDeviceDarkThemeEnabled == true
            } else {
                true
            }
        }

        // Must run after the night-mode decision and before onCreateView, which dereferences
        // mWebView with !!.
        webViewSettings()
        setOnTaboolaLoadlistener(this)

    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other context skips this registration and leaves mActivity null, so onBackPress then
        // only handles the full-screen case.
        if (context is VideoDetailActivity) {
            mActivity = context
            context.setListener(this)
        }
    }

    private fun webViewSettings(){
        // The WebView is built on the application context; the chrome client below gets the
        // activity instead, because it changes the window.
        mWebView = WebView(requireActivity().applicationContext)

        // Force dark is applied only where the WebView implementation supports it: ON when night
        // mode was chosen in onCreate, AUTO otherwise.
        val isForceDarkSupported = WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)
        if (isForceDarkSupported) {
            if (isNightModeEnabled) {
                WebSettingsCompat.setForceDark(mWebView!!.settings, WebSettingsCompat.FORCE_DARK_ON)
            } else {
                WebSettingsCompat.setForceDark(mWebView!!.settings, WebSettingsCompat.FORCE_DARK_AUTO)
            }
        }
        //webview settings
        mWebView?.settings?.apply {

            // Text zoom follows the user's saved text size as a percentage.
            textZoom = TextSizeUtils.getTextSizePercentage(userPreferences)
            // Cached copies are used whenever present, even if expired, and the network only on a
            // cache miss.
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK;
            domStorageEnabled = true
            setLoadWithOverviewMode(true);
            mWebView?.isScrollbarFadingEnabled = true
            setRenderPriority(WebSettings.RenderPriority.HIGH);
            saveFormData = true;
            setUseWideViewPort(true);
            allowFileAccess = true;
            mWebView?.isVerticalScrollBarEnabled = false
            setSupportZoom(true);
            loadsImagesAutomatically = true;
            // Pages loaded over HTTPS never load HTTP subresources.
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            builtInZoomControls = false;
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            // The renderer priority policy exists only from API 26; passing true lets the priority
            // drop while the view is not visible.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                mWebView!!.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, true)
        }
        mWebView!!.setNestedScrollingEnabled(true)
        mWebView!!.settings.javaScriptCanOpenWindowsAutomatically = true;
        mWebView!!.settings.javaScriptEnabled = true;
        // Built while mTaboolaView is still null, because onViewCreated assigns it later, so the
        // client reads the unit through the fragment's field rather than its own copy.
        webChromeClient = ChromeClientFullScreen(requireActivity(), mTaboolaView, this)
        mWebView!!.webChromeClient = webChromeClient
        mWebView!!.webViewClient = webclient
        mWebView!!.isScrollbarFadingEnabled = false
        mWebView!!.isHorizontalScrollBarEnabled = false
        mWebView!!.isVerticalScrollBarEnabled = false
        // Falls back to the JVM http.agent property only when the WebView reports no user agent.
        val userAgent: String? = mWebView?.settings?.userAgentString
        if (userAgent.isNullOrEmpty()) {
            mWebView?.settings?.userAgentString =
                System.getProperty("http.agent")
        }
        mWebView?.settings?.loadWithOverviewMode = true
        // Lets page video start without a tap.
        mWebView?.settings?.mediaPlaybackRequiresUserGesture = false
        mWebView?.isHapticFeedbackEnabled = false
        // Consuming every long click, together with isLongClickable false, turns off the WebView's
        // default long-press handling such as text selection.
        mWebView?.setOnLongClickListener {
            true
        }
        mWebView?.isLongClickable = false
        val userAgentString: String? = mWebView?.settings?.userAgentString
        if (userAgentString.isNullOrEmpty()) {
            mWebView?.settings?.userAgentString =
                System.getProperty("http.agent")
        }

    }

    private fun getBitMapInputStream(
        bitmap: Bitmap,
        percent: Bitmap.CompressFormat
    ): InputStream {
        val bos = ByteArrayOutputStream()
        bitmap.compress(percent, 70, bos)
        val bitmapdata = bos.toByteArray()
        return ByteArrayInputStream(bitmapdata)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentVideoDetailBinding.inflate(inflater, container, false)
        // The WebView persists from onCreate and may still sit in the previous layout, so it is
        // detached first; addView throws for a child that already has a parent.
        if (mWebView!!.parent != null) {
            (mWebView!!.parent as ViewGroup).removeView(mWebView)
        }
        binding?.webviewLayout?.addView(mWebView)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.d("video destroyview")
        (mWebView?.parent as? ViewGroup)?.removeView(mWebView)
        // Detaching the WebView above keeps it reusable by the next onCreateView; the binding and
        // the Taboola unit belong to the destroyed view and are dropped.
        _binding = null
        mTaboolaView = null

    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onPause() {
        Logger.e("onpause")
        super.onPause()
    }

    override fun onResume() {
        Logger.e("onresume")
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null;
        mTaboolaView = null
        // The WebView is destroyed here, when the fragment itself ends, because it outlives
        // individual views.
        mWebView?.destroy();
        Logger.e("ondestroy")
        mWebView = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the loading state; onPageFinished switches the view to its content.
        activity?.runOnUiThread {
            binding?.pclItem?.showLoading()
        }
        // The Taboola unit is built only when a binding exists; the chrome client later fetches it
        // through the fragment once page progress passes 90.
        mTaboolaView = binding?.let { loadTaboolaUI(it.linearTaboolaContainer, video!!.videoDetail.orEmpty(), video!!.premium, "") }
        //load token first and then execute the logic
        lifecycleScope.launch {
            // Headers are fetched before any load so the first request carries the feed key and
            // vendor; false reuses a stored token that has not expired.
            val dummyTokenMap = viewModel.getToken(false)
            Logger.d("video detail,dummy map:${dummyTokenMap.hashCode()}")
            if (context != null) {
                // With no network nothing is loaded, and the loading state stays on screen.
                if (InternetUtils.isNetworkAvailable()) {
                    Logger.d("video detail,videoDetail:${video!!.videoDetail},${video!!.hybridContent},map:$dummyTokenMap")
                    if (from == "list") {
                        loadWebPage(video!!.videoDetail.orEmpty(), dummyTokenMap)

                    } else {
                        loadWebPage(video!!.videoDetail.orEmpty(), dummyTokenMap)
                    }
                }

            }

        }


    }


    /**
     * Routes errors and navigations inside the WebView. As a property initializer it exists before
     * onCreate, where webViewSettings assigns it.
     */
    private val webclient: WebViewClient = object : WebViewClient() {

        override fun onReceivedHttpAuthRequest(
            view: WebView?,
            handler: HttpAuthHandler?,
            host: String?,
            realm: String?
        ) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm)
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            Logger.d("Video Detail1--" + errorResponse?.statusCode + ",errors" + errorResponse?.data + ", errorOnce:{" + errorOnce + "}" + request?.url)
            // Only the first 401 on the main page triggers recovery: a forced token refresh, then
            // a reload of newUrl with the new headers. Later 401s, and 401s on subresources, go to
            // the else branch.
            if (errorResponse?.statusCode == 401 && request?.isForMainFrame == true && !errorOnce) {
                errorOnce = true
                // Uses the view lifecycle scope, so the refresh is cancelled if the view is
                // destroyed before it returns.
                viewLifecycleOwner.lifecycleScope.launch {
                    Logger.d("calling token")
                    val map = viewModel.getToken(true) as HashMap<String, String>
                    video?.let { video ->
                        Logger.d("got new token and resetting${video.videoDetail},map:${map}")
                        mWebView?.loadUrl(newUrl, map)
                    }

                }
            } else {
                // Any other HTTP error on the story URL records the status for the feedback mail
                // and replaces the page with the bundled error page. Errors on other resources get
                // the default handling.
                if (request?.url.toString() == video!!.videoDetail) {
                    Logger.d("error loop2")
                    errorCode = errorResponse?.statusCode.toString()
                    mWebView?.loadUrl("file:///android_asset/no_internet.html")
                } else {
                    super.onReceivedHttpError(view, request, errorResponse)
                }
            }
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // Error descriptions are read only on API 23 and later; older devices always take the
            // default path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Logger.d("Video Detail2--" + error?.errorCode + "+error" + error?.description + request?.url)
                // Only these four connectivity failures on the story URL show the error page and
                // store the code and description for the feedback mail. Every other error goes to
                // the default handler.
                if (error?.description == "net::ERR_INTERNET_DISCONNECTED" || error?.description == "net::ERR_NAME_NOT_RESOLVED" || error?.description == "net::ERR_CONNECTION_TIMED_OUT" || error?.description == "net::ERR_ADDRESS_UNREACHABLE") {
                    if (request?.url.toString() == video!!.videoDetail) {
                        mWebView?.loadUrl("file:///android_asset/no_internet.html")
                        Logger.d("error loop3")
                        errorCode = error?.errorCode?.toString()
                        errorData = error?.description?.toString()
                    } else {
                        Logger.d("error loop41")
                        super.onReceivedError(view, request, error)
                    }
                } else {
                    Logger.d("error loop41")
                    super.onReceivedError(view, request, error)
                }
            } else {
                Logger.d("error loop4")
                super.onReceivedError(view, request, error)
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Hides the loading state after every finished load, including the bundled error page.
            binding?.pclItem?.showContent()
        }

        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            return super.shouldInterceptRequest(view, request)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            Logger.d("Completed 1$url")
            url?.let { oldUrl ->
                when {
                    oldUrl.contains("mailto") -> {
                        val mailTo = Intent(Intent.ACTION_SENDTO)
                        // The body carries the story URL and the last recorded error code and
                        // description; after an HTTP 404 on the story page it reads
                        // url=<story>,code=404,data=null.
                        val msg = "url=${video?.videoDetail},code=$errorCode,data=$errorData"
                        mailTo.data = Uri.parse("$oldUrl?subject=" + Uri.encode("ERROR IN ARTICLE") + "&body=" + Uri.encode(msg))
                        // A missing mail app is caught and logged, and the link still counts as
                        // handled.
                        mailTo.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        try {
                            startActivity(mailTo)
                        } catch (e: ActivityNotFoundException) {
                            Logger.e("No activity found to handle email link")
                        }
                        return true
                    }
                    //checking for related article click
                    oldUrl.contains("link://") -> {
                        doRelatedArticleLogic(oldUrl)
                    }
                    (oldUrl.startsWith("https://www.english-portal.example") || oldUrl.startsWith("https://feeds.news-portal.example") || oldUrl.startsWith("http://www.english-portal.example") || oldUrl.startsWith("http://feeds.news-portal.example") || oldUrl.startsWith("https://feeds-regional.news-portal.example") || oldUrl.startsWith("https://www.news-portal.example") || oldUrl.startsWith("www.news-portal.example") || oldUrl.startsWith("www.english-portal.example")) -> {
                        var newUrl = oldUrl.replace(".html", ".articlefeed.html")
                        when {
                            newUrl.contains("https://www.news-portal.example") -> newUrl =
                                newUrl.replace(
                                    "https://www.news-portal.example",
                                    "https://feeds-regional.news-portal.example/content/mm/mo/"
                                )
                            newUrl.contains("http://www.news-portal.example") -> newUrl =
                                newUrl.replace(
                                    "http://www.news-portal.example",
                                    "https://feeds-regional.news-portal.example/content/mm/mo/"
                                )
                            newUrl.contains("https://www.english-portal.example") -> newUrl =
                                newUrl.replace(
                                    "https://www.english-portal.example",
                                    "https://feeds.news-portal.example/content/mm/en/"
                                )
                            newUrl.contains("http://www.english-portal.example") -> newUrl =
                                newUrl.replace(
                                    "http://www.english-portal.example",
                                    "http://feeds.news-portal.example/content/mm/en/"
                                )

                        }

                        // The rewritten URL opens as a new related story through the host
                        // activity; the cast requires the host to be VideoDetailActivity.
                        Logger.d("related formed url : $newUrl ,oldUrl: $oldUrl")
                        (activity as VideoDetailActivity).loadFragmentRelated(
                            VideoDetail(videoDetail = newUrl),
                            "related"
                        )
                    }
                }
            }

            return true
        }

        private fun doRelatedArticleLogic(oldUrl: String) {
            try {
            // Element 1 holds the text after the first "://", up to any later one.
            val temp = oldUrl.split("://")
            Logger.d("temp1", temp[1])
            val temp2 = URLDecoder.decode(temp[1], "UTF8")
            Logger.d("temp2", temp2)
            val temps = Base64.decode(temp2, Base64.DEFAULT)
            Logger.d("temps", temps.toString())
            val relatedString = String(temps, StandardCharsets.UTF_8)
            Logger.d("relatedString", relatedString)
            val typeToken = object :
                TypeToken<RelatedStoriesDetail>() {}.type
            val related: RelatedStoriesDetail =
                Gson().fromJson(relatedString, typeToken)
            Log.d(
                "Decrypted json file:",
                related.toString()
            )
            if (!related.videoDetail.isNullOrEmpty() && !related.shareUrl.isNullOrEmpty()) {
                (activity as VideoDetailActivity).loadFragmentRelated(
                    VideoDetail(
                        title = related.title ?: "",
                        shareUrl = related.shareUrl!!,
                        videoDetail = related.videoDetail!!
                    ), "related"
                )
            }
            } catch (e: Exception) {
                Log.e("VideoDetailFragment", "link payload could not be read", e)
            }
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val newNewUrl = request?.url.toString()
            Logger.d("shouldOverrideUrlLoading2,$newNewUrl")
            if(newNewUrl.contains("mailto")){
                val mailTo = Intent(Intent.ACTION_SENDTO)
                val msg = "url=${video?.videoDetail},code=$errorCode,data=$errorData"
                mailTo.data =
                    Uri.parse(
                        "$newNewUrl?subject=" + Uri.encode("ERROR IN ARTICLE") + "&body=" + Uri.encode(
                            msg
                        )
                    )
                mailTo.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    startActivity(mailTo)
                } catch (e: ActivityNotFoundException) {
                    Logger.e("No activity found to handle email link")
                }
                return true
            }

            if (newNewUrl.contains("link://")) {

                doRelatedArticleLogic(newNewUrl)
                return true
            } else {
                if (newNewUrl.startsWith("https://www.english-portal.example") || newNewUrl.startsWith(
                        "https://feeds.news-portal.example"
                    ) || newNewUrl.startsWith("http://www.english-portal.example") || newNewUrl.startsWith(
                        "http://feeds.news-portal.example"
                    )
                    || newNewUrl.startsWith("https://feeds-regional.news-portal.example") || newNewUrl.startsWith(
                        "https://www.news-portal.example"
                    ) || newNewUrl.startsWith("www.news-portal.example") || newNewUrl.startsWith(
                        "www.english-portal.example"
                    ) || newNewUrl.startsWith("http://www.news-portal.example")
                ) {
                    val newWebViewUrl = newNewUrl.replace(".html", ".articlefeed.html")

                    val newUpdateUrl = if (newWebViewUrl.contains("https://www.news-portal.example")) {
                        newWebViewUrl.replace(
                            "https://www.news-portal.example",
                            "https://feeds-regional.news-portal.example/content/mm/mo/"
                        )
                    } else if (newWebViewUrl.contains("http://www.news-portal.example")) {
                        newWebViewUrl.replace(
                            "http://www.news-portal.example",
                            "https://feeds-regional.news-portal.example/content/mm/mo/"
                        )
                    } else if (newWebViewUrl.contains("https://www.english-portal.example")) {
                        newWebViewUrl.replace(
                            "https://www.english-portal.example",
                            "https://feeds.news-portal.example/content/mm/en/"
                        )
                    } else if (newWebViewUrl.contains("http://www.english-portal.example")) {
                        newWebViewUrl.replace(
                            "http://www.english-portal.example",
                            "http://feeds.news-portal.example/content/mm/en/"
                        )
                    } else newWebViewUrl
                    Logger.d("related formed url : $newUpdateUrl ,oldUrl: $newNewUrl")
                    (activity as VideoDetailActivity).loadFragmentRelated(
                        VideoDetail(videoDetail = newUpdateUrl),
                        "related"
                    )
                    return true
                } else {
                    //open externally or with new intent
                    try {
                        // Empty URLs and URLs ending in "/" are not opened externally and fall
                        // through to the default below; an exception while opening is printed and
                        // also falls through.
                        if (newNewUrl.isNotEmpty() && !newNewUrl.endsWith("/")) {
                            NavigationUtils.openLink(requireContext(), newNewUrl)
                            return true
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }

            }
            // The framework's default for this overload forwards the URL string to the string
            // overload above, which returns true, so the WebView does not navigate here either.
            return super.shouldOverrideUrlLoading(view, request)

        }


    }

    companion object {
        @JvmStatic
        fun newInstance(videoDetail: VideoDetail?, from: String?) =
            VideoDetailFragment().apply {
                arguments = Bundle().apply {
                    // Stored under the key that onCreate reads back.
                    putSerializable("videodetail", videoDetail)
                    putSerializable("from", from)
                }
            }
    }


    /**
     * Chooses the page variant before loading. With ads disabled .html becomes .premium.html, and
     * in night mode .html becomes .dark.html, each only when that marker is absent. For example
     * a.html with ads off and night mode on becomes a.premium.html and then a.premium.dark.html.
     */
    private fun loadWebPage(url: String, map: HashMap<String, String>) {
        if (TextUtils.isEmpty(video!!.videoDetail)) {
            // errorCode also serves as the reason text in the feedback mail.
            errorCode = "No video attached"
            mWebView?.loadUrl("file:///android_asset/no_internet.html")
        } else {
            newUrl =
                if (!AdUtils.isAdEnabled) {
                    if (!url.contains(".premium")) {
                        url.replace(".html", ".premium.html")
                    } else {
                        url
                    }
                } else {
                    url
                }
            newUrl =
                if (isNightModeEnabled == true && !newUrl.contains(".dark")) {
                    newUrl.replace(".html", ".dark.html")
                } else {
                    newUrl
                }

            Logger.d("video detail ,trying to load $newUrl with ${map.hashCode()} \nisNightModeEnabled:$isNightModeEnabled\n(!url.contains(\".dark\"):${!url.contains(".dark")}")
            // The header map from getToken is sent with this request.
            mWebView?.loadUrl(newUrl, map)
        }
    }


    /**
     * Back first leaves full-screen video if it is showing; only otherwise does the activity's own
     * back handling run. Exceptions are printed and swallowed.
     */
    override fun onBackPress() {
        try {
            if (webChromeClient != null && webChromeClient?.isVideoFullscreen() == true) {
                Logger.d("video onHideCustomView")
                webChromeClient?.onHideCustomView()
            } else {
                mActivity?.handleActivityBackPress()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }



    private fun handleVideoLinkClick(data: String): Boolean {
        return false

    }


    override fun onTaboolaAdLoaded() {

    }

    override fun onTaboolaAdFailed() {

    }


    /**
     * Handles the WebView's full-screen video by placing the supplied view over the activity's
     * decor view, forcing landscape and changing the system UI flags. On hide it restores the
     * saved flags and orientation. It also starts the Taboola fetch as page progress nears the
     * end. The context must be an Activity whose decor view is a FrameLayout, because every
     * full-screen path casts to both.
     */
    class ChromeClientFullScreen(
        private val context: Context,
        private var mTaboolaView: TBLClassicUnit?,
        private var videoDetailFragment: VideoDetailFragment
    ) : WebChromeClient() {
        private var isVideoFullscreen = false
        private var mCustomView: View? = null
        private var mOriginalSystemUiVisibility = 0
        /**
         * Captured once at construction; onHideCustomView sets requestedOrientation back to this
         * value.
         */
        private var orientation: Int = context.resources.configuration.orientation

        fun getOrientation(): Int {
            return orientation
        }

        fun setOrientation(orientation: Int) {
            this.orientation = orientation
        }

        fun isVideoFullscreen(): Boolean {
            return isVideoFullscreen
        }

        fun setVideoFullscreen(isVideoFullscreen: Boolean) {
            this.isVideoFullscreen = isVideoFullscreen
        }

        private var mCustomViewCallback: CustomViewCallback? = null
        /**
         * Supplies a poster bitmap only while a custom view is showing; otherwise null leaves the
         * WebView's default.
         */
        override fun getDefaultVideoPoster(): Bitmap? {
            return if (mCustomView == null) {
                null
            } else BitmapFactory.decodeResource(
                context.resources,
                2130837573
            )
        }


        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            Logger.d("progress$newProgress")
            // Runs on every progress update above 90, so FetchTaboola can be called several times
            // per page; it reads the fragment's current Taboola unit, not the constructor copy.
            if (newProgress > 90) {
                Logger.d("progress loadTaboolaView$mTaboolaView")
                videoDetailFragment.FetchTaboola(videoDetailFragment.mTaboolaView)
            }
        }

        /**
         * Reverses onShowCustomView: removes the view, restores the saved system UI flags and
         * orientation, then notifies the WebView through the callback. The !! requires a prior
         * show.
         */
        override fun onHideCustomView() {
            isVideoFullscreen = false
            ((context as Activity).window.decorView as FrameLayout).removeView(mCustomView)
            mCustomView = null
            (context as Activity).window.decorView.systemUiVisibility = mOriginalSystemUiVisibility
            (context as Activity).requestedOrientation = orientation
            mCustomViewCallback!!.onCustomViewHidden()
            mCustomViewCallback = null
        }

        override fun onShowCustomView(
            paramView: View,
            paramCustomViewCallback: CustomViewCallback
        ) {
            // A second show request while one is active hides the current view and ignores the new
            // one.
            if (mCustomView != null) {
                onHideCustomView()
                return
            }
            isVideoFullscreen = true
            mCustomView = paramView
            // Saves the current flags so onHideCustomView can restore them after the full-screen
            // flags are applied below.
            mOriginalSystemUiVisibility = (context as Activity).window.decorView.systemUiVisibility
            (context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            mCustomViewCallback = paramCustomViewCallback
            ((context as Activity).window.decorView as FrameLayout)
                .addView(mCustomView, FrameLayout.LayoutParams(-1, -1))
            (context as Activity).window.decorView.systemUiVisibility = 3846
        }


        /**
         * Returns true only when it consumed the back press by leaving full screen.
         */
        fun onBackPressed(): Boolean {
            return if (isVideoFullscreen) {
                onHideCustomView()
                true
            } else false
        }

    }

}
