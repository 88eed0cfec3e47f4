/*
 * Shows the comment page in a web view with JavaScript and DOM storage on, and hides the progress
 * bar when a page finishes. Night mode and login state come from the first values of the
 * preference flows. A logged-in user starts a token request in the view model, and the LiveData
 * observer stores the returned hash and only then loads the page. Anyone else gets the page at
 * once.
 */
package com.online.androidJalratix.ui.main.comment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.online.androidJalratix.R
import com.online.commons.login.SSOUtil
import com.online.commons.utils.UserPreferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The comment thread of an article (extras torneren_id, url, title) in the comment service's web
 * page. A logged-in user first gets the service's login hash, so the page signs them in.
 */
@AndroidEntryPoint
class CommentActivity : Hilt_CommentActivity() {

    @Inject
    lateinit var ssoUtil: SSOUtil

    @Inject
    lateinit var userPreferences: UserPreferences

    private val viewModel: CommentViewModel by viewModels()
    private lateinit var webView: TornerenWebView
    private var isNightMode = false

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comment)
        webView = findViewById(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: android.webkit.WebView?, url: String?) {
                findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
            }
        }
        // Runs for each token value. A null token or hash still loads the page, so the comments
        // show, just without a stored token.
        viewModel.vukleTokenData.observe(this) { token ->
            token?.hash?.let { AuthManager(this).setToken(it) }
            loadComments()
        }
        lifecycleScope.launch {
            // This is set before any load because the URL carries it; a null preference counts as
            // off.
            isNightMode = userPreferences.isNightModeEnabled().first() == true
            if (userPreferences.isLoggedin().first() == true) viewModel.getVukleToken() else loadComments()
        }
    }

    private fun loadComments() {
        // Missing extras become empty strings rather than failing.
        val url = UrlManager(this).getCommentsUrl(
            intent.getStringExtra("url") ?: "", intent.getStringExtra("torneren_id") ?: "",
            intent.getStringExtra("title") ?: "", isNightMode
        )
        webView.loadUrl(url)
    }
}
