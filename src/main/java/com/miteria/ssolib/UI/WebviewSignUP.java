/*
 * Hosts the sign-up page in a WebView, loading SsoPrefs.registerUrl with an optional continue_id
 * appended after clearing cache, history and cookies. SignUpWebViewClient keeps every other
 * navigation inside this WebView. It ends the activity with RESULT_OK on the redirect URI
 * (returning the URL in "Url"), on URLs containing "cancelled" or "skip", and on Facebook or
 * Google URLs. A file input on the page opens an image chooser with request code 1, and
 * onActivityResult hands the picked URI back through the stored filePathCallback. Links that open
 * a new window go to an external ACTION_VIEW intent, and leaving the page takes two back presses.
 */
package com.miteria.ssolib.UI;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.miteria.ssolib.R;
import com.miteria.ssolib.Util.FileUtils;
import com.miteria.ssolib.Util.Logger;
import com.miteria.ssolib.SsoPrefs;

public class WebviewSignUP extends AppCompatActivity {
    public WebView webView;
    public Toolbar toolbar;
    /**
     * Holds the page's pending file-chooser callback between onShowFileChooser and
     * onActivityResult, and is null while no chooser is open.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * This is only ever set to true, so after the first press any later back press leaves the
     * page, however much later it comes.
     */
    public boolean backPressed = false;
    /**
     * Stays null when the extra is absent, and in that case nothing is appended to the register
     * URL.
     */
    public String continueId;

    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sso_activity_webview_sign_up);
        toolbar = findViewById(R.id.toolbar2);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar2);
        FileUtils.loadSettingsJsonFile(getApplicationContext());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Create your account");
        if (getIntent().hasExtra("continue_id")) {
            continueId = getIntent().getStringExtra("continue_id");
        }

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // With multiple windows enabled, links that target a new window reach onCreateWindow
        // instead of loading in place.
        webSettings.setSupportMultipleWindows(true);
        webView.setWebViewClient(new SignUpWebViewClient());
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // This uses the same cookie wipe as the page load setup, so sign-up never starts with an
        // old session cookie.
        try {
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
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // A callback still waiting from an earlier chooser is answered with null first, so
                // that file input is released before the new one replaces it.
                if (WebviewSignUP.this.filePathCallback != null) {
                    WebviewSignUP.this.filePathCallback.onReceiveValue(null);
                }
                WebviewSignUP.this.filePathCallback = filePathCallback;
                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentSelectionIntent.setType("image/*");
                // The empty array means the chooser offers only apps matching the image
                // GET_CONTENT intent.
                Intent[] intentArray = new Intent[0];
                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
                // Request code 1 must match the check at the top of onActivityResult.
                startActivityForResult(chooserIntent, 1);
                // Returning true tells the WebView that this activity now owns filePathCallback
                // and will answer it.
                return true;

            }

            // Links that open a new window are handed to an external viewer
            @Override
            public boolean onCreateWindow(WebView view, final boolean isDialog,
                                          final boolean isUserGesture, Message resultMsg) {
                // The link URL comes from the hit test of the touched element, and resultMsg is
                // never sent, so no second WebView is created.
                WebView.HitTestResult result  =view.getHitTestResult();
                String data = result.getExtra();
                // With no link under the touch there is nothing to open, and the request is
                // declined.
                if (data == null) {
                    return false;
                }
                Context context = view.getContext();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
                context.startActivity(browserIntent);
                // Returning false reports that no window was created, even though the link was
                // opened externally.
                return false;
            }
        });
        // For example, a continueId of "abc" loads registerUrl followed directly by "abc", with no
        // separator added.
        webView.loadUrl(SsoPrefs.registerUrl + (continueId != null ? continueId : ""));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Other request codes, or a result with no pending callback, get the default handling.
        if (requestCode != 1 || this.filePathCallback == null) {
            super.onActivityResult(requestCode, resultCode, intent);
            return;
        }
        Uri[] results = null;
        // A cancelled or empty pick leaves results null, and that null is still delivered so the
        // page's file input is released.
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                if (dataString != null) {
                    // Only the intent's data URI is passed on, as a one-element array.
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        this.filePathCallback.onReceiveValue(results);
        // Clearing the callback after use means a later result cannot answer an input that was
        // already answered.
        this.filePathCallback = null;
    }

    // Requires a second back press before leaving the sign-up page
    @Override
    public final void onBackPressed() {
        if (backPressed) {
            super.onBackPressed();
        } else {
            backPressed = true;
            Toast.makeText(WebviewSignUP.this, "Please click back again to exit", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow also goes through the double-press check.
                onBackPressed();
                return true;
            default:

                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Routes sign-up navigations. Matching URLs end the activity, and all others load in this
     * WebView.
     */
    public final class SignUpWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every requested URL is logged with an empty tag.
            Logger.d("", "shouldOverrideUrlLoading: " + url);
            Uri uri = Uri.parse(url);
            // The redirect URI is tested first, so a redirect URL that also contains "skip" or
            // "cancelled" still returns its URL to the caller.
            if (url.startsWith(SsoPrefs.redirectUri)) {
                final Intent intent = new Intent();
                intent.putExtra("Url", url);
                setResult(RESULT_OK, intent);
                finish();
                // The toast uses the activity context after finish() and is shown as the activity
                // closes.
                Toast.makeText(WebviewSignUP.this, "Account Activated", Toast.LENGTH_SHORT).show();
                return true;
            } else if (url.contains("cancelled")) {
                final Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
                return true;
            } else if (url.contains("skip")) {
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
            }
            // Loading every other URL here and returning true keeps the whole flow inside this
            // WebView.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The progress bar is hidden after any page finishes, and the cache is cleared so
            // later loads fetch fresh content.
            progressBar.setVisibility(View.GONE);
            view.clearCache(true);
        }
    }
}
