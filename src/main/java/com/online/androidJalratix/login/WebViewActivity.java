/*
 * Hosts an account-verification web page in a WebView and turns certain navigations into a
 * finished activity with RESULT_OK. onCreate reads the continue id and the from_auth extra, then
 * wipes the WebView's cache, form data, history and cookies. It loads the login page only when
 * from_auth is "verify". MyWebViewClient then checks each navigation: the loginPageLoaded flag,
 * set by one group of exact URLs, gates a later match on the site root, while other markers end
 * the activity at once.
 */
package com.online.AndroidJalratix.login;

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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.online.AndroidJalratix.R;

public class WebViewActivity extends AppCompatActivity
{

    /**
     * Request code exposed to callers; nothing in this class reads it.
     */
    public static final int RESULT_CODE_VERIFY = 199;
    Toolbar toolbar;
    WebView webSignup;
    ProgressBar mProgress;
    /**
     * Set once a login or verification URL has been navigated to; only after that does reaching
     * the site root count as completion, so an earlier redirect to the root stays inside the
     * WebView.
     */
    private boolean loginPageLoaded = false;
    /**
     * Appended to the login URL without encoding; it stays empty when the extra is absent, which
     * gives a URL ending in "continue=".
     */
    private String continueID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_sign_up);



        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("continue_id_login"))
        {
            continueID = getIntent().getStringExtra("continue_id_login");
        }

        toolbar = findViewById(com.renvofen.election.R.id.toolbar);
        webSignup = findViewById(R.id.webSignup);
        mProgress = findViewById(R.id.mProgress);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        WebSettings webSettings = webSignup.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Caching is turned off, and existing cache, form data, history and cookies are cleared
        // before the first load, so each visit starts without a session left from an earlier one.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSignup.setWebViewClient(new MyWebViewClient());
        webSignup.clearCache(true);
        webSignup.clearFormData();
        webSignup.clearHistory();
        webSettings.setAppCacheEnabled(false);
        clearCookies();

        // Any other from_auth value leaves the WebView blank, and the client then blocks every
        // navigation.
        if (getIntent().getStringExtra("from_auth").equals("verify")) {

            getSupportActionBar().setTitle("Verify Account");
            webSignup.loadUrl("https://id.newsportal.example/login?continue="+continueID);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Finishing without setResult leaves the caller with RESULT_CANCELED.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Removes all WebView cookies. API 22 and later use the asynchronous removeAllCookies plus
     * flush, while older versions go through CookieSyncManager so the removal is written to
     * storage. Failures are only printed.
     */
    public void clearCookies()
    {
        try
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
            {
                CookieManager.getInstance().removeAllCookies(null);
                CookieManager.getInstance().flush();
            } else
            {
                CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(getApplicationContext());
                cookieSyncMngr.startSync();
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.removeAllCookie();
                cookieManager.removeSessionCookie();
                cookieSyncMngr.stopSync();
                cookieSyncMngr.sync();
            }

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private class MyWebViewClient extends WebViewClient
    {

        /* ---------------------- Overriding the shouldOverrideUrlLoading() method -- which decides whether to load the web-page or not ---------------------- */

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            Uri uri = Uri.parse(url);

            // from_auth is read again from the launching intent on each navigation, so these two
            // branches follow the same check as onCreate.
            if (getIntent().getStringExtra("from_auth").equals("verify"))
            {

                // Matches are exact and case-insensitive, so a URL with a different continue value
                // or extra query parameters does not set the flag.
                if(url.equalsIgnoreCase("https://id.newsportal.example/login?continue=") || url.equalsIgnoreCase("https://id.newsportal.example/verification/email") || url.equalsIgnoreCase("https://id.newsportal.example/verification/mobile") || url.equalsIgnoreCase("https://id.newsportal.example/verification/email?") || url.equalsIgnoreCase("https://id.newsportal.example/verification/mobile?")){
                    loginPageLoaded = true;
                }

                if(url.equalsIgnoreCase("https://id.newsportal.example/") && loginPageLoaded){
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                    return true;
                }

                // Substring checks match anywhere in the URL, query included; like the other exits
                // here, they return RESULT_OK with an empty intent.
                if(url.contains("skip")){
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                    return true;
                }

                if(url.contains("cancelled")){
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                    return true;
                }

                if (url.startsWith("https://id.newsportal.example/facebook"))
                {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                    return true;
                }

                if (url.startsWith("https://id.newsportal.example/google"))
                {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                    return true;
                }

                // A redirect to the app's own scheme ends verification with a toast, and returning
                // true keeps the WebView from loading it.
                if (url.startsWith("mmnews://com.online.androidmanorama"))
                {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                    Toast.makeText(WebViewActivity.this, "Account Activated", Toast.LENGTH_SHORT).show();
                    return true;
                }

                // Returning false lets the WebView load any other URL itself.
                return false;
            } else
            {
                // Outside the verify flow, every navigation is swallowed.
                return true;
            }

        }

        /* ---------------------- Overriding the onPageFinished() method -- Set the visibility to GONE once page loading is finished ---------------------- */

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The bar is hidden after the first finished page, and nothing in this class shows it
            // again.
            mProgress.setVisibility(View.GONE);

            // The cache is cleared again after every page, so no cached copy builds up between
            // loads.
            view.clearCache(true);

        }
    }


}
