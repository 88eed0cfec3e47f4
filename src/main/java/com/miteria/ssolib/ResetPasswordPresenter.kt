/*
 * Drives the password-reset screen. It checks the new and confirm fields, then sends the reset
 * code, the encrypted password and the reset channel to the change-password API with identity
 * headers. Headers and the client id come from the session's saved SSO models when present,
 * otherwise from the host activity. The request runs on an IO coroutine, and each outcome switches
 * to the main thread to hide the loader before touching the view.
 */
package com.miteria.ssolib

import com.google.gson.Gson
import com.miteria.ssolib.Model.ModelChangePass.ErroResponse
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
import retrofit2.HttpException

class ResetPasswordPresenter internal constructor(var view: ChangePasswordView) :
    CoroutineScope {
    /**
     * coroutineContext returns this one Job every time, so coroutines launched in this scope share
     * a single parent.
     */
    private val scopeContext = Job() + Dispatchers.IO
    override val coroutineContext: CoroutineContext get() = scopeContext

    var api: ApiRepository? = ApiRepository.getInstance()

    /**
     * -------------------- HANDLE ERROR FUNCTION ----------------------------------
     * **/
    private fun handleError(th: Throwable) {
        var erroResponse: ErroResponse? = null
        try {

            // A non-HTTP throwable fails this cast and is swallowed by the generic catch below,
            // which leaves erroResponse null.
            val st = (th as HttpException).response()?.errorBody()?.string()
            erroResponse = Gson().fromJson(st, ErroResponse::class.java)
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {

        }
        var str = "Invalid Request"

        // Only the otp text is shown. A null or unparsable body, or any other message shape, keeps
        // the Invalid Request fallback.
        if (erroResponse?.error?.message != null)
            if (erroResponse.error.message!!.otp != null) {
                str = erroResponse.error.message!!.otp.toString()
            }
        view.showSnackbar(str)
    }

    /**
     * -------------------- RESET FUNCTION TO RESET PASSWORD USING CODE---------------------------------
     * **/
    fun resetPassword(code: String?, userId: String?, password: String, byMobile: Boolean) {
        view.showLoading()
        CryptoUtils.ensureKeys()
        val encryptedPassword: String = CryptoUtils.encryptPassword(password = password)
        var sha1: String?
        var packageName: String?
        var clientId: String?
        val header = HashMap<String, String?>()
        val parameter = HashMap<String, String?>()
        val session = SsoSession.getInstance()
        val sso_models = session.ssoModels
        // Without saved SSO models, each value is read from the host activity. The first missing
        // one reports an error and returns before any request is sent.
        if (sso_models == null) {
            if (SSO.activity()?.getSha1() == null) {
                Logger.e("SSO", "Sha 1 not provided")
                view.onError("Sha 1 not Provided")
                return
            }
            sha1 = SSO.activity()?.getSha1()
            header["X-Certificate-Fingerprint"] = sha1


            if (SSO.activity()?.getPackageName() == null) {
                Logger.e("SSO", "Package Name not provided")
                view.onError("Package Name not provided")
                return
            }
            packageName = SSO.activity()?.getPackageName()
            header["X-Package-Name"] = packageName


            if (SSO.activity()?.getClientid() == null) {
                Logger.e("SSO", "Client id not provided")
                view.onError("Client id not provided")
                return
            }
            clientId = SSO.activity()?.getClientid()
            parameter["clientId"] = clientId
        } else {
            header["X-Certificate-Fingerprint"] = sso_models.sha1
            header["X-Package-Name"] = sso_models.packageName
            parameter["clientId"] = sso_models.clientId
        }
        try {
            var clientToken: String? = null
            // A non-empty client hash in the session wins. The activity's hash is used only as a
            // fallback, and an empty hash counts as absent.
            if (session.ssoModels != null
                && session.ssoModels?.clientHash != null
                && session.ssoModels?.clientHash!!.isNotEmpty()
            ) {
                clientToken = session.ssoModels!!.clientHash!!
            } else if (SSO.activity()?.getClientHash() != null) {
                if (SSO.activity()?.getClientHash()?.isNotEmpty() == true) {
                    clientToken =
                        SSO.activity()?.getClientHash()
                }
            }
            // If encryption throws either caught exception, X-Client-Token is left out and the
            // request still goes ahead.
            header["X-Client-Token"] = CryptoUtils.encryptor
                .encrypt(clientToken, TokenKeys.key)
        } catch (e: GeneralSecurityException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        parameter["resetCode"] = code
        parameter["password"] = encryptedPassword
        parameter["userId"] = userId
        // Tells the server which channel issued the code: true gives mobile, false gives email.
        parameter["resetBy"] = if (byMobile) "mobile" else "email"

        IoLauncher.launchOnIo {
            // A null api makes this when receive null, which falls to the else branch and only
            // hides the loader.
            when (val response = api?.changePassword(header, parameter)) {
                is ResultWrapper.GenericError -> {
                    // The error goes to handleError only when it is a Throwable; otherwise the
                    // loader is just hidden.
                    withContext(Dispatchers.Main) {
                        view.hideLoading()
                        (response.error as? Throwable)?.let { handleError(it) }
                    }
                }
                is ResultWrapper.Success -> {
                    withContext(Dispatchers.Main) {
                        view.hideLoading()
                        // Passes the body's response field, which may be null, with an empty
                        // second argument.
                        view.onPasswordResetSuccess(response.value?.response, "")
                    }
                }
                else -> {
                    withContext(Dispatchers.Main) {
                        view.hideLoading()
                    }
                }
            }
        }

    }

    /**
     * -------------------- TO CHECK TWO PASSWORD ARE MATCHING OR NOT ---------------------------------
     * **/
    fun checkPasswordMatch(newStr: String, confirmStr: String): Boolean {
        var message = ""
        var isValid = true
        // Empty confirm text fails first. For example, new abc123 with confirm abc124 gives
        // Password Mismatch, while an exact match passes with an empty message.
        if (confirmStr.isEmpty()) {
            message = "Confirm new Password"
            isValid = false
        } else if (confirmStr == newStr) {
            message = ""
        } else {
            message = "Password Mismatch"
            isValid = false
        }
        view.showConfirmPassError(message, isValid)
        return isValid
    }

    /**
     * -------------------- FUNCTION TO VALIDATE NEW PASSWORD ---------------------------------
     * **/
    fun validateNewPassword(newStr: String?): Boolean {
        var message = ""
        var isValid = true
        if (newStr.isNullOrEmpty()) {
            message = "Enter new Password"
            isValid = false
        } else if (newStr.length > 5) {
            message = ""
        } else {
            message = "Password must be at least 6 characters length"
            isValid = false
        }

        view.showNewPassError(message, isValid)
        return isValid
    }
}
