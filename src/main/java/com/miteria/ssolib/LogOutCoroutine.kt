/*
 * Sends a logout request built from stored client info, clears the session only on success, and
 * returns whether the request succeeded.
 */
package com.miteria.ssolib

import com.miteria.ssolib.Util.ResultWrapper
import kotlinx.coroutines.CoroutineScope

internal class LogOutCoroutine {

    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        val tokenResponse = SSO.getSsoConfig()?.db?.ssoDao?.getClientInfo()

        // Missing client info makes every header and body value null, and the request is still
        // sent.
        val headers = hashMapOf(
            "X-Certificate-Fingerprint" to tokenResponse?.certificateFingerprint,
            "X-Package-Name" to tokenResponse?.packageName
        )

        val body = hashMapOf(
            "client_id" to tokenResponse?.clientId,
            "redirect_uri" to tokenResponse?.redirectUri,
            "token" to tokenResponse?.token
        )

        val result = ApiClient.getInstance().getRawBody(headers, body)

        // Any result other than Success returns false and leaves the session intact.
        return when (result) {
            is ResultWrapper.Success -> {
                SsoSession.getInstance().clearSession()
                true
            }

            else -> false
        }
    }

}
