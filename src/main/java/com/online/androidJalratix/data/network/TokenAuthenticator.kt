/*
 * Refreshes the feed token whenever OkHttp asks this authenticator to answer an authentication
 * challenge, such as a 401 response. It calls the inherited getFeedToken, stores the new token,
 * vendor and expiry both in UserPreferences and on the JalratixApp instance, and then resends the
 * original request with the new headers. It returns null, so the challenge response goes back to
 * the caller, in three cases: the response already came from a retry, the result holds no value,
 * or the call fails. A failure is also logged and reported to Firebase Analytics.
 */
package com.online.androidJalratix.data.network

import android.content.Context
import android.util.Log

import com.google.firebase.analytics.FirebaseAnalytics
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.api.AuthApiService
import com.online.androidJalratix.data.repository.AuthRepository
import com.online.androidJalratix.firebase.FirebaseDataAnalytics
import com.online.commons.data.network.Result
import com.online.commons.utils.Logger
import com.online.commons.utils.UserPreferences

import kotlinx.coroutines.runBlocking

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(context: Context, private val tokenApi: AuthApiService) : AuthRepository(tokenApi), Authenticator {
    private val appContext = context.applicationContext
    private val userPreferences = UserPreferences(appContext)

    companion object {
        const val TAG = "auth"
    }

    /**
     * Concurrent failing requests refresh the token one at a time, and runBlocking holds the
     * OkHttp thread because authenticate cannot suspend.
     */
    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        return runBlocking {
            Logger.log("getFeedToken in authenticator")
            // A non-null priorResponse means this request was already retried once, so returning
            // null stops an endless retry loop.
            if (response.priorResponse != null) return@runBlocking null

            when (val result = getFeedToken()) {
                is Result.Success -> {
                    val feedTokenResponse = result.value ?: return@runBlocking null
                    userPreferences.saveFeedTokens(feedTokenResponse.token, feedTokenResponse.vendor,feedTokenResponse.exp)

                    JalratixApp.instance.feedToken = feedTokenResponse.token
                    JalratixApp.instance.feedVendor = feedTokenResponse.vendor
                    JalratixApp.instance.feedExpiry = feedTokenResponse.exp

                    Logger.log(TAG, "getFeedToken success")

                    // header replaces any existing value, so the resent request carries only the
                    // fresh token and vendor.
                    response.request.newBuilder()
                        .header("X-MMONLINE-API-KEY", result.value.token)
                        .header("X-MMONLINE-API-VENDOR", result.value.vendor)
                        .build()
                }
                else -> {
                    Log.e(TAG, "getFeedToken failure")
                    FirebaseDataAnalytics.trackApiError(FirebaseAnalytics.getInstance(appContext), "feed_token", "1")

                    null
                }
            }
        }
    }
}
