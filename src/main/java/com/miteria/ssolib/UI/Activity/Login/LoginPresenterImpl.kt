/*
 * Drives the sign-in screen: it checks input, builds the header and query maps for each backend
 * request from the cached SSO settings or from SSO.activity(), runs the request on an IO coroutine
 * and returns to the main thread to update the LoginView. Password login sends one token request,
 * while social login first calls authorize with a PKCE challenge and then trades the returned
 * code, plus the stored verifier, for tokens in exchangeAuthCode. All token and error outcomes go
 * through the companion's shared handlers, which either store tokens in SsoSession or turn error
 * codes into dialogs whose callbacks get the presenter back. The pkcePair field links the two
 * social steps, so authorize must finish before exchangeAuthCode reads it.
 */
package com.miteria.ssolib.UI.Activity.Login

import android.util.Base64
import android.util.Pair
import androidx.lifecycle.LifecycleObserver
import com.google.gson.Gson
import com.miteria.ssolib.IoLauncher
import com.miteria.ssolib.ApiRepository
import com.miteria.ssolib.CryptoUtils
import com.miteria.ssolib.LoginView
import com.miteria.ssolib.TokenKeys
import com.miteria.ssolib.SsoSession
import com.miteria.ssolib.Model.Authorize.ModelAuthorize
import com.miteria.ssolib.Model.DialogPattern
import com.miteria.ssolib.Model.ErrorResponse
import com.miteria.ssolib.Model.LoginResponse
import com.miteria.ssolib.Model.SocialerroResponse
import com.miteria.ssolib.Model.requireMents.ModelClientRequireMents
import com.miteria.ssolib.SSO
import com.miteria.ssolib.Util.Logger
import com.miteria.ssolib.Util.ResultWrapper
import com.miteria.ssolib.VerifyEmailCallback
import com.miteria.ssolib.VerifyMobileCallback
import com.miteria.ssolib.AddMobileCallback
import com.miteria.ssolib.AddEmailCallback
import com.miteria.ssolib.LoginPositiveCallback
import com.miteria.ssolib.LoginWithPasswordCallback
import com.miteria.ssolib.SaveLoginCoroutine
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.HashMap
import java.util.Locale
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Presenter for the login view; the companion's handlers take it as an argument so callbacks and
 * coroutines can reach its view and lock on it.
 */
internal class LoginPresenterImpl(val view: LoginView) : LifecycleObserver, CoroutineScope {
    /**
     * Set by loginWithSocialToken before the authorize request; first holds the code verifier and
     * second the code challenge, and the success path later reads first when exchanging the code.
     */
    var pkcePair: Pair<*, *>? = null

    override val coroutineContext: CoroutineContext = Job() + Dispatchers.IO

    /**
     * May be null; every call goes through ?., so a null repository gives a null wrapper, which
     * each login flow treats as a generic failure.
     */
    val repository: ApiRepository? = ApiRepository.getInstance()

    /**
     * Loads the saved SSO models on an IO thread; while SsoSession.ssoModels is still null, the
     * methods below read sha1, package name, client id and the other values from SSO.activity()
     * instead.
     */
    init {
        IoLauncher.launchOnIo {
            SsoSession.getInstance().loadSsoModels()
        }
    }

    /**
     * Asks the backend which profile fields the client requires and maps the answer onto the
     * SsoSession loggedIn and initialized flags; it updates no view on success.
     */
    fun fetchClientRequirements() {
        val headerMap: HashMap<String, String?> = HashMap()
        val queryMap: HashMap<String, String?> = HashMap()
        // Unlike validateSsoConfig, a missing value here only logs and reports to the view; it
        // does not return, so the request below is still sent without that entry.
        if (SsoSession.getInstance().ssoModels == null) {
            if (SSO.activity()?.sha1 != null) {
                headerMap["X-Certificate-Fingerprint"] =
                    SSO.activity()?.sha1
            } else {
                Logger.e("SSO", "Sha 1 not provided")
                view.onError("Sha 1 not Provided")
            }
            if (SSO.activity()?.packageName != null) {
                headerMap["X-Package-Name"] =
                    SSO.activity()?.packageName
            } else {
                Logger.e("SSO", "Package Name not provided")
                view.onError("Package Name not provided")
            }
            if (SSO.activity()?.clientid != null) {
                queryMap["clientId"] = SSO.activity()?.clientid
            } else {
                Logger.e("SSO", "Client id not provided")
                view.onError("Client id not provided")
            }
        } else {
            val models = SsoSession.getInstance().ssoModels
            headerMap["X-Certificate-Fingerprint"] = models?.sha1
            headerMap["X-Package-Name"] = models?.packageName
            queryMap["clientId"] = models?.clientId
        }

        // Only a Success result is handled; an error or a null wrapper leaves the session flags
        // unchanged.
        IoLauncher.launchOnIo {
            val wrapper = repository?.getClientRequirements(headerMap, queryMap)
            if (wrapper is ResultWrapper.Success<*>) {
                withContext(Dispatchers.Main) {
                    val modelClientRequireMents = (wrapper as ResultWrapper.Success<ModelClientRequireMents>).value
                    if (modelClientRequireMents != null) {
                        val response = modelClientRequireMents.response
                        if (response != null) {
                            // The server time goes into expiresIn only while no access token is
                            // held, so a stored token expiry is never overwritten; toInt() drops
                            // any fractional or out-of-range part before it is turned into text.
                            val expTime = response.serverTime
                            if (SsoSession.getInstance().accessToken.isNullOrEmpty()) {
                                SsoSession.getInstance().expiresIn = expTime.toInt().toLong().toString()
                            }
                            // Two or more required fields set both flags to true; a shorter list
                            // is checked entry by entry; a null list clears both flags.
                            val reqFields = response.requiredFields
                            if (reqFields != null) {
                                if (reqFields.size >= 2) {
                                    SsoSession.getInstance().loggedIn = true
                                    SsoSession.getInstance().initialized = true
                                } else {
                                    // For a single entry, one holding "email" gives loggedIn true
                                    // and initialized false, while one holding "mobile" gives the
                                    // reverse; an empty list changes neither flag.
                                    for (reqField in reqFields) {
                                        // trim with it <= ' ' strips leading and trailing spaces
                                        // and control characters before the substring check.
                                        if (reqField.trim { it <= ' ' }.contains("email")) {
                                            SsoSession.getInstance().loggedIn = true
                                            SsoSession.getInstance().initialized = false
                                        }
                                        if (reqField.trim { it <= ' ' }.contains("mobile")) {
                                            SsoSession.getInstance().initialized = true
                                            SsoSession.getInstance().loggedIn = false
                                        }
                                    }
                                }
                            } else {
                                SsoSession.getInstance().loggedIn = false
                                SsoSession.getInstance().initialized = false
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills the signature and package headers plus the client id, redirect and scope query
     * entries, using the given key names because the authorize call wants camelCase and the token
     * call wants snake_case; returns true when a value was missing and the caller must stop.
     */
    fun validateSsoConfig(headerMap: HashMap<String, String?>, queryMap: HashMap<String, String?>, clientKey: String, redirectKey: String): Boolean {
        // On the SSO.activity() path each missing value reports to the view and returns at once,
        // so at most one error is shown; with ssoModels loaded the values are copied without any
        // null check.
        if (SsoSession.getInstance().ssoModels == null) {
            if (SSO.activity()!!.sha1 != null) {
                headerMap["X-Certificate-Fingerprint"] = SSO.activity()!!.sha1
            } else {
                Logger.e("SSO", "Sha 1 not provided")
                view.onError("Sha 1 not Provided")
                return true
            }
            if (SSO.activity()!!.packageName != null) {
                headerMap["X-Package-Name"] = SSO.activity()!!.packageName
            } else {
                Logger.e("SSO", "Package Name not provided")
                view.onError("Package Name not provided")
                return true
            }
            if (SSO.activity()!!.clientid != null) {
                queryMap[clientKey] = SSO.activity()!!.clientid
            } else {
                Logger.e("SSO", "Client id not provided")
                view.onError("Client id not provided")
                return true
            }
            if (SSO.activity()!!.redirectURL != null) {
                queryMap[redirectKey] = SSO.activity()!!.redirectURL
            } else {
                Logger.e("SSO", "Redirect Url not provided")
                view.onError("Redirect Url not provided")
                return true
            }
            if (SSO.activity()!!.ssoScope != null) {
                queryMap["scope"] = SSO.activity()!!.ssoScope
            } else {
                Logger.e("SSO", "Scope  not provided")
                view.onError("Scope not provided")
                return true
            }
        } else {
            val ssoModels = SsoSession.getInstance().ssoModels
            headerMap["X-Certificate-Fingerprint"] = ssoModels?.sha1
            headerMap["X-Package-Name"] = ssoModels?.packageName
            queryMap[clientKey] = ssoModels?.clientId
            queryMap[redirectKey] = ssoModels?.redirectUrl
            queryMap["scope"] = ssoModels?.scope
        }
        return false
    }

    /**
     * Starts social login: sends the provider token with a PKCE challenge to authorize, then on
     * success passes the returned code to exchangeAuthCode; type 1 means Google and any other
     * value means Facebook.
     */
    fun loginWithSocialToken(token: String?, type: Int) {
        view.showProgress()
        val headerMap: HashMap<String, String?> = HashMap()
        val queryMap: HashMap<String, String?> = HashMap()

        /**
         * Step one check client id redirect url and scope intent are there or not
         * */if (validateSsoConfig(headerMap, queryMap, "clientId", "redirectUri")) return
        // Form encoding is set only after validation passes, since the early return leaves the
        // maps unused.
        headerMap["Content-Type"] = "application/x-www-form-urlencoded"
        try {
            // Prefers the clientHash from saved SSO models; when there are no models or their hash
            // is null or empty, it falls back to SSO.activity(), and to null if that is empty too.
            val keyData =
                if (SsoSession.getInstance().ssoModels == null || SsoSession.getInstance()
                        .ssoModels?.clientHash.isNullOrEmpty()
                ) {
                    if (!SSO.activity()!!.clientHash.isNullOrEmpty()) SSO.activity()!!.clientHash else null
                } else SsoSession.getInstance().ssoModels?.clientHash

            // The encrypted client hash goes in X-Client-Token; if encryption throws, the header
            // is left out and the request still goes ahead.
            headerMap["X-Client-Token"] = CryptoUtils.encrypt(keyData, TokenKeys.key)
        } catch (e: GeneralSecurityException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        queryMap["token"] = token
        queryMap["tokenProvider"] = if (type == 1) "google" else "facebook"
        try {
            // The pair is kept in the field rather than a local, because the coroutine's success
            // branch needs its verifier (first) after the authorize response arrives.
            pkcePair = createPkcePair()
            queryMap["codeChallenge"] = pkcePair!!.second.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        // S256 tells the server the challenge is the SHA-256 digest built in createPkcePair.
        queryMap["codeChallengeMethod"] = "S256"
        IoLauncher.launchOnIo {
            val wrapper = repository?.authorize(headerMap, queryMap)
            // A GenericError whose error is a Throwable restores the login button and hands off to
            // handleSocialLoginError, which parses the HTTP error body; any other error value is
            // ignored.
            if (wrapper is ResultWrapper.GenericError) {
                withContext(Dispatchers.Main) {
                    val error = (wrapper as ResultWrapper.GenericError).error
                    if (error is Throwable) {
                        view.showLoginButton()
                        val isGoogle = type == 1
                        SsoSession.getInstance().remembered = isGoogle;
                        SsoSession.getInstance().tokenType = token;
                        handleSocialLoginError(this@LoginPresenterImpl, error, isGoogle)
                    }
                }
            } else if (wrapper is ResultWrapper.Success<*>) {
                // The code is exchanged on the main thread; exchangeAuthCode then builds fresh
                // maps and starts its own IO request, and it takes the client hash from
                // SSO.activity() instead of the saved models.
                val modelAuthorize = (wrapper as ResultWrapper.Success<ModelAuthorize>).value
                if (modelAuthorize != null) {
                    if (modelAuthorize.response != null) {
                        val code = modelAuthorize.response.code
                        withContext(Dispatchers.Main) {
                            exchangeAuthCode(code, pkcePair!!.first.toString(), SSO.activity()?.clientHash)
                        }
                    }
                }
            } else {
                // Any other outcome, such as a null wrapper, passes a plain Throwable, so the
                // handler cannot parse a body and shows its generic message.
                withContext(Dispatchers.Main) {
                    view.showLoginButton()
                    handleSocialLoginError(this@LoginPresenterImpl, Throwable(), true)
                }
            }
        }
    }

    /**
     * Accepts any password of six or more characters and pushes both the message and the result to
     * the view; for example, "abc12" (5 characters) gets the length message and "abc123" gets an
     * empty message.
     */
    fun validatePassword(text: String?): Boolean {
        val valid = !text.isNullOrEmpty() && text.length > 5

        view.setPasswordError(
            when {
                text.isNullOrEmpty() -> {
                    "Please enter a valid password"
                }
                text.length > 5 -> ""
                else -> {
                    "Password must be at least 6 characters length"
                }
            }, valid
        )
        return valid
    }

    /**
     * Null or empty text is always invalid; otherwise the email or mobile validator from
     * CryptoUtils decides, picked by isMobile, and the view is told the result either way.
     */
    fun validateUsername(text: String?, isMobile: Boolean): Boolean {
        var valid = false
        if (!isMobile) {

            if (text != null)
                if (text.isNotEmpty()) {
                    if (CryptoUtils.getInstance().isValidEmail(text)) {
                        valid = true
                    }
                }
        } else {
            if (text != null) {
                if (text.isNotEmpty()) {
                    if (CryptoUtils.getInstance().isValidMobile(text)) {
                        valid = true
                    }
                }
            }
        }
        view.setEmailValidity(valid)
        return valid
    }

    /**
     * Second PKCE step: trades an authorization code and its verifier for tokens at the login
     * endpoint and sends the result to the shared success or error handler.
     */
    fun exchangeAuthCode(code: String?, codeVerifier: String?, clientHash: String?) {
        val headerMap: HashMap<String, String?> = HashMap()
        val queryMap: HashMap<String, String?> = HashMap()
        // Returns quietly when validation fails, because validateSsoConfig has already reported
        // the missing value to the view.
        if (validateSsoConfig(headerMap, queryMap, "client_id", "redirect_uri")) return
        headerMap["Content-Type"] = "application/x-www-form-urlencoded"
        queryMap["grant_type"] = "authorization_code"
        queryMap["code"] = code
        queryMap["code_verifier"] = codeVerifier
        // The client hash is sent as is here, while the authorize step sends it encrypted as
        // X-Client-Token.
        headerMap["X-Client-Hash"] = clientHash
        IoLauncher.launchOnIo {
            val wrapper = repository?.login(headerMap, queryMap)
            if (wrapper is ResultWrapper.GenericError) {
                val error = (wrapper as ResultWrapper.GenericError).error
                if (error is Throwable) {
                    withContext(Dispatchers.Main) {
                        view.showLoginButton()
                        handleLoginError(this@LoginPresenterImpl, error)
                    }

                }
            } else if (wrapper is ResultWrapper.Success<*>) {
                val loginResponse = (wrapper as ResultWrapper.Success<LoginResponse>).value
                if (loginResponse != null) {
                    withContext(Dispatchers.Main) {
                        view.showLoginButton()
                        handleLoginSuccess(this@LoginPresenterImpl, loginResponse)
                    }
                }
            } else {
                // Covers a null wrapper and any result that is neither Success nor GenericError; a
                // Success with a null body does nothing, so the login button stays as it was.
                withContext(Dispatchers.Main) {
                    view.showLoginButton()
                    handleLoginError(this@LoginPresenterImpl, Throwable())
                }
            }
        }
    }

    /**
     * Logs in with the username (or country code plus mobile number) and password.
     * */

    @Synchronized
    fun login(username: String?, password: String, countryCode: String?, isMobile: Boolean) {
        // The password is hashed first and only the hash is placed in the query map, so the plain
        // text is never sent.
        val encryptedPassword = CryptoUtils.getInstance().hashPassword(password)
        val headerMap: HashMap<String, String?> = HashMap()
        val queryMap: HashMap<String, String?> = HashMap()
        // Same checks as validateSsoConfig minus the redirect URL, which the password grant does
        // not send; each missing value stops the login after reporting it.
        if (SsoSession.getInstance().ssoModels == null) {
            if (SSO.activity()?.sha1 != null) {
                headerMap["X-Certificate-Fingerprint"] = SSO.activity()?.sha1
            } else {
                Logger.e("SSO", "Sha 1 not provided")
                view.onError("Sha 1 not Provided")
                return
            }
            if (SSO.activity()?.packageName != null) {
                headerMap["X-Package-Name"] =
                    SSO.activity()?.packageName
            } else {
                Logger.e("SSO", "Package Name not provided")
                view.onError("Package Name not provided")
                return
            }
            if (SSO.activity()?.clientid != null) {
                queryMap["client_id"] = SSO.activity()?.clientid
            } else {
                Logger.e("SSO", "Client id not provided")
                view.onError("Client id not provided")
                return
            }
            if (SSO.activity()?.ssoScope != null) {
                queryMap["scope"] = SSO.activity()?.ssoScope
            } else {
                Logger.e("SSO", "Scope not provided")
                view.onError("Scope not provided")
                return
            }
        } else {
            val ssoModels = SsoSession.getInstance().ssoModels
            headerMap["X-Certificate-Fingerprint"] = ssoModels?.sha1
            headerMap["X-Package-Name"] = ssoModels?.packageName
            queryMap["client_id"] = ssoModels?.clientId
            queryMap["scope"] = ssoModels?.scope
        }
        // Mobile logins join the country code and number, so "44" with "7700" gives "447700";
        // email logins are lowercased with the default locale.
        val id = if (isMobile) countryCode + username else username?.lowercase(Locale.getDefault())

        queryMap["username"] = id
        headerMap["Content-Type"] = "application/x-www-form-urlencoded"
        queryMap["password"] = encryptedPassword
        queryMap["grant_type"] = "password"
        view.showLoading()
        // The username is saved in the session before the request, so it is set even if the login
        // later fails.
        if (id != null) SsoSession.getInstance().userEmail = id
        // Success goes straight to handleLoginSuccess even when the body is null, and that handler
        // then only hides the loading state.
        IoLauncher.launchOnIo {
            val wrapper = repository?.login(headerMap, queryMap)
            if (wrapper is ResultWrapper.Success<*>) {
                val loginResponse = (wrapper as ResultWrapper.Success<LoginResponse>).value
                withContext(Dispatchers.Main) { handleLoginSuccess(this@LoginPresenterImpl, loginResponse) }
            } else if (wrapper is ResultWrapper.GenericError) {
                withContext(Dispatchers.Main) {
                    val error = (wrapper as ResultWrapper.GenericError).error
                    if (error is Throwable) {
                        handleLoginError(this@LoginPresenterImpl, error)
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    handleLoginError(this@LoginPresenterImpl, Throwable())
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun handleLoginSuccess(presenter: LoginPresenterImpl, loginResponse: LoginResponse?) {
            synchronized(presenter) {
                presenter.view.hideLoading()
                if (loginResponse != null) {
                    if (loginResponse.accessToken != null) {
                        if (loginResponse.accessToken != "") {
                            // Turns the relative expiresIn seconds into an absolute time in
                            // milliseconds: with expiresIn 3600, the expiry is now plus 3,600,000
                            // ms; multiplying by 1000L makes the product a Long, so the Int cannot
                            // overflow.
                            val expirationTime =
                                (System.currentTimeMillis() + loginResponse.expiresIn.toInt() * 1000L).toString().toLong()
                            // Session writes and persistence run on an IO coroutine that outlives
                            // this lock; markLoaded comes after every token field is set, and only
                            // then is the save step run.
                            IoLauncher.launchOnIo {
                                SsoSession.getInstance().expiresIn = expirationTime.toString()
                                SsoSession.getInstance().accessToken = loginResponse.accessToken
                                SsoSession.getInstance().refreshToken = loginResponse.refreshToken
                                SsoSession.getInstance().idToken = loginResponse.idToken
                                SsoSession.getInstance().tokenType = loginResponse.tokenType
                                SsoSession.getInstance().deviceId = loginResponse.deviceId
                                SsoSession.getInstance().markLoaded()
                                // Keeps the tokens (SSODatabase) and hands them to the view's callback.
                                SaveLoginCoroutine(expirationTime, loginResponse, presenter)()

                            }
                        }
                    }
                }
            }
        }

        /**
         * Parses the server's JSON error body from an HttpException and maps known error codes to
         * dialogs whose callbacks lead to verifying or adding an email or mobile number.
         */
        @JvmStatic
        fun handleLoginError(presenter: LoginPresenterImpl, throwable: Throwable) {
            // Handle the exception
            var errResponse: ErrorResponse? = null
            // A throwable that is not an HttpException fails the cast and is caught below, leaving
            // errResponse null so the generic message is shown.
            try {
                val errResp = (throwable as HttpException).response()?.errorBody()?.string()
                errResponse = Gson().fromJson(errResp, ErrorResponse::class.java)
            } catch (ioException: IOException) {
                ioException.printStackTrace()
            } catch (e: Exception) {
                println("Exception $e")
            }
            if (errResponse == null) {
                presenter.view.showMessage("Sorry Something Went Wrong.Please Try Again.");
            } else if (errResponse.error != null) {
                if (errResponse.error.equals("email_unverified", ignoreCase = true)) {

                    // Here an empty description or message falls through to the next choice, while
                    // the other branches skip only nulls and can show an empty title.
                    val title =
                        if (!errResponse.errorDescription.isNullOrEmpty()) errResponse.errorDescription else if (!errResponse.message.isNullOrEmpty()) errResponse.message else "Email/Mobile id not verified"
                    val pattern =
                        DialogPattern.DialogPatternBuilder().setTitle(title).setMessage("Please verify your email id ").setNegativeText("Cancel")
                            .setPositiveText("Verify now").setCancelable(true).setCallBack(VerifyEmailCallback(presenter, errResponse.userId, errResponse.maskedEmail)).build()
                    presenter.view.showDialog(pattern);
                } else if (errResponse.error.equals("mobile_unverified", ignoreCase = true)) {
                    val title = if (errResponse.errorDescription != null) errResponse.errorDescription else if (errResponse.message != null) errResponse.message else "Email/Mobile not verified"
                    val pattern =
                        DialogPattern.DialogPatternBuilder().setTitle(title).setMessage("Please verify your mobile number").setPositiveText("Verify now").setNegativeText("Cancel")
                            .setCancelable(true).setCallBack(VerifyMobileCallback(presenter, errResponse.userId, errResponse.maskedMobile)).build()
                    presenter.view.showDialog(pattern);
                } else if (errResponse.error.equals("mobile_nil", ignoreCase = true)) {
                    val title = if (errResponse.errorDescription != null) errResponse.errorDescription else if (errResponse.message != null) errResponse.message else "Email/Mobile not verified"

                    val pattern =
                        DialogPattern.DialogPatternBuilder().setTitle(title).setMessage("Add your mobile number and complete verification").setPositiveText("Add now").setNegativeText("Cancel")
                            .setCancelable(true).setCallBack(AddMobileCallback(presenter, errResponse.userId)).build()
                    presenter.view.showDialog(pattern);
                } else if (errResponse.error.equals("email_nil", ignoreCase = true)) {
                    val title = if (errResponse.errorDescription != null) errResponse.errorDescription else if (errResponse.message != null) errResponse.message else "Email/Mobile not verified"
                    val pattern =
                        DialogPattern.DialogPatternBuilder().setTitle(title).setMessage("Add your email id and complete verification").setPositiveText("Add now").setNegativeText("Cancel")
                            .setCancelable(true).setCallBack(AddEmailCallback(presenter, errResponse.userId)).build()
                    presenter.view.showDialog(pattern);
                } else {
                    // An unknown error code shows its description, else its message; when both are
                    // null nothing is shown, and a null error field also shows nothing.
                    if (errResponse.errorDescription != null) presenter.view.showMessage(errResponse.errorDescription) else if (errResponse.message !=
                        null
                    ) presenter.view.showMessage(errResponse.message)
                }
            }
            // Runs on every path, including after a dialog is shown, so the loading state always
            // ends once the error is handled.
            presenter.view.hideLoading()
        }

        /**
         * Creates a PKCE pair: the code verifier and its SHA-256 code challenge.
         * */
        @JvmStatic
        @Throws(NoSuchAlgorithmException::class, UnsupportedEncodingException::class)
        fun createPkcePair(): Pair<*, *> {
            // The verifier is a random UUID string of 36 characters; its SHA-256 digest of 32
            // bytes becomes the challenge.
            val codeVerifier = UUID.randomUUID().toString()
            val bytes = codeVerifier.toByteArray()
            // URL_SAFE already uses - and _ instead of + and /, so the replaces mainly remove the
            // "=" padding: 32 bytes encode to 44 characters, and 43 are left without padding.
            var codeChallenge = Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(bytes), Base64.URL_SAFE)
            codeChallenge = codeChallenge.replace("/", "_").replace("=", "").replace("+", "-")
            Logger.e("2Stmethod Challenge", codeChallenge)
            // trim removes the line break that Base64 adds when NO_WRAP is not set, so the
            // challenge is sent as one clean token.
            return Pair<Any?, Any?>(codeVerifier, codeChallenge.trim { it <= ' ' })
        }

        /**
         * Like handleLoginError but for the nested social error shape; isMobile is only passed on
         * to the dialog callbacks, and no loading state is hidden here.
         */
        @JvmStatic
        fun handleSocialLoginError(presenter: LoginPresenterImpl, throwable: Throwable, isMobile: Boolean) {

            // Handle the exception
            var socialerror: SocialerroResponse? = null
            try {
                // A non-HttpException throwable or a missing error body throws, is caught below,
                // and leaves socialerror null, which leads to the generic message.
                val errResp = (throwable as HttpException).response()?.errorBody()!!.string()
                socialerror = Gson().fromJson(errResp, SocialerroResponse::class.java)
            } catch (ioException: IOException) {
                ioException.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The whole nested error.message object must be present. Otherwise a generic message
            // is shown; the caller has already hidden progress.
            if (socialerror != null && socialerror.error != null && socialerror.error.message != null) {
                // Only mobile_nil and mobile_unverified open dialogs; the description is the
                // title, with a default text when it is null.
                if (socialerror.error.message.error != null && socialerror.error.message.error.equals("mobile_nil", ignoreCase = true)) {
                    val title =
                        if (socialerror.error.message.errorDescription != null) socialerror.error.message.errorDescription else "Email/Mobile not verified"
                    val userId = socialerror.error.message.userId
                    val pattern =
                        DialogPattern.DialogPatternBuilder().setTitle(title).setMessage("Add your mobile number and complete verification").setPositiveText("Add now").setNegativeText("Cancel")
                            .setCancelable(true).setCallBack(LoginPositiveCallback(presenter, userId, isMobile)).build()
                    presenter.view.showDialog(pattern);
                } else if (socialerror.error.message.error != null && socialerror.error.message.error.equals("mobile_unverified", ignoreCase = true)) {
                    val title =
                        if (socialerror.error.message.errorDescription != null) socialerror.error.message.errorDescription else "Email/Mobile not verified"
                    val userId = socialerror.error.message.userId
                    val mobile = socialerror.error.message.maskedMobileNumber
                    val pattern =
                        DialogPattern
                            .DialogPatternBuilder().setTitle(title).setMessage("Please verify your mobile number")
                            .setPositiveText("Verify now").setNegativeText("Cancel").setCancelable(true).setCallBack(LoginWithPasswordCallback(presenter, userId, mobile, isMobile)).build()
                    presenter.view.showDialog(pattern);
                } else {
                    // Any other code shows the server's description when there is one, else the
                    // generic text.
                    presenter.view.showMessage(if (socialerror.error.message.errorDescription != null) socialerror.error.message.errorDescription else "Sorry Something Went Wrong.Please Try Again")
                }
            } else {
                presenter.view.showMessage("Sorry Something Went Wrong.Please Try Again")
            }
        }
    }
}
