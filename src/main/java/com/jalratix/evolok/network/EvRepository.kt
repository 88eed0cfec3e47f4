/*
 * Wraps each EvApi network call in safeApiCall, which comes from the SafeApiCall interface, so
 * callers receive a Result around the typed response instead of calling EvApi directly. Each call
 * gets its target URL and its headers or request body from the caller. The repository holds no
 * state beyond the api reference.
 */
package com.jalratix.evolok.network

import com.jalratix.evolok.models.Content
import com.jalratix.evolok.models.adfree.EvAuthAdResponse
import com.jalratix.evolok.models.adfree.NotifierRequestBody
import com.jalratix.evolok.models.adfree.PaywallRequestBody
import com.jalratix.evolok.models.evToken.EvTokenResponse
import com.jalratix.evolok.models.evolokProfile.UserProfileResponse
import com.jalratix.evolok.models.payWall.PayWallResponse
import com.jalratix.evolok.util.Result
import com.jalratix.evolok.util.SafeApiCall

class EvRepository(val api: EvApi) : SafeApiCall {
    suspend fun getEvToken(url: String, headerMap: HashMap<String, String>): Result<EvTokenResponse> =
        safeApiCall { api.getEvToken(url, headerMap) }

    suspend fun getEvAuth(url: String, header: HashMap<String, String>): Result<Content> =
        safeApiCall { api.getEvAuth(url, header) }

    suspend fun checkAds(url: String, headerMap: HashMap<String, String>): Result<EvAuthAdResponse> =
        safeApiCall { api.checkAds(url, headerMap) }

    /**
     * The notifier and paywall checks send different request body types, but both decode into
     * PayWallResponse.
     */
    suspend fun checkNotifier(url: String, body: NotifierRequestBody): Result<PayWallResponse> =
        safeApiCall { api.checkNotifier(url, body) }

    suspend fun checkPayWall(url: String, body: PaywallRequestBody): Result<PayWallResponse> =
        safeApiCall { api.checkPayWall(url, body) }

    suspend fun getEvProfile(url: String, header: HashMap<String, String>): Result<UserProfileResponse> =
        safeApiCall { api.getEvProfile(url, header) }

    /**
     * The refresh call returns the same EvTokenResponse type as getEvToken.
     */
    suspend fun refreshEvToken(url: String, header: HashMap<String, String>): Result<EvTokenResponse> =
        safeApiCall { api.refreshEvToken(url, header) }

    /**
     * Unlike the other calls, logout takes no URL, and the nullable sessionId is passed to
     * logoutEv unchanged.
     */
    suspend fun logout(headerMap: HashMap<String, String>, sessionId: String?): Result<EvTokenResponse> =
        safeApiCall { api.logoutEv(headerMap, sessionId) }
}
