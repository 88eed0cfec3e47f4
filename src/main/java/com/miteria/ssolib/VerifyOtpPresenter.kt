/*
 * Drives an SMS OTP password-reset flow: forgotPassword sends the user's identifier so a code is
 * issued, validateOtp gates the typed code, and resetPassword submits the code with the user id.
 * Both network methods first fill identification headers and the client id through buildHeaders,
 * then add an encrypted X-Client-Token and run the call through launchOnIo. Results come back off
 * the main thread, so each branch switches to Dispatchers.Main before touching the view. Error
 * bodies are parsed into snackbar messages, with "Invalid Request" as the fallback.
 */
package com.miteria.ssolib

import com.google.gson.Gson
import com.miteria.ssolib.Model.ForgotPass.ModelForgotPass
import com.miteria.ssolib.Model.ModelChangePass.ErroResponse
import com.miteria.ssolib.Model.ModelChangePass.ModelChangePass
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
import retrofit2.Response

class VerifyOtpPresenter(val view: SsoResultView) : CoroutineScope {
    /**
     * When this is null, the safe call yields null and the request methods fall to their else
     * branch, which only hides loading.
     */
    val service: ApiRepository? = ApiRepository.getInstance()

    // Fills the identification headers and the client id; returns true when a required value is missing
    fun buildHeaders(headers: HashMap<String?, String?>, params: HashMap<String?, String?>): Boolean {
        val clientId: String?
        if (SsoSession.getInstance().ssoModels == null) {
            if (SSO.activity()?.sha1 == null) {
                Logger.e("SSO", "Sha 1 not provided")
                view.onError("Sha 1 not Provided")
                // A true result tells the caller to abandon the request. The error has already
                // been reported through onError.
                return true
            }
            headers["X-Certificate-Fingerprint"] = SSO.activity()?.sha1
            if (SSO.activity()?.packageName == null) {
                Logger.e("SSO", "Package Name not provided")
                view.onError("Package Name not provided")
                return true
            }
            headers["X-Package-Name"] = SSO.activity()?.packageName
            if (SSO.activity()?.clientid == null) {
                Logger.e("SSO", "Client id not provided")
                view.onError("Client id not provided")
                return true
            }
            clientId = SSO.activity()?.clientid
        } else {
            // Session values are copied without null checks, so these entries may hold null.
            headers["X-Certificate-Fingerprint"] = SsoSession.getInstance().ssoModels?.sha1
            headers["X-Package-Name"] = SsoSession.getInstance().ssoModels?.packageName
            clientId = SsoSession.getInstance().ssoModels?.clientId
        }

        // The client id travels in the request parameters, not in the headers.
        params["clientId"] = clientId
        return false
    }

    fun resetPassword(otp: String?, userId: String?) {
        view.showLoading()
        val headers = HashMap<String?, String?>()
        val params = HashMap<String?, String?>()
        if(buildHeaders(headers, params)){
            return
        }
        try {
            var token: String? = null
            // Token priority is the session token if non-empty, then the activity's clientHash,
            // otherwise null goes to encrypt.
            if (SsoSession.getInstance().ssoModels != null && !SsoSession.getInstance().ssoModels!!.token.isNullOrEmpty()) {
                token = SsoSession.getInstance().ssoModels?.token
            } else if (!SSO.activity()?.clientHash.isNullOrEmpty()) {
                token = SSO.activity()?.clientHash
            }
            // If encryption throws, the exception is only printed and the request still goes out
            // without an X-Client-Token header.
            headers["X-Client-Token"] = CryptoUtils.encryptor.encrypt(token, TokenKeys.key)
        } catch (ex: GeneralSecurityException) {
            ex.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        params["resetBy"] = "mobile"
        params["resetCode"] = otp
        params["userId"] = userId
        launchOnIo {
            // A null result, when service is null, or any case other than Success and GenericError
            // only hides the loading indicator.
            when (val result = service?.verifyCode(headers, params)) {
                is ResultWrapper.Success -> withContext(Dispatchers.Main) {
                    view.hideLoading()
                    result.value?.let {
                        it.response
                        view.success()
                    }
                }
                is ResultWrapper.GenericError -> withContext(Dispatchers.Main) {
                    view.hideLoading()
                    (result.error as? Throwable)?.let { handleError(it) }
                }
                else -> withContext(Dispatchers.Main) {
                    view.hideLoading()
                }
            }
        }
    }

    fun handleError(error: Throwable) {
        var errResponse: ErroResponse? = null
        try {
            // A non-HttpException throws ClassCastException here, and the generic catch swallows
            // it, so the fallback message is shown.
            val content = (error as HttpException).response()?.errorBody()?.string()
            val gson = Gson()
            errResponse = gson.fromJson(content, ErroResponse::class.java)
        } catch (ex: IOException) {
            ex.printStackTrace()
        } catch (ignored: Exception) {
        }
        // Shows the OTP-specific message from the parsed body when every level down to otp is
        // present, otherwise "Invalid Request".
        errResponse?.error?.message?.otp?.let { view.showSnackbar(it) } ?: view.showSnackbar("Invalid Request")
    }

    fun validateOtp(receivedOtp: String?): Boolean {
        // For example, "123456" (length 6) sets busy to true and returns true, while null, "" or
        // "12345678" (length 8) set it to false and return false.
        return if (!receivedOtp.isNullOrEmpty() && receivedOtp.length <= 7) {
            view.setBusy(true)
            true
        } else {
            view.setBusy(false)
            false
        }

    }


    fun forgotPassword(identifier: String?, identifiedby: String) {

        view.showLoading()

        val headers = HashMap<String?, String?>()
        val params = HashMap<String?, String?>()

        if(buildHeaders(headers, params)){
            return
        }

        try {
            // Unlike resetPassword, this reads the session clientHash rather than the session
            // token before falling back to the activity's clientHash.
            val token: String? = if (SsoSession.getInstance().ssoModels != null &&
                !SsoSession.getInstance().ssoModels!!.clientHash.isNullOrEmpty()) {
                SsoSession.getInstance().ssoModels?.clientHash
            } else if (!SSO.activity()?.clientHash.isNullOrEmpty()) {
                SSO.activity()?.clientHash
            } else {
                null
            }
            headers["X-Client-Token"] = CryptoUtils.encryptor.encrypt(token, TokenKeys.key)
        } catch (ex: GeneralSecurityException) {
            ex.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }


        // The two values are joined with no separator, e.g. "ab" and "12" give "ab12"; a null
        // identifier appends the text "null".
        params["identifiedBy"] = identifiedby + identifier

        launchOnIo {
            when (val result = service?.resetPassword(headers, params)) {
                is ResultWrapper.Success ->
                    withContext(Dispatchers.Main) {
                        view.hideLoading()
                        // Success wraps a Retrofit Response here, so HTTP error statuses also
                        // arrive in this branch and are told apart by isSuccessful.
                        result.value?.apply {
                            if (isSuccessful && body() != null) {
                                view.showWarning(body()?.response?.userId)
                                view.showToast("An OTP has been sent as an SMS to your mobile number")
                            } else {
                                try {
                                    // A missing error body becomes "", which makes JSONObject
                                    // throw JSONException; that is caught, so no snackbar appears.
                                    val jsonError = errorBody()?.string() ?: ""
                                    val jsonObject = JSONObject(jsonError)
                                    // Expects a body shaped like {"error": {"message": "..."}};
                                    // any other shape throws JSONException and shows nothing.
                                    val errorObject = jsonObject.getJSONObject("error")
                                    val message = errorObject.getString("message")
                                    view.showSnackbar(message)
                                } catch (ex: IOException) {
                                    ex.printStackTrace()
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }

                is ResultWrapper.GenericError ->
                    withContext(Dispatchers.Main) {
                        view.hideLoading()
                        (result.error as? Throwable)?.let { handleError(it) } ?: view.showSnackbar("Invalid Request")
                    }
                else ->
                    withContext(Dispatchers.Main) {
                        view.hideLoading()
                    }

            }
        }
    }

    /**
     * All coroutines started by this presenter share this one Job and default to the IO
     * dispatcher.
     */
    override val coroutineContext: CoroutineContext = Job() + Dispatchers.IO


}
