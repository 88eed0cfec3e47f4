/*
 * Shows either a remote URL or an inline HTML string in a WebView, chosen by two arguments that
 * newInstance stores and onCreate reads back. onCreate resolves night mode in a coroutine while
 * onCreateView and onViewCreated inflate the layout, configure the WebView, attach the page and
 * chrome clients and start the load. The page client keeps every navigation in the app, the chrome
 * client handles fullscreen video, progress and popup windows, and the popup's own client sends
 * links out to other apps. Nearly all view access goes through the nullable binding, so callbacks
 * that arrive after onDestroyView do nothing.
 */
package com.online.androidJalratix.ui.webScreen

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.lifecycleScope
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.online.androidJalratix.R
import com.online.androidJalratix.databinding.FragmentWebViewBinding
import com.online.androidJalratix.utils.InternetUtils
import com.online.commons.utils.Logger
import com.online.commons.utils.UiUtils
import com.online.commons.utils.UserPreferences

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * A simple [Fragment] subclass.
 * Use the [WebViewFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
@AndroidEntryPoint
class WebViewFragment : Hilt_WebViewFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the getter below is nullable, so every
     * caller reaches the views through safe calls.
     */
    var _binding: FragmentWebViewBinding? = null
    val binding get() = _binding
    private var mProgressDialog: Dialog? = null
    /**
     * Non-null only while a fullscreen video view is shown; onShowCustomView uses it to refuse a
     * second view and onHideCustomView uses it to know what to remove.
     */
    private var mCustomView: View? = null
    /**
     * Kept so that onHideCustomView can tell the WebView that the fullscreen view has been
     * dismissed.
     */
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    @Inject
    lateinit var userPreferences: UserPreferences

    private var url: String? = null
    /**
     * When true, url holds HTML markup rather than an address.
     */
    private var isData: Boolean =false
    /**
     * Written by the coroutine in onCreate and read by setUpWebViewSettings, so its value at setup
     * time depends on which of the two runs first.
     */
    private var isNightModeEnabled = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keys match the ones newInstance writes; without arguments, url stays null and nothing is
        // loaded.
        arguments?.let {
            url = it.getString(ARG_PARAM1)
            isData = it.getBoolean(ARG_PARAM2)
        }

        lifecycleScope.launch {
            try {
                val isNightModeEnabledFlow = userPreferences.isNightModeEnabled().first()
                // The stored preference wins, and the activity theme is checked only when the
                // preference is not true; either one being dark forces dark pages.
                if (isNightModeEnabledFlow == true) {
                    isNightModeEnabled = true
                } else if (activity != null && UiUtils.isDarkTheme(requireActivity())) {
                    isNightModeEnabled = true
                }
                Logger.d("isNightModeEnabled in web" + isNightModeEnabled)
                // The page may already be set up by the time the preference is read.
                binding?.webviewLayout?.settings?.let {
                    if (isNightModeEnabled && WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                        WebSettingsCompat.setForceDark(it, WebSettingsCompat.FORCE_DARK_ON)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentWebViewBinding.inflate(inflater, container, false)
        // The loading state stays up until onPageFinished in the page client calls showContent.
        binding?.pclItem?.showLoading()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpWebViewSettings()

        if (isData) {
            // NO_PADDING drops the trailing '=' characters, so "hi" is sent as "aGk" rather than
            // "aGk=".
            url?.let { binding?.webviewLayout?.loadData(Base64.encodeToString(it.toByteArray(), Base64.NO_PADDING),"text/html; charset=UTF-8","base64") }
        } else {
            // The load runs in a coroutine, so it starts after onViewCreated returns and after the
            // network check below.
            lifecycleScope.launch {
                // Extra request headers stay empty unless the host activity is
                // SpecialPromoActivity, in which case its view model supplies them.
                var headerForAbn: Map<String, String> = HashMap()

                if(requireActivity() is SpecialPromoActivity){
                    headerForAbn = (requireActivity() as SpecialPromoActivity).baseViewModel.getToken(false)
                }

                url?.let { binding?.webviewLayout?.loadUrl(it,headerForAbn) }
            }
        }

        // Checked once at view creation; the offline message does not update if connectivity
        // changes later.
        if (InternetUtils.isNetworkAvailable()) {
            binding?.webviewText?.visibility = View.GONE
        } else {
            binding?.webviewText?.visibility = View.VISIBLE
            if (mProgressDialog?.isShowing == true) {
                mProgressDialog?.cancel()
                mProgressDialog = null
            }
        }

    }

    /**
     *
     * method to setup initial web view settings
     *
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebViewSettings() {

        // Clearing and flushing cookies on every view creation means each page session starts
        // without cookies left over from earlier ones.
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookies(null)
        cookieManager.flush()
        // Always loads from the network and ignores cached responses.
        binding?.webviewLayout?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        binding?.webviewLayout?.settings?.javaScriptEnabled = true
        // Built-in zoom with display controls turned off gives pinch zoom without the on-screen
        // zoom buttons.
        binding?.webviewLayout?.settings?.builtInZoomControls = true
        binding?.webviewLayout?.settings?.displayZoomControls = false
        binding?.webviewLayout?.settings?.setSupportZoom(true)
        // Replaces the WebView's own user agent with the platform's http.agent system property.
        binding?.webviewLayout?.settings?.userAgentString = System.getProperty("http.agent")
        // Together with multiple-window support, this lets script window.open calls reach
        // onCreateWindow in the chrome client.
        binding?.webviewLayout?.settings?.javaScriptCanOpenWindowsAutomatically = true
        binding?.webviewLayout?.settings?.setSupportMultipleWindows(true)
        binding?.webviewLayout?.settings?.pluginState = WebSettings.PluginState.ON
        binding?.webviewLayout?.settings?.domStorageEnabled = true
        binding?.webviewLayout?.webChromeClient = chromeClient


        try {
            // dark mode changes
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                binding?.webviewLayout?.settings?.let {
                    // When the preference has not been read yet this chooses AUTO, and the
                    // coroutine in onCreate later switches it to ON if needed.
                    if (isNightModeEnabled) {
                        WebSettingsCompat.setForceDark(
                            it,
                            WebSettingsCompat.FORCE_DARK_ON
                        )
                    } else {
                        WebSettingsCompat.setForceDark(
                            it,
                            WebSettingsCompat.FORCE_DARK_AUTO
                        )
                    }


                }
            }
        } catch (e: Exception) {

        }



        binding?.webviewLayout?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Links containing "whatsapp" in any letter case go to whichever app handles
                // ACTION_VIEW; if none does, the exception is logged and the link is dropped.
                if (url.contains("whatsapp", ignoreCase = true)) {
                    try {
                        view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                } else {
                    // Every other link is loaded again in this same WebView, so navigation never
                    // leaves the fragment.
                    view.loadUrl(url)
                }

                return true // then it is not handled by default action
            }

            override fun onPageFinished(view: WebView, url: String) {
                binding?.pclItem?.showContent()
            }

            override fun onReceivedError(view: WebView, errorCode: Int,
                                         description: String, failingUrl: String) {
            }
        }

    }

    /**
     * Created once per fragment instance and attached in setUpWebViewSettings; it reads and writes
     * the fragment's custom view, callback and dialog fields.
     */
    private val chromeClient = object : WebChromeClient() {

        private var mVideoProgressView: View? = null

        override fun onShowCustomView(
            view: View,
            requestedOrientation: Int,
            callback: CustomViewCallback
        ) {
            super.onShowCustomView(view, requestedOrientation, callback)
        }

        // Only one fullscreen view can exist at a time; a second request is dismissed at once
        // through its own callback.
        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            if (mCustomView != null) {
                callback.onCustomViewHidden()
                return
            }
            mCustomView = view
            // The WebView is hidden while the video container is shown, and onHideCustomView
            // reverses this in the opposite order.
            binding?.webviewLayout?.visibility = View.GONE
            binding?.customViewContainer?.visibility = View.VISIBLE
            binding?.customViewContainer?.addView(view)
            customViewCallback = callback
            toggleFullScreen(true, mCustomView!!)
        }

        override fun getVideoLoadingProgressView(): View? {
            // Inflated lazily on first request and reused after that.
            if (mVideoProgressView == null) {
                val inflater = LayoutInflater.from(activity)
                mVideoProgressView = inflater.inflate(R.layout.videoprogress, null)
            }
            return mVideoProgressView
        }

        override fun onHideCustomView() {
            super.onHideCustomView()
            // Returns early if no custom view is showing, so repeated hide calls are harmless.
            if (mCustomView == null) return
            toggleFullScreen(false, mCustomView!!)
            binding?.webviewLayout?.visibility = View.VISIBLE
            binding?.customViewContainer?.visibility = View.GONE
            mCustomView?.visibility = View.GONE
            binding?.customViewContainer?.removeView(mCustomView)
            customViewCallback?.onCustomViewHidden()
            // Clearing the field lets the next onShowCustomView call be accepted.
            mCustomView = null
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            try {
                // Only full completion closes the dialog; nulling it makes showProgressDialog
                // build a new one next time.
                if (newProgress == 100) {
                    if (mProgressDialog != null && mProgressDialog!!.isShowing) {

                        mProgressDialog!!.cancel()
                        mProgressDialog = null
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        override fun onCreateWindow(
            view: WebView?,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message?
        ): Boolean {
            try {
                // Popup pages get a new child WebView added inside the requesting view and handed
                // back through the message's transport.
                val newWebView = WebView(requireActivity())
                view?.addView(newWebView)
                val transport = resultMsg?.obj as WebView.WebViewTransport
                transport.webView = newWebView
                resultMsg?.sendToTarget()
                newWebView.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

                        // Only URLs containing both "intent" and "soundcloud" are parsed here;
                        // every other popup URL goes to an external app.
                        if (url.contains("intent") && url.contains("soundcloud")) {

                            val splittedurl = url.split(";").toTypedArray()
                            var scheme = ""
                            var packagename: String? = null
                            var j = 0
                            while (j < splittedurl.size) {
                                if (splittedurl[j].contains("package")) {
                                    packagename = splittedurl[j].replace("package=", "")
                                }
                                if (splittedurl[j].contains("scheme")) {
                                    scheme = splittedurl[j].replace("scheme=", "")
                                }
                                j++

                            }
                            try {
                                if (url.contains("soundcloud")) {
                                    val newURL =
                                        "soundcloud://" + url.replace("intent://tracks:", "sounds:")
                                            .split("#").toTypedArray()[0]
                                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(newURL))
                                    startActivity(intent)
                                } else {
                                    view.loadUrl(url)
                                }
                            } catch (e: ActivityNotFoundException) {

                                // fall back to the store page of the app named in the intent url
                                if (isPlayStoreInstalled() && packagename != null) {

                                    val intent = Intent(Intent.ACTION_VIEW)
                                        .setData(Uri.parse("market://details?id=$packagename"))
                                    startActivity(intent)
                                }
                            } catch (e: Exception) {

                                view.loadUrl(url)
                            }

                        }else {
                            // Any other popup link is sent to an external app; when none is found,
                            // the exception is logged and nothing opens.
                            val i = Intent(Intent.ACTION_VIEW)
                            i.data = Uri.parse(url)
                            try {
                                startActivity(i)
                            } catch (e: ActivityNotFoundException) {
                                e.printStackTrace()
                            }
                        }

                        return true
                    }

                    override fun onPageFinished(view: WebView, url: String) {
                        super.onPageFinished(view, url)
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            // Returns true after the try block, so the WebView is always told that a window was
            // supplied.
            return true
        }

    }

    /**
     * Each branch sets one flag and clears the opposite one so the two never apply together;
     * requestLayout then makes the view measure again at the new window size.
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

    /***
     * @brief method that checks whether Google Play services are available
     * @return Google Play services availability
     */
    fun isPlayStoreInstalled():Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val result = googleApiAvailability.isGooglePlayServicesAvailable(requireContext())
        // Any result other than SUCCESS, such as a missing or outdated install, counts as not
        // installed.
        return result == ConnectionResult.SUCCESS
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is destroyed before the binding is cleared, because once it is null the view
        // can no longer be reached.
        binding?.webviewLayout?.destroy()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * @brief show progress dialog
     * method to show
     */
    fun showProgressDialog() {
        try {
            // The dialog is built once with a transparent background and reused until
            // onProgressChanged or onViewCreated cancels and clears it.
            if (mProgressDialog == null) {
                mProgressDialog = Dialog(requireActivity(), R.style.MyDialogTheme)
                mProgressDialog?.window?.setBackgroundDrawable(ColorDrawable(0))
                mProgressDialog?.setContentView(R.layout.progressdialog)
            }

            // The double-bang is reached only after the block above has created the dialog, so
            // isShowing is not null here.
            if (!(mProgressDialog?.isShowing!!)) {
                mProgressDialog?.setCancelable(true)
                mProgressDialog?.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onPause() {
        super.onPause()

        // pause the web view through reflection as well as directly
        try {
            val c = Class.forName("android.webkit.WebView")
            val m = c.getMethod("onPause")
            m.invoke(binding?.webviewLayout)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding?.webviewLayout?.onPause()
    }

    override fun onResume() {

        try {
            // The reflective resume runs before super.onResume, while the direct call below runs
            // after it.
            val webview_class = Class.forName("android.webkit.WebView")
            val onResume = webview_class.getMethod("onResume")
            onResume.invoke(binding?.webviewLayout)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onResume()
        binding?.webviewLayout?.onResume()
    }

    companion object {
        /**
         * These keys are shared by newInstance, which writes them, and onCreate, which reads them
         * back.
         */
        const val ARG_PARAM1 = "url"
        const val ARG_PARAM2 = "is_data"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param url url to load, or html content when isData is set
         * @param isData whether url holds html content
         * @return A new instance of fragment WebViewFragment.
         */
        @JvmStatic
        fun newInstance(url: String,isData: Boolean) =
            WebViewFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, url)
                    putBoolean(ARG_PARAM2,isData)
                }
            }
    }
}
