/*
 * Keeps one process-wide Volley request queue whose HTTP calls go through an OkHttp-based stack
 * built from a new OkHttpClient and the given Context. The first getInstance call with a real
 * Context creates it. The static queue accessors throw IllegalStateException until that has
 * happened. The two add methods behave identically, each putting the request on the shared queue.
 */
package com.online.AndroidJalratix;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.online.AndroidJalratix.Util.OkHttpCustomStackVideos;

import okhttp3.OkHttpClient;

public class MySingletonVideo {
    private static MySingletonVideo mInstance;
    private RequestQueue mRequestQueue;
    private static boolean isAuthenticatingRequest = false;

    public MySingletonVideo(Context context) {
        mRequestQueue = Volley.newRequestQueue(context, new OkHttpCustomStackVideos(new OkHttpClient(),context));
    }

    public static synchronized MySingletonVideo getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MySingletonVideo(context);
        }
        return mInstance;
    }

    public static RequestQueue getRequestQueue() {
        if (mInstance == null)
            throw new IllegalStateException("The VolleyManager must be initialized 2.");
        // Passing null is harmless here because the check above guarantees the instance exists, so
        // getInstance only returns it and never reaches the constructor.
        return getInstance(null).mRequestQueue;
    }


    public static <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue().add(request);
    }

    public static <T> void addToRequestQueueAuthtenticator(Request<T> request) {
        getRequestQueue().add(request);
    }
}
