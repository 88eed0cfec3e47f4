/*
 * Shows the web page whose URL is passed in the fragment arguments inside a WebView, with a
 * progress placeholder until the page appears. newInstance stores the URL, onCreate reads it into
 * mUrl, onCreateView inflates the binding, and onViewCreated shows the progress view, configures
 * the WebView and then loads mUrl. Night mode comes from the user preference or the activity's
 * dark theme and forces dark rendering where supported. Link taps open an email intent or the
 * external browser, and load errors on the main URL swap in a bundled offline page. The lifecycle
 * callbacks pause, resume and destroy the WebView.
 */
package com.online.androidJalratix.ui.newsAds

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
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

import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import com.jalratix.evolok.EV
import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.databinding.FragmentNewsAdBinding
import com.online.androidJalratix.listeners.MainEventListener
import com.online.androidJalratix.utils.NavigationUtils
import com.online.commons.utils.Logger
import com.online.commons.utils.UiUtils
import com.online.commons.utils.UserPreferences
import com.online.commons.utils.visible

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class NewsAdFragment : Hilt_NewsAdFragment() {
    /**
     * Points at the binding's webview and is set to null in onDestroyView and onDestroy, so every
     * later use goes through ?.
     */
    private var mWebView: WebView? = null
    private var listener: MainEventListener? = null
    var channel: Channel? = null
    /**
     * Filled by the error callbacks for the main URL and sent in the body of a mailto link.
     */
    var errorcode: String? = null
    var errorData: String? = null
    /**
     * Compared with each failing request's URL to tell a main-page failure from a sub-resource
     * failure.
     */
    var mUrl: String? = null

    @Inject
    lateinit var userPreferences: UserPreferences
    private var viewStabProgress: View? = null
    /**
     * Only ever set to true in the shown code; it starts false for each new fragment instance.
     */
    private var isNightModeEnabled = false

    private var _binding: FragmentNewsAdBinding? = null
    /**
     * Nullable because _binding is cleared in onDestroyView, so callers must use ?.
     */
    private val binding get() = _binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNewsAdBinding
            .inflate(inflater, container, false)
        mWebView = binding?.webview
        return binding?.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener stays null when the host activity does not implement MainEventListener.
        if (activity is MainEventListener) {
            listener = activity as MainEventListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.run {
            // Reads the key written by newInstance; it falls back to an empty string if the key is
            // absent.
            mUrl = getString("url", "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The stub is inflated once per view hierarchy, and the WebViewClient callbacks hide the
        // progress view again.
        viewStabProgress = binding?.viewStubProgress?.inflate()
        checkProgressVisibility(true)
        // setOnScrollChangeListener on View needs API 23, hence the guard and the @RequiresApi on
        // the helper.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            setscrollListener()
        }
        mWebView = binding?.webview
        // The settings and clients must be in place before loadUrl so that the first load already
        // uses them.
        webViewSettings()
        mUrl?.run {
            mWebView?.loadUrl(this)
        }
    }

    private fun checkProgressVisibility(isVisible: Boolean) {
        viewStabProgress?.visible(isVisible)
    }

    @RequiresApi(android.os.Build.VERSION_CODES.M)
    private fun setscrollListener() {
        mWebView?.setOnScrollChangeListener { _, _, _, _, _ ->
        }

    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        // destroy releases the WebView's resources, and nulling the field makes later onPause and
        // onDestroy calls skip it.
        mWebView?.destroy()
        mWebView = null
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        mWebView?.run {
            // resumeTimers and pauseTimers act on every WebView in the process, not just this one.
            resumeTimers()
            onResume()
        }
        super.onResume()
    }

    override fun onPause() {
        Logger.e("newsad fragment onpause calling")
        mWebView?.run {
            pauseTimers()
            onPause()
        }
        super.onPause()
    }

    override fun onDestroy() {
        Logger.e("newsad fragment onDestroy calling")
        mWebView = null
        _binding = null
        super.onDestroy()
    }

    private fun pauseWebviewAudio(webView: WebView?) {
        // Pauses every audio and video element on the current page; the null callback discards the
        // script's result.
        val js = """
                        var audios = document.getElementsByTagName('audio');
                        for (var i = 0, len = audios.length; i < len; i++) {
                            audios[i].pause();
                        }
                        var videos = document.getElementsByTagName('video');
                        for (var i = 0, len = videos.length; i < len; i++) {
                            videos[i].pause();
                        }
                        """
        webView?.evaluateJavascript(js, null)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun webViewSettings() {
        // Night mode is on if the user enabled it, or if the activity uses a dark theme
        runBlocking {
            // runBlocking holds the calling thread until the preference flow emits its first
            // value.
            val nightModeEnabled = userPreferences.isNightModeEnabled().first()
            // Any value other than true falls through to the theme check. For example, a
            // preference of false with a dark activity theme still sets night mode on.
            if (nightModeEnabled != true) {
                if (activity?.let { UiUtils.isDarkTheme(it) } == true) {
                    isNightModeEnabled = true
                    EV.isNightModeEnable = isNightModeEnabled
                }
            } else {
                isNightModeEnabled = true
                EV.isNightModeEnable = isNightModeEnabled
            }
        }
        // FORCE_DARK_ON always darkens the page, while FORCE_DARK_AUTO leaves it to the app theme;
        // on WebViews without the feature, nothing is forced.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            if (isNightModeEnabled) {
                WebSettingsCompat.setForceDark(mWebView!!.settings, WebSettingsCompat.FORCE_DARK_ON)
            } else {
                WebSettingsCompat.setForceDark(mWebView!!.settings, WebSettingsCompat.FORCE_DARK_AUTO)
            }
        }
        // Every load goes to the network and ignores cached responses.
        mWebView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        mWebView?.settings?.domStorageEnabled = true
        mWebView?.setScrollbarFadingEnabled(true)

        mWebView?.settings?.run {
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            saveFormData = true
            useWideViewPort = true
            loadWithOverviewMode = true
            allowFileAccess = true
            // Inside this run block, the receiver is the settings object, so the scrollbar line
            // reaches back to the view itself.
            mWebView?.isVerticalScrollBarEnabled = false
            builtInZoomControls = false
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANT priority is waived when the view is not visible, because the second
            // argument is true.
            mWebView!!.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, true)
        }
        mWebView?.isNestedScrollingEnabled = false
        mWebView?.settings?.javaScriptCanOpenWindowsAutomatically = true
        mWebView?.settings?.javaScriptEnabled = true
        mWebView?.webChromeClient = WebChromeClient()
        mWebView?.webViewClient = object : WebViewClient() {
            // The progress view hides on whichever of these two callbacks fires first; hiding it
            // twice has no further effect.
            override fun onPageFinished(view: WebView, url: String) {
                checkProgressVisibility(false)
            }

            override fun onPageCommitVisible(view: WebView?, url: String?) {
                super.onPageCommitVisible(view, url)
                checkProgressVisibility(false)
            }

            override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
                super.onReceivedHttpAuthRequest(view, handler, host, realm)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // The default request overload forwards to the String overload below, so both
                // paths end up there.
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Matches "mailto" anywhere in the URL. The body has the form
                // url=<mUrl>,code=<errorcode>,data=<errorData>, and unset fields print as null.
                if (url?.contains("mailto") == true) {
                    val intent = Intent(Intent.ACTION_SENDTO)
                    val extraStr = "url=$mUrl,code=$errorcode,data=$errorData"
                    // Uri.encode escapes spaces, commas and the equals signs so that the subject
                    // and body survive as query values.
                    intent.data = Uri.parse("$url?subject=${Uri.encode("ERROR IN ARTICLE")}&body=${Uri.encode(extraStr)}")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    try {
                        startActivity(
                            intent
                        )
                    } catch (e: ActivityNotFoundException) {
                        Logger.e("No activity found to handle email link")
                    }
                    // Returning true stops the WebView from loading the link, even when no email
                    // app was found.
                    return true
                }
                // Every other link leaves the app for the browser, so the WebView stays on its
                // current page; requireActivity throws if the fragment is detached.
                NavigationUtils.openInBrowser(url, requireActivity())

                return true

            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                Logger.e("Detail--" + errorResponse?.statusCode + "+errors" + errorResponse + "request url:" + request?.url)

                // Only a failure of the main URL replaces the page; failing images or scripts go
                // to the default handling.
                if (request?.url.toString() == mUrl) {
                    // errorData is left as it was here, so the report carries the status code with
                    // whatever description was stored earlier.
                    errorcode = errorResponse?.statusCode.toString()
                    mWebView?.loadUrl("file:///android_asset/no_internet.html")
                } else {
                    super.onReceivedHttpError(view, request, errorResponse)
                }
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // The getters on WebResourceError need API 23, so older devices take the default
                // handling.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Logger.e("Detail--" + error?.errorCode + "+error" + error?.description + request?.url)

                    if (request?.url.toString() == mUrl) {
                        when {
                            // Matching is on the description text, and only these two network
                            // failures show the offline page.
                            error?.description == "net::ERR_INTERNET_DISCONNECTED" -> {
                                errorcode = error.errorCode.toString()
                                errorData = error.description.toString()
                                mWebView?.loadUrl("file:///android_asset/no_internet.html")
                            }
                            error?.description == "net::ERR_NAME_NOT_RESOLVED" -> {
                                errorcode = error.errorCode.toString()
                                errorData = error.description.toString()
                                mWebView?.loadUrl("file:///android_asset/no_internet.html")
                            }
                            else -> {
                                super.onReceivedError(view, request, error)
                            }
                        }
                    } else {
                        super.onReceivedError(view, request, error)
                    }
                } else {
                    super.onReceivedError(view, request, error)
                }
            }
        }
        // This runs after the earlier call that set fading to true, so scrollbars end up not
        // fading.
        mWebView?.setScrollbarFadingEnabled(false)
        mWebView?.isHorizontalScrollBarEnabled = false
        mWebView?.isVerticalScrollBarEnabled = false
    }

    companion object {
        @JvmStatic
        fun newInstance(url: String): NewsAdFragment =
            NewsAdFragment().apply {
                arguments = Bundle().apply {
                    putString("url", url)
                }
            }
    }
}
