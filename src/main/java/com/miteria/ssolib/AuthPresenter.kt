/*
 * Validates sign-up form fields and submits the registration request, reporting each outcome back
 * through the AuthView it was built with. Each validator sets or clears one field's error on the
 * view and returns whether the field passed. submitRegistration builds headers from the stored
 * session models when present, otherwise from the values given to SSO.activity(). It then adds an
 * encrypted client token and the non-empty form values as text parts, and calls the repository on
 * an IO coroutine. Results come back on the main dispatcher, where loading is hidden and either
 * the new user id is passed on or the HTTP error body becomes a snackbar message.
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
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

class AuthPresenter(var view: AuthView) : CoroutineScope {
    override val coroutineContext: CoroutineContext = Job() + Dispatchers.IO

    /**
     * Nullable, so a null repository makes the registration call yield null, which is handled the
     * same as a network error.
     */
    val repository: ApiRepository? = ApiRepository.getInstance()
    /**
     * An empty email counts as valid only while the session is not logged in. A non-empty one must
     * pass CryptoUtils.isValidEmail, and each success clears the error with an empty message and
     * true.
     */
    fun validateEmail(listener: String?): Boolean {
        if (listener.isNullOrEmpty()) {
            if (!SsoSession.getInstance().loggedIn) {
                view.setEmailError("",true)
                return true
            }
        } else {
            if (CryptoUtils.getInstance().isValidEmail(listener)) {
                view.setEmailError("",true)
                return true
            }
        }
        view.setEmailError("Enter a Valid email", false)
        return false
    }

    /**
     * Same shape as validateEmail, but an empty number is accepted only while the session is not
     * initialized.
     */
    fun validateMobile(input: String?): Boolean {
        if (input.isNullOrEmpty()) {
            if (!SsoSession.getInstance().initialized) {
                view.setMobileError("",true)
                return true
            }
        } else {
            if (CryptoUtils.getInstance().isValidMobile(input)) {
                view.setMobileError("",true)
                return true
            }
        }
        view.setMobileError("Enter a Valid Mobile number", false)
        return false
    }

    /**
     * Rejects null, empty and anything of five characters or fewer, so "abcde" fails and "abcdef"
     * passes. The empty case gets its own message.
     */
    fun validatePassword(name: String?): Boolean {
        if (name.isNullOrEmpty() || name.length <= 5) {
            val msg = if (name.isNullOrEmpty()) {
                "Enter Password"
            } else {
                "Password must be at least 6 characters length"
            }
            view.setPasswordError(msg,false)
            return false
        }
        view.setPasswordError("",true)
        return true
    }

    /**
     * Checks in order for empty, then a leading digit, then letters and spaces only, and the first
     * failing check decides the message. For example, "3rd" reports the leading digit rather than
     * the character rule. The view gets the result, the message (empty on success) and which name
     * field it is.
     */
    fun validateName(name: String?, isFirstName: Boolean): Boolean {
        var res = true
        var result = ""
        val pattern = "^[a-zA-Z ]+$"
        if (name.isNullOrEmpty()) {
            result = if (isFirstName) {
                "First name cannot be empty"
            } else {
                "Last name cannot be empty"
            }
            res = false
        } else if (Character.isDigit(name[0])) {
            result = "Name Cannot start with a number"
            res = false
        } else if (!Regex(pattern).containsMatchIn(name)) {
            if (isFirstName) {
                result = "First Name should contain only alphabets and spaces"
                res = false
            } else {
                result = "Last Name should contain only alphabets and spaces"
                res = false
            }
        }
        view.setNameError(res, result, isFirstName)
        return res
    }

    /**
     * An empty confirmation is reported first. Otherwise the comparison is exact and
     * case-sensitive, so "Abc" and "abc" count as a mismatch.
     */
    fun checkPasswordMatch(password: String?, confirmPassword: String?): Boolean {
        var res = false
        var result = ""
        if (confirmPassword.isNullOrEmpty()) {
            result = "Confirm  Password"
        } else if (confirmPassword.equals(password, ignoreCase = false)) {
            result = ""
            res = true

        } else {
            result = "Password Mismatch"
        }
        view.setConfirmPasswordError(result,res)
        return res
    }

    fun submitRegistration(
        firstName: String?,
        lastName: String?,
        RegChosenEmail: String?,
        RegChoseneNumber: String?,
        RegCountryCode: String?,
        RegPassword: String?,
        body: MultipartBody.Part?
    ) {
        view.showLoading()
        val headers: HashMap<String, String?> = HashMap()
        val params: HashMap<String, RequestBody> = HashMap()
        val sessionData=SsoSession.getInstance()
        // Without stored session models, header values come from SSO.activity(). Each missing one
        // is logged and toasted, but the request still goes ahead without it.
        if (sessionData.ssoModels==null) {
            if (SSO.activity()?.sha1 != null) {
                headers["X-Certificate-Fingerprint"] = SSO.activity()?.sha1
            } else {
                Logger.e("SSO", "Sha 1 not provided")
                view.showToast("Sha 1 not Provided")
            }
            if (SSO.activity()?.packageName != null) {
                headers["X-Package-Name"] = SSO.activity()?.packageName
            } else {
                Logger.e("SSO", "Package Name not provided")
                view.showToast("Package Name not provided")
            }
            if (SSO.activity()?.clientid == null) {
                Logger.e("SSO", "Client id not provided")
                view.showToast("Client id not provided")
            } else {
                val clientId = SSO.activity()?.clientid?.let { toTextBody(it) }!!
                params["clientId"] = clientId
            }
        } else {
            val ssoModels = SsoSession.getInstance().ssoModels
            headers["X-Certificate-Fingerprint"] = ssoModels?.certificateFingerprint
            headers["X-Package-Name"] = ssoModels?.packageName
            // The client id still comes from the activity builder and is left out when the
            // activity or its clientid is null.
            val clientId = SSO.activity()?.clientid?.let { toTextBody(it) }
            if (clientId != null) params["clientId"] = clientId
        }
        val token: String?
        try {
            // Prefer the session's client hash, else the one given to the activity builder
            token = if (!SsoSession.getInstance().ssoModels?.clientHash.isNullOrEmpty())
                SsoSession.getInstance().ssoModels?.clientHash
            else if (!SSO.activity()?.clientHash.isNullOrEmpty())
                SSO.activity()?.clientHash else null
            // The token may be null when neither source has a hash. If encryption throws, the
            // exception is only printed and the header is never set.
            headers["X-Client-Token"] = CryptoUtils.Encryptor.encrypt(token, TokenKeys.key)
        } catch (e: GeneralSecurityException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        val mFirstName = firstName?.let { toTextBody(it) }
        val mLastName = lastName?.let { toTextBody(it) }
        val mEmail = if (!RegChosenEmail.isNullOrEmpty()) toTextBody(
            RegChosenEmail
        ) else null
        val mMobileNo = if (!RegChoseneNumber.isNullOrEmpty()) toTextBody(
            RegChoseneNumber
        ) else null
        // The country code is sent only with a non-empty mobile number, so a code given with a
        // blank number is dropped.
        val mCountryCode = if (!RegChoseneNumber.isNullOrEmpty()) RegCountryCode?.let {
            toTextBody(
                it
            )
        } else null
        val mPassword = RegPassword?.let { toTextBody(it) }

        if (mFirstName != null) params["firstName"] = mFirstName
        if (mLastName != null) params["lastName"] = mLastName
        if (mPassword != null) params["password"] = mPassword
        if (mEmail != null && !RegChosenEmail.isNullOrEmpty()) params["email"] = mEmail
        if (!RegChoseneNumber.isNullOrEmpty()) {
            if (mMobileNo != null) params["mobileNumber"] = mMobileNo
            if (mCountryCode != null) params["mobileCountryCode"] = mCountryCode
        }
        // The optional file part is the only multipart entry; text fields travel in params.
        val parts = ArrayList<MultipartBody.Part>()
        if(body!=null)
            parts.add(body)
        // Runs the network call off the main thread, and every branch switches to Dispatchers.Main
        // before touching the view.
        IoLauncher.launchOnIo {
            when (val apiResponse = repository?.registerUser(headers, params, parts)) {
                is ResultWrapper.GenericError -> {
                    withContext(Dispatchers.Main) {
                        view.hideLoading()
                        val error = apiResponse.error
                        // Only throwables go to handleHttpError; any other error value just hides
                        // the loading indicator.
                        if (error is Throwable) {
                            handleHttpError(error)
                        }
                    }
                }
                null, is ResultWrapper.NetworkError -> withContext(Dispatchers.Main) { view.hideLoading() }
                is ResultWrapper.Success -> withContext(Dispatchers.Main) {
                    // A null success value skips the verification callback but still hides
                    // loading.
                    apiResponse.value?.let {
                        view.sendVerificationResult(  it.response.userId,true)
                    }
                    view.hideLoading()
                }
            }
        }
    }

    /**
     * Expects an HttpException whose error body has the shape {"error":{"message":{key:text}}} and
     * shows the value under the first message key. Any other throwable, a missing body, a
     * different layout or an empty message object is caught, and nothing is shown.
     */
    fun handleHttpError(e: Throwable?) {
        try {
            val errorJsonString = (e as HttpException).response()?.errorBody()!!.string()
            val gSon = Gson()
            val `object` = JSONObject(errorJsonString)
            if (`object`.has("error")) {
                val errorObject = `object`.getJSONObject("error")
                if (errorObject.has("message")) {
                    val messageObject = errorObject.getJSONObject("message")
                    val errorMessage = messageObject.optString(messageObject.keys().next())
                    view.showSnackbar(errorMessage)
                }
            }
        } catch (t: IOException) {
            t.printStackTrace()
        } catch (t: JSONException) {
            t.printStackTrace()
        } catch (t: Exception) {
        }
    }


    companion object {
        /**
         * Wraps a string as a text/plain request body for the multipart form fields.
         */
        @JvmStatic
        fun toTextBody(stringData: String): RequestBody {
            return stringData.toRequestBody("text/plain".toMediaTypeOrNull())
        }
    }


}
