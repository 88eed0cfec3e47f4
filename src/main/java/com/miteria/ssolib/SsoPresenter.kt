/*
 * Runs the mobile-number update for a TokenView. It builds identity headers and a client id from
 * the cached session models or from SSO.activity(), and adds an encrypted client hash as a token
 * header. It then sends the update through ApiRepository in a coroutine and switches to the main
 * dispatcher to hide loading and show tokens or an error snackbar. validateInput checks a stored
 * token on its own and reports the result to the view.
 */
package com.miteria.ssolib

import com.google.gson.Gson
import com.miteria.ssolib.Util.Logger
import com.miteria.ssolib.Util.ResultWrapper
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.security.GeneralSecurityException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

class SsoPresenter(
    var view: TokenView) : CoroutineScope {

    /**
     * Each presenter has its own Job on Dispatchers.IO, so view calls made from its coroutines
     * have to switch to Main with withContext.
     */
    override val coroutineContext: CoroutineContext = Job() + Dispatchers.IO
    var repository: ApiRepository? = ApiRepository.getInstance()


    /**
     * Parses the error body as JSON and shows the first value under error.message. For example,
     * {"error":{"message":{"mobile":"Invalid"}}} shows "Invalid". A body without these keys shows
     * nothing, and IO or JSON failures are only printed.
     */
    private fun handleHttpError(presenter: SsoPresenter, e: Throwable) {
        try {
            val response = (e as HttpException).response()
            val string = response?.errorBody()!!.string()
            val gson = Gson()
            val body: JSONObject = JSONObject(string)
            val error: org.json.JSONObject
            if (body.has("error")) {
                error = body.getJSONObject("error")
                if (error.has("message")) {
                    val message: org.json.JSONObject = error.getJSONObject("message")
                    val msg = message.optString(message.keys().next())
                    presenter.view.showSnackbar(msg)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    /**
     * If the fingerprint, package name or client id is missing, the view gets an error and the
     * method returns before any request is made.
     */
    fun changePassword(
        userId: String?,
        mobNum: String,
        countryCode: String?
    ) {
        view.showLoading()
        var isError = false
        var clientId: String? = null
        val headers = HashMap<String, String?>()
        val paramMap = HashMap<String, String?>()

        val ssoSession = SsoSession.getInstance()

        // When no session models are cached, each value is read from SSO.activity() in turn, and
        // the first missing one stops the checks.
        if (ssoSession.ssoModels == null) {
            val sha1 = SSO.activity()?.sha1
            if (sha1 != null) {
                headers["X-Certificate-Fingerprint"] = SSO.activity()?.sha1

                val packageName = SSO.activity()?.packageName
                if (packageName != null) {
                    headers["X-Package-Name"] = SSO.activity()?.packageName

                    val clientIdN = SSO.activity()?.clientid
                    if (clientIdN != null) {
                        clientId = SSO.activity()?.clientid
                        paramMap["clientId"] = clientId
                    } else {
                        Logger.e("SSO", "Client id not provided")
                        view.onError("Client id not provided")
                        isError = true

                    }
                } else {
                    Logger.e("SSO", "Package Name not provided")
                    view.onError("Package Name not provided")
                    isError = true

                }
            } else {
                Logger.e("SSO", "Sha 1 not provided")
                view.onError("Sha 1 not Provided")
                isError = true
            }
        } else {
            headers["X-Certificate-Fingerprint"] = ssoSession.ssoModels?.sha1
            headers["X-Package-Name"] = ssoSession.ssoModels?.packageName
            clientId = ssoSession.ssoModels?.clientId
            paramMap["clientId"] = clientId
        }

        if (isError)
            return

        try {
            var ciphertext: String? = null
            // if its in memory

            if (ssoSession.ssoModels != null && !ssoSession.ssoModels?.clientHash.isNullOrEmpty()) {
                ciphertext = ssoSession.ssoModels?.clientHash
            }
              // else check in Sso activity
            else if (!SSO.activity()?.clientHash.isNullOrEmpty()) {
                ciphertext = SSO.activity()?.clientHash

            }
            // else it stays null
            headers["X-Client-Token"] = CryptoUtils.getInstance().encrypt(ciphertext, TokenKeys.key)
        } catch (e: GeneralSecurityException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        paramMap["userId"] = userId
        paramMap["mobileNumber"] = mobNum
        paramMap["mobileCountryCode"] = countryCode

        launchOnIo {
            // A null repository makes the response null, which falls to the else branch, and that
            // branch only hides loading.
            when (val response = repository?.updateMobile(headers, paramMap)) {
                is ResultWrapper.Success -> withContext(Dispatchers.Main) {
                    view.hideLoading()
                    response.value?.let {
                        view.showTokens(mobNum, userId, countryCode)
                    }
                }

                is ResultWrapper.GenericError -> withContext(Dispatchers.Main) {
                    view.hideLoading()
                    // Only Throwable errors are parsed, and handleHttpError reads them as an
                    // HttpException.
                    if (response.error is Throwable) {
                        handleHttpError(this@SsoPresenter, response.error)
                    }

                }
                else ->
                    withContext(Dispatchers.Main) {
                        view.hideLoading()
                    }
            }

        }

    }


    /**
     * Returns true only for a non-empty string that CryptoUtils accepts, and passes the same
     * result to the view every time.
     */
    fun validateInput(text: String?): Boolean {
        var isTokenSaved = false
        if (!text.isNullOrEmpty()) {
            if (CryptoUtils.getInstance().isValid(text)) {
                isTokenSaved = true
            }
        }
        view.setTokenSaved(isTokenSaved)
        return isTokenSaved
    }

}
