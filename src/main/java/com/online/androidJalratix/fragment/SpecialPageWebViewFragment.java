/*
 * newInstance stores the URL (or the HTML) and the isData flag in the fragment's arguments.
 * onCreateView reads them back to build a JavaScript-enabled WebView, which either loads the URL
 * or loads the text as base64 HTML data.
 */
package com.online.AndroidJalratix.fragment;

import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import java.nio.charset.StandardCharsets;

/**
 * The main screen's special page (a campaign or event page the promo feed places among the channels): its URL, or
 * its HTML when "isData", in a web view.
 */
public class SpecialPageWebViewFragment extends Fragment {

    /**
     * The values go into the arguments Bundle rather than fields, so they survive the fragment
     * being recreated.
     */
    public static SpecialPageWebViewFragment newInstance(String url, boolean isData) {
        SpecialPageWebViewFragment fragment = new SpecialPageWebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putBoolean("is_data", isData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = requireArguments().getString("url");
        // A null "url" leaves the web view blank.
        if (url != null) {
            // Base64 keeps characters such as '#' and '%' in the HTML from being read as URL
            // syntax by loadData, and encoding the text as UTF-8 bytes matches the declared
            // charset. With NO_PADDING, "abcd" becomes "YWJjZA" instead of "YWJjZA==".
            if (requireArguments().getBoolean("is_data")) webView.loadData(Base64.encodeToString(url.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING), "text/html; charset=UTF-8", "base64");
            else webView.loadUrl(url);
        }
        return webView;
    }
}
