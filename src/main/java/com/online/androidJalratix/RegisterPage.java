/*
 * Loads the account registration page in a WebView with JavaScript and pop-up windows enabled. A
 * progress dialog stays up until the page reports full progress. When MMApp has no stored user,
 * the WebView cache and all cookies are cleared first, so a new registration does not reuse an old
 * session. Navigated links keep loading inside the same WebView instead of opening another app.
 */
package com.online.AndroidJalratix;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public class RegisterPage  extends Activity {

    LinearLayout back;
    Dialog progDialog;
    /**
     * Shows the full-screen back overlay that onCreate hides at startup.
     */
    public void showFullScreenProgressDialog() {
        back.setVisibility(View.VISIBLE);
    }
    public void showProgressDialog() {
        // The dialog is built once and reused. The progress callback nulls it after cancelling, so
        // a later call builds a fresh one.
        if (progDialog == null) {
            progDialog = new Dialog(this, R.style.MyDialogTheme);

            // A ColorDrawable of 0 is fully transparent, so only the loader drawable shows over
            // the page.
            progDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    0));
            progDialog.setContentView(R.layout.progressdialog);
            ProgressBar progressBar = (ProgressBar) progDialog
                    .findViewById(R.id.dialogprogress);
            progressBar.setIndeterminateDrawable(getResources().getDrawable(
                    R.drawable.loader_drawable));
        }
        if (!progDialog.isShowing()) {
            // Cancelable lets the user dismiss the spinner with back if the page never finishes.
            progDialog.setCancelable(true);
            progDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_login);
        getIntent();

        back = (LinearLayout) findViewById(R.id.back);
        back.setVisibility(View.GONE);
        showProgressDialog();
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        WebView webView = (WebView) findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        // If looking up the user throws, the stack trace is printed and loading continues without
        // clearing cache or cookies.
        try {
            if(MMApp.get().getUser_2()==null) {

                webView.clearCache(true);
                cookieManager.removeAllCookie();

            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Progress 100 means the page has finished loading. The dialog is cancelled once
                // and dropped, so later progress events do nothing.
                if (progress == 100 && progDialog != null &&
                        progDialog.isShowing()) {
                    progDialog.cancel();
                    progDialog = null;
                }
            }
        });


        // Prevents the user from leaving activity after clicking navigation links.
        webView.setWebViewClient(new WebViewClient() {

            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView,url);
            }
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);

            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {

                webView.loadUrl(url);
                return false;
            }

        });
        webView.getSettings().setJavaScriptEnabled(true);
        String url="https://accounts.newsportal.example/register";
        webView.loadUrl(url);


    }

}
