/*
 * Shows a web page in a WebView under a toolbar, loading the "url" and "title" intent extras after
 * wiping cache, form data, history and cookies. When the extra "from" is "verify",
 * VerifyWebViewClient watches each navigation. Reaching the login or verification URLs sets
 * verified, and a later hit on the portal root ends the activity with RESULT_OK. URLs that contain
 * "skip" or "cancelled", or that start with the SsoPrefs Facebook, Google or redirect URLs, also
 * end it. Only the redirect case returns the URL, in the extra "Url".
 */
package com.miteria.ssolib.UI;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.miteria.ssolib.R;
import com.miteria.ssolib.CryptoUtils;
import com.miteria.ssolib.SsoPrefs;

public class WebViewActivity extends AppCompatActivity {
    public WebView webView;
    public Toolbar toolbar;
    /**
     * Once set, this flag stays true for the life of the activity; the portal root URL counts as
     * completion only after it is set.
     */
    public boolean verified = false;
    /**
     * Both stay empty strings when the intent has no "url" extra, and title is read only when
     * "url" is present.
     */
    public String url = "";
    public String title = "";
    public ProgressBar progressBar;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sso_activity_webview_sign_up);
        String continueId = "";
        // getExtras() is dereferenced directly, so callers must start this activity with an extras
        // bundle.
        if (getIntent().getExtras().containsKey("continue_id")) {
            continueId = getIntent().getStringExtra("continue_id");
        }
        if (getIntent().getExtras().containsKey("url")) {
            url = getIntent().getExtras().getString("url");
            // getString returns null when "title" is absent, and that null is passed on to the
            // toolbar title.
            title = getIntent().getExtras().getString("title");
        }

        toolbar = findViewById(R.id.toolbar2);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar2);
        setSupportActionBar(toolbar);
        // getSupportActionBar() is only non-null here because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);


        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //initializing webview
        webView.setWebViewClient(new VerifyWebViewClient());
        // Clearing the cache, form data and history means each visit starts without earlier pages
        // or typed values.
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        try {
            // API 22 and up clears cookies asynchronously and flushes them. Older versions need a
            // CookieSyncManager created first and synced afterwards. A failure is only printed, so
            // the page still loads.
            if (Build.VERSION.SDK_INT >= 22) {
                CookieManager.getInstance().removeAllCookies(null);
                CookieManager.getInstance().flush();
            } else {
                CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(getApplicationContext());
                cookieSyncMngr.startSync();
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.removeAllCookie();
                cookieManager.removeSessionCookie();
                cookieSyncMngr.stopSync();
                cookieSyncMngr.sync();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        getSupportActionBar().setTitle(title);
        webView.loadUrl(url);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar up arrow behaves like the system back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:

                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Decides per navigation whether to finish the activity or let the WebView load the URL.
     */
    public final class VerifyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            // Every check applies only in the "verify" flow. Otherwise the method returns false,
            // and the WebView loads the URL itself.
            if ("verify".equals(getIntent().getStringExtra("from"))) {
                // Reaching a verification page marks the flow as started
                if (url.equalsIgnoreCase(SsoPrefs.loginUrl) || url.equalsIgnoreCase("https://id.portal.example/verification/email") || url.equalsIgnoreCase("https://id.portal.example/verification/mobile") ||
                        url.equalsIgnoreCase("https://id.portal.example/verification/email?") || url.equalsIgnoreCase("https://id.portal.example/verification/mobile?")) {
                    // Matches are whole-string and case-insensitive, which is why the trailing "?"
                    // forms are listed; a URL carrying query text after "?" does not set the flag.
                    verified = true;
                }
                // Branches are tried in order. For example, if the root URL arrives before any
                // verification page, it falls through to the checks below and, if none match,
                // loads normally.
                if (url.equalsIgnoreCase("https://id.portal.example/") && verified) {
                    final Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                    return true;
                } else if (url.contains("skip")) {
                    final Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                    return true;
                } else if (url.contains("cancelled")) {
                    final Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                    return true;
                } else if (url.startsWith(SsoPrefs.facebookUrl)) {
                    final Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                    return true;
                } else if (url.startsWith(SsoPrefs.googleUrl)) {
                    final Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                    return true;
                } else if (url.startsWith(SsoPrefs.redirectUri)) {
                    final Intent intent = new Intent();
                    intent.putExtra("Url", url);
                    setResult(RESULT_OK, intent);
                    finish();
                    CryptoUtils.showToast(getApplicationContext(), "Account Activated");
                    return true;
                }
                return false;
            }
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The progress bar is hidden when any page finishes, and nothing in this class shows
            // it again.
            progressBar.setVisibility(View.GONE);
            // The cache is cleared after each page so that later loads fetch fresh content.
            view.clearCache(true);
        }
    }
}
