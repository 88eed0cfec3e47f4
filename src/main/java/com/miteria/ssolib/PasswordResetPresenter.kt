/*
 * Runs a password-reset flow: it builds request headers and parameters, then sends network calls
 * through a coroutine scope whose default dispatcher is Dispatchers.IO, and reports the outcome to
 * the view. Header values come from the stored session models when they exist, or otherwise from
 * SSO.activity(). Both requestOtp and resetPassword call populateHeaders first and stop if it
 * returns true. resetPassword switches to Dispatchers.Main before touching the view, and sends
 * error results to handleError to pick a message. validateOtp is a separate length check that sets
 * the view's loading state.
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

internal class PasswordResetPresenter(val view: VerifyAuthCodeView) :
    CoroutineScope {
    /**
     * A single Job is the parent of every coroutine this scope starts, and Dispatchers.IO is the
     * default dispatcher.
     */
    private val jobContext: CoroutineContext = Job() + Dispatchers.IO
    override val coroutineContext: CoroutineContext get() = jobContext
    /**
     * If this is null, verifyCode is skipped and resetPassword falls into its else branch, which
     * only hides loading.
     */
    var api: ApiRepository? = ApiRepository.getInstance()
    /**
     * Fills headers and params in place. It returns true when a required value is missing, after
     * logging it and reporting it through view.onError. It returns false once the headers and
     * clientId are set.
     */
    private fun populateHeaders(
        headers: HashMap<String, String?>,
        params: HashMap<String, String?>
    ): Boolean {

        val ssoModels = SsoSession.getInstance()?.ssoModels
        val clientId: String?

        if (ssoModels == null) {

            if (SSO.activity()?.sha1 != null) {

                headers["X-Certificate-Fingerprint"] = SSO.activity()?.sha1
            } else {
                Logger.e("SSO", "Sha 1 not provided")
                view.onError("Sha 1 not Provided")
                return true
            }

            if (SSO.activity()?.packageName != null) {
                headers["X-Package-Name"] = SSO.activity()?.packageName
            } else {
                Logger.e("SSO", "Package Name not provided")
                view.onError("Package Name not provided")
                return true
            }

            if (SSO.activity()?.clientid != null) {
                clientId = SSO.activity()?.clientid
            } else {
                Logger.e("SSO", "Client id not provided")
                view.onError("Client id not provided")
                return true
            }
        } else {
            // With session models, the values are copied as they are, even when null.
            headers["X-Certificate-Fingerprint"] = SsoSession.getInstance()?.ssoModels?.sha1
            headers["X-Package-Name"] = SsoSession.getInstance()?.ssoModels?.packageName
            clientId = SsoSession.getInstance()?.ssoModels?.clientId
        }
        try {
            val secSessionInfo = SsoSession.getInstance()
            val ssoSession = secSessionInfo!!.ssoModels
            // A non-empty stored client hash takes precedence; otherwise the activity's hash is
            // used, with an empty one turned into null before encryption.
            if (ssoSession != null && ssoSession.clientHash != null && ssoSession.clientHash.isNotEmpty()) {
                val clientHash: String? = SsoSession.getInstance().ssoModels?.clientHash
                val encryptedClientHashString = CryptoUtils.encryptor.encrypt(
                    clientHash,
                    TokenKeys.key
                )
                headers["X-Client-Token"] = encryptedClientHashString
            } else {
                val clientHash: String? =
                    if (SSO.activity()?.clientHash.isNullOrEmpty()) {

                        null
                    } else SSO.activity()?.clientHash
                val encryptedClientHashString = CryptoUtils.encryptor.encrypt(
                    clientHash,
                    TokenKeys.key
                )
                headers["X-Client-Token"] = encryptedClientHashString
            }
        } catch (e: GeneralSecurityException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        params["clientId"] = clientId
        return false
    }

    /**
     * Sends the identifier with the shared headers and clientId; ForgotPassCoroutine receives this
     * presenter and handles the call.
     */
    fun requestOtp(identifiedBy: String?) {
        view.showLoading()
        val headers = HashMap<String, String?>()
        val params = HashMap<String, String?>()
        // A true result means the problem was already reported through onError, so nothing is
        // launched.
        if (populateHeaders(headers, params)) return
        params["identifiedBy"] = identifiedBy
        launchOnIo { ForgotPassCoroutine(this@PasswordResetPresenter, headers, params).run() }

    }

    fun resetPassword(otp: String?, userId: String?) {
        view.showLoading()
        val headers = HashMap<String, String?>()
        val params = HashMap<String, String?>()
        if (populateHeaders(headers, params)) return
        // The reset is sent as email-based, with the OTP as resetCode.
        params["resetBy"] = "email"
        params["resetCode"] = otp
        params["userId"] = userId
        launchOnIo {
            // Success with a non-null value calls view.success; GenericError holding a Throwable
            // goes to handleError; any other result, including the null from a missing api, only
            // hides loading.
            when (val apiResult = api?.verifyCode(headers, params)) {
                is ResultWrapper.Success -> withContext(Dispatchers.Main) {
                    view.hideLoading()
                    if (apiResult.value != null) {
                        val data = apiResult.value.response
                        view.success()
                    }
                }
                is ResultWrapper.GenericError -> withContext(Dispatchers.Main) {
                    view.hideLoading()

                    if (apiResult.error is Throwable)
                        handleError(apiResult.error)

                }
                else -> withContext(Dispatchers.Main) {
                    view.hideLoading()
                }
            }
        }
    }
    /**
     * Only an HttpException with a JSON error body gives errorData; a failed cast, a null body or
     * bad JSON is caught and leaves it null.
     */
    fun handleError(error: Throwable) {
        var errorData : ErroResponse?=null
        try {
            val mResponse = (error as HttpException).response()
            val errorJson = mResponse?.errorBody()!!.string()
            errorData = Gson().fromJson(errorJson, ErroResponse::class.java)
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            // unreadable error bodies fall back to the generic message below
        }

        // Only an OTP-specific message is shown as received.
        if (errorData?.error?.message?.otp != null) {

            view.showSnackbar(errorData.error.message.otp)
        } else {
            view.showSnackbar("Invalid Request")

        }
    }
    /**
     * Accepts a non-empty OTP of at most 7 characters and passes the result to view.setLoading;
     * for example, "123456" gives true and "12345678" gives false.
     */
    fun validateOtp(otp: String?): Boolean {
        var flag = true
        if (otp == null || otp.isEmpty()) {
            flag = false
            view.setLoading(flag)
        } else if (otp.length > 7) {
            flag = false
            view.setLoading(flag)
        } else {
            view.setLoading(flag)
        }
        return flag
    }
}
