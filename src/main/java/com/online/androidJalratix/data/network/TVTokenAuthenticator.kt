/*
 * Refreshes the live TV feed token when OkHttp reports an authentication challenge, then retries
 * the failed request once with the new key and vendor headers. It blocks the OkHttp thread with
 * runBlocking to call the inherited suspend token fetch and stores the result in user preferences.
 * It returns null, leaving the failure in place, whenever a refresh is not possible.
 */
package com.online.androidJalratix.data.network

import android.content.Context

import com.online.androidJalratix.data.api.AuthApiService
import com.online.androidJalratix.data.models.FeedTokenResponse
import com.online.androidJalratix.data.repository.AuthRepository
import com.online.commons.data.network.Result
import com.online.commons.utils.Logger
import com.online.commons.utils.UserPreferences

import kotlinx.coroutines.runBlocking

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TVTokenAuthenticator(
    context: Context,
    private val tokenApi: AuthApiService
) : AuthRepository(tokenApi), Authenticator {

    companion object {
        const val TAG = "auth"
    }

    override fun authenticate(route: Route?, response: Response): Request? {

        return runBlocking {

            // 1) Call refresh via AuthRepository
            Logger.d(TAG, "get Live tv FeedToken in authenticator")
            // A prior response means this request was already retried, so giving up here stops a
            // rejected token from looping.
            if (response.priorResponse != null) return@runBlocking null
            val refreshResult: Result<FeedTokenResponse> = getLiveTVFeedToken()
            if (refreshResult !is Result.Success) {
                Logger.d(TAG, "getFeedToken failure")

                // Refresh failed
                return@runBlocking null
            }

            val newTokens = refreshResult.value
            if (newTokens == null) {
                return@runBlocking null
            }

            // 2) Save new tokens
            userPreferences.saveTVFeedTokens(
                 newTokens.token,
                 newTokens.vendor,
                newTokens.exp
            )
            Logger.d(TAG, "getFeedToken success")

            // 3) Retry original request with new access token
            response.request.newBuilder()
                .header("X-MMONLINE-API-KEY", newTokens.token)
                .header("X-MMONLINE-API-VENDOR",  newTokens.vendor)
                .build()
        }
    }

    /**
     * These initializers run at construction, before OkHttp can call authenticate, so
     * userPreferences is ready even though it is declared below the method.
     */
    private val appContext = context.applicationContext
    private val userPreferences = UserPreferences(appContext)


}
