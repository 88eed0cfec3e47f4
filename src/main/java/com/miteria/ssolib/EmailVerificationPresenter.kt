/*
 * Presents the email and mobile verification and password login flows of the SSO library, driving
 * an SsoLoginView from server results. Each request method first shows loading, fills headers and
 * params through putClientParams, then hands a suspending block to IoLauncher.launchOnIo and
 * switches back to Dispatchers.Main to update the view. Failures are turned into dialogs or
 * snackbars by handleErrorResponse (login) or handleErrorBody (email calls). Client settings come
 * from the SsoSession model when one exists, otherwise from SSO.activity().
 */
package com.miteria.ssolib

import com.google.gson.Gson
import com.miteria.ssolib.Model.DialogPattern
import com.miteria.ssolib.Model.ErrorResponse
import com.miteria.ssolib.Model.LoginResponse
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

/**
 * Holds the view it reports to and the repository it calls, so both can be swapped after
 * construction because they are vars.
 */
class EmailVerificationPresenter(var view: SsoLoginView) : CoroutineScope {
    /**
     * A fresh Job joined with the IO dispatcher backs this presenter's own coroutineContext.
     */
    private val ioContext = Job() + Dispatchers.IO

    var apiService = ApiRepository.getInstance()

    override val coroutineContext: CoroutineContext
        get() = ioContext

    /**
     * Login failures follow three outcomes: a verify-mobile dialog, an add-mobile dialog, or a
     * snackbar.
     */
    fun handleErrorResponse(e: Throwable?) {
        var errorResponse: ErrorResponse? = null
        try {
            // A non-HTTP throwable fails this cast and is swallowed by the generic catch, leaving
            // errorResponse null so the fixed fallback snackbar is shown.
            val exception = e as HttpException?
            val response = exception?.response()
            errorResponse = Gson().fromJson(response?.errorBody()?.string(), ErrorResponse::class.java)
        } catch (e1: IOException) {
            e1.printStackTrace()
        } catch (e1: Exception) {
        }
        if (errorResponse != null) {
            // A parsed body without an error code ends here silently, even if it carries a
            // description.
            if (errorResponse.error == null) {
                return
            } else if (errorResponse.error.equals("mobile_unverified", ignoreCase = true)) {
                // The title prefers errorDescription, then message, then a fixed text; for
                // example, a body with only message "Not verified" gives that title.
                val title = if (errorResponse.errorDescription != null) errorResponse.errorDescription else if (errorResponse.message != null) errorResponse.message else "Email/Mobiler not verified"
                val userId = errorResponse.userId
                val maskedMobile = errorResponse.maskedMobile
                // The callback receives this presenter with the user id and masked number from the
                // error body, so the dialog's actions can act on that user.
                val dialogPattern = DialogPattern.DialogPatternBuilder()
                        .setTitle(title)
                        .setMessage("Please verify your mobile number")
                        .setPositiveText("Verify now")
                        .setNegativeText("Cancel")
                        .setCancelable(true)
                        .setCallBack(ValueDialogCallback(this, userId, maskedMobile))
                        .build()
                view.showDialog(dialogPattern)
                return
            } else if (errorResponse.error.equals("mobile_nil", ignoreCase = true)) {
                val title = if (errorResponse.errorDescription != null) errorResponse.errorDescription else if (errorResponse.message != null) errorResponse.message else "Email/Mobile not verified"
                val userId = errorResponse.userId
                // Same dialog shape as the unverified case, but no masked number exists yet, so
                // only the user id reaches the callback.
                val dialogPattern = DialogPattern.DialogPatternBuilder()
                        .setTitle(title)
                        .setMessage("Add your mobile number and complete verification")
                        .setPositiveText("Add now")
                        .setNegativeText("Cancel")
                        .setCancelable(true)
                        .setCallBack(EmptyDialogCallback(this, userId))
                        .build()
                view.showDialog(dialogPattern)
                return
            }
        }
        // With a parsed body that has neither errorDescription nor message, the method returns
        // without telling the user anything; only an unparsed body gets the fixed apology.
        val snackbarMsg = if (errorResponse != null) {
            if (errorResponse.errorDescription != null) errorResponse.errorDescription else if (errorResponse.message != null) errorResponse.message else return
        } else "Sorry Something Went Wrong.Please Try Again."
        view.showSnackbar(snackbarMsg!!)
    }

    /**
     * Handles failures from the email calls, whose bodies nest a message object under "error"
     * rather than the flat ErrorResponse shape.
     */
    fun handleErrorBody(e: Throwable?) {
        try {
            val exception = e as HttpException?
            val response = exception?.response()
            val errorResponse = response?.errorBody()?.string()
            val gson = Gson()
            // A null body, non-JSON text or a cast failure throws here or above and ends in the
            // catches without any view update.
            val `object` = JSONObject(errorResponse)
            if (`object`.has("error")) {
                val error = `object`.getJSONObject("error")
                if (error.has("message")) {
                    val message = error.getJSONObject("message")
                    // Only the first key's value is shown; for example
                    // {"error":{"message":{"email":"Account blocked"}}} shows "Account blocked".
                    // An empty message object makes next() throw, which the generic catch absorbs.
                    val value = message.optString(message.keys().next())
                    view.showSnackbar(value)
                    // The match is case-sensitive, so "Blocked" would not reset the view.
                    if (value.contains("blocked") || value.contains("suspended")) view.reset()
                }
            }
        } catch (e1: IOException) {
            e1.printStackTrace()
        } catch (e1: JSONException) {
            e1.printStackTrace()
        } catch (e1: Exception) {
        }
    }

    fun onLoginSuccess(loginResponse: LoginResponse?) {
        // Locking on the presenter keeps two overlapping successes from both reaching the save
        // step at once.
        synchronized(this) {
            // Loading is hidden first, so a null response or an empty token ends with the spinner
            // gone and nothing else done.
            view.hideLoading()
            if (loginResponse != null) {
                if (loginResponse.accessToken != null) {
                    if (loginResponse.accessToken != "") {
                        // expiresIn must be present once a token exists. The product is computed
                        // in Long, so long lifetimes do not overflow. For example, 3600 adds
                        // 3,600,000 ms.
                        val expireTime = loginResponse.expiresIn!!.toInt()
                        val expiryTimeInMillis = System.currentTimeMillis() + expireTime * 1000L
                        // The computed expiry, the response and this presenter are passed on for
                        // the save to continue off the main thread.
                        IoLauncher.launchOnIo { SaveVerifiedLoginCoroutine(expiryTimeInMillis, loginResponse, this)() }
                    }
                }
            }
        }
    }

    /**
     * Sends the code together with the email held in SsoSession.userSub, which
     * resendVerificationEmail updates on success.
     */
    fun verifySecretCode(secretCode: String?, userId: String?) {
        view.showLoading()
        val headers = HashMap<String?, String?>()
        val params = HashMap<String?, String?>()
        // true means the error was already reported through onError, so the request is skipped.
        if (putClientParams("clientId", headers, params)) return
        try {
            // The client hash is taken from the session model, else from the builder, else null;
            // if encryption throws, the header is left out and the request still goes ahead.
            headers["X-Client-Token"] = CryptoUtils.encrypt(if (!SsoSession.getInstance().ssoModels?.clientHash.isNullOrEmpty()) SsoSession.getInstance().ssoModels?.clientHash else if (!SSO.activity().clientHash.isNullOrEmpty()) SSO.activity().clientHash else null, TokenKeys.key)
        } catch (e: GeneralSecurityException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        params["userId"] = userId
        params["email"] = SsoSession.getInstance().userSub
        params["secretCode"] = secretCode
        IoLauncher.launchOnIo {
            // A null apiService makes the result null, which falls to the else branch and only
            // hides loading.
            when (val result = apiService?.verifyEmail(headers, params)) {
                is ResultWrapper.GenericError -> {
                    val exception: Any? = result.error
                    withContext(Dispatchers.Main) {
                        (exception as? Throwable)?.let {
                            handleErrorBody(it)
                        }
                        view.hideLoading()
                    }
                }
                is ResultWrapper.Success -> {
                    withContext(Dispatchers.Main) {
                        view.hideLoading()
                        result.value?.let {
                            // The server text and the user id go to the view; a Success with a
                            // null value shows nothing beyond hiding loading.
                            view.showMessage(it.response, userId)
                        }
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
     * showFeedback controls the spinner and the toast, while useServerMessage picks between the
     * server's text and a fixed sentence naming the address.
     */
    fun resendVerificationEmail(userId: String?, email: String?, showFeedback: Boolean, useServerMessage: Boolean) {
        if (showFeedback) {
            view.showLoading()
        }
        val headers = HashMap<String?, String?>()
        val params = HashMap<String?, String?>()
        // Uses the "clientId" key like verifySecretCode, unlike login's "client_id".
        if (putClientParams("clientId", headers, params)) return
        try {
            headers["X-Client-Token"] = CryptoUtils.encrypt(if (!SsoSession.getInstance().ssoModels?.clientHash.isNullOrEmpty()) SsoSession.getInstance().ssoModels?.clientHash else if (!SSO.activity()?.clientHash.isNullOrEmpty()) SSO.activity()?.clientHash else null, TokenKeys.key)
        } catch (e: GeneralSecurityException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        params["userId"] = userId
        params["email"] = email
        IoLauncher.launchOnIo {
            when (val result = apiService?.updateEmail(headers, params)) {
                is ResultWrapper.GenericError -> {
                    val exception: Any? = result.error
                    withContext(Dispatchers.Main) {
                        (exception as? Throwable)?.let {
                            handleErrorBody(it)
                        }
                        // hideLoading runs even when showFeedback was false and no spinner was
                        // shown.
                        view.hideLoading()
                    }
                }
                is ResultWrapper.Success -> {
                    withContext(Dispatchers.Main) {
                        view.hideLoading()
                        result.value?.let {
                            // Storing the new address makes later verifySecretCode calls send it
                            // as "email".
                            SsoSession.getInstance().userSub = email
                            view.hideLoading()
                            val response = it.response
                            view.showEmailAddress(email)
                            if (showFeedback) {
                                if (!useServerMessage) {
                                    view.showToast("We have sent a Verification Email to $email")
                                } else {
                                    view.showToast(response)
                                }
                            }
                        }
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
     * Accepts 1 to 7 characters and mirrors the answer in the view's loading state; for example
     * "abc" gives true, while "" or "12345678" gives false.
     */
    fun checkClientId(content: String?): Boolean {
        return if (content == null || content.length == 0 || content.length > 7) {
            view.setLoading(false)
            false
        } else {
            view.setLoading(true)
            true
        }
    }

    /**
     * Returns true after reporting a missing builder setting through view.onError, so callers must
     * stop; false means the headers and the client id under key are filled.
     */
    fun putClientParams(key: String?, headers: HashMap<String?, String?>, params: HashMap<String?, String?>): Boolean {
        var clientId: String?
        if (SsoSession.getInstance().ssoModels == null) {
            // The builder path checks sha1, package name and client id in that order, stopping at
            // the first one missing, so earlier headers may already be set.
            if (SSO.activity()!!.sha1 == null) {
                Logger.e("SSO", "Sha 1 not provided")
                val message = "Sha 1 not Provided"
                view.onError(message)
                return true
            }
            headers["X-Certificate-Fingerprint"] = SSO.activity()?.sha1
            if (SSO.activity()?.packageName == null) {
                Logger.e("SSO", "Package Name not provided")
                val message = "Package Name not provided"
                view.onError(message)
                return true
            }
            headers["X-Package-Name"] = SSO.activity()?.packageName
            if (SSO.activity()?.clientid == null) {
                Logger.e("SSO", "Client id not provided")
                val message = "Client id not provided"
                view.onError(message)
                return true
            }
            clientId = SSO.activity()?.clientid
        } else {
            // With a session model nothing is checked, so null model values are written into the
            // maps as they are.
            val model = SsoSession.getInstance().ssoModels
            headers["X-Certificate-Fingerprint"] = model?.sha1
            headers["X-Package-Name"] = model?.packageName
            clientId = model?.clientId
        }
        params[key] = clientId
        return false
    }

    /**
     * Builds an OAuth-style password grant sent as a form body, with the password passed through
     * encryptPassword and trimmed.
     */
    fun loginUser(username: String?, password: String?, rememberMe: Boolean) {
        val passwordSha = CryptoUtils.getInstance().encryptPassword(password)
        view.showLoading()
        val params = HashMap<String?, String?>()
        val headers = HashMap<String?, String?>()
        // true means the error was already reported through onError, so the request is skipped.
        if (putClientParams("client_id", headers, params)) return
        params["username"] = username
        headers["Content-Type"] = "application/x-www-form-urlencoded"
        params["password"] = passwordSha?.trim()
        params["grant_type"] = "password"
        if (SsoSession.getInstance().ssoModels == null) {
            // A missing scope is reported and, as above, the request is skipped.
            if (SSO.activity().ssoScope == null) {
                Logger.e("SSO", "Scope not provided")
                view.onError("Scope not provided")
                return
            } else {
                params["scope"] = SSO.activity().ssoScope
            }
        } else {
            val model = SsoSession.getInstance().ssoModels
            // When the model has no scope, no scope param is sent and the builder's scope is not
            // consulted either.
            model?.ssoScope?.let {
                params["scope"] = it
                // the builder's scope replaces the session scope once one is set
                SSO.activity()?.ssoScope?.let { builderScope -> params["scope"] = builderScope }
            }
        }

        IoLauncher.launchOnIo {
            val result = apiService?.login(headers, params)
            // Only errors that are Throwables reach handleErrorResponse; other error payloads just
            // hide loading.
            if (result is ResultWrapper.GenericError) {
                withContext(Dispatchers.Main) {
                    (result.error as? Throwable)?.let {
                        handleErrorResponse(it)
                    }
                    view.hideLoading()
                }
            } else if (result is ResultWrapper.Success) {
                withContext(Dispatchers.Main) {
                    // Loading is hidden inside onLoginSuccess, which is why this branch does not
                    // call hideLoading itself.
                    onLoginSuccess(result.value)
                }
            } else {
                // Covers a null apiService and any other result type.
                withContext(Dispatchers.Main) {
                    view.hideLoading()
                }
            }
        }
    }
}
