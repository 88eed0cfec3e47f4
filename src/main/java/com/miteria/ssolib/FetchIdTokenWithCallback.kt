/*
 * Resolves an id and access token and reports it through one of several notify functions, always
 * switching to the main thread first. It reads the stored client info and expiry from the SSO
 * database. If the expiry has not passed, it answers with the latest stored tokens. Otherwise it
 * sends a form-encoded refresh_token grant through the Retrofit API, maps the HTTP status onto a
 * single ModelToken, and hands a successful response to SsoSession before the callback runs. The
 * request blocks the calling coroutine's thread until it completes.
 */
package com.miteria.ssolib

import com.miteria.ssolib.Model.LoginResponse
import com.miteria.ssolib.Model.ModelToken
import com.miteria.ssolib.Model.ModelTokenCallback
import com.miteria.ssolib.Util.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Reports the id token to [callback] on the main thread.
 *
 * The flow:
 *   1. Stored token not yet expired → return it with status 200.
 *   2. Otherwise call the token endpoint with the stored refresh
 *      token and map the response status onto the `ModelToken` fields.
 */
suspend fun fetchIdTokenWithCallback(callback: ModelTokenCallback) {
    val result = ModelToken()
    val currentTime = System.currentTimeMillis()
    val stored: ClientInfo? = SSO.getSsoConfig()?.db?.ssoDao()?.loadClientInfo()
    // The expiry is only read when client info is stored; a missing or unparsable value counts as expired
    val expiresAt = if (stored == null) 0L
        else (SSO.getSsoConfig()?.db?.ssoDao()?.loadExpiry()?.toLongOrNull() ?: 0L)

    // The check is strictly greater, so a token whose expiry equals the current millisecond is
    // still served from storage.
    if (currentTime > expiresAt) {
        val header: MutableMap<String, String?> = HashMap()
        val param: MutableMap<String, String?> = HashMap()
        var mrefreshToken: String? = null

        // With no stored client info, the identifiers come from the activity configuration and no
        // refresh token is set; a missing value is only logged and its key is left out.
        if (stored == null) {
            if (SSO.activity()?.sha1 != null) {
                header["X-Certificate-Fingerprint"] = SSO.activity()?.sha1
            } else Logger.e("SSO", "Sha 1 not provided")
            if (SSO.activity()?.packageName != null) {
                header["X-Package-Name"] = SSO.activity()?.packageName
            } else Logger.e("SSO", "Package Name not provided")
            if (SSO.activity()?.clientid != null) {
                param["client_id"] = SSO.activity()?.clientid
            } else Logger.e("SSO", "Client id not provided")
        } else {
            header["X-Certificate-Fingerprint"] = stored.sha1
            header["X-Package-Name"] = stored.packageName
            param["client_id"] = stored.clientId
            mrefreshToken = stored.refreshToken
        }

        header["Content-Type"] = "application/x-www-form-urlencoded"
        param["grant_type"] = "refresh_token"

        // Without a refresh token no request is sent, and the callback receives code 403 with
        // empty token strings and no expiry.
        if (mrefreshToken == null) {
            Logger.e("SSO", "refresh token is null")
            result.error = "refresh token null"
            result.returnCode = 403
            result.accesToken = ""
            result.idToken = ""
            withContext(Dispatchers.Main) { notifyNullRefreshToken(callback, result) }
            return
        }

        param["refresh_token"] = mrefreshToken
        // execute() runs the request synchronously, so the current thread waits for the response.
        val call = (ApiClient.createApi() as SsoApi).loginCall(SsoConfig.tokenUrl, header, param)
        @Suppress("UNCHECKED_CAST")
        val response: Response<LoginResponse> = call.execute() as Response<LoginResponse>

        when (response.code()) {
            200 -> {
                // expiresIn is in seconds, so 3600 gives now plus 3,600,000 ms; a missing or
                // non-numeric value gives an expiry of exactly now.
                val expiry = System.currentTimeMillis() +
                    ((response.body()?.expiresIn?.toString()?.toLongOrNull() ?: 0L) * 1000)
                val body = response.body() ?: return
                SsoSession.getInstance().saveLoginResponse(body)
                result.error = ""
                result.returnCode = 200
                result.expiry = expiry.toString()
                result.accesToken = response.body()?.accessToken
                result.idToken = response.body()?.idToken
                withContext(Dispatchers.Main) { notifyRefreshed(callback, result) }
            }
            // A 400 is treated as a rejected refresh token: the error body text is passed on and
            // the session is cleared.
            400 -> {
                val tokenError = response.errorBody()
                result.error = tokenError?.string()
                result.returnCode = 400
                result.idToken = ""
                result.accesToken = ""
                SsoSession.getInstance().clearSession()
                Logger.e("SSO", "refresh token expired")
                withContext(Dispatchers.Main) { notifyExpired(callback, result) }
            }
            500 -> {
                val tokenError = response.errorBody()
                result.error = tokenError?.string()
                result.returnCode = 500
                result.idToken = ""
                result.accesToken = ""
                withContext(Dispatchers.Main) { notifyServerError(callback, result) }
            }
            else -> {
                // Any other status is reported as a client error with returnCode 400, whatever the
                // real code was, for example 401 or 503.
                val tokenError = response.errorBody()
                result.error = tokenError?.string()
                result.returnCode = 400
                result.idToken = ""
                result.accesToken = ""
                withContext(Dispatchers.Main) { notifyClientError(callback, result) }
            }
        }
    } else {
        result.error = ""
        result.returnCode = 200
        // The !! operators hold because this branch needs stored client info, which could only be
        // loaded through a non-null config and database.
        val storedAt = SSO.getSsoConfig()!!.db!!.ssoDao()?.loadLatestClientInfo()
        result.accesToken = storedAt?.accessToken
        result.expiry = storedAt?.expiry
        result.idToken = storedAt?.idToken
        withContext(Dispatchers.Main) { notifyToken(callback, result) }
    }
}
