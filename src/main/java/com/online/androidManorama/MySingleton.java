/*
 * Holds one app-wide Volley RequestQueue that sends HTTP through an OkHttp client with
 * AkaOkHttpInterceptor and 30-second connect, read and write timeouts. The client is wrapped in
 * OkHttpCustomStackFeeds together with a logging interceptor. getInstance must run once before any
 * static queue access, because getRequestQueue and both add methods throw IllegalStateException
 * until the instance exists.
 */
package com.online.AndroidJalratix;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.online.AndroidJalratix.Util.OkHttpCustomStackFeeds;
import com.online.AndroidJalratix.Util.akamai.AkaOkHttpInterceptor;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Volley request queue backed by an OkHttp stack
 */

public class MySingleton {

    private static MySingleton mInstance;
    private RequestQueue mRequestQueue;
    static private boolean isAuthenticatingRequest = false;

    /**
     * In debuggable builds, BODY level logs headers and full bodies of every request sent through this queue;
     * otherwise nothing is logged.
     */
    public MySingleton(Context context) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        logging.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        ArrayList<Interceptor> list = new ArrayList<>();
        list.add(logging);
        mRequestQueue = Volley.newRequestQueue(context, new OkHttpCustomStackFeeds(defaultClient(), context, list));
    }

    OkHttpClient defaultClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new AkaOkHttpInterceptor());
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);

        return builder.build();
    }

    /**
     * Creates the instance lazily under the class lock. The context from the first call builds the
     * queue, and contexts passed later are ignored.
     */
    public static synchronized MySingleton getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MySingleton(context);
        }

        return mInstance;
    }

    /**
     * Returns the queue of the existing instance and never creates one.
     */
    public static RequestQueue getRequestQueue() {
        if (mInstance == null) {
            throw new IllegalStateException("The VolleyManager must be initialized 2.");
        }
        return mInstance.mRequestQueue;
    }

    public static <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }

    /**
     * Adds to the same queue as addToRequestQueue; the two methods differ only in name.
     */
    public static <T> void addToRequestQueueAuthtenticator(Request<T> req) {
        getRequestQueue().add(req);
    }
}
