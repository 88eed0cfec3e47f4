/*
 * Gives OkHttp a replacement request after an authentication challenge. It fetches a fresh SSO
 * token through the inherited getSSOToken call and stores the tokens, the expiry and the logged-in
 * flag in preferences. It then retries the original request with the new id token as the bearer.
 * runBlocking holds OkHttp's thread until the token call finishes.
 */
package com.online.commons.data.network

import android.content.Context

import com.online.commons.data.api.BaseApiService
import com.online.commons.data.repository.BaseRepository
import com.online.commons.login.SSOUtil
import com.online.commons.utils.Logger
import com.online.commons.utils.UserPreferences

import kotlinx.coroutines.runBlocking

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class SSOTokenAuthenticator(
    context: Context, private val tokenApi: BaseApiService, val ssoUtil: SSOUtil
) : Authenticator, BaseRepository(tokenApi) {

    private val appContext = context.applicationContext
    private val userPreferences = UserPreferences(appContext)

    override fun authenticate(route: Route?, response: Response): Request? = runBlocking {
        Logger.g("get sso Token in authenticator,code:" + response.code)
        // A prior response means this request is already a retry, so returning null stops OkHttp
        // from looping on repeated challenges.
        if (response.priorResponse != null) return@runBlocking null
        val tokenResponse = getSSOToken()
        if (tokenResponse is Result.Success && tokenResponse.value != null) {
            val newToken = tokenResponse.value
            ssoUtil.userPreferences.apply {
                storeString("sso_id_token", newToken.idToken)
                storeString("sso_access_token", newToken.accesToken)
                try {
                    // If converting the expiry throws, 0 is stored instead, so the logged-in flag
                    // is still written.
                    storeLong("sso_expiry", newToken.expiry.toLong())
                } catch (e: Exception) {
                    storeLong("sso_expiry", 0L)
                }
                storeBoolean("is_logged_in", true)
            }
            Logger.g("got new sso token")
            response.request.newBuilder()
                .header("Authorization", "Bearer ${newToken.idToken}")
                .build()
        } else {
            Logger.g("get sso Token failure")
            // Returning null tells OkHttp to give up and hand the failing response to the caller.
            null
        }
    }

    companion object {
        const val TAG = "auth"
    }
}
