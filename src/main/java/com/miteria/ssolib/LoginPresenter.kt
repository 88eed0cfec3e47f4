/*
 * Sends a login request built from the app's identity values. It reads the certificate
 * fingerprint, package name and client id from the stored session models when present, or else
 * from `SSO.activity()`. It reports the first missing value to the view and stops. Otherwise it
 * adds an encrypted client token and an identifier, then hands both maps to `ForgotPasswordFlow`
 * inside `launchOnIo`. The presenter is its own coroutine scope, and `validateInput` separately
 * sets the view's checked state.
 */
package com.miteria.ssolib

import com.miteria.ssolib.Util.Logger
import com.miteria.ssolib.Util.ResultWrapper
import java.io.UnsupportedEncodingException
import java.security.GeneralSecurityException
import java.util.HashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class LoginPresenter(view: SsoPreferenceView): CoroutineScope{
    override val coroutineContext: CoroutineContext
        get() = scopeContext
    /**
     * The getter above reads this property at each call, so every coroutine started from this
     * presenter shares this one `Job` on the IO dispatcher.
     */
    private val scopeContext: CoroutineContext = Job()+Dispatchers.IO
    /**
     * Shared repository instance
     */
    internal var repository: ApiRepository = ApiRepository.getInstance()
    internal var view: SsoPreferenceView = view

    fun login(email: String?, phoneNumber: String?, isEmail: Boolean) {
        view.showLoading()

        /**
         * headers and params will be captured for payload information
         */
        val headers = HashMap<String, String?>()
        val params = HashMap<String, String?>()
        var hasError: Boolean = false

        // Stored session models take priority and are copied without checks, so a missing field
        // there becomes a null map value rather than an error.
        if(SsoSession.getInstance().ssoModels == null){
                // The nested checks report only the first missing value, in the order sha1,
                // package name, client id. For example, with both sha1 and client id absent, the
                // view gets only "Sha 1 not Provided".
                if(SSO.activity()?.sha1!=null){
                    headers["X-Certificate-Fingerprint"] =  SSO.activity()?.sha1

                    if(SSO.activity()?.packageName!=null){
                        headers["X-Package-Name"] = SSO.activity()?.packageName
                        if(SSO.activity()?.clientid!=null){

                            params["clientId"] = SSO.activity()?.clientid
                        } else{
                            Logger.e("SSO","Client id not provided", *arrayOf<Any>())
                            view.onError("Client id not provided")
                            hasError = true
                        }
                    } else{
                        Logger.e("SSO","Package Name not provided", *arrayOf<Any>())
                        view.onError("Package Name not provided")
                        hasError = true
                    }
                } else{
                    Logger.e("SSO","Sha 1 not provided")
                    view.onError("Sha 1 not Provided")
                    hasError = true
                }
        }else{
            headers["X-Certificate-Fingerprint"] =  SsoSession.getInstance().ssoModels?.sha1

            headers["X-Package-Name"] = SsoSession.getInstance().ssoModels?.packageName

            params["clientId"] = SsoSession.getInstance().ssoModels?.clientId
        }
        // Once an error has been reported, no token is built and no request is launched.
        if (hasError) {
            return
        }

        try {


            // The client hash comes from the session models first and the activity second, and an
            // empty string counts as absent. If neither has one, null is passed to `encrypt`.
            headers["X-Client-Token"] = CryptoUtils.encryptor.encrypt(
                if(!SsoSession.getInstance().ssoModels?.clientHash.isNullOrEmpty()) SsoSession.getInstance().ssoModels?.clientHash
                else if(!SSO.activity()?.clientHash.isNullOrEmpty()) SSO.activity()?.clientHash
                else null,
                TokenKeys.key)

        } catch (e: GeneralSecurityException) {
            // An encryption failure is only printed, and the request still proceeds without an
            // `X-Client-Token` header.
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        // With `isEmail` true, phone "123" and email "a@b" give "123a@b". With `isEmail` false,
        // the email is used alone.
        val identifiedBy = if (isEmail) phoneNumber + email else email
        params["identifiedBy"] = identifiedBy

        // The reset request and its answer: ForgotPasswordFlow reports the user id to the view.
        launchOnIo { ForgotPasswordFlow(this@LoginPresenter, headers, params, isEmail).execute() }



    }

    fun validateInput(phoneNumber: String?): Boolean {

        // This returns true only for a non-null, non-blank value that `CryptoUtils.isValid`
        // accepts, and the view's checked state always mirrors the result.
        if ( phoneNumber.toString().trim().isNotEmpty() && (  (!phoneNumber.isNullOrEmpty() && CryptoUtils.getInstance().isValid(phoneNumber as CharSequence)) ||(!phoneNumber.isNullOrEmpty() && CryptoUtils.getInstance().isValid(phoneNumber)))) {
            view.setChecked(true)
            return true
        } else {
            view.setChecked(false)

        }

        return false
    }

    fun getView(): SsoPreferenceView {
        return view
    }



    companion object {
        /**
         * Lets Java callers read a presenter's repository through a static method.
         */
        @JvmStatic
        fun getRepository(presenter: LoginPresenter): ApiRepository = presenter.repository
    }
}
