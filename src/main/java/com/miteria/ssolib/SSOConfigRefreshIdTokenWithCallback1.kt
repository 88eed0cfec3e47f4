/*
 * Refreshes tokens by posting a refresh_token grant to SsoConfig.tokenUrl and reports every
 * outcome to the given ModelTokenCallback on Dispatchers.Main. The client identity headers and the
 * refresh token come from the stored session. Without a session, the headers are filled from
 * SSO.activity() but no token is set, so the run ends in the missing-token result. A 200 response
 * is saved through IoLauncher and turned into a ModelToken with an absolute expiry. HTTP 400
 * clears SsoSession, and other statuses, IO failures and any other exception each go to their own
 * result helper with a fixed returnCode.
 */
package com.miteria.ssolib

import com.miteria.ssolib.Model.ModelToken
import com.miteria.ssolib.Model.ModelTokenCallback
import com.miteria.ssolib.Util.Logger
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//Refresh ID Token - Asynchronous Request (if required ID Token)
internal class SSOConfigRefreshIdTokenWithCallback {

    /**
     * The request uses the blocking execute() on the caller's dispatcher; only the callback
     * hand-off switches to Dispatchers.Main.
     */
    suspend operator fun invoke(
        callback: ModelTokenCallback
    ) {
        // This outer catch also receives the NullPointerException from any failed !! below,
        // including the one inside the inner IOException handler, and reports it as returnCode
        // 412.
        try {
            System.currentTimeMillis()

            val api = RetrofitProvider.createApi()

            var idToken: String?

            val refreshToken: String

            val headerMap = HashMap<String, String?>()

            val parameterMap = HashMap<String, String?>()

            val session = SSO.getSsoConfig()?.db?.ssoDao()?.getSession()

            // Here a missing activity value is only logged, and its key is left out of the map
            // rather than set to null.
            if (session == null) {
                SSO.activity()?.sha1?.let {
                    headerMap["X-Certificate-Fingerprint"] = it
                } ?: Logger.e("SSO", "Sha 1 not provided")

                SSO.activity()?.packageName?.let {
                    headerMap["X-Package-Name"] = it
                } ?: Logger.e("SSO", "Package Name not provided")

                SSO.activity()?.clientid?.let {
                    parameterMap["client_id"] = it
                } ?: Logger.e("SSO", "Client id not provided")
                // With no session there is no refresh token, so this branch always ends in the 403
                // result below without any network call.
                idToken = null
            } else {
                // The stored session is read again before its values are used
                val storedSession = SSO.getSsoConfig()?.db?.ssoDao()?.getSession()
                headerMap["X-Certificate-Fingerprint"] = storedSession?.sha1
                headerMap["X-Package-Name"] = storedSession?.packageName
                parameterMap["client_id"] = storedSession?.clientId
                // The idToken variable holds the session's refresh token, and that value is sent
                // as the refresh_token field.
                idToken = storedSession?.refreshToken
            }

            headerMap["Content-Type"] = "application/x-www-form-urlencoded"

            parameterMap["grant_type"] = "refresh_token"

            // A null token gives returnCode 403 and empty token strings, and the method returns
            // before any request is made.
            if (idToken == null) {
                Logger.e("SSO", "refresh token is null")
                val modelToken = ModelToken()
                modelToken.error = "refresh token null"
                modelToken.returnCode = 403
                modelToken.accesToken = ""
                modelToken.idToken = ""
                withContext(Dispatchers.Main) { RefreshTokenMissing(callback, modelToken) }
                return
            } else {
                refreshToken = idToken
                parameterMap["refresh_token"] = refreshToken
            }

            try {
                val response =
                    api.loginCall(SsoConfig.tokenUrl, headerMap, parameterMap).execute()

                val responseCode = response.code()

                // The status picks the branch: 200 is success, 400 is expired, 500 and above is
                // server error, and any other code (for example 401) is a network error.
                when (responseCode) {
                    200 -> {

                        val res = response.body()!!

                        // This requires an idToken in the body; if it is missing, the exception
                        // reaches the outer catch as 412 before anything is saved.
                        res.idToken!!

                        // expiresIn is taken as seconds and added to the current epoch time in
                        // milliseconds; for example, now = 1,000,000 and expiresIn = 3600 gives
                        // 4,600,000. A non-numeric value throws and ends as 412.
                        val tokenExpiry =
                            System.currentTimeMillis() + (res.expiresIn.toString().toLong()) * 1000

                        IoLauncher.launchOnIo {
                            SaveRefreshedLoginResponse(res)
                        }

                        val modelToken = ModelToken()
                        modelToken.error = ""
                        modelToken.returnCode = 200
                        modelToken.expiry = tokenExpiry.toString()
                        modelToken.accesToken = res.accessToken
                        modelToken.idToken = res.idToken

                        withContext(Dispatchers.Main) { RefreshTokenSuccess(callback, modelToken) }

                    }
                    400 -> {
                        val modelToken = ModelToken()
                        val errorBody = response.errorBody()

                        // The stored session is cleared before the callback, so it is already gone
                        // when RefreshTokenExpired runs.
                        SsoSession.getInstance().clearSession()
                        modelToken.error = errorBody!!.string()
                        modelToken.returnCode = 400
                        modelToken.idToken = ""
                        modelToken.accesToken = ""
                        Logger.e("SSO", "refresh token expired", *arrayOf<Any>())
                        withContext(Dispatchers.Main) { RefreshTokenExpired(callback, modelToken) }
                    }

                    in 500..Int.MAX_VALUE -> {
                        val errorBody = response.errorBody()
                        // Any status from 500 upward is reported as returnCode 500; for example, a
                        // 503 arrives at the callback as 500.
                        Logger.e("SSO", "Socket Timeout Exception")
                        val modelToken = ModelToken()
                        modelToken.error = errorBody!!.string()
                        modelToken.returnCode = 500
                        modelToken.idToken = ""
                        modelToken.accesToken = ""
                        withContext(Dispatchers.Main) { ServerErrorResult(callback, modelToken) }

                    }

                    else -> {
                        val errorBody = response.errorBody()
                        Logger.e("SSO", "network error")
                        val modelToken = ModelToken()
                        modelToken.error = errorBody!!.string()
                        // These codes report returnCode 400, the same as the expired branch, so
                        // callers must tell them apart by which callback runs.
                        modelToken.returnCode = 400
                        modelToken.idToken = ""
                        modelToken.accesToken = ""
                        withContext(Dispatchers.Main) { NetworkErrorResult(callback, modelToken) }

                    }
                }
            } catch (io: IOException) {
                // An IOException with a null message throws here, and that exception falls through
                // to the outer catch as 412 instead of UnknownErrorResult.
                val message = io.message!!
                Logger.e("SSO", message)
                val modelToken = ModelToken()
                modelToken.error = "unknown error"
                modelToken.returnCode = 400
                modelToken.idToken = ""
                modelToken.accesToken = ""
                withContext(Dispatchers.Main) { UnknownErrorResult(callback, modelToken) }

            }
        } catch (t: Exception) {
            Logger.e("SSO", t.toString())
            val modelToken = ModelToken()
            modelToken.error = t.toString()
            modelToken.returnCode = 412
            modelToken.accesToken = ""
            modelToken.idToken = ""
            withContext(Dispatchers.Main) { ExceptionResult(callback, modelToken) }
        }
    }
}
