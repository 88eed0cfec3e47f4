/*
 * Keeps a second app-wide Volley queue for SSO requests, separate from MySingleton's. Its OkHttp
 * client has AkaOkHttpInterceptor and 30-second timeouts and is wrapped in OkHttpCustomStack.
 * getInstance must be called before getRequestQueue or addToRequestQueue, which otherwise throw
 * IllegalStateException.
 */
package com.online.AndroidJalratix;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.online.AndroidJalratix.Util.OkHttpCustomStack;
import com.online.AndroidJalratix.Util.akamai.AkaOkHttpInterceptor;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Volley request queue for SSO requests, backed by an OkHttp stack
 */

public class MySingletonSSO {

    private static MySingletonSSO mInstance;
    private RequestQueue mRequestQueue;

    /**
     * Same setup as MySingleton but with OkHttpCustomStack, no logging, and its own separate queue
     * and instance.
     */
    public MySingletonSSO(Context context) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // The interceptor is added at level NONE, so nothing is logged whatever the build type.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        ArrayList<Interceptor> list = new ArrayList<>();
        list.add(logging);
        mRequestQueue = Volley.newRequestQueue(context, new OkHttpCustomStack(defaultClient(), context, list));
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
     * Created once under the class lock from the first caller's context; later calls return that
     * same instance.
     */
    public static synchronized MySingletonSSO getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MySingletonSSO(context);
        }
        return mInstance;
    }

    /**
     * Throws instead of creating the queue, because no Context is available here.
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

}
