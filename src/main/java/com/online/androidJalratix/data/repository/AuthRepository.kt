/*
 * Fetches feed tokens from one fixed token endpoint through AuthApiService, with each request
 * wrapped by safeApiCall so that callers receive a Result. All three variants send the same device
 * parameter. They differ only in the Authorization value and the app parameter.
 */
package com.online.androidJalratix.data.repository

import com.online.androidJalratix.data.api.AuthApiService
import com.online.androidJalratix.data.models.FeedTokenResponse
import com.online.androidJalratix.data.network.utils.NetworkUtils
import com.online.commons.data.network.Result
import com.online.commons.utils.Logger
import javax.inject.Inject

open class AuthRepository @Inject constructor(private val api: AuthApiService) :
    com.online.commons.data.repository.BaseRepository(api) {

    /**
     * Uses the language-independent Authorization value from NetworkUtils and identifies the
     * caller as app "online".
     */
    suspend fun getFeedToken(): Result<FeedTokenResponse> {
        return safeApiCall {
            Logger.log("api:token","getFeedToken:network call")
            api.getFeedToken("https://apn.newsapp.example/token",
                hashMapOf(
                    "Authorization" to NetworkUtils.encryptedFeedTokenLang
                ),
                hashMapOf(
                    "device" to "android", "app" to "online"
                )
            )
        }
    }

    /**
     * Sends the same request as the no-argument overload, except that the Authorization value is
     * built from lang, so the header changes with the language passed in.
     */
    suspend fun getFeedToken(lang: String): Result<FeedTokenResponse> {
        return safeApiCall {
            Logger.d("token","getFeedToken")
            val headers = hashMapOf(
                "Authorization" to NetworkUtils.getEncryptedFeedTokenLang(lang)
            )
            val params = hashMapOf(
                "device" to "android", "app" to "online"
            )
            Logger.d("token","safeApiCall")
            api.getFeedToken("https://apn.newsapp.example/token", headers, params)
        }
    }

    /**
     * Sends the same language-independent header as the no-argument getFeedToken but requests the
     * token under app "mmtvOnline" instead of "online".
     */
    suspend fun getLiveTVFeedToken(): Result<FeedTokenResponse> {
        return safeApiCall {
            Logger.d("token","getLiveTVFeedToken")
            val headers = hashMapOf(
                "Authorization" to NetworkUtils.encryptedFeedTokenLang
            )
            val params = hashMapOf(
                "device" to "android", "app" to "mmtvOnline"
            )
            Logger.d("token","safeApiCall")
            api.getFeedToken("https://apn.newsapp.example/token", headers, params)
        }
    }
}
