/*
 * Builds the Retrofit client for the SSO API from a shared Retrofit builder fixed to the stored
 * base URL and Gson. Each createApi call adds a fresh OkHttp client with 30-second timeouts. That
 * client gets body logging when the host's log level is above zero, and a User-Agent header built
 * once from app and device details.
 */
package com.miteria.ssolib

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitProvider {
    private val retrofitBuilder: Retrofit.Builder

    init {
        val httpLoggingInterceptor = HttpLoggingInterceptor().apply {
            setLevel(HttpLoggingInterceptor.Level.BODY)
        }

        // The base URL is read once, when this object is first used, so later changes to
        // SsoPrefs.baseUrl do not reach it.
        retrofitBuilder = Retrofit.Builder()
            .baseUrl(SsoPrefs.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
    }

    @JvmStatic
    fun createApi(): SsoApi {
        // With no app context, no User-Agent interceptor is added.
        val userAgentInterceptor = SSO.getSsoConfig().appContext?.let { UserAgentInterceptor(it) }
        var httplogging: HttpLoggingInterceptor? = null
        val level = SSO.activity().getLogLevel()
        if (level != null && level.level > 0) {
            httplogging =
                HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)

        }

        val client = createClientBuilder()
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .connectTimeout(30L, TimeUnit.SECONDS)
        if (httplogging != null) {
            client.addInterceptor(httplogging)
        }
        if (userAgentInterceptor != null) {
            client.addInterceptor(userAgentInterceptor)
        }

        // Each call sets a new client on the shared builder and builds a separate Retrofit
        // instance from it.
        val retrofit = retrofitBuilder
            .client(client.build())
            .build()

        return retrofit.create(SsoApi::class.java)
    }

    // Uses the platform's default certificate and hostname checks
    fun createClientBuilder(): OkHttpClient.Builder {
        return OkHttpClient.Builder()
    }

    class UserAgentInterceptor(context: Context) : Interceptor {

        val packageManager: PackageManager? = context.packageManager

        private val userAgent: String

        /**
         * Built once per interceptor. Characters outside printable ASCII (0x20 to 0x7E) are
         * replaced with ?, since OkHttp rejects non-ASCII header values.
         */
        init {
            val packageName = context.packageName
            val packageInfo: PackageInfo?
            if (packageName != null && packageManager != null) {
                packageInfo = packageManager.getPackageInfo(packageName, 0)
            } else {
                packageInfo = null
            }
            val id: String? =
                Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)
            // The format is label/version (Android release;idBuild/ model). With label News,
            // version 2.1, release 13 and model Pixel, it reads News/2.1 (Android 13;<id>Build/
            // Pixel). A missing package info gives the version as null.
            userAgent =
                (context.getApplicationInfo().loadLabel(context.packageManager).toString() + "/" + packageInfo?.versionName + " (Android " + Build.VERSION.RELEASE + ';' + id + "Build/ " + Build.MODEL + ")")
                    .replace(Regex("[^\\x20-\\x7E]"), "?")
        }

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            // header() replaces any User-Agent already on the request rather than adding a second
            // one.
            val requestBuilder = chain.request().newBuilder()
                .header("User-Agent", userAgent)
            return chain.proceed(requestBuilder.build())

        }
    }
}
