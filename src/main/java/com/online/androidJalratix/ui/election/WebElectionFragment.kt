/*
 * Shows a web page in a WebView, taking its address from the arguments that newInstance sets and
 * onCreate reads back. onCreateView inflates the binding and calls webSettings, which configures
 * the WebView, hooks up pull-to-refresh, sends certain links to outside apps and exposes a share
 * bridge to page JavaScript. One coroutine reads the stored night-mode preference and may append a
 * dark-mode query parameter to url. A second coroutine waits for the first before loading, so the
 * page is always requested with the final address. The same url field is used by the first load
 * and by every refresh.
 */
package com.online.androidJalratix.ui.election

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.online.androidJalratix.databinding.FragmentWebElectionBinding
import com.online.commons.utils.Logger
import com.online.commons.utils.UiUtils
import com.online.commons.utils.UserPreferences
import com.online.commons.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * A simple [Fragment] subclass.
 * Use the [WebElectionFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

@AndroidEntryPoint
class WebElectionFragment : Hilt_WebElectionFragment() {
    /**
     * When no arguments were given this stays null, and then neither the first load nor a refresh
     * loads anything.
     */
    private var url: String? = null
    @Inject
     lateinit var userPreferences:UserPreferences

    /**
     * Every access goes through binding with safe calls, so any call made while this is null does
     * nothing.
     */
    private var _binding: FragmentWebElectionBinding?=null
    private val binding: FragmentWebElectionBinding? get()=_binding
/**
 * The night-mode coroutine sets this to true when the stored preference is true, or when it is
 * false but the activity uses a dark theme; it stays false when the preference is null.
 */
var isNightModeEnabled:Boolean=false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            url = it.getString(ARG_PARAM1)
        }
        Logger.d("poll url "+url)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentWebElectionBinding.inflate(inflater,container,false)
        webSettings()

        return binding?.root
    }

    fun webSettings(){
        // The separator depends on whether a query already exists, so "page?id=3" becomes
        // "page?id=3&mode=dark" and "page" becomes "page?mode=dark".
        val nightModeJob = lifecycleScope.launch {
            userPreferences.isNightModeEnabled().first().let {
                if (it != null) {
                    if (!it) {
                        if (activity?.let { it1 ->
                                UiUtils.isDarkTheme(it1)
                            } == true) {
                            isNightModeEnabled = true
                        }
                    } else {
                        isNightModeEnabled = true
                    }
                }
            }
            if (isNightModeEnabled){
                url+=(if (url?.contains("?") == true) "&" else "?") + "mode=dark"
            }
        }
        // A refresh reloads the current url, including any dark-mode parameter, and
        // onProgressChanged later stops the spinner.
        binding?.swipeLayout?.setOnRefreshListener {
            url?.let {
                Logger.d("poll url just before loading"+url)

               binding?.webview?.loadUrl(it)
            }
        }
        // Mobile Android user agent
        binding?.webview?.settings?.userAgentString = "Mozilla/5.0 (Linux; Android 4.4; Nexus 5 Build/_BuildID_) AppleWebKit/537.36 (KHTML, like Gecko) " +
                "Version/4.0 Chrome/30.0.0.0 Mobile Safari/537.36"
        binding?.webview?.settings?.domStorageEnabled=true
        binding?.webview?.setScrollbarFadingEnabled(true)
        binding?.webview?.clearCache(true)
        binding?.webview?.settings?.setRenderPriority(WebSettings.RenderPriority.HIGH)
        binding?.webview?.settings?.saveFormData=true
        binding?.webview?.settings?.setUseWideViewPort(true)
        binding?.webview?.settings?.setAllowFileAccess(true)
        binding?.webview?.setVerticalScrollBarEnabled(false)
        binding?.webview?.settings?.setSupportZoom(true)
        // Page scripts can reach JavascriptInterface under the name "Android", for example by
        // calling Android.shareUrl(url).
        binding?.webview?.addJavascriptInterface(JavascriptInterface(), "Android")
        binding?.webview?.settings?.setBuiltInZoomControls(false)
        binding?.webview?.settings?.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        // Together with clearCache above, this fetches the page from the network on every load
        // instead of from cache.
        binding?.webview?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding?.webview?.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, true);
        }
        binding?.webview?.setNestedScrollingEnabled(false)
        binding?.webview?.settings?.setJavaScriptCanOpenWindowsAutomatically(true)
        binding?.webview?.settings?.javaScriptEnabled = true
        binding?.webview?.settings?.domStorageEnabled = true

        binding?.webview?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Progress above 50 counts as loaded enough to hide the progress bar and stop the
                // refresh spinner; this can run several times per load with the same effect.
                if (newProgress > 50) {
                    binding?.progressBar?.visible(false)
                    binding?.swipeLayout?.isRefreshing=false
                }
            }
        }
        binding?.webview?.webViewClient = object : WebViewClient() {

            // The checks run in order: the whatsapp scheme, then the tweet intent path, then any
            // address containing facebook.com. A match opens an outside app with ACTION_VIEW and
            // returns true so the WebView skips it; anything else returns false and loads in
            // place.
            override fun shouldOverrideUrlLoading(webview: WebView?, url: String?): Boolean {
                Logger.d("override url in election " + url)
                if (url?.startsWith("whatsapp://")==true) {
                    webview!!.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    return true
                } else if(url?.contains("twitter.com/intent/tweet") ==true) {
                    webview!!.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    return true
                }else if(url?.contains("facebook.com") ==true) {
                    webview!!.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    return true
                }
                return false
            }

        }
        binding?.webview?.isHorizontalScrollBarEnabled = false
        binding?.webview?.setVerticalScrollBarEnabled(false)
        // join makes the first load wait until the night-mode coroutine finishes, so the mode
        // parameter is already in url; both coroutines run in lifecycleScope.
        lifecycleScope.launch {
            nightModeJob.join()
            url?.let {
                binding?.webview?.loadUrl(it)

            }
        }

    }
    /**
     * WebView calls these methods from page JavaScript on a background thread, not the main
     * thread.
     */
    private inner class JavascriptInterface {
        // shareUrl, If webView has a Url to share, use this method from javascript
        // Javascript Method: Android.shareUrl(url);
        @android.webkit.JavascriptInterface
        fun shareUrl(url: String? = "") {
            Logger.d("JavaScript", "shareUrl: $url")
            // A null or empty url does nothing; otherwise the text is offered to other apps
            // through a chooser titled "Share To:".
            if (!url.isNullOrEmpty()) {
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_TEXT, url)
                intent.type = "text/plain"
                requireActivity().startActivity(Intent.createChooser(intent, "Share To:"))
            }
        }
    }
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @return A new instance of fragment WebElectionFragment.
         */
        @JvmStatic
        fun newInstance(param1: String?) =
            WebElectionFragment().apply {
                // The address is stored under ARG_PARAM1, which is where onCreate reads it from,
                // and fragment arguments are kept when the fragment is recreated.
                arguments = Bundle().apply {
                  Logger.d("poll election url"+param1)
                    putString(ARG_PARAM1, param1)
                }
            }
    }
}
