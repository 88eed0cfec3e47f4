/*
 * Drives the OTP screen by building header and parameter maps, then launching each request in its
 * own IO scope and switching to Main before touching the view. clientHeaders is shared by every
 * request: each value comes from the stored client info in SsoSession, or from SSO.activity() when
 * that is missing. Social login takes two calls in one coroutine: authorize returns a code, and
 * loginRequest exchanges it, with the PKCE pair tying the two calls together. Server errors go
 * through handleJsonError, which turns the HTTP error body into a snackbar message.
 */
package com.miteria.ssolib

import com.google.gson.Gson
import com.miteria.ssolib.Model.DialogPattern
import com.miteria.ssolib.Model.ErrorResponse
import com.miteria.ssolib.Model.LoginResponse
import com.miteria.ssolib.UI.Activity.Login.LoginPresenterImpl
import com.miteria.ssolib.Util.ResultWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.HttpException
import kotlin.coroutines.CoroutineContext

/**
 * Presenter of the mobile OTP screen (OtpVerificationFragment): sends the OTP, checks it, then
 * logs in with the details kept in SsoSession. The twin of EmailVerificationPresenter for email.
 */
class SsoAuthPresenter(var view: SsoActionView) : CoroutineScope {
    /**
     * Launched blocks run on IO, which is why every view call below sits inside
     * withContext(Dispatchers.Main).
     */
    override val coroutineContext: CoroutineContext = Job() + Dispatchers.IO

    /**
     * When this is null, each `repository?.` call yields null, which lands in the else branches
     * and shows the generic snackbar.
     */
    val repository: ApiRepository? = ApiRepository.getInstance()

    /** Client headers and id, from the stored client info or the builder. */
    private fun clientHeaders(headers: HashMap<String, String?>, params: HashMap<String, String?>, key: String) {
        val models = SsoSession.getInstance().ssoModels
        // Each field falls back on its own. A stored model with a null sha1 but a set package name
        // therefore sends the builder's fingerprint with the stored package.
        headers["X-Certificate-Fingerprint"] = models?.sha1 ?: SSO.activity().sha1
        headers["X-Package-Name"] = models?.packageName ?: SSO.activity().packageName
        params[key] = models?.clientId ?: SSO.activity().clientid
        // Unlike the other fields, the hash also falls back when it is empty: a stored clientHash
        // of "" sends the builder's hash instead.
        headers["X-Client-Token"] = CryptoUtils.encrypt(
            if (!models?.clientHash.isNullOrEmpty()) models?.clientHash else SSO.activity().clientHash, TokenKeys.key
        )
    }

    /** OTP length 1 to 7; the view shows or clears its error. */
    fun checkOtpLength(otp: String?): Boolean {
        // Checks length only, not content. "" fails, "1234567" passes, "12345678" fails, and "abc"
        // passes.
        val valid = !otp.isNullOrEmpty() && otp.length <= 7
        view.setVisible(valid)
        return valid
    }

    /** Sends an OTP to the mobile number (countryCode + number) of the user. */
    fun requestMobileOtp(userId: String?, mobile: String?, countryCode: String?, isForSlave: Boolean, isUpdatePhone: Boolean) {
        view.showLoading()
        val headers = HashMap<String, String?>()
        val params = HashMap<String, String?>()
        clientHeaders(headers, params, "clientId")
        params["userId"] = userId
        params["mobileNumber"] = mobile
        params["mobileCountryCode"] = countryCode
        launch {
            val result = repository?.updateMobile(headers, params)
            withContext(Dispatchers.Main) {
                view.hideLoading()
                when (result) {
                    is ResultWrapper.Success -> {
                        // Null mobile or country code is passed on as "", so navigateWith never
                        // receives null.
                        if (isUpdatePhone) view.navigateWith(mobile ?: "", countryCode ?: "")
                        // A plain send with both flags false only hides the loading indicator on
                        // success.
                        if (isForSlave || isUpdatePhone) view.showToast(result.value?.response)
                    }
                    is ResultWrapper.GenericError -> (result.error as? Throwable)?.let { handleJsonError(it) }
                    else -> view.showSnackbar("Sorry Something Went Wrong.Please Try Again.")
                }
            }
        }
    }

    fun verifyOtp(otp: String?, userId: String?) {
        view.showLoading()
        val headers = HashMap<String, String?>()
        val params = HashMap<String, String?>()
        clientHeaders(headers, params, "clientId")
        params["userId"] = userId
        params["otp"] = otp
        launch {
            val result = repository?.verifyMobile(headers, params)
            withContext(Dispatchers.Main) {
                view.hideLoading()
                when (result) {
                    is ResultWrapper.Success -> view.showAlert(result.value?.response ?: "", "Done")
                    is ResultWrapper.GenericError -> (result.error as? Throwable)?.let { handleJsonError(it) }
                    else -> view.showSnackbar("Sorry Something Went Wrong.Please Try Again.")
                }
            }
        }
    }

    /** Password login once the number is verified. */
    fun loginWithPassword(username: String?, password: String?) {
        view.showLoading()
        val headers = HashMap<String, String?>()
        val params = HashMap<String, String?>()
        // The token endpoint takes form-encoded fields in snake_case, so the client id key here is
        // "client_id" rather than "clientId".
        clientHeaders(headers, params, "client_id")
        headers["Content-Type"] = "application/x-www-form-urlencoded"
        params["username"] = username
        // Only the hash of the password is sent, and a null password stays null.
        params["password"] = password?.let { CryptoUtils.hashPassword(it) }
        params["grant_type"] = "password"
        params["scope"] = SsoSession.getInstance().ssoModels?.scope ?: SSO.activity().ssoScope
        launch { loginRequest(headers, params) }
    }

    /** Social login (1 Google, 2 Facebook) with the provider token: authorize, then the code. */
    fun loginWithProvider(token: String?, type: Int) {
        view.showLoading()
        // The pair's second value is sent to authorize as the S256 challenge. The first is kept in
        // this coroutine and sent as code_verifier in the exchange.
        val pkce = LoginPresenterImpl.createPkcePair()
        val headers = HashMap<String, String?>()
        val params = HashMap<String, String?>()
        clientHeaders(headers, params, "clientId")
        params["redirectUri"] = SSO.activity().redirectURL
        params["scope"] = SSO.activity().ssoScope
        params["token"] = token
        // Any type other than 1, such as 0 or 2, is sent as "facebook".
        params["tokenProvider"] = if (type == 1) "google" else "facebook"
        params["codeChallenge"] = pkce.second.toString()
        params["codeChallengeMethod"] = "S256"
        launch {
            val result = repository?.authorize(headers, params)
            // A Success without a code counts as failure and reaches the generic snackbar. This
            // early return keeps the exchange from running without a code.
            if (result !is ResultWrapper.Success || result.value?.response?.code == null) {
                withContext(Dispatchers.Main) {
                    view.hideLoading()
                    when (result) {
                        is ResultWrapper.GenericError -> (result.error as? Throwable)?.let { handleJsonError(it) }
                            ?: view.showSnackbar("Sorry Something Went Wrong.Please Try Again.")
                        else -> view.showSnackbar("Sorry Something Went Wrong.Please Try Again.")
                    }
                }
                return@launch
            }
            val code = result.value?.response?.code
            val tokenParams = HashMap<String, String?>()
            // The same headers map is reused, so clientHeaders overwrites its keys with the same
            // values. tokenParams is new, so no authorize parameter is sent to the token endpoint.
            clientHeaders(headers, tokenParams, "client_id")
            headers["Content-Type"] = "application/x-www-form-urlencoded"
            tokenParams["redirect_uri"] = SSO.activity().redirectURL
            tokenParams["grant_type"] = "authorization_code"
            tokenParams["code"] = code
            tokenParams["code_verifier"] = pkce.first.toString()
            loginRequest(headers, tokenParams)
        }
    }

    /** Keeps the tokens, then hands them to the view (SaveLoginSession). */
    fun saveLoginResponse(loginResponse: LoginResponse) {
        // Turns the lifetime in seconds into an absolute time in milliseconds. With expiresIn
        // "3600" and a current time of 1,000,000, this gives 4,600,000. A non-numeric expiresIn
        // throws here, before anything is launched.
        val expiresAt = System.currentTimeMillis() + loginResponse.expiresIn.toLong() * 1000
        launch { SaveLoginSession(expiresAt, loginResponse, this@SsoAuthPresenter).save() }
    }

    /** Shows the server's error: {"error_description"} or {"error":{"message":{key: text}}}. */
    fun handleJsonError(t: Throwable) {
        // A throwable that is not an HttpException gives a null body. JSONObject("") then throws,
        // and the catch turns that into the generic message.
        val body = (t as? HttpException)?.response()?.errorBody()?.string()
        val message = try {
            val json = JSONObject(body ?: "")
            val error = json.optJSONObject("error")?.optJSONObject("message")
            // Takes the text under the first key of error.message:
            // {"error":{"message":{"otp":"Invalid OTP"}}} shows "Invalid OTP". Without that
            // object, error_description is read through Gson instead.
            error?.optString(error.keys().next())
                ?: Gson().fromJson(body, ErrorResponse::class.java)?.errorDescription
        } catch (e: Exception) {
            // An empty message object, malformed JSON or a missing description all end as null,
            // which shows the generic text.
            null
        }
        view.showSnackbar(message ?: "Sorry Something Went Wrong.Please Try Again.")
    }
}
