/*
 * Shows the profile page in a WebView that the fragment builds once in onCreate and re-attaches on
 * each view creation. Night mode comes from the stored preference or else the activity's dark
 * theme. It is fixed in onCreate and makes getModeUrl map pages to their ".dark.html" variant.
 * Before the profile page is loaded, setCookie wipes cookies, web storage, cache and history and
 * writes the four EV session values as cookies for that URL. The page is loaded with view-model
 * headers after activity creation, again without headers on the first resume, and possibly once
 * more after an HTTP 404.
 */
package com.online.androidJalratix.ui.myaccount

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.HttpAuthHandler
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.jalratix.evolok.EV
import com.online.androidJalratix.databinding.FragmentMyProfileBinding
import com.online.androidJalratix.utils.TextSizeUtils
import com.online.commons.utils.UiUtils
import com.online.commons.utils.UserPreferences
import com.online.commons.utils.visible

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"



/**
 * A simple [Fragment] subclass.
 * Use the [MyProfileFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
@AndroidEntryPoint
class MyProfileFragment : Hilt_MyProfileFragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Created in onCreate before any view exists, so the same instance and its page survive view
     * re-creation; destroyed only in onDestroy.
     */
    private var mWebView: WebView? = null
    private var _binding: FragmentMyProfileBinding? = null
    val binding: FragmentMyProfileBinding?
        get() = _binding
    /**
     * Set once in onCreate and read by getModeUrl for every URL, so later theme changes do not
     * affect this instance.
     */
    private var isNightModeEnabled = false

    @Inject
    lateinit var userPreferences: UserPreferences
    val viewModel: FaqViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // runBlocking holds the calling thread until the preference emits. This settles the flag
        // before webViewSettings runs and before any URL is mapped.
        runBlocking {
            // Comparing with true treats a null stored value like false, and the activity's dark
            // theme then decides.
            if (userPreferences.isNightModeEnabled.first() == true) {
                isNightModeEnabled = true
            } else {
                activity?.let {
                    if (UiUtils.isDarkTheme(it)) {
                        isNightModeEnabled = true
                    }
                }
            }
        }
        webViewSettings()
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
    }
    /**
     * The fragment's WebView outlives the view; onCreateView detaches it from this old layout
     * before adding it to the new one.
     */
    override fun onDestroyView() {

        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        mWebView?.destroy()
        mWebView=null
        _binding = null

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    /**
     * Queues two loads of the profile page. The first coroutine gets header values from the view
     * model, rewrites cookies for the mode URL and loads it with those headers. The
     * launchWhenResumed block waits for the first resume, and then webViewSettings1 reloads the
     * page without headers.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        var keys: HashMap<String, String>
        lifecycleScope.launch {
            keys  = viewModel.getToken() as HashMap<String, String>

       // Cookies are rewritten right before the load because setCookie also clears everything
       // written earlier.
       getModeUrl("https://www.newsportal.example/mobhybrid/myprofile.html")?.let {
                    setCookie(it)
                }
            getModeUrl("https://www.newsportal.example/mobhybrid/myprofile.html")?.let {
                mWebView?.loadUrl(it,keys)}

        }
        lifecycleScope.launchWhenResumed {
            webViewSettings1()

        }
    }
    /**
     * A view can have only one parent, so the WebView still held by an earlier layout is removed
     * before it joins the new webviewLayout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = FragmentMyProfileBinding.inflate(inflater, container, false)
        if (mWebView?.parent != null) {
            (mWebView?.parent as ViewGroup).removeView(mWebView)
        }
        binding?.webviewLayout?.addView(mWebView)
        return binding?.root
    }
    /**
     * Leaves the WebView as the only child of webviewLayout, then writes fresh cookies and reloads
     * the mode-mapped profile page without extra headers.
     */
    private fun webViewSettings1() {
        binding?.webviewLayout?.removeAllViews()
        binding?.webviewLayout?.removeAllViews()
        binding?.webviewLayout?.addView(mWebView)
        getModeUrl("https://www.newsportal.example/mobhybrid/myprofile.html")?.let {
            setCookie(it)
            mWebView?.loadUrl(it)
        }
    }

    /**
     * Builds and configures the WebView. It turns off caching, enables DOM storage and JavaScript,
     * takes text zoom from the stored text-size setting, uses a single-column layout and accepts
     * third-party cookies. Both clients are attached and PaymentInterface is exposed to page
     * scripts. It ends by writing cookies for the day profile URL; loads write them again for the
     * URL actually used.
     */
    private fun webViewSettings() {
        mWebView = WebView(requireActivity())
        mWebView?.clearCache(true)
        mWebView?.clearHistory()
        // textZoom is a percentage, so 100 keeps the page's own sizes and 120 renders text a fifth
        // larger.
        mWebView?.settings?.textZoom = TextSizeUtils.getTextSizePercentage(userPreferences)
        mWebView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        mWebView?.settings?.domStorageEnabled = true
        mWebView?.isScrollbarFadingEnabled = true
        mWebView?.settings?.setRenderPriority(WebSettings.RenderPriority.HIGH)
        mWebView?.settings?.useWideViewPort = true
        mWebView?.settings?.allowFileAccess = true
        mWebView?.isVerticalScrollBarEnabled = false
        mWebView?.settings?.setSupportZoom(true)
        mWebView?.settings?.setBuiltInZoomControls(false)
        mWebView?.settings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        // setRendererPriorityPolicy exists only from API 26, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mWebView!!.setRendererPriorityPolicy(
                WebView.RENDERER_PRIORITY_IMPORTANT,
                true
            )
        }
        mWebView!!.isNestedScrollingEnabled = false
        CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true)
        mWebView?.settings?.javaScriptCanOpenWindowsAutomatically = true
        mWebView?.settings?.javaScriptEnabled = true
        mWebView?.webChromeClient=webChromeClient
        mWebView?.webViewClient=webclient
        mWebView?.isScrollbarFadingEnabled = false
        mWebView?.isHorizontalScrollBarEnabled = false
        mWebView?.isVerticalScrollBarEnabled = false
        // Page scripts reach the object as window.PaymentInterface, and only its methods annotated
        // with @JavascriptInterface are callable.
        mWebView?.addJavascriptInterface(PaymentInterface(),"PaymentInterface")
        setCookie("https://www.newsportal.example/mobhybrid/myprofile.html")
    }
    /**
     * Resets web state before writing. History, form data, cache, every cookie in the app and all
     * web storage are cleared. Then the four EV values are stored as separate cookies for url with
     * path=/ and flushed. Example: "ev_sid=s;ev_did=d;ev_ss=e;ex_ss=x" splits into four parts, and
     * "ev_did=d" is stored as "ev_did=d; path=/", so it applies to every path on that host.
     */
    private fun setCookie(url: String) {
        mWebView?.clearHistory()
        mWebView?.clearFormData()
        mWebView?.clearCache(true)
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        WebStorage.getInstance().deleteAllData()
        val cookieSyncMngr = CookieSyncManager.createInstance(mWebView?.context)
        val cookieManager: CookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.acceptThirdPartyCookies(mWebView)
        cookieManager.setAcceptThirdPartyCookies(mWebView, true)
        cookieManager.removeAllCookie()
        val cookie = ("ev_sid=" + EV.sid + ";ev_did=" + EV.did + ";ev_ss="
                + EV.evSS + ";ex_ss=" + EV.exSS)
        val split: List<String> = cookie.split(";")
        for (s in split) {
            cookieManager.setCookie(url, "$s; path=/")
        }
        cookieSyncMngr.sync()
        cookieManager.flush()
    }
    private val webChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, progress: Int) {
            super.onProgressChanged(view, progress)

        }

        // Serves window.open from page scripts. A new WebView with JavaScript and zoom is added
        // inside the calling WebView, returned through the WebViewTransport in resultMsg and sent,
        // so the new window renders there. Returning true reports that a window was created. Links
        // in that window load in the same child view.
        override fun onCreateWindow(
            view: WebView?,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message
        ): Boolean {
            val newWebView = activity?.let { WebView(it) }
            newWebView?.settings?.javaScriptEnabled = true
            newWebView?.settings?.setSupportZoom(true)
            newWebView?.settings?.setBuiltInZoomControls(true)
            newWebView?.settings?.setPluginState(WebSettings.PluginState.ON)
            newWebView?.settings?.setSupportMultipleWindows(true)
            view?.addView(newWebView)
            val transport = resultMsg.obj as WebView.WebViewTransport
            transport.webView = newWebView
            resultMsg.sendToTarget()
            newWebView?.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    url: String?
                ): Boolean {
                    println("override url innner$url")
                    if (url != null) {
                        view?.loadUrl(url)
                    }
                    return true
                }
            }
            return true
        }
    }

    private val webclient: WebViewClient = object : WebViewClient() {

        override fun onReceivedHttpAuthRequest(
            view: WebView?,
            handler: HttpAuthHandler?,
            host: String?,
            realm: String?
        ) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm)
        }

        // The first matching 403 is swallowed and clears onetime; every other error is printed and
        // handed to the default handler.
        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            println("error$error")
            if (onetime && error?.errorCode == 403) {
                onetime = false
            } else {
                println("error$error")
                println(error)
                super.onReceivedError(view, request, error)
            }
        }

        // The progress bar hides when the new page's first content is drawn, a callback that
        // exists from API 23.
        override fun onPageCommitVisible(view: WebView?, url: String?) {
            super.onPageCommitVisible(view, url)
            binding?.progressBarLoading?.visible(false)
        }
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)

        }
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            // Older devices never call onPageCommitVisible, so they hide the bar here when loading
            // finishes.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { // we want API earlier than Marshmallow
                binding?.progressBarLoading?.visible(false)
            }

        }

        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            // onReceivedHttpError fires for sub-resources too, so the first 404 from any request
            // triggers a reload. It blanks the WebView and reloads the profile page with fresh
            // cookies through webViewSettings1; clearing onetime stops a second retry.
            if (onetime && errorResponse?.statusCode == 404) {
                mWebView?.loadUrl("about:blank")
                webViewSettings1()
                onetime = false
            } else {
                println("error$errorResponse")
                super.onReceivedHttpError(view, request, errorResponse)
            }
        }

        override fun shouldInterceptRequest(
            view: WebView,
            request: WebResourceRequest
        ): WebResourceResponse? {
            return super.shouldInterceptRequest(view, request)
        }

        override fun shouldInterceptRequest(
            view: WebView,
            url: String
        ): WebResourceResponse? {
            return super.shouldInterceptRequest(view, url)
        }

        // The default implementation passes the request's URL to the String overload below, so the
        // night-mode mapping also runs for request-based callbacks.
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest
        ): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }
        // Links are mapped to their night or day variant. A changed URL is loaded here; otherwise
        // the default handling returns false and lets the WebView load the URL.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            val modeUrl = getModeUrl(url)
            // With night mode off, or for a URL already containing ".dark.html", getModeUrl
            // returns url unchanged and the default handling applies.
            return if (url != null && modeUrl != null && modeUrl != url) {
                view?.loadUrl(modeUrl)
                true
            } else if (url != null) {
                super.shouldOverrideUrlLoading(view, url)
            } else {
                super.shouldOverrideUrlLoading(view, url as String?)
            }
        }
    }
    /**
     * Shared by the 403 and 404 handlers, and whichever fires first uses it up. For example, a 403
     * before a 404 means the 404 triggers no reload.
     */
    var onetime = true
    /**
     * Night mode rewrites every ".html" in the URL, e.g. "myprofile.html" becomes
     * "myprofile.dark.html"; a URL already holding ".dark.html" stays. A null URL stays null.
     */
    private fun getModeUrl(url: String?): String? {
        return if (isNightModeEnabled && url?.contains(".dark.html") != true) {
            url?.replace(".html", ".dark.html")
        } else {
            url
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment MyProfileFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MyProfileFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
    /**
     * Page scripts can call success and error on this object; each only prints a line.
     */
    inner class PaymentInterface {
        @JavascriptInterface
        fun success(data: String?) {
            println("success razor pay")
        }

        @JavascriptInterface
        fun error(data: String?) {
            println("error razor pay")
        }
    }
}
