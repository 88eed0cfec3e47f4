package com.renvofen.election.Network;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit services for the election results feeds. Relative URLs resolve against
 * BASE_URL, and callbacks run on the main thread.
 */
public class ServiceGenerator {

    public static final String BASE_URL = "https://election.news.example/";

    private static final OkHttpClient client = new OkHttpClient.Builder().build();

    public static <S> S createService(Class<S> serviceClass) {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(serviceClass);
    }
}
