/*
 * Declares suspend Retrofit endpoints for authentication, tokens, profile, logout, purchases,
 * subscriptions, ads, paywall and notifier checks, and builds the client that serves them. Callers
 * get an instance through EvApi(), which puts an OkHttp client with a user-agent interceptor into
 * Retrofit with Gson conversion, so each response is parsed into the declared model. Endpoints
 * with absolute annotation URLs, and @Url calls given absolute strings, bypass the base URL.
 * getUserAgent is a separate helper that composes an app-specific agent string.
 */
package com.jalratix.evolok.network

import android.content.Context
import android.content.pm.PackageManager

import com.jalratix.evolok.models.Content
import com.jalratix.evolok.models.adfree.EvAuthAdResponse
import com.jalratix.evolok.models.adfree.NotifierRequestBody
import com.jalratix.evolok.models.adfree.PaywallRequestBody
import com.jalratix.evolok.models.evToken.EvTokenResponse
import com.jalratix.evolok.models.evolokProfile.UserProfileResponse
import com.jalratix.evolok.models.payWall.PayWallResponse
import com.jalratix.evolok.models.purchase.PurchaseHistory
import com.jalratix.evolok.models.subscription.SubscriptionResponseItem

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface EvApi {

    /**
     * The map named header is sent as query parameters, not headers, with each entry becoming one
     * key=value pair.
     */
    @GET
    suspend fun getEvAuth(
        @Url url: String, @QueryMap header: HashMap<String, String>
    ): Content

    @POST
    suspend fun getEvToken(
        @Url url: String, @HeaderMap headerMap: HashMap<String, String>
    ): EvTokenResponse

    @GET
    suspend fun getEvProfile(
        @Url url: String, @HeaderMap header: HashMap<String, String>
    ): UserProfileResponse

    @POST
    suspend fun refreshEvToken(
        @Url url: String, @HeaderMap header: HashMap<String, String>

    ): EvTokenResponse

    /**
     * Retrofit rejects a null sessionId with an exception before sending, because a path value
     * must not be null.
     */
    @DELETE("https://tenant.example/ic/api/session/{sessionId}")
    suspend fun logoutEv(
        @HeaderMap headerMap: HashMap<String, String>, @Path("sessionId") sessionId: String?
    ): EvTokenResponse

    @GET("https://tenant.example/pm/api/v2/client/purchase")
    suspend fun purchaseHistory(
        @HeaderMap headerMap: HashMap<String, String>, @Query("guid") guid: String
    ): ArrayList<PurchaseHistory>

    @GET("https://tenant.example/pm/api/v2/widget/account/purchases")
    suspend fun getSubscriptionDetail(
        @HeaderMap headerMap: HashMap<String, String>, @Query("ev_ss")ev_ss:String
    ): ArrayList<SubscriptionResponseItem>

    /**
     * Like getEvAuth, the map is encoded into the query string.
     */
    @GET
    suspend fun checkAds(
        @Url url: String, @QueryMap headerMap: HashMap<String, String>
    ): EvAuthAdResponse

    /**
     * The Gson converter serializes the body to JSON.
     */
    @POST
    suspend fun checkPayWall(
        @Url url: String,
        @Body body: PaywallRequestBody
    ): PayWallResponse

    @POST
    suspend fun checkNotifier(
        @Url url: String,
        @Body body: NotifierRequestBody
    ): PayWallResponse




    companion object {
        operator fun invoke(): EvApi {

            // Later builder calls override earlier ones, so the effective connect and read
            // timeouts are 1000 seconds, not 30.
            val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor {
                    val original = it.request()
                    // Each request is rebuilt with the JVM default http.agent as user-agent, and
                    // the rebuilt copy is what proceeds down the chain.
                    val url = original.newBuilder()
                        .addHeader("user-agent", System.getProperty("http.agent"))
                        .build()

                    it.proceed(url)
                }
                .addInterceptor(HttpLoggingInterceptor().also {
                    // NONE keeps request and response headers and bodies out of the log.
                    it.level = HttpLoggingInterceptor.Level.NONE
                },)
                .connectTimeout(1000, TimeUnit.SECONDS)
                .readTimeout(1000, TimeUnit.SECONDS)
                .build()

            // Only @Url calls given relative strings resolve against this base.
            return Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl("https://tenant.example/acd/api/3.0/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(EvApi::class.java)

        }

        // Builds "<app label>/<version name>(<device part of the default agent>", falling back to the default agent
        fun getUserAgent(context: Context): String? {
            return try {
                // A missing property makes !! throw, and the outer catch then returns that same,
                // possibly null, property.
                val defaultUserAgent = System.getProperty("http.agent")!!

                // For "Name/1.0 (X; Y)" the split gives "Name/1.0 " and "X; Y)", so the device
                // part keeps its closing parenthesis and the result reads "Label/1.2(X; Y)".
                val array = defaultUserAgent.split(Regex("\\(")).dropLastWhile { it.isEmpty() }
                    .toTypedArray()

                // An agent without "(" leaves the device empty, yielding "Label/version(".
                val device = if (array.size > 1) array[1] else ""

                var appVersion = ""
                val pm = context.packageManager
                context.packageName?.let {
                    try {
                        // A null versionName becomes an empty version segment.
                        appVersion = pm.getPackageInfo(context.packageName, 0).versionName ?: ""
                    } catch (e: PackageManager.NameNotFoundException) {
                        // The wrapped exception reaches the outer catch, which falls back to the
                        // default agent.
                        throw RuntimeException(e)
                    }
                }
                context.applicationInfo.loadLabel(context.packageManager)
                    .toString() + "/" + appVersion + "(" + device
            } catch (e: Exception) {
                // This fallback can be null, which is why the function returns String?.
                System.getProperty("http.agent")
            }

        }
    }
}
