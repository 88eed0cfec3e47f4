/*
 * Builds a WebView that loads the URL passed to instance(); with no URL argument the page stays
 * blank.
 */
package com.renvofen.election.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.renvofen.election.R;

/**
 * Shows the election page of the poll URL in a WebView.
 */
public class WebFragment extends Fragment {

    private static final String ARG_URL = "url";

    /**
     * The URL is kept in the arguments so it survives recreation of the fragment.
     */
    public static WebFragment instance(String url) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.election_fragment_web, container, false);
        WebView webView = view.findViewById(R.id.electionWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to an
        // external browser.
        webView.setWebViewClient(new WebViewClient());
        // This runs each time the view is created, so a rebuilt view loads the URL again from the
        // start.
        if (getArguments() != null && getArguments().getString(ARG_URL) != null) {
            webView.loadUrl(getArguments().getString(ARG_URL));
        }
        return view;
    }
}
