/*
 * Exchanges a stored refresh token for new tokens and reports the outcome through the returned
 * ModelToken's error, returnCode and token fields. Credentials come from the stored record;
 * without one, the activity's values are only checked and logged. On success, the response is
 * saved in the background and the expiry is set in epoch milliseconds. A 400 answer clears the
 * session.
 */
package com.miteria.ssolib

import com.miteria.ssolib.Model.ModelToken
import com.miteria.ssolib.Util.Logger
import java.io.IOException

suspend fun refreshIdToken(): ModelToken {
    val modelToken = ModelToken()
    return try {
        System.currentTimeMillis()
        val authApi = RetrofitProvider.createApi()
        val headers = HashMap<String, String?>()
        val query = HashMap<String, String?>()
        // With no stored record, refreshToken stays null, so the function returns the 403 result
        // below before any request is sent.
        val dbData = SSO.ssoConfig?.db?.ssoDao()?.getSsoData()
        val refreshToken: String?

        if (dbData == null) {
            if (SSO.activity()?.sha1 != null) {
                val sha1 = SSO.activity()?.sha1
                headers["X-Certificate-Fingerprint"] = sha1
            } else {
                Logger.e("SSO", "Sha 1 not provided")
            }
            if (SSO.activity()?.packageName != null) {
                val packageName = SSO.activity()?.packageName
                headers["X-Package-Name"] = packageName
            } else {
                Logger.e("SSO", "Package Name not provided")
            }
            if (SSO.activity()?.clientid != null) {
                val clientId = SSO.activity()?.clientid
                query["client_id"] = clientId
            } else {
                Logger.e("SSO", "Client id not provided")
            }
            refreshToken = null
        } else {
            val dbData = SSO.ssoConfig?.db?.ssoDao()?.getSsoData()
            headers["X-Certificate-Fingerprint"] = dbData?.sha1
            headers["X-Package-Name"] = dbData?.packageName
            query["client_id"] = dbData?.clientId
            refreshToken = dbData?.refreshToken
        }

        // The request is form-encoded, and this grant_type asks the token endpoint for a refresh.
        headers["Content-Type"] = "application/x-www-form-urlencoded"
        query["grant_type"] = "refresh_token"
        // A 403 with empty tokens means that no refresh token is available locally.
        if (refreshToken == null) {
            Logger.e("SSO", "refresh token is null")
            modelToken.error = "refresh token null"
            modelToken.returnCode = 403
            modelToken.accesToken = ""
            modelToken.idToken = ""
            return modelToken
        } else {
            query["refresh_token"] = refreshToken
        }

        try {
            val authCall = authApi.loginCall(SsoConfig.tokenUrl, headers, query)
            val response = authCall.execute()

            if (response.code() == 200) {
                val loginResponse = response.body()!!
                // A missing id token fails the refresh
                val idToken: String = loginResponse.idToken
                val time = System.currentTimeMillis()
                // expiresIn is in seconds. With time 1000000 and expiresIn 3600, expiresAt is
                // 1000000 + 3600000 = 4600000.
                val expiresAt = time + (loginResponse.expiresIn.toString().toLong() * 1000)
                // Saving is handed to IoLauncher, so the token is returned without waiting here
                // for the write.
                IoLauncher.launchOnIo {
                    SsoSession.getInstance().saveLoginResponse(loginResponse)
                }
                modelToken.error = ""
                modelToken.returnCode = 200
                modelToken.expiry = expiresAt.toString()
                modelToken.accesToken = loginResponse.accessToken
                modelToken.idToken = idToken
                modelToken
            } else if (response.code() == 400) {
                val error = response.errorBody()
                // A 400 from the token endpoint ends the session: stored data is cleared and the
                // server's error body is returned.
                SsoSession.getInstance().clearSession()
                modelToken.error = error!!.string()
                modelToken.returnCode = 400
                modelToken.idToken = ""
                modelToken.accesToken = ""
                Logger.e("SSO", "refresh token expired")
                modelToken
            } else {
                val error = response.errorBody()
                // Any 5xx code is reported as 500. Every other code that is not 200 or 400, such
                // as 401, is reported as 400.
                if (response.code() >= 500) {
                    Logger.e("SSO", "Socket Timeout Exception")
                    modelToken.error = error!!.string()
                    modelToken.returnCode = 500
                    modelToken.idToken = ""
                } else {
                    Logger.e("SSO", "network error")
                    modelToken.error = error!!.string()
                    modelToken.returnCode = 400
                    modelToken.idToken = ""
                }
                modelToken.accesToken = ""
                return modelToken
            }
        } catch (e: IOException) {
            Logger.e("SSO", e.message!!)
            val errorToken = ModelToken()
            errorToken.error = "unknown error"
            errorToken.returnCode = 400
            errorToken.idToken = ""
            errorToken.accesToken = ""
            return errorToken
        }
    } catch (e: Exception) {
        Logger.e("SSO", "$e")
        val errorToken = ModelToken()
        errorToken.error = e.toString()
        errorToken.returnCode = 412
        errorToken.accesToken = ""
        errorToken.idToken = ""
        return errorToken
    }
}
