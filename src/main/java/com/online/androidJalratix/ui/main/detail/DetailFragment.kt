/*
 * Shows one article of the pager in a WebView built in code. Free articles load straight away,
 * while premium ones go through the EV access check first. State is shared with the
 * activity-scoped view model (token, text size, current article, data wall status) and with the
 * package's helper functions, which read and write this fragment's public fields directly:
 * loadWebView records the URL and headers, and httpErrorTokenRetry and loadDetailWebView reuse
 * them. Arguments are read and the result launcher registered in onCreate, the page loads in
 * onViewCreated after night mode is set, and onDestroyView unregisters the receiver and destroys
 * the WebView.
 */
package com.online.androidJalratix.ui.main.detail

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalratix.evolok.EV
import com.online.androidJalratix.data.database.WebOfflineDao
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.databinding.FragmentDetailBinding
import com.online.androidJalratix.utils.AppUtils
import com.online.commons.login.OnSSOActionListener
import com.online.commons.login.SSOUtil
import com.online.commons.models.User
import com.online.commons.utils.Logger
import com.online.commons.utils.UserPreferences
import com.online.commons.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

// the fragment initialization parameters
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
private const val ARG_POS = "pos"
private const val ARG_LIST_SIZE = "list_size"
var lastTaboolaLoadType = ""
var taboolaLoadType = "normal"

/**
 * One article page of DetailPagerActivity: the article's web page with the feed-token headers,
 * behind Evolok's metering bar and data wall for premium articles.
 */
@AndroidEntryPoint
class DetailFragment : Hilt_DetailFragment() {
    @Inject
    lateinit var offlineDao: WebOfflineDao
    @Inject
    lateinit var ssoUtil: SSOUtil
    @Inject
    lateinit var userPreferences: UserPreferences

    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Scoped to the host activity, so the pager and sibling pages see what this page writes to it.
     */
    val viewModel: DetailPagerActivityViewModel by activityViewModels()
    /**
     * Nulled in onDestroyView; every use goes through a safe call because coroutines and callbacks
     * can outlive the view.
     */
    var binding: FragmentDetailBinding? = null
    var article: Article? = null
    private var nextArticle: Article? = null
    private var pos = 0
    private var listSize = 0
    var mWebView: WebView? = null
    /**
     * Page address without its text-size suffix, e.g. "page?fs=18" becomes "page". It stays null
     * until loadWebView runs, which keeps text-size changes from reloading before the first load.
     */
    var finalUrl: String? = null
    /**
     * Headers from the last loadWebView call; httpErrorTokenRetry compares a fresh token map
     * against them to tell whether a new token arrived.
     */
    var loadedMap: HashMap<String, String>? = null
    var errorData: String? = null
    /**
     * True once a main-frame HTTP error has started a retry; httpErrorTokenRetry clears it again
     * when it reloads with a different token.
     */
    var errorOnce = false
    var dataWallready = false
    var isLoginClicked = false
    var authFlagOneTime = true
    var textSizeChanged = false
    /**
     * Set to true by nightModeSetter, which also copies it to EV.isNightModeEnable.
     */
    var isNightModeEnabled = false
    private var evolokCalled = false

    /** SSOUtil's word after each Evolok sign-in: a premium page, the one in view or one beside it, checks its access again. */
    private val evolokReload = object : BroadcastReceiver() {
        // The view check keeps checkEvolok from reaching viewLifecycleOwner, which throws while no
        // view exists.
        override fun onReceive(context: Context?, intent: Intent?) {
            if (article?.isPremium == true && view != null) checkEvolok(true)
        }
    }

    companion object {
        /**
         * Page arguments: both articles go in as Serializable, pos is the zero-based page index
         * and size is the page total.
         */
        @JvmStatic
        fun newInstance(article: Article?, next: Article?, pos: Int, size: Int) =
            DetailFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_PARAM1, article)
                    putSerializable(ARG_PARAM2, next)
                    putInt(ARG_POS, pos)
                    putInt(ARG_LIST_SIZE, size)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Missing keys leave null articles and zero counts.
            article = it.getSerializable(ARG_PARAM1) as Article?
            nextArticle = it.getSerializable(ARG_PARAM2) as Article?
            pos = it.getInt(ARG_POS)
            listSize = it.getInt(ARG_LIST_SIZE)
        }
        // Back from the subscription screen: the access is checked again.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) checkEvolok(viewModel.isSSologined)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDetailBinding.inflate(inflater, container, false)
        // Built in code with JavaScript on, added to webviewLayout, and destroyed in
        // onDestroyView.
        mWebView = WebView(requireContext()).also {
            it.settings.javaScriptEnabled = true
            it.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // Hides the loader for any finished load, error responses included.
                    binding?.loader?.root?.visible(false)
                }

                override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                    // Errors on images, scripts and other subresources are ignored; only the main
                    // document counts.
                    if (request?.isForMainFrame != true) return
                    // Kept as "status,reason", e.g. "401,Unauthorized", and logged by
                    // loadErrorPage.
                    errorData = "${errorResponse?.statusCode},${errorResponse?.reasonPhrase}"
                    // One retry with a fresh token, then the error page.
                    if (!errorOnce) {
                        errorOnce = true
                        // Trace: the first error sets errorOnce. If the retry gets a different
                        // token, it clears the flag and reloads, so a later error retries again;
                        // an error while the flag is still set shows the error page.
                        viewLifecycleOwner.lifecycleScope.launch { httpErrorTokenRetry(this@DetailFragment) }
                    } else {
                        loadErrorPage()
                    }
                }
            }
            binding?.webviewLayout?.addView(it)
        }
        // pos is zero-based: pos 0 of 5 pages reads "1/5".
        binding?.pageCount?.text = "${pos + 1}/$listSize"
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        // Hides the error view and loads again through loadDetailContent.
        binding?.error?.clRetry?.setOnClickListener { setError(false); loadDetailUrl() }
        viewModel.isTextSizeChanged.observe(viewLifecycleOwner) {
            viewModel.textSize = it
            // Before any page has loaded, finalUrl is null and nothing reloads; after that, each
            // size change reloads the page at the new size.
            if (finalUrl != null) viewLifecycleOwner.lifecycleScope.launch { loadDetailWebView(this@DetailFragment) }
        }
        // Paired with the unregister in onDestroyView, so the receiver lives as long as the view.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(evolokReload, IntentFilter("evolokreload"))
        viewLifecycleOwner.lifecycleScope.launch {
            // Night mode goes first so EV.isNightModeEnable is set before checkAccess runs;
            // first() waits for the stored preference.
            nightModeSetter(userPreferences.isNightModeEnabled().first(), this@DetailFragment)
            if (article?.isPremium == true) checkEvolok(viewModel.isSSologined) else loadDetailUrl()
        }
    }

    override fun onResume() {
        super.onResume()
        // Only the page in view is resumed: the pager's toolbar (share, save, comments, tags) acts on its article.
        article?.let { viewModel.articleItem.value = it }
    }

    fun loadDetailUrl() {
        // Runs in the view's scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { loadDetailContent(this@DetailFragment) }
    }

    fun loadWebView(url: String?, headers: HashMap<String, String>) {
        // A null or empty URL changes nothing, leaving finalUrl and loadedMap as they were.
        if (url.isNullOrEmpty()) return
        // A URL without "?fs=" is kept whole.
        finalUrl = url.substringBefore("?fs=")
        loadedMap = headers
        mWebView?.loadUrl(url, headers)
    }

    fun checkEvolok(isLogined: Boolean) {
        // Does nothing while detached.
        val context = context ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // Passes the meter and subscribe layouts and the article details; the outcome comes
            // back through the access and auth listeners, which hold this fragment.
            EV.activity(context).checkAccess(
                article?.articleId, binding?.meterLayout, binding?.subscribeLayout, isLogined,
                article?.isPremium == true, article?.title, viewModel.category, viewModel.section,
                article?.thumbnail, AppUtils.getAppUserAgent(), article?.lastModified,
                userPreferences.getStoredString("country_code"), userPreferences.getStoredString("region_code"),
                userPreferences.getStoredString("city"), EvolokAccessListener(this@DetailFragment),
                EvolokAuthListener(this@DetailFragment)
            )
        }
    }

    fun checkForDataWall() {
        // The wall shows only when it is ready and the article is premium; the same flag goes to
        // the shared view model.
        val show = dataWallready && article?.isPremium == true
        binding?.subscribeLayout?.visible(show)
        viewModel.dataWallGlobalStatus.value = show
    }

    fun setEvolokCalled(called: Boolean) {
        evolokCalled = called
    }

    fun setError(show: Boolean) {
        binding?.error?.root?.visible(show)
    }

    fun loadErrorPage() {
        Logger.e("detail error $errorData")
        binding?.loader?.root?.visible(false)
        setError(true)
    }

    /** Evolok refused the session: log in to Evolok again with the stored SSO id token. */
    fun authenticate() {
        val context = context ?: return
        // Uses the fragment's scope, not the view's, so it can finish after the view is gone; an
        // empty stored token skips the login.
        lifecycleScope.launch {
            val token = userPreferences.getStoredString("sso_id_token")
            if (token.isNotEmpty()) EV.activity(context).loginEvolok(token, EvolokLoginListener(this@DetailFragment))
        }
    }

    fun launchSSO() {
        ssoUtil.callSSOLogin(requireActivity(), object : OnSSOActionListener {
            override fun onCallback(userInfo: User?, isFreshLogin: Boolean) {
                // Order: store the login flag, save the user, track fresh logins, mark the view
                // model logged in, then re-authenticate with the stored token.
                lifecycleScope.launch {
                    ssoCallbackLogin(this@DetailFragment)
                    ssoCallbackSaveUser(userInfo, this@DetailFragment)
                    if (isFreshLogin) trackLensLogin(userInfo, this@DetailFragment)
                    viewModel.isSSologined = true
                    authenticate()
                }
            }
        })
    }

    override fun onDestroyView() {
        // Unregisters first, while requireContext still works, then destroys the WebView and drops
        // the binding.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(evolokReload)
        mWebView?.destroy()
        mWebView = null
        binding = null
        super.onDestroyView()
    }
}
