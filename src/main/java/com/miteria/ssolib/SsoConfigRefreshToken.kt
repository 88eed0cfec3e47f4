/*
 * Produces a ModelToken for the SSO session, either from the stored client info when its
 * epoch-millisecond expiry has not passed, or by posting a refresh_token grant to
 * SsoConfig.tokenUrl. Headers and client_id come from the stored client info, or from
 * SSO.activity() when no login is stored. Outcomes are reported through returnCode and error
 * rather than thrown: 200 on success, 403 with no refresh token, 400 for rejected requests, client
 * errors and IOExceptions, 500 for server errors, and 412 for other caught exceptions.
 */
package com.miteria.ssolib

import com.miteria.ssolib.Model.ModelToken
import com.miteria.ssolib.Util.Logger
import java.io.IOException

internal suspend fun refreshIdToken(): ModelToken {
    var jwtEncodedString: String? = ""
    var token: ModelToken
    return try {
        val currentTime = System.currentTimeMillis()
        // Client info is checked first, so expiresAt is read only when a stored login exists;
        // otherwise the expiry stays an empty string.
        val checkCase = SSO.ssoConfig?.db?.ssoDao?.clientInfo
        var tokenExpiryTimeFromDb: String? = ""
        if (checkCase != null) {
            tokenExpiryTimeFromDb = SSO.ssoConfig?.db?.ssoDao?.expiresAt
        }
        // Zero is the fallback, so an empty, null or non-numeric stored expiry fails the validity
        // check below and forces a refresh.
        var expiryTime: Long = 0
        try {
            if (tokenExpiryTimeFromDb!!.isNotEmpty()) {
                expiryTime = tokenExpiryTimeFromDb.toLong()
            }
        } catch (e: Exception) {
        }
        // The stored token is still valid, so it is returned without a network call
        if (currentTime <= expiryTime) {
            token = ModelToken()
            token.error = ""
            token.returnCode = 200
            val clientInfo = SSO.ssoConfig?.db?.ssoDao?.clientInfo
            jwtEncodedString = clientInfo?.accessToken
            token.accesToken = jwtEncodedString
            // The expiry returned here comes from the stored client info, not from the expiresAt
            // value that was just compared.
            token.expiry = clientInfo?.expiry
            token.idToken = clientInfo?.idToken
            token
        } else {
            val ssoApiService: SsoApi = RetrofitProvider.createApi()
            val headersMap = HashMap<String, String?>()
            val formData = HashMap<String, String?>()
            val _refreshToken: String?
            if (SSO.ssoConfig?.db?.ssoDao?.clientInfo == null) {
                // With no stored login, fingerprint, package name and client id come from
                // SSO.activity(); each missing value is logged and left out.
                if (SSO.activity()?.sha1 != null) {
                    headersMap["X-Certificate-Fingerprint"] = SSO.activity()?.sha1
                } else {
                    Logger.e("SSO", "Sha 1 not provided")
                }
                if (SSO.activity()?.packageName != null) {
                    headersMap["X-Package-Name"] = SSO.activity()?.packageName
                } else {
                    Logger.e("SSO", "Package Name not provided")
                }
                if (SSO.activity()?.clientid != null) {
                    formData["client_id"] = SSO.activity()?.clientid
                } else {
                    Logger.e("SSO", "Client id not provided")
                }
                // No refresh token exists without a stored login, so this path always ends in the
                // 403 result below without a network request.
                _refreshToken = null
            } else {
                val client_info = SSO.ssoConfig?.db?.ssoDao?.clientInfo
                headersMap["X-Certificate-Fingerprint"] = client_info?.certificateFingerprint
                headersMap["X-Package-Name"] = client_info?.packageName
                formData["client_id"] = client_info?.clientId
                _refreshToken = client_info?.refreshToken
            }

            headersMap["Content-Type"] = "application/x-www-form-urlencoded"
            formData["grant_type"] = "refresh_token"

            if (_refreshToken == null) {
                Logger.e("SSO", "refresh token is null")
                token = ModelToken()
                token.error = "refresh token null"
                token.returnCode = 403
                token.accesToken = ""
                token.idToken = ""
                token
            } else {
                formData["refresh_token"] = _refreshToken
                // Retrofit's execute() runs the request synchronously on the calling thread and
                // returns the Response whatever its HTTP status.
                val body = ssoApiService.loginCall(SsoConfig.tokenUrl, headersMap, formData)
                    .execute()
                if (body.code() == 200) {
                    val res = body.body()!!
                    val loggedTime = System.currentTimeMillis()
                    // expiresIn is in seconds and becomes an absolute epoch-millisecond expiry,
                    // e.g. 3600 received at time T gives T + 3,600,000.
                    val timeLogged = res.expiresIn.toString().toLong()
                    val timeInMilli = timeLogged * 1000
                    val exp = timeInMilli + loggedTime

                    // The refreshed response is handed to refreshedLoginSaver through IoLauncher,
                    // while the returned token is built from the response directly.
                    IoLauncher.launchOnIo { refreshedLoginSaver(res) }

                    token = ModelToken()
                    token.error = ""
                    token.returnCode = 200
                    token.expiry = exp.toString()
                    jwtEncodedString = res.accessToken
                    token.accesToken = jwtEncodedString
                    token.idToken = res.idToken
                    token
                } else {
                    if (body.code() == 400) {
                        // The refresh token was rejected, so the session is cleared
                        token = ModelToken()
                        SsoSession.getInstance().clearSession()
                        token.error = body.errorBody()!!.string()
                        token.returnCode = 400
                        token.accesToken = ""
                        token.idToken = ""
                        Logger.e("SSO", "refresh token expired")
                        token
                    } else {
                        // Any status of 500 or more maps to returnCode 500; other non-200, non-400
                        // codes such as 401 are reported as 400 without clearing the session.
                        if (body.code() >= 500) {
                            token = ModelToken()
                            Logger.e("SSO", "Socket Timeout Exception")
                            token.error = body.errorBody()!!.string()
                            token.returnCode = 500
                            token.idToken = ""
                        } else {
                            token = ModelToken()
                            Logger.e("SSO", "network error")
                            token.error = body.errorBody()!!.string()
                            token.returnCode = 400
                            token.idToken = ""
                        }

                        token.accesToken = ""
                        token

                    }
                }
            }
        }
    } catch (ex: IOException) {
        try {
            // If the exception has no message, the !! throws and the inner catch reports it with
            // returnCode 412 instead of 400.
            Logger.e("SSO", ex.message!!)
            token = ModelToken()
            token.error = "unknown error"
            token.returnCode = 400
            token.idToken = ""
            token.accesToken = ""
            token
        } catch (ex1: Exception) {
            Logger.e("SSO", ex1.toString())
            token = ModelToken()
            token.error = ex1.toString()
            token.returnCode = 412
            token.accesToken = ""
            token.idToken = ""
            token
        }

    } catch (ex: Exception) {
        // Other exceptions, such as a null success or error body hit by !!, end here as returnCode
        // 412 with the exception text as the error.
        Logger.e("SSO", ex.toString())
        token = ModelToken()
        token.error = ex.toString()
        token.returnCode = 412
        token.accesToken = ""
        token.idToken = ""
        token
    }
}
