/*
 * Runs the subscription and purchase pages in a WebView built in onCreate and reused across views.
 * Night mode and the stored login flag are read once, blocking, in onCreate. Each page load goes
 * through loadUrl, which retitles the host activity, writes EV session cookies for site hosts via
 * setCookie, maps the URL to its night variant and loads it with header values from the view
 * model. The web client routes links: summary pages need an SSO login first, several pages finish
 * the activity, and new windows open as a dialog, an inline popup or an external app.
 */
package com.online.androidJalratix.ui.myaccount

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.HttpAuthHandler
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.jalratix.evolok.EV
import com.online.androidJalratix.R
import com.online.androidJalratix.SplashApiHandler
import com.online.androidJalratix.databinding.FragmentSubScriptionDetailsBinding
import com.online.androidJalratix.ui.main.MainActivity
import com.online.androidJalratix.ui.subscriptionDetail.SubscriptionDetailActivity
import com.online.androidJalratix.utils.TextSizeUtils
import com.online.androidJalratix.utils.ad.AdUtils
import com.online.commons.login.OnSSOActionListener
import com.online.commons.login.SSOUtil
import com.online.commons.models.User
import com.online.commons.utils.Logger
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


@AndroidEntryPoint
class SubScriptionDetailsFragment : Hilt_SubScriptionDetailsFragment() {
    /**
     * URL of the first page, loaded on every view creation; isPortalUrl also accepts its host as a
     * cookie target.
     */
    private var param1: String? = null
    private var param2: Boolean = false
    private var _binding: FragmentSubScriptionDetailsBinding? = null

    @Inject
    lateinit var ssoUtil: SSOUtil

    @Inject
    lateinit var userPreferences: UserPreferences

    private var isNightModeEnabled = false
    private var mWebView: WebView? = null

    val binding get() = _binding

    val viewModel: FaqViewModel by viewModels()
    /**
     * Decides whether a summary link loads at once or starts an SSO login. It is read from
     * preferences in onCreate and set to true by the login callback.
     */
    var islogined = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.d("onCreate")
        arguments?.let {
            param1 = it.getString("param1")
            // The key is "is_from_detail", not "param2", so the graph default added by
            // MyAccountActivity does not reach it. The value stays false unless the caller sets
            // that key.
            param2 = it.getBoolean("is_from_detail", false)
        }


        // runBlocking holds the calling thread until both preferences emit once. This settles both
        // flags before webViewSettings writes cookies and before any URL is mapped.
        runBlocking {
            // Only a stored true skips the theme check; false or null fall back to the activity's
            // dark theme.
            if (userPreferences.isNightModeEnabled().first() != true) {
                activity?.let {
                    if (UiUtils.isDarkTheme(it)) {
                        isNightModeEnabled = true
                    }
                }

            } else {
                isNightModeEnabled = true
            }
            // A null flow or a null first value reads as logged out.
            islogined = userPreferences.isLoggedin()?.first() ?: false
        }

        // Runs after the arguments are read because it writes cookies for param1.
        webViewSettings()
        Logger.d("onCreate finished")

    }

    /**
     * Builds and configures the WebView. It turns off caching, enables DOM storage and JavaScript,
     * takes text zoom from the stored text-size setting, uses text autosizing and accepts
     * third-party cookies. Both clients are attached and PaymentInterface is exposed to page
     * scripts. When param1 is set, cookies for the first URL are written at the end.
     */
    private fun webViewSettings() {

        mWebView = WebView(requireActivity()).apply {
            clearCache(true)
        }
        mWebView?.clearHistory()
        mWebView?.settings?.textZoom = TextSizeUtils.getTextSizePercentage(userPreferences)
        mWebView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        mWebView?.settings?.domStorageEnabled = true
        mWebView?.isScrollbarFadingEnabled = true
        mWebView?.settings?.setRenderPriority(WebSettings.RenderPriority.HIGH)
        mWebView?.settings?.allowFileAccess = true
        mWebView?.isVerticalScrollBarEnabled = false
        mWebView?.settings?.setSupportZoom(true)
        mWebView?.settings?.setBuiltInZoomControls(false)
        mWebView?.settings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Chromium, enable renderer priority API
            mWebView!!.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, true)
        }
        mWebView!!.setNestedScrollingEnabled(false)
        val userAgent = mWebView?.settings?.userAgentString

        // An empty user agent is replaced by the system's http.agent property.
        if (userAgent.isNullOrEmpty())
            mWebView?.settings?.userAgentString = System.getProperty("http.agent")

        mWebView?.settings?.apply {
            javaScriptCanOpenWindowsAutomatically = true
            // With multiple windows supported, window.open and target="_blank" links reach
            // onCreateWindow below instead of loading in this WebView.
            setSupportMultipleWindows(true)
            setJavaScriptEnabled(true)
        }

        mWebView?.webChromeClient = webChromeClient
        mWebView?.webViewClient = webclient

        CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true)
        mWebView?.setScrollbarFadingEnabled(false)
        mWebView?.setHorizontalScrollBarEnabled(false)
        mWebView?.setVerticalScrollBarEnabled(false)

        mWebView?.addJavascriptInterface(PaymentInterface(), "PaymentInterface")
        param1?.let {
            setCookie(it)
        }

    }

    private val webChromeClient = object : WebChromeClient() {

        // Chooses how a new window appears. A dialog request gets a full-screen Dialog with its
        // own WebView. A request made without a user gesture gets a 300 by 300 pixel popup inside
        // the calling WebView. A request made with a gesture is handed to an external app. The
        // first two return the new WebView through the WebViewTransport and return true; the third
        // returns false, so the page gets no window.
        override fun onCreateWindow(
            view: WebView,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message
        ): Boolean {
            Logger.e("payment window isDialog:$isDialog" + "userGesture:" + isUserGesture)

            if (isDialog) {
                //---------------------Dialog implementation-----------------------//
                val dialog = Dialog(requireActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // R.layout.layout must contain a close ImageView and a WebView with id container;
                // the code below throws otherwise.
                dialog.setContentView(R.layout.layout)
                val close = dialog.findViewById<View>(R.id.close) as ImageView
                val parentWebView = dialog.findViewById<View>(R.id.container) as WebView?
                close.setOnClickListener { dialog.dismiss() }
                // Passing this same chrome client means windows opened from inside the dialog go
                // through onCreateWindow again.
                parentWebView?.webChromeClient = this
                parentWebView?.settings?.javaScriptEnabled = true
                parentWebView?.settings?.allowFileAccess = true
                parentWebView?.settings?.domStorageEnabled = true
                parentWebView?.settings?.setSupportZoom(true)
                parentWebView?.settings?.setBuiltInZoomControls(true)
                parentWebView?.settings?.pluginState = WebSettings.PluginState.ON
                parentWebView?.settings?.setSupportMultipleWindows(true)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Chromium, enable renderer priority API
                    parentWebView!!.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, true)
                }
                parentWebView!!.setNestedScrollingEnabled(false)
                val userAgent = parentWebView.settings.userAgentString

                if (userAgent.isNullOrEmpty())
                    parentWebView.settings.userAgentString = System.getProperty("http.agent")

                parentWebView.settings.javaScriptCanOpenWindowsAutomatically = true
                // Every link in the dialog's WebView is loaded in that same view, and returning
                // true stops the default handling.
                parentWebView.webViewClient = object : WebViewClient() {

                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        url: String?
                    ): Boolean {
                        Logger.e("payment override url inner $url")

                        if (url != null) {
                            view?.loadUrl(url)
                        }

                        return true
                    }


                }
                Logger.e("payment window view added")
                dialog.show()
                // The new WebView is handed back through resultMsg.obj and the message is sent;
                // until then the page's new window has no view to render into.
                val transport = resultMsg.obj as WebView.WebViewTransport
                transport.webView = parentWebView
                resultMsg.sendToTarget()
                return true
            } else if (!isUserGesture) {
                //---------------------Popup implementation-----------------------//
                val inflater = LayoutInflater.from(context)
                val popupLayout: View = inflater.inflate(R.layout.window_layout, view, false)
                val child_container: WebView? = popupLayout.findViewById(R.id.webview) as WebView?
                val close = popupLayout.findViewById<View>(R.id.close) as ImageView
                child_container?.settings?.javaScriptEnabled = true
                child_container?.settings?.setSupportZoom(true)
                child_container?.settings?.setBuiltInZoomControls(true)
                child_container?.settings?.setSupportMultipleWindows(true)
                // The close button removes the whole popup from the calling WebView. goback also
                // removes it, since it clears every child view of the WebView.
                close.setOnClickListener { view.removeView(popupLayout) }
                val context = view.getContext()
                Logger.e("calculated width:" + UiUtils.getWidth(context))
                Logger.e("calculated height:" + UiUtils.getHeight(context))
                // The size is fixed at 300 by 300 pixels; the width and height computed above are
                // only logged.
                val poPupparams = ViewGroup.LayoutParams(300, 300)
                child_container?.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        url: String?
                    ): Boolean {
                        Logger.e("payment override url inner $url")
                        if (url != null) {
                            view?.loadUrl(url)
                        }

                        return true
                    }
                }
                view.addView(popupLayout, 0, poPupparams)
                Logger.e("payment window view added")
                val transport = resultMsg.obj as WebView.WebViewTransport
                transport.webView = child_container
                resultMsg.sendToTarget()
                return true
            } else {

                //open default browser for payment
                Logger.e("payment window not dialog redirecting to browser ")
                // hitTestResult.extra holds the URL of the link last touched; without one the
                // method returns false and no window is created.
                val result = view.hitTestResult
                val windowUrl = result.extra ?: return false
                Logger.e(" payment browser redirection url: " + Uri.parse(windowUrl))
                val context = view.context
                val browseIntent = Intent(Intent.ACTION_VIEW, Uri.parse(windowUrl))
                // NO_HISTORY keeps the opened activity out of the back stack once the user leaves
                // it.
                browseIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                browseIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                browseIntent.addFlags(Intent.FLAG_FROM_BACKGROUND)
                context.startActivity(browseIntent)

                return false
            }
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }

    }

    inner class PaymentInterface {

        @JavascriptInterface
        fun success(data: String?) {
            Logger.e("success razorpay")
        }

        @JavascriptInterface
        fun error(data: String?) {
            Logger.e("error razorpay")
        }
    }

    private val webclient = object : WebViewClient() {
        override fun onReceivedHttpAuthRequest(
            view: WebView?,
            handler: HttpAuthHandler?,
            host: String?,
            realm: String?
        ) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm)
        }

        override fun onPageCommitVisible(view: WebView?, url: String?) {
            super.onPageCommitVisible(view, url)
            binding?.progressBarLoading?.visible(false)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            Logger.e("page finished $url")

            // Reaching the thank-you page removes every child view of the WebView, closing any
            // popup still open inside it.
            if (url == "https://www.newsportal.example/mobhybrid/subscribe-thankyou-hybrid.html") {
                mWebView?.removeAllViews()
            }
            // Older devices never call onPageCommitVisible, so they hide the progress bar here.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                binding?.progressBarLoading?.visible(false)
            }

        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
        }

        override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
            return super.shouldInterceptRequest(view, url)
        }

        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            return super.shouldInterceptRequest(view, request)
        }

        // The default implementation passes the request's URL to the String overload below, so the
        // routing there applies to both callbacks.
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {

            Logger.e("outer payment subcription url redirect resouce" + request?.url)
            return super.shouldOverrideUrlLoading(view, request)
        }

        // Handles every navigation itself and always returns true, so the WebView never follows a
        // link on its own; a null url does nothing. url1 is the night-mapped URL and gets cookies
        // first. The summary check uses url1, the later checks use the raw url, and pages that
        // stay in this screen load through loadUrl. Example: with night mode on, a plan page link
        // ending in ".html" matches the plan branch and loads its ".dark.html" variant.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

            Logger.e("outer payment subcription url redirect $url")

            if (url != null) {
                var url1 = url
                url1 = getModeUrl(url1)
                // setCookie writes nothing for hosts that isPortalUrl rejects, so outside pages
                // get no session cookies.
                setCookie(url1)
                if (url1.contains("https://www.newsportal.example/mobhybrid/subscribe-summary-hybrid")) {
                    if (islogined) {
                        loadUrl(url1)
                    } else {
                        // When not logged in, the SSO login starts, and the page loads later from
                        // listenSub.
                        callSSOLogin(url1)
                    }

                } else if (url.contains("https://www.newsportal.example/mobhybrid/subscribe-plan-hybrid.html")) {
                    loadUrl(url1)

                } else if (url.equals("https://www.newsportal.example/", true)) {
                    // The site's home page, matched exactly but ignoring case, restarts
                    // MainActivity with CLEAR_TOP and NEW_TASK and closes this activity.
                    val intent = Intent(requireActivity(), MainActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                    activity?.finish()

                } else if (url.contains("mailto")) {
                    // A mailto link opens an email app when one exists; either way the
                    // explore_premium broadcast is sent and the activity finishes.
                    val emailIntent = Intent(Intent.ACTION_SENDTO)
                    emailIntent.setData(Uri.parse(url))
                    emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    try {
                        startActivity(emailIntent)
                    } catch (e: ActivityNotFoundException) {
                        Logger.e("No activity found to handle email link")
                    }
                    val intent = Intent("explore_premium")
                    intent.putExtra("title", "premium")
                    activity?.let {
                        LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
                    }
                    activity?.finish()

                } else {
                    // Marks the user ad-free, returns RESULT_OK with action "explore" to the
                    // caller, sends the explore_premium broadcast and finishes.
                    if (url.contains("explore-premium.html", true)) {

                        lifecycleScope.launch {
                            AdUtils.showAd = false
                            AdUtils.isAdEnabled = false
                            userPreferences.saveADfree(true)
                        }

                        val returnIntent = Intent()
                        returnIntent.putExtra("action", "explore")
                        activity?.setResult(Activity.RESULT_OK, returnIntent)

                        val intent = Intent("explore_premium")
                        intent.putExtra("title", "premium")
                        activity?.let {
                            LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
                        }
                        activity?.finish()

                    } else if (url.contains("continue-read-premium.html", true)) {

                        // Marks the user ad-free and finishes, with no result and no broadcast.
                        lifecycleScope.launch {
                            AdUtils.showAd = false
                            AdUtils.isAdEnabled = false
                            userPreferences.saveADfree(true)
                        }
                        activity?.finish()

                    } else if (url.contains(
                            "https://www.newsportal.example/mobhybrid/subscribe-thankyou-hybrid.html",
                            true
                        )
                    ) {
                        // Any link containing the thank-you page URL loads that page's own
                        // mode-mapped URL, so extra query text in the link is dropped.
                        val modeUrl =
                            getModeUrl("https://www.newsportal.example/mobhybrid/subscribe-thankyou-hybrid.html")
                        loadUrl(modeUrl)

                    } else
                        loadUrl(url1)

                }

            }

            return true
        }
    }


    /**
     * Writes the four EV values as separate cookies with path=/ for url, only when the WebView
     * exists and isPortalUrl accepts the host. Unlike the profile screen it clears nothing first,
     * so cookies already stored stay. Example: "ev_sid=s;ev_did=d;ev_ss=e;ex_ss=x" becomes four
     * setCookie calls, such as "ev_ss=e; path=/".
     */
    private fun setCookie(url: String) {
        Logger.e("setCookie")
        if (mWebView != null && isPortalUrl(url)) {
            val cookieSyncManager =
                CookieSyncManager.createInstance(mWebView?.context)
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            cookieManager.acceptThirdPartyCookies(mWebView)

            Logger.e("<<setting cookies to $url >>")
            val cookieList =
                "ev_sid=${EV.sid};ev_did=${EV.did};ev_ss=${EV.evSS};ex_ss=${EV.exSS}".split(";")
            for (cookie in cookieList)
                cookieManager.setCookie(url, "$cookie; path=/")

            // Only report whether cookies exist; their values are session secrets
            Log.e("<<cookie>>", "" + (cookieManager.getCookie(url) != null))
            cookieSyncManager.sync()
        }

    }

    private fun isPortalUrl(url: String): Boolean {
        // A URL without a host, such as "about:blank", returns false here. The suffix test
        // includes the dot, so a subdomain passes but a host that only ends in the same letters
        // does not. A null param1 makes the last test false.
        val host = Uri.parse(url).host ?: return false
        // The site's own pages: its home domain, or the host of the page this screen was opened with
        return host.equals("newsportal.example", true) || host.endsWith(".newsportal.example", true) ||
            host.equals(param1?.let { Uri.parse(it).host }, true)
    }

    private fun appInstalledOrNot(uri: String?): Boolean {
        val pm = requireActivity().packageManager
        val app_installed: Boolean
        app_installed = try {
            if (uri != null) {
                pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
                true
            } else {
                false
            }
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        return app_installed
    }

    fun openCustomTab(activity: Activity, uri: Uri) {
        val builder = CustomTabsIntent.Builder()
        builder.setToolbarColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.colorPrimary
            )
        )
        val customTabsIntent = builder.build()
        customTabsIntent.intent.setPackage("com.android.chrome")
        customTabsIntent.launchUrl(activity, uri)
    }

    /**
     * Re-creates the layout around the existing WebView. The WebView is first detached from any
     * earlier parent, since a view can have only one. It is then added at index 0 with -1, which
     * is MATCH_PARENT, for width and height.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Logger.d("onCreateView")
        _binding = FragmentSubScriptionDetailsBinding.inflate(inflater, container, false)
        if (mWebView?.parent != null) {
            (mWebView?.parent as ViewGroup).removeView(mWebView)
        }


        binding?.webviewLayout?.addView(mWebView, 0, ViewGroup.LayoutParams(-1, -1));
        return binding?.root
    }

    /**
     * Closes inline popups first: when the WebView has child views they are all removed; otherwise
     * it steps back one page in its history.
     */
    fun goback() {
        if (mWebView?.childCount!! > 0) {
            mWebView?.removeAllViews()

        } else {
            mWebView?.goBack()
        }
    }

    fun checkCanGoback(): Boolean {
        return false
    }


    override fun onDestroyView() {
        Logger.d("destroyview")
        super.onDestroyView()
        _binding = null
    }

    /**
     * The WebView lives as long as the fragment, so it is destroyed here rather than in
     * onDestroyView.
     */
    override fun onDestroy() {
        Logger.d("onDestroy")
        super.onDestroy()
        mWebView?.destroy()
        mWebView = null
        _binding = null
    }

    private fun callSSOLogin(url: String) {
        // Returns without logging in when the fragment is not attached to an activity.
        val activity = activity ?: return
        // Observe ad-free status: reload only when flow emits non-null value after SSO login
        ssoUtil.callSSOLogin(activity, object : OnSSOActionListener {
            override fun onCallback(userInfo: User?, isFreshLogin: Boolean) =
                runBlocking {
                    // Set first so later summary links in this screen load without asking again;
                    // then ads are requested anew.
                    islogined = true

                    SplashApiHandler.getInstance(activity.application).getAds(activity)

                    listenSub(url)
                }
        })
    }


    /**
     * Works only while a view lifecycle exists; without one it returns and nothing loads. The
     * coroutine belongs to that view lifecycle, so if the view is destroyed before the ad-free
     * value arrives, the page is never loaded.
     */
    internal fun listenSub(url: String) {
        val owner = viewLifecycleOwnerLiveData.value ?: return
        Logger.d("inside listen sub ${owner}")
        owner.lifecycleScope.launch {
            userPreferences?.isAdFree()?.first { it != null } ?: return@launch
            Logger.d("adfree observer")
            setCookie(url)
            loadUrl(url)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Logger.e("url:" + param1)
        // Runs on every view creation, so a re-created view starts again from the first URL, not
        // from the last page shown.
        loadUrl(param1)


    }

    /**
     * Retitles the host first. The host must be SubscriptionDetailActivity or MyAccountActivity,
     * since the cast in the else branch throws for any other activity. Then a coroutine gets
     * header values from the view model, writes cookies for the raw url and loads the night-mapped
     * URL with those headers. A null or empty url loads nothing.
     */
    private fun loadUrl(url: String?) {

        Logger.d("load url :" + url + ", " + "mu subscription url: https://www.newsportal.example/mobhybrid/mysubscription.html")
        if (requireActivity() is SubscriptionDetailActivity) {
            Logger.d("from subscription detail")
            val myAccountActivity: SubscriptionDetailActivity =
                (requireActivity() as SubscriptionDetailActivity)
            myAccountActivity.changeHeading(url)

        } else {
            Logger.d("from My Account")
            val myAccountActivity: MyAccountActivity =
                (requireActivity() as MyAccountActivity)
            myAccountActivity.changeHeading(url)
        }


        lifecycleScope.launch {
            val tokenHeaders = viewModel.getToken()
            if (url != null) {
                // Cookies are set for the raw url, but with path=/ they apply to the whole host,
                // so the mapped page receives them too.
                setCookie(url)
                val modeUrl = getModeUrl(url)
                if (url!!.isNotEmpty()) {
                    mWebView?.loadUrl(modeUrl, tokenHeaders)
                }
            }
        }

    }

    /**
     * Example: with night mode on, "mysubscription.html" becomes "mysubscription.dark.html", and a
     * URL already containing ".dark.html" is returned unchanged. With night mode off, every URL
     * comes back as given.
     */
    private fun getModeUrl(url: String): String {
        var url1 = url
        if (isNightModeEnabled) {
            if (!url1.contains(".dark.html"))
                url1 = url1.replace(".html", ".dark.html")

        }
        Logger.d("url getting after conversion" + url1)
        return url1

    }


    companion object {
        /**
         * Only "param1" is set, so the fragment's "is_from_detail" flag reads false.
         */
        @JvmStatic
        fun newInstance(url: String) =
            SubScriptionDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", url)
                }
            }
    }
}
