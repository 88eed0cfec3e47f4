package com.online.AndroidJalratix;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays the YouTube video whose id comes in the "videoId" extra, in YouTube's embedded player page.
 */
public class YouTubeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        setContentView(webView);
        String videoId = getIntent().getStringExtra("videoId");
        if (videoId != null) webView.loadUrl("https://www.youtube.com/embed/" + videoId + "?autoplay=1");
        else finish();
    }
}
