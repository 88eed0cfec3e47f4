package com.online.AndroidJalratix.Util;

import android.content.Context;

import java.util.ArrayList;

import okhttp3.OkHttpClient;

/**
 * Volley stack of the video requests: the feed stack without network interceptors.
 */
public class OkHttpCustomStackVideos extends OkHttpCustomStackFeeds {

    public OkHttpCustomStackVideos(OkHttpClient client, Context context) {
        super(client, context, new ArrayList<>());
    }
}
