/*
 * Derives a login status from the stored access token and expiry time, then reports it to the
 * callback on the main dispatcher.
 */
package com.miteria.ssolib

import com.miteria.ssolib.Model.IsLoggedInCallback
import com.miteria.ssolib.Util.LoginStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class IsLoggedInWithCallbackCoroutine(private val callback: IsLoggedInCallback) {

    private suspend fun notifyLoginStatus(callback: IsLoggedInCallback, status: LoginStatus) {
        callback.isloggedIn(status)
    }

    suspend operator fun invoke() {
        val currentTime = System.currentTimeMillis()
        val dao = SSO.getSsoConfig()?.db?.ssoDao
        val clientInfo = dao?.getClientInfo()
        var expiresIn = ""

        // Without client info the expiry stays empty, and the when below reports NOT_LOGGED_IN
        // because the token check comes first.
        if (clientInfo != null) {
            expiresIn = SSO.getSsoConfig()?.db?.ssoDao?.getExpiresIn() ?: ""
        }

        // The stored value is compared against the current time in milliseconds
        val expiryTime = try {
            if (expiresIn.isNotEmpty()) expiresIn.toLong() else 0L
        } catch (e: Exception) {
            0L
        }

        // A missing token outranks expiry. With a token present, an empty or unparsable expiry
        // becomes 0: for example, "abc" gives 0, and any current time after 0 yields
        // ACCESS_TOKEN_EXPIRED.
        val loginStatus = when {
            clientInfo?.accessToken.isNullOrEmpty() -> LoginStatus.NOT_LOGGED_IN
            currentTime > expiryTime -> LoginStatus.ACCESS_TOKEN_EXPIRED
            expiresIn.isNotEmpty() -> LoginStatus.LOGGED_IN
            else -> LoginStatus.NOT_LOGGED_IN
        }

        withContext(Dispatchers.Main) {
            notifyLoginStatus(callback, loginStatus)
        }
    }

}
