/*
 * Builds one Retrofit ApiService when the object is initialised, using a fixed base URL, Gson
 * conversion and a logging OkHttp client. RemoteDataSource takes its apiService from here.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Remote

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitBuilder {

    var BaseURL : String =  "https://stag-www.newsportal.example/content/dam/portal/en/intermediate-mock/public-feed-configurtations/public-feeds/"
        private set
    /**
     * Must stay below BaseURL, because properties initialise in declaration order and getRetrofit
     * reads BaseURL.
     */
    val apiService:ApiService=getRetrofit().create(ApiService::class.java)

    private fun getRetrofit() = Retrofit.Builder()
        .baseUrl(BaseURL)
        .client(okHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    private fun okHttpClient() :OkHttpClient {

          // BASIC logs the request and response lines without headers or bodies.
          val interceptor  = HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BASIC
            }

            // The connect, read and whole-call limits are each 60 seconds.
            return OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .callTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(interceptor)


                .build()

    }


}
