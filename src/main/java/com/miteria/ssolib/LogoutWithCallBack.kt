/*
 * Sends the stored refresh token to a server endpoint and reports the outcome to the callback on
 * the main thread. A success result clears the session before the success notification, and any
 * other result triggers the failure notification.
 */
package com.miteria.ssolib

import com.miteria.ssolib.Model.LogoutCallback
import com.miteria.ssolib.Util.ResultWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun logoutWithCallBack(logoutCallback: LogoutCallback) {
    // If the config, database or stored record is absent, every value below is null, but the
    // request is still made.
    val dbold = SSO.ssoConfig?.db?.ssoDao()?.loadSsoData()
    val headers = HashMap<String, String?>()
    val query = HashMap<String, String?>()
    headers["X-Certificate-Fingerprint"] = dbold?.sha1
    headers["X-Package-Name"] = dbold?.packageName
    query["client_id"] = dbold?.clientId
    query["redirect_uri"] = dbold?.redirectUri
    query["token"] = dbold?.refreshToken
    val result = ApiRepository.instance.getRawBody(headers, query)
    when (result) {
        is ResultWrapper.Success -> {
            SsoSession.getInstance().clearSession()
            withContext(Dispatchers.Main) { notifyLogoutSuccess(logoutCallback) }
        }
        else -> { withContext(Dispatchers.Main) { notifyLogoutFailure(logoutCallback) } }
    }
}
