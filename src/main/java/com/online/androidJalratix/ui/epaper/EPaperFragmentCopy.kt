/*
 * Shows one WebView screen that either fetches a remote page with auth headers from the hosting
 * activity's view model or renders an inline HTML string, depending on the two arguments set by
 * newInstance. Page navigations are routed through handleUrls, which sends matching links to an
 * external app, finishes the activity on logout-style URLs and otherwise loads them in place.
 * Script-opened windows are served by chromeClient, either as a full-screen dialog holding its own
 * WebView or as a child WebView inside the requester, and those children use chromeClientWindow
 * and handleUrlsInner. Night mode is settled in onCreate before onViewCreated applies WebView
 * settings, and the binding exists only between onCreateView and onDestroyView.
 */
package com.online.androidJalratix.ui.epaper

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import androidx.lifecycle.lifecycleScope
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import com.google.android.gms.common.GoogleApiAvailability
import com.online.androidJalratix.BaseActivity
import com.online.androidJalratix.BaseViewModel
import com.online.androidJalratix.databinding.FragmentWebViewBinding
import com.online.androidJalratix.utils.InternetUtils
import com.online.commons.utils.Logger
import com.online.commons.utils.UiUtils
import com.online.commons.utils.UserPreferences

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

@AndroidEntryPoint
class EPaperFragmentCopy  : Hilt_EPaperFragmentCopy() {

    /**
     * Holds either a URL or raw HTML markup, depending on isData; both come from the arguments
     * read in onCreate.
     */
    internal var indexUrl: String? = null
    /**
     * Set in onCreateView and cleared in onDestroyView and onDestroy; all access goes through the
     * nullable getter, so calls made after teardown do nothing.
     */
    var _binding: FragmentWebViewBinding? = null
    /**
     * Supplied by onShowCustomView; onHideCustomView invokes it to tell the WebView that the
     * full-screen view has been removed.
     */
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * Non-null only while a full-screen custom view is shown; onShowCustomView rejects a second
     * request while this is set.
     */
    private var mCustomView: View? = null
    /**
     * Set through setListener; onPageStarted reports back-button visibility to it, and pages
     * started before it is set report nothing.
     */
    private var ePaperListener: EpaperFragmentListener? = null

    @Inject
    lateinit var userPreferences: UserPreferences
    val binding : FragmentWebViewBinding? get() = _binding
    /**
     * Decided once in onCreate and read by setUpWebViewSettings to choose the force-dark mode.
     */
    private var isNightModeEnabled: Boolean = false
    /**
     * When true, indexUrl is rendered with loadData as HTML instead of being fetched with loadUrl.
     */
    private var isData: Boolean = false
    /**
     * Created lazily by showProgressDialog; cancelled and reset to null when progress reaches 100
     * or when onViewCreated finds no network.
     */
    private var mProgressDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            indexUrl = it.getString(ARG_PARAM1)
            isData = it.getBoolean(ARG_PARAM2)
        }
        // runBlocking waits for the first stored preference value, so the flag is settled before
        // the view is built; any exception leaves it false.
        try {
            runBlocking {
                val nightModeEnabled = userPreferences.isNightModeEnabled().first()
                // The comparison with true treats any other value as not enabled, and then the
                // activity's current dark theme can still turn night mode on.
                if (nightModeEnabled == true) {
                    isNightModeEnabled = true
                } else {
                    activity?.let {
                        if (UiUtils.isDarkTheme(it)) {
                            isNightModeEnabled = true
                        }
                    }
                }
                Logger.d("isNightModeEnabled in epaper${isNightModeEnabled},listener:${ePaperListener}")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentWebViewBinding.inflate(inflater, container, false)
        // This loading state stays until onPageFinished switches the item to its content.
        binding?.pclItem?.showLoading()
        return binding?.root
    }

    /**
     * Called by the host, not the system; true means the WebView used the press to go back one
     * history entry, false leaves the press to the host.
     */
    fun onBackPressed(): Boolean {
        return if (binding?.webviewLayout?.canGoBack() == true) {
            binding?.webviewLayout?.goBack()
            true
        } else {
            false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Settings and clients are attached before the first load so the first navigation already
        // passes through them.
        setUpWebViewSettings()
        if (isData) {
            indexUrl?.let {
                // The encoding argument is null, so the charset comes only from the MIME type
                // string.
                binding?.webviewLayout?.loadData(it, "text/html; charset=UTF-8", null)
            }
        } else {
            loadIndexPage()
        }

        // The network check only toggles the offline text; the load above has already been issued
        // either way.
        if (InternetUtils.isNetworkAvailable()) {
            binding?.webviewText?.visibility = View.GONE
        } else {
            binding?.webviewText?.visibility = View.VISIBLE
            if (mProgressDialog != null && mProgressDialog?.isShowing == true) {
                mProgressDialog?.cancel()
                mProgressDialog = null
            }
        }
    }

    private fun loadIndexPage() {
        // The coroutine is tied to the fragment's lifecycle, and the URL is loaded only after the
        // header map has been obtained.
        lifecycleScope.launch {
            var headerMap: Map<String, String> = HashMap()
            // Only a BaseActivity host supplies headers; with any other host the URL loads with an
            // empty header map.
            if (requireActivity() is BaseActivity) {
                val activity: BaseActivity = (requireActivity() as BaseActivity?)!!
                val baseViewModel: BaseViewModel = activity.baseViewModel
                headerMap = baseViewModel.getToken(false)
            }
            indexUrl?.let {
                binding?.webviewLayout?.loadUrl(it, headerMap)
            }
        }
    }

    private fun setUpWebViewSettings() {
        // Every cookie is removed and flushed before loading, so the first request carries only
        // the headers given in loadIndexPage.
        val mCookieManger: CookieManager = CookieManager.getInstance()
        mCookieManger.removeAllCookies(null)
        mCookieManger.flush()
        val webSettings = binding?.webviewLayout?.settings
        // Caching is disabled, so each load fetches from the network.
        webSettings?.cacheMode = WebSettings.LOAD_NO_CACHE;
        webSettings?.setJavaScriptEnabled(true)
        webSettings?.setBuiltInZoomControls(true)
        webSettings?.displayZoomControls = false
        webSettings?.setSupportZoom(true)
        // Replaces the WebView's default user agent with the JVM's http.agent system property.
        webSettings?.userAgentString = System.getProperty("http.agent")
        // These two settings let page scripts open windows, which then reach
        // chromeClient.onCreateWindow.
        webSettings?.javaScriptCanOpenWindowsAutomatically = true
        webSettings?.setSupportMultipleWindows(true)
        webSettings?.setPluginState(WebSettings.PluginState.ON)
        webSettings?.setDomStorageEnabled(true)
        webSettings?.setAllowFileAccess(true)
        webSettings?.setAllowFileAccessFromFileURLs(false)
        binding?.webviewLayout?.webChromeClient = chromeClient
        try {
            // Force dark is applied only where the WebView supports the feature; elsewhere, or on
            // any exception, pages render unchanged.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                if (isNightModeEnabled) {
                    webSettings?.let {
                        // ON always darkens the page; AUTO leaves darkening to the WebView based
                        // on the state of its parent view.
                        WebSettingsCompat.setForceDark(it, WebSettingsCompat.FORCE_DARK_ON)
                    }

                } else {
                    webSettings?.let {
                        WebSettingsCompat.setForceDark(it, WebSettingsCompat.FORCE_DARK_AUTO)
                    }
                }
            }
        } catch (_: Exception) {
        }
        binding?.webviewLayout?.webViewClient = object : WebViewClient() {

            // Every navigation is claimed by returning true; handleUrls itself calls loadUrl for
            // ordinary links, so each redirect also passes through the routing.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                handleUrls(url, view, null)
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                binding?.pclItem?.showContent()
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                if (view.canGoBack()) {
                    Logger.e("epaper can go back")
                }
                // Uses the WebView's current URL rather than the url argument; on the two matched
                // paths the host hides its back button, on any other page it shows it.
                val currentUrl = view.url
                Logger.e("epaper can go back and current url " + currentUrl)
                if(currentUrl?.contains("/User/mMyfavourite") == true ||  currentUrl?.contains("/User/Activity") == true){
                    Logger.d("epaper inside check false  href:" + url+"listener:"+ePaperListener)
                    ePaperListener?.changeBackButtonVisibility(false)
                }else{
                    Logger.d("epaper inside check true  href:" + url)
                    ePaperListener?.changeBackButtonVisibility(true)
                }

            }


            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String,
                failingUrl: String,
            ) {
                // Errors are only logged; no error view is shown from here.
                Logger.e("E paper Error1 error code:" + errorCode + ", description:" + description)
            }
        }

    }

    /**
     * Chrome client of the main WebView: handles full-screen custom views, dismisses the progress
     * dialog on completion and creates pop-up windows.
     */
    private val chromeClient: WebChromeClient = object : WebChromeClient() {
        // Cached so the progress layout is inflated at most once for this client.
        var mVideoProgressView: View? = null
        override fun onShowCustomView(
            view: View?,
            requestedOrientation: Int,
            callback: CustomViewCallback?
        ) {
            super.onShowCustomView(view, requestedOrientation, callback)
        }

        override fun onPermissionRequest(request: PermissionRequest?) {
            super.onPermissionRequest(request)
        }

        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            // Only one custom view at a time; a second request is answered at once through its own
            // callback.
            if (mCustomView != null) {
                callback!!.onCustomViewHidden()
                return
            }
            mCustomView = view
            // Hides the page, shows the container with the custom view, then switches the activity
            // window to full screen.
            binding?.webviewLayout?.visibility = View.GONE
            binding?.customViewContainer?.visibility = View.VISIBLE
            binding?.customViewContainer?.addView(view)
            customViewCallback = callback
            toggleFullScreen(true, mCustomView!!)
        }

        override fun getVideoLoadingProgressView(): View {
            if (mVideoProgressView == null) {
                val inflater = LayoutInflater.from(activity)
                mVideoProgressView =
                    inflater.inflate(com.online.androidJalratix.R.layout.videoprogress, null)
            }
            return mVideoProgressView!!
        }

        // Reverses onShowCustomView: leaves full screen, restores the page, removes the view,
        // notifies the WebView, then clears mCustomView so a new view can be accepted.
        override fun onHideCustomView() {
            super.onHideCustomView()
            if (mCustomView == null)
                return
            toggleFullScreen(false, mCustomView!!)
            binding?.webviewLayout?.visibility = View.VISIBLE
            binding?.customViewContainer?.visibility = View.GONE
            mCustomView?.visibility = View.GONE
            binding?.customViewContainer?.removeView(mCustomView)
            customViewCallback?.onCustomViewHidden()
            mCustomView = null
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            try {
                // Closes the progress dialog only when the page reports 100 percent and the dialog
                // is currently showing.
                if (newProgress == 100 && mProgressDialog != null) {
                    if (mProgressDialog!!.isShowing) {
                        mProgressDialog!!.cancel()
                        mProgressDialog = null
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The new WebView is handed back through the WebViewTransport in resultMsg, and
        // sendToTarget lets the original WebView load the pop-up's content into it.
        override fun onCreateWindow(
            view: WebView?,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message?
        ): Boolean {
            try {
                Logger.e("epaper window 1 isdialog $isDialog isUserGesture:$isUserGesture")
                // A non-dialog window opened by a user gesture gets a full-screen dialog; every
                // other request gets a child WebView added to the requesting view.
                if (!isDialog && isUserGesture) {
                    val dialog = Dialog(requireActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                    dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    dialog.setContentView(com.online.androidJalratix.R.layout.layout)
                    val close_window: ImageView = dialog.findViewById(com.online.androidJalratix.R.id.close)
                    // The dialog layout must contain an ImageView with id close and a WebView with
                    // id container.
                    val mWebview: WebView = dialog.findViewById(com.online.androidJalratix.R.id.container)
                    close_window.setOnClickListener {
                        mWebview?.destroy()
                        dialog.dismiss()
                    }
                    // Destroying on dismiss also covers dialogs closed by the back key, not only
                    // by the close button.
                    dialog.setOnDismissListener { mWebview.destroy() }
                    setWebviewSettings(mWebview)
                    mWebview.webChromeClient = chromeClientWindow
                    mWebview.webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            url: String?
                        ): Boolean {
                            // Passing the dialog lets handleUrls dismiss it when a link opens
                            // externally or logs out.
                            handleUrls(url, view, dialog)
                            return true
                        }
                    }

                    Logger.e("epaper window view added")
                    // The dialog is shown before its WebView is handed over through the transport.
                    dialog.show()
                    (resultMsg?.obj as WebView.WebViewTransport).webView = mWebview
                    resultMsg?.sendToTarget()
                    return true

                } else {
                    val innerView = WebView(requireActivity())
                    // The child is attached and handed over first; its settings and clients are
                    // applied afterwards.
                    view?.addView(innerView)
                    (resultMsg?.obj as WebView.WebViewTransport).webView = innerView
                    resultMsg?.sendToTarget()
                    setWebviewSettings(innerView)
                    innerView.webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            url: String?
                        ): Boolean {
                            handleUrls(url, view, null)
                            return true
                        }
                    }
                    innerView.webChromeClient = chromeClientWindow
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // True tells the WebView that this client handled the window request.
            return true
        }
    }
    /**
     * Chrome client for pop-up WebViews: closes windows by detaching and destroying them, and
     * gives nested pop-ups a child WebView routed through handleUrlsInner.
     */
    private val chromeClientWindow: WebChromeClient = object : WebChromeClient() {

        override fun onPermissionRequest(request: PermissionRequest?) {
            super.onPermissionRequest(request)
        }

        override fun onCloseWindow(window: WebView?) {
            (window?.parent as? ViewGroup)?.removeView(window)
            // Destroyed after being detached on the line above, so no destroyed view stays in the
            // layout.
            window?.destroy()
        }

        override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
            try {
                Logger.e("epaper inner webview window-->" + isDialog + "," + resultMsg?.obj)
                val innerView = WebView(requireActivity())
                view?.addView(innerView)
                (resultMsg?.obj as WebView.WebViewTransport).webView = innerView
                resultMsg?.sendToTarget()
                // Nested windows get only JavaScript and zoom, not the full setWebviewSettings
                // setup.
                val settings: WebSettings? = innerView.settings
                settings?.setJavaScriptEnabled(true)
                settings?.setSupportZoom(true)
                innerView.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        url: String?
                    ): Boolean {
                        // handleUrlsInner has no fallback load, so links that are neither external
                        // nor logout links are not followed.
                        handleUrlsInner(url, view, null)
                        return true
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }
    }

    /**
     * Settings for pop-up WebViews: scripts, multiple windows, DOM storage, zoom and file access
     * without file-URL access; the user agent falls back to http.agent only when the default is
     * empty.
     */
    private fun setWebviewSettings(newWebView: WebView?) {
            val settings: WebSettings? = newWebView?.settings
            settings?.setJavaScriptEnabled(true)
            newWebView?.settings?.setSupportMultipleWindows(true)
            settings?.setJavaScriptCanOpenWindowsAutomatically(true)
            settings?.setAllowFileAccess(true);
            settings?.setDomStorageEnabled(true);
            settings?.setSupportZoom(true)
            settings?.setBuiltInZoomControls(true)
            settings?.setPluginState(WebSettings.PluginState.ON);
            settings?.setAllowFileAccess(true)
            settings?.setAllowFileAccessFromFileURLs(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The priority API exists from Android O; the true flag waives the important priority
            // while the view is not visible.
            newWebView!!.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, true);
         }

            // Turns off nested scrolling for the pop-up WebView.
            newWebView!!.isNestedScrollingEnabled = false
            val userAgent = newWebView.settings?.getUserAgentString()
            if(userAgent == null || userAgent.length == 0){
                newWebView.settings?.setUserAgentString(System.getProperty("http.agent"))
            }
            newWebView.settings?.setJavaScriptCanOpenWindowsAutomatically(true)
        }


    /**
     * Routes a URL three ways: external app, logout, or load in the given view. For example, a URL
     * containing Logoff and none of the external markers dismisses the dialog and finishes the
     * activity.
     */
    internal fun handleUrls(href: String?, view: WebView?, dialog: Dialog?) {
        Logger.d("epaper handleUrls href:" + href)
        if (href == null) return
        val url = href.toString()
        // The external check runs first, so a URL matching both lists opens externally.
        if (shouldOpenExternally(url)) {
            dialog?.dismiss()
            // Open the link in external browser
            try {
                // No chooser is forced; if no app handles ACTION_VIEW, the failure is only logged.
                view?.context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                Logger.e("Exception getting " + e.message)
            }
        } else
            if (url.contains("LogoutWebview") || url.contains("Logoff")) {
                try {
                    dialog?.dismiss()
                    // Logout finishes the whole host activity, not just this fragment.
                    activity?.finish()
                }catch (e: java.lang.Exception) {
                    Logger.e("Exception getting " + e.message)
                }
            } else {
                try {
                    // Because shouldOverrideUrlLoading returns true, this call is what actually
                    // loads ordinary links.
                    view?.loadUrl(url)
                } catch (e: java.lang.Exception) {
                    Logger.e("Exception getting " + e.message)
                }
            }
    }


    /**
     * Case-insensitive substring match anywhere in the URL, whether in host, path or query; a URL
     * holding FACEBOOK or standalone=1 in its query counts as external.
     */
    private fun shouldOpenExternally(url: String): Boolean {
        return (url.contains("whatsapp", true)
                || url.contains("twitter", true)
                || url.contains("facebook", true)
                || url.contains("standalone=1", true)
                || url.contains("DownloadArticleImg", true)
                || url.contains("evanitha.renvofen.com", true)
                || url.contains("ekarshakasree.renvofen.com", true)
                || url.contains("esampadyam.renvofen.com", true)
                || url.contains("eweekly.renvofen.com", true)
                || url.contains("efasttrack.renvofen.com", true)
                || url.contains("etraveller.renvofen.com", true)
                || url.contains("ebhashaposhini.renvofen.com", true)
                || url.contains("eweek.renvofen.com", true)
                || url.contains("eveedu.renvofen.com", true)
                || url.contains("https://subscribe.renvofen.com", true))
    }
    /**
     * Same routing as handleUrls without the final load, so any other URL is ignored.
     */
    internal fun handleUrlsInner(href: String?, innerView: WebView?, dialog: Dialog?) {
        Logger.e("epaper handleUrlsInner " + href + href?.let { shouldOpenExternally(it) })
        if (href == null) return
        val url = href.toString()
        if (shouldOpenExternally(url)) {
            dialog?.dismiss()
            try {
                innerView?.context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                Logger.e("Exception getting " + e.message)
            }
        } else
            if (url.contains("LogoutWebview") || url.contains("Logoff")) {
                try {
                    dialog?.dismiss()
                    activity?.finish()
                }catch (e: java.lang.Exception) {
                    Logger.e("Exception getting " + e.message)
                }
            }
    }

    /**
     * Swaps FLAG_FULLSCREEN and FLAG_FORCE_NOT_FULLSCREEN as a pair so only one is set, then
     * re-lays out the view; with no activity nothing changes.
     */
    fun toggleFullScreen(goFullScreen: Boolean, v: View) {
        try {
            if (goFullScreen) {
                activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            } else {
                activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            v.requestLayout()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * True only when Play services reports SUCCESS; requireContext throws if the fragment is not
     * attached.
     */
    fun isPlayStoreInstalled(): Boolean {
        val apiAvailability = GoogleApiAvailability.getInstance()
        return (apiAvailability.isGooglePlayServicesAvailable(requireContext()) == com.google.android.gms.common.ConnectionResult.SUCCESS)
    }

    /**
     * The WebView is destroyed before the binding is cleared, while it can still be reached.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.webviewLayout?.destroy()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    fun showProgressDialog() {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = Dialog(requireActivity(), com.online.androidJalratix.R.style.MyDialogTheme)
                mProgressDialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                mProgressDialog?.setContentView(com.online.androidJalratix.R.layout.progressdialog)
            }
            // Reuses the single dialog and shows it only when it is not already showing.
            if (mProgressDialog?.isShowing!! == false) {
                mProgressDialog?.setCancelable(true)
                mProgressDialog?.show()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * WebView.onPause runs twice, once through reflection and once directly; reflection failures
     * are only printed.
     */
    override fun onPause() {
        super.onPause()
        try {
            val m = Class.forName("android.webkit.WebView")
                .getMethod("onPause")
            m.invoke(binding?.webviewLayout)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding?.webviewLayout?.onPause()
    }

    /**
     * The reflective resume runs before super.onResume, the direct call after it.
     */
    override fun onResume() {
        try {
            val m = Class.forName("android.webkit.WebView")
                .getMethod("onResume")
            m.invoke(binding?.webviewLayout)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onResume()
        binding?.webviewLayout?.onResume()
    }

    /**
     * Required for onPageStarted to update the host's back button.
     */
    fun setListener(ePaperListener: EpaperFragmentListener) {
        this.ePaperListener = ePaperListener
        Logger.e("epaper" + ePaperListener)
    }

    companion object {
        const val ARG_PARAM1 = "url"
        const val ARG_PARAM2 = "is_data"

        /**
         * With isData true, url is treated as HTML markup rather than a web address.
         */
        @JvmStatic
        fun newInstance(url: String,isData:Boolean) =
            EPaperFragmentCopy().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, url)
                    putBoolean(ARG_PARAM2, isData)
                }
            }
    }
}
