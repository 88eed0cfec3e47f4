/*
 * Builds authentication headers for feed and video requests, fetching tokens through the shared
 * ApiService with each call wrapped in apiRequest from SafeApiRequest. Feed tokens are cached on
 * MMApp and in its settings with an expiry time. checkToken refreshes them only when fewer than 40
 * seconds remain, using a one-permit semaphore and a second check so that concurrent callers share
 * one refresh. checkVideoToken fetches a token on every call.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Remote

import com.online.AndroidJalratix.EnglishRevamp.Data.Models.NormalTokenResponse
import com.online.AndroidJalratix.MMApp
import com.online.AndroidJalratix.Util.Urls

import kotlinx.coroutines.sync.Semaphore

class RemoteDataSource : SafeApiRequest() {

    private var apiservice: ApiService = RetrofitBuilder.apiService

    /**
     * Requests a token from Urls.feedTokenUrl, with the encrypted language value as the
     * Authorization header and the device and app as query parameters.
     */
    private suspend fun getToken(): NormalTokenResponse {

        val mHeader = HashMap<String, String>()
        val encryptedFeedTokenLang =
            MMApp.get().getEncryptedFeedTokenLang(MMApp.get(), MMApp.get().lang)
        mHeader["Authorization"] = encryptedFeedTokenLang
        val mParam = HashMap<String, String>()
        mParam["device"] = "android"
        mParam["app"] = "online"
        return apiRequest {
            apiservice.getToken(
                Urls.feedTokenUrl,
                mHeader, mParam
            )
        }

    }


    /**
     * Same request as getToken, except for the app parameter.
     */
    private suspend fun getVideoToken(): NormalTokenResponse {

        val mHeader = HashMap<String, String>()
        val encryptedFeedTokenLang =
            MMApp.get().getEncryptedFeedTokenLang(MMApp.get(), MMApp.get().lang)
        mHeader["Authorization"] = encryptedFeedTokenLang
        val mParam = HashMap<String, String>()
        mParam["device"] = "android"
        mParam["app"] = "mmtvOnline"
        return apiRequest {
            apiservice.getToken(
                Urls.feedTokenUrl,
                mHeader, mParam
            )
        }

    }

    /**
     * Makes a network call on every call, with no caching. The map is nullable-valued, so the
     * token and vendor are copied in as they arrive.
     */
    suspend fun checkVideoToken(): HashMap<String, String?> {
        val mHeader = HashMap<String, String?>()
        var response = getVideoToken()
        mHeader["X-MMONLINE-API-KEY"] = response?.token
        mHeader["X-MMONLINE-API-VENDOR"] = response?.vendor
        return mHeader
    }

    /**
     * A single permit means only one coroutine at a time runs the refresh block in checkToken.
     */
    val semaphore = Semaphore(1)

    // Fetches a new feed token when the cached one expires within 40 seconds
    suspend fun checkToken(): HashMap<String, String> {
        val mHeader = HashMap<String, String>()
        // Example: with the expiry at 100000 ms and the current time at 70000 ms, the difference
        // is 30000, which is below 40000, so a refresh is attempted. A stored expiry of 0 always
        // triggers one.
        if (MMApp.get().expiryFeedsTime - System.currentTimeMillis() < 40000) {
            semaphore.acquire()
            try {
            val mHeader = HashMap<String, String>()
            // Rechecked after acquiring the permit: a coroutine that waited while another one
            // refreshed sees the new expiry and skips a second fetch.
            if (MMApp.get().expiryFeedsTime - System.currentTimeMillis() < 40000) {
                var tokenResponse = getToken()
                // exp is in seconds, so an exp of 3600 sets the expiry 3600000 ms after now.
                val expirationTimeMillis =
                    System.currentTimeMillis() + tokenResponse.exp * 1000

                //new one
                MMApp.get().accesstokenFeeds = tokenResponse.token
                MMApp.get().vendorName = tokenResponse.vendor
                MMApp.get().expiryFeedsTime = expirationTimeMillis
                // Each of the three values is stored under its own settings key, and apply writes
                // it asynchronously.
                MMApp.get().settings.edit().putLong("feed_token_expiry", expirationTimeMillis)
                    .apply()
                MMApp.get().settings.edit().putString("feed_token_vendor", tokenResponse.vendor)
                    .apply()
                MMApp.get().settings.edit().putString("feed_token", tokenResponse.token).apply()


                mHeader["X-MMONLINE-API-KEY"] = MMApp.get().accesstokenFeeds
                mHeader["X-MMONLINE-API-VENDOR"] = MMApp.get().vendorName
                return mHeader

            }

            mHeader["X-MMONLINE-API-KEY"] = MMApp.get().accesstokenFeeds
            mHeader["X-MMONLINE-API-VENDOR"] = MMApp.get().vendorName
            return mHeader
            } finally {
                // Released in finally so that a failing getToken does not leave the permit held
                // and block every later refresh.
                semaphore.release()
            }
        }
        // Fast path: the token is valid for at least 40 more seconds, so the cached values are
        // returned without taking the permit.
        mHeader["X-MMONLINE-API-KEY"] = MMApp.get().accesstokenFeeds
        mHeader["X-MMONLINE-API-VENDOR"] = MMApp.get().vendorName
        return mHeader

    }

    companion object {
        private var instance: RemoteDataSource? = null
        /**
         * Creates the instance on the first call and returns that same instance afterwards.
         */
        fun getinstance(): RemoteDataSource {
            if (instance == null)
                instance = RemoteDataSource()
            return instance!!
        }
    }


}
