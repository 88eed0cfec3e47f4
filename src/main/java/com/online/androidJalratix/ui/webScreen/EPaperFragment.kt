/*
 * Hosts a single WebView that shows either a remote page or an inline HTML string, chosen by the
 * two arguments that newInstance stores in the fragment's Bundle. onCreate reads those arguments
 * and works out a night-mode flag from stored preferences and the current theme. onViewCreated
 * then configures the WebView, attaches chromeClient and a WebViewClient, and starts the load.
 * Links the page follows go through handleUrls, which sends some URLs to outside apps, finishes
 * the activity on logout URLs and loads the rest in place. Pop-up windows get their own WebView,
 * either in a fullscreen Dialog or nested in the opener, and fullscreen video swaps the WebView
 * for customViewContainer using mCustomView and customViewCallback.
 */
package com.online.androidJalratix.ui.webScreen

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.util.Base64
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

import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.online.androidJalratix.R
import com.online.androidJalratix.databinding.FragmentWebViewBinding
import com.online.androidJalratix.ui.epaper.EpaperFragmentListener
import com.online.androidJalratix.utils.InternetUtils
import com.online.commons.utils.Logger
import com.online.commons.utils.UiUtils
import com.online.commons.utils.UserPreferences

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class EPaperFragment : Hilt_EPaperFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView and onDestroy; every use goes through
     * binding with safe calls, so callbacks arriving after the view is gone do nothing.
     */
    var _binding: FragmentWebViewBinding? = null
    val binding: FragmentWebViewBinding?
        get() = _binding

    /**
     * Holds the page URL, or in data mode the HTML markup itself; read from ARG_PARAM1 in
     * onCreate.
     */
    private var indexUrl: String? = null
    /**
     * True when indexUrl holds HTML; read from ARG_PARAM2. It decides how onViewCreated loads, and
     * while it is true isIndexOrigin never matches.
     */
    private var isData: Boolean = false


    /**
     * Chrome client for pop-up WebViews created by the onCreateWindow handlers; nested windows get
     * permission and close handling but no custom-view or progress handling.
     */
    private val chromeClientWindow: WebChromeClient = object : WebChromeClient() {
        // Called when the page closes its window; detaching before destroy removes the view from
        // whatever parent it was added to.
        override fun onCloseWindow(window: WebView?) {
            (window?.parent as? ViewGroup)?.removeView(window)
            window?.destroy()
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onPermissionRequest(request: PermissionRequest?) {
            // Grants every requested resource only when the requesting origin matches indexUrl's
            // scheme and host; any other request goes to the default handler, which denies it.
            if (request != null && isIndexOrigin(request.origin)) {
                request.grant(request.resources)
            } else {
                super.onPermissionRequest(request)
            }
        }

        // Builds a WebView nested inside the requesting view and hands it back through the
        // WebViewTransport in resultMsg; sending the message is what attaches the page's new
        // window to newWebView.
        override fun onCreateWindow(
            view: WebView?,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message?
        ): Boolean {
            try {
                Logger.e("epaper inner webview window-->$isDialog,${resultMsg?.obj}")
                val newWebView = WebView(requireActivity())
                view?.addView(newWebView)
                // The cast throws if resultMsg or its obj is missing; the catch below only prints
                // the trace, and true is still returned.
                val transport = resultMsg?.obj as WebView.WebViewTransport
                transport.webView = newWebView
                resultMsg?.sendToTarget()

                newWebView.settings?.javaScriptEnabled = true
                newWebView.settings?.setSupportZoom(true)
                // Links inside the pop-up go through handleUrls with no dialog, so outside-app and
                // logout URLs are handled as in the main page.
                newWebView.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        handleUrls(url, view, null)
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
     * Callback received in onShowCustomView; onHideCustomView invokes it so the page learns its
     * fullscreen content has ended.
     */
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * Opened by showProgressDialog and closed when a page reaches 100 percent or when
     * onViewCreated finds no network; reset to null after cancel, so the next showProgressDialog
     * builds a fresh one.
     */
    private var mProgressDialog: Dialog? = null
    /**
     * The view currently shown fullscreen; non-null means customViewContainer is in use and the
     * main WebView is hidden.
     */
    private var mCustomView: View? = null

    @Inject
    lateinit var userPreferences: UserPreferences
    /**
     * Worked out once in onCreate, before the view exists, so setUpWebViewSettings can pick the
     * force-dark mode.
     */
    private var isNightModeEnabled: Boolean = false

    private fun isIndexOrigin(origin: Uri?): Boolean {
        if (isData || origin == null) return false
        val index = indexUrl?.let { Uri.parse(it) } ?: return false
        val host = index.host ?: return false
        return origin.host.equals(host, true) && origin.scheme.equals(index.scheme, true)
    }

    /**
     * Chrome client for the main WebView, covering fullscreen video, dismissal of the progress
     * dialog, permission checks and pop-up windows.
     */
    private val chromeClient: WebChromeClient = object : WebChromeClient() {
        // Cached so the loading view is inflated at most once per client.
        private var mVideoProgressView: View? = null

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
        override fun onShowCustomView(
            view: View?,
            requestedOrientation: Int,
            callback: CustomViewCallback?
        ) {
            // This three-argument form only defers to the superclass; the two-argument override
            // below does the container swap.
            super.onShowCustomView(view, requestedOrientation, callback)
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onPermissionRequest(request: PermissionRequest?) {
            if (request != null && isIndexOrigin(request.origin)) {
                request.grant(request.resources)
            } else {
                super.onPermissionRequest(request)
            }
        }


        // Hides the WebView, shows the page's fullscreen view in customViewContainer and sets the
        // window's fullscreen flags; onHideCustomView undoes these steps.
        override fun onShowCustomView(
            view: View?,
            callback: CustomViewCallback?
        ) {

            // if a view already exists then immediately terminate the new one
            if (mCustomView != null) {
                callback!!.onCustomViewHidden()
                return
            }
            mCustomView = view
            binding?.webviewLayout?.setVisibility(View.GONE)
            binding?.customViewContainer?.setVisibility(View.VISIBLE)
            binding?.customViewContainer?.addView(view)
            // Kept so onHideCustomView can report back after removing the view.
            customViewCallback = callback
            toggleFullScreen(true, mCustomView!!)
        }

        // Shown while a video buffers; inflating with a null parent means the layout's root layout
        // parameters are not applied.
        override fun getVideoLoadingProgressView(): View? {
            if (mVideoProgressView == null) {
                val inflater = LayoutInflater.from(activity)
                mVideoProgressView = inflater.inflate(R.layout.videoprogress, null)
            }
            return mVideoProgressView
        }

        // Calls super first; if no custom view is showing, the rest is skipped, so a repeated call
        // does nothing further.
        override fun onHideCustomView() {
            super.onHideCustomView()
            if (mCustomView == null) {
                return
            }
            // The window flags are restored before the views are swapped back.
            toggleFullScreen(false, mCustomView!!)
            binding?.webviewLayout?.setVisibility(View.VISIBLE)
            binding?.customViewContainer?.setVisibility(View.GONE)
            mCustomView?.setVisibility(View.GONE)
            binding?.customViewContainer?.removeView(mCustomView)
            // The page is notified after the view is removed, and mCustomView is cleared last so a
            // later onShowCustomView is accepted.
            customViewCallback?.onCustomViewHidden()
            mCustomView = null
        }

        override fun onProgressChanged(
            view: WebView?,
            newProgress: Int
        ) {
            try {
                val progressDialog = mProgressDialog
                // Only a complete load closes the dialog. At 80 it stays up, and at 100 with no
                // dialog, or one already hidden, nothing happens.
                if (newProgress == 100 && progressDialog != null) {
                    if(progressDialog.isShowing()){
                        progressDialog.cancel()
                        mProgressDialog = null
                    }
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }

        // A non-dialog request made by a user gesture opens a fullscreen Dialog holding its own
        // WebView. Any other request gets a WebView nested in the opener. Either way the new
        // WebView goes back through the WebViewTransport in resultMsg.
        override fun onCreateWindow(
            view: WebView?,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message?
        ): Boolean {
            try {
                Logger.e("epaper window 1 isdialog $isDialog isUserGesture:$isUserGesture")
                if (!isDialog && isUserGesture) {
                    val dialog = Dialog(requireActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                    dialog.window?.setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT
                    )
                    // The layout supplies the close button and the pop-up WebView, looked up by id
                    // below.
                    dialog.setContentView(R.layout.layout)
                    val close = dialog.findViewById<ImageView>(R.id.close)
                    val webView = dialog.findViewById<WebView>(R.id.container)
                    // The close button and any other dismissal both destroy the WebView, so its
                    // page stops when the dialog goes away.
                    close.setOnClickListener {
                        webView?.destroy()
                        dialog.dismiss()
                    }
                    dialog.setOnDismissListener { webView?.destroy() }
                    this@EPaperFragment.setWebviewSettings(webView)

                    webView?.webChromeClient = chromeClientWindow
                    webView?.webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                            // Passing the dialog lets handleUrls dismiss it before starting an
                            // outside app or finishing the activity.
                            handleUrls(url, view, dialog)
                            return true
                        }
                    }
                    Logger.e("epaper window view added")
                    // The dialog is shown before the transport is filled in, so the window is
                    // already on screen when the page starts loading into it.
                    dialog.show()

                    val transport = resultMsg?.obj as WebView.WebViewTransport
                    transport.webView = webView
                    resultMsg?.sendToTarget()
                } else {
                    val newWebView = WebView(requireActivity())
                    view?.addView(newWebView)
                    val transport = resultMsg?.obj as WebView.WebViewTransport
                    transport.webView = newWebView
                    resultMsg?.sendToTarget()
                    // In this branch settings are applied after sendToTarget, whereas the dialog
                    // branch applies them first.
                    this@EPaperFragment.setWebviewSettings(newWebView)
                    newWebView.webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                            handleUrls(url, view, null)
                            return true
                        }
                    }
                    newWebView.webChromeClient = chromeClientWindow
                }
            }catch (e:Exception) {
                e.printStackTrace()
            }
            // Reports a window as created even when the try block failed.
            return true
        }
    }

    /**
     * Reads the arguments and works out night mode before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            indexUrl = it.getString(ARG_PARAM1)
            isData = it.getBoolean(ARG_PARAM2)
        }
        try {
            // runBlocking makes the main thread wait for the first value the preference flow
            // emits.
            runBlocking {
                val prefValue = userPreferences.isNightModeEnabled().first()
                // A stored true forces night mode; false or null falls back to whether the
                // activity uses a dark theme. Example: stored false with a dark theme still gives
                // true.
                if(prefValue != true) {
                    activity?.let {
                        if (UiUtils.isDarkTheme(it)) {
                            isNightModeEnabled = true
                        }
                    }
                } else {
                    isNightModeEnabled = true
                }
                Logger.d("isNightModeEnabled in epaper" + isNightModeEnabled)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Starts in the loading state; onPageFinished in the WebViewClient switches pclItem to its
        // content.
        _binding = FragmentWebViewBinding.inflate(inflater, container, false)
        binding?.pclItem?.showLoading()
        return binding?.root
    }

    /**
     * Returns true after moving the WebView back a page. It returns false when there is no history
     * or no view, so the host can handle the back press itself.
     */
    fun onBackPressed(): Boolean {
        return if (binding?.webviewLayout?.canGoBack() == true) {
            binding?.webviewLayout?.goBack()
            true
        }else{
            false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Settings and clients are in place before the load starts, so the first page already goes
        // through handleUrls and chromeClient.
        setUpWebViewSettings()

        if (isData) {
            indexUrl?.let {
                // In data mode indexUrl holds the HTML itself. It is passed base64-encoded, so a
                // '#' or '%' in it is kept as it is.
                binding?.webviewLayout?.loadData(Base64.encodeToString(it.toByteArray(), Base64.NO_PADDING), "text/html; charset=UTF-8", "base64")
            }
        } else {
            // The load runs in lifecycleScope so the headers from getToken are ready before
            // loadUrl is called.
            lifecycleScope.launch {
                // Stays empty unless the host is SpecialPromoActivity, whose base view model then
                // supplies the headers sent with the request.
                var mapHeaders = hashMapOf<String, String>()
                if (requireActivity() is SpecialPromoActivity) {
                    val baseViewModel = (requireActivity() as SpecialPromoActivity).baseViewModel
                    mapHeaders = baseViewModel.getToken(false)
                }
                indexUrl?.let {
                    binding?.webviewLayout?.loadUrl(it, mapHeaders)
                }
            }
        }

        // Runs right after the load starts. When offline it shows webviewText and closes any
        // progress dialog, but the load itself is not cancelled.
        if (InternetUtils.isNetworkAvailable()) {
            binding?.webviewText?.setVisibility(View.GONE)
        } else {
            binding?.webviewText?.setVisibility(View.VISIBLE)
            if (mProgressDialog != null && mProgressDialog!!.isShowing) {
                mProgressDialog!!.cancel()
                mProgressDialog = null
            }
        }
    }

    /**
     * Removes all cookies, so the page starts without earlier cookies, and turns caching off so
     * each load goes to the network. It then enables JavaScript, zoom, multiple windows and DOM
     * storage, and attaches both clients.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebViewSettings() {
        val cookieManager: CookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookies(null)
        cookieManager.flush()
        binding?.webviewLayout?.settings?.apply {
            cacheMode = WebSettings.LOAD_NO_CACHE
            javaScriptEnabled = true
            builtInZoomControls = true
            displayZoomControls = false
            setSupportZoom(true)
            // The system http.agent property replaces the WebView's default user agent.
            userAgentString = System.getProperty("http.agent")
            javaScriptCanOpenWindowsAutomatically = true
            // Together with javaScriptCanOpenWindowsAutomatically, this sends window.open to
            // chromeClient.onCreateWindow instead of navigating in place.
            setSupportMultipleWindows(true)
            pluginState = WebSettings.PluginState.ON
            domStorageEnabled = true
            allowFileAccess = true
            allowFileAccessFromFileURLs = false
        }
        binding?.webviewLayout?.setWebChromeClient(chromeClient)

        try {
            // Applies only where the WebView supports force dark: ON when isNightModeEnabled,
            // otherwise AUTO. Any exception is ignored, leaving the WebView's default.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                binding?.webviewLayout?.settings?.let {
                    WebSettingsCompat.setForceDark(
                        it,
                        if (isNightModeEnabled) WebSettingsCompat.FORCE_DARK_ON else WebSettingsCompat.FORCE_DARK_AUTO
                    )
                }
            }
        }catch (e: Exception) {

        }

        binding?.webviewLayout?.webViewClient = object : WebViewClient() {
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                // Returning true means the WebView never navigates by itself; handleUrls decides,
                // and loads the URL when it stays in the app.
                handleUrls(url, view, null)
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                binding?.pclItem?.showContent()
            }

           // Errors are only logged; the loading state of pclItem is not changed here.
           override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                Logger.e("E paper Error1 error code:$errorCode, description:$description")
            }
        }
    }

    /**
     * Gives pop-up WebViews most of the main view's settings, without the cache mode or cookie
     * clearing. The !! calls throw on a null WebView, which the callers in onCreateWindow catch.
     */
    private fun setWebviewSettings(newWebView: WebView?) {
        newWebView?.settings?.javaScriptEnabled = true
        newWebView?.settings?.setSupportMultipleWindows(true)
        newWebView?.settings?.javaScriptCanOpenWindowsAutomatically = true
        newWebView?.settings?.allowFileAccess = true
        newWebView?.settings?.domStorageEnabled = true
        newWebView?.settings?.setSupportZoom(true)
        newWebView?.settings?.builtInZoomControls = true
        newWebView?.settings?.pluginState = WebSettings.PluginState.ON
        newWebView?.settings?.allowFileAccess = true
        newWebView?.settings?.allowFileAccessFromFileURLs = false
        // From API 26 the pop-up's renderer gets important priority, and passing true waives it
        // while the view is not visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            newWebView!!.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, true)
        }
        newWebView!!.setNestedScrollingEnabled(false)
        val userAgent = newWebView.settings?.userAgentString
        // The system user agent is used only if the WebView reports none.
        if (userAgent.isNullOrEmpty()) {
            newWebView.settings?.userAgentString = System.getProperty("http.agent")
        }
        newWebView.settings?.javaScriptCanOpenWindowsAutomatically = true
    }

    /**
     * Routes one URL by substring tests in order, so the first match wins. Share, standalone and
     * article-image links, then the listed hosts, open in an outside app through ACTION_VIEW.
     * Logout URLs finish the activity, and anything else loads in view. A null url does nothing.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun handleUrls(url: String?, view: WebView?, dialog: Dialog?) {
        if (url != null) {
            // These tests ignore case. A URL containing "standalone=1" goes to an outside app even
            // if it also contains a logout word, because this branch is tested first.
            if (url.contains("whatsapp", true)
                || url.contains("twitter", true)
                || url.contains("facebook", true)
                || url.contains("standalone=1", true)
                || url.contains("DownloadArticleImg", true)
            ) {
                // Any pop-up dialog is dismissed before the outside app starts. If no app can take
                // the URL, the dialog stays dismissed and only a log line results.
                dialog?.dismiss()
                try {
                    view?.context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                    Logger.e("Exception getting ${e.message}")
                }
            } else if (url.contains("emagazine1.publisher.example", true)
                || url.contains("emagazine2.publisher.example", true)
                || url.contains("emagazine3.publisher.example", true)
                || url.contains("emagazine4.publisher.example", true)
                || url.contains("emagazine5.publisher.example", true)
                || url.contains("emagazine6.publisher.example", true)
                || url.contains("emagazine7.publisher.example", true)
                || url.contains("emagazine8.publisher.example", true)
                || url.contains("subscribe.publisher.example", true)
                || url.contains("emagazine9.publisher.example", true)
            ) {
                dialog?.dismiss()
                try {
                    view?.context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                    Logger.e("Exception getting ${e.message}")
                }
            } else if (url.contains("LogoutWebview") || url.contains("Logoff")) {
                try {
                    dialog?.dismiss()
                    val activity = activity
                    activity?.finish()
                } catch (e: Exception) {
                    Logger.e("Exception getting ${e.message}")
                }
            } else {
                try {
                    // Loads in the view the link came from. Example: a URL with /User/Activity
                    // calls changeBackButtonVisibility(false), and any other in-app URL calls it
                    // with true.
                    view?.loadUrl(url)
                    if (url.contains("/User/mMyfavourite") || url.contains("/User/Activity")) {
                        Logger.d("epaper inside check false  href:$url" + "listener:$ePaperListener")
                        ePaperListener?.changeBackButtonVisibility(false)
                    } else {
                        ePaperListener?.changeBackButtonVisibility(true)
                    }
                } catch (e: Exception) {
                    Logger.e("Exception getting ${e.message}")
                }
            }
        }
    }

    /**
     * Adds one of FLAG_FULLSCREEN and FLAG_FORCE_NOT_FULLSCREEN and clears the other, then asks v
     * to lay out again. The window steps are skipped when there is no activity.
     */
    fun toggleFullScreen(
        goFullScreen: Boolean,
        v: View
    ) {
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
     * Returns true only when Google Play services reports SUCCESS for this context; requireContext
     * throws if the fragment is detached.
     */
    fun isPlayStoreInstalled(): Boolean {
        val googleApiAvailability: GoogleApiAvailability = GoogleApiAvailability.getInstance()
        return googleApiAvailability.isGooglePlayServicesAvailable(requireContext()) == ConnectionResult.SUCCESS
    }

    /**
     * Destroys the WebView while binding still points to it, then clears _binding so later
     * callbacks no longer reach the old view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.webviewLayout?.destroy()
        _binding = null
    }

    /**
     * Clears the reference again in case the view teardown did not run.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * Builds the dialog once and reuses it while mProgressDialog is non-null, skipping show if it
     * is already visible. It is cancelable, so a back press can close it.
     */
    fun showProgressDialog() {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = Dialog(requireActivity(), R.style.MyDialogTheme)
                mProgressDialog!!.window
                    ?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                mProgressDialog!!.setContentView(R.layout.progressdialog)
            }
            if (mProgressDialog != null && !mProgressDialog!!.isShowing) {
                mProgressDialog!!.setCancelable(true)
                mProgressDialog!!.show()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Pauses the WebView with the fragment. The reflective call to onPause is tried first, and the
     * direct call after it runs whether or not reflection succeeded.
     */
    override fun onPause() {
        super.onPause()
        try {
            val clazz = Class.forName("android.webkit.WebView")
            val method = clazz.getMethod("onPause")
            method.invoke(binding?.webviewLayout)
        }catch (e:Exception) {
            e.printStackTrace()
        }
        binding?.webviewLayout?.onPause()
    }

    /**
     * Resumes the WebView in the same two ways, before and after super.onResume.
     */
    override fun onResume() {
        try {
            val clazz = Class.forName("android.webkit.WebView")
            val method = clazz.getMethod("onResume")
            method.invoke(binding?.webviewLayout)
        }catch (e:Exception) {
            e.printStackTrace()
        }
        super.onResume()
        binding?.webviewLayout?.onResume()
    }

    /**
     * Set by the host through setListener; handleUrls uses it to switch the back button and skips
     * that step while it is null.
     */
    var ePaperListener: EpaperFragmentListener? = null
    fun setListener(ePaperListener: EpaperFragmentListener) {
        this.ePaperListener = ePaperListener
        Logger.e("epaper$ePaperListener")
    }

    /**
     * newInstance stores the URL or HTML under ARG_PARAM1 and the data flag under ARG_PARAM2, and
     * onCreate reads them back with the same keys. A fragment created without arguments keeps
     * indexUrl null and loads nothing.
     */
    companion object {
        const val ARG_PARAM1 = "url"
        const val ARG_PARAM2 = "is_data"

        @JvmStatic
        fun newInstance(url: String, isData: Boolean) =
            EPaperFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, url)
                    putBoolean(ARG_PARAM2, isData)
                }
            }
    }
}
