/*
 * Sends a request to change a user's email and reports the outcome to a ProfileView. Headers and a
 * body are built from the stored SsoSession models if present, otherwise from SSO.activity(), and
 * the request goes through ApiRepository.updateEmail on an IO coroutine. Each result branch
 * switches to the main dispatcher to hide loading. A success shows the credentials and stores the
 * email as the session's userSub, while an HTTP error body is parsed for a snackbar message.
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

class ChangePassPresenter(var view: ProfileView) : CoroutineScope {

    private val context: CoroutineContext =
        Job() + Dispatchers.IO

    var repository: ApiRepository? = ApiRepository.getInstance()

    /**
     * Null or empty input is false without calling CryptoUtils.isValid; either way the result is
     * passed to view.setRememberMe before being returned.
     */
    fun validateEmail(email: String?): Boolean {
        val valid = if (!email.isNullOrEmpty()) {
            CryptoUtils.isValid(email)
        } else {
            false
        }
        view.setRememberMe(valid)
        return valid
    }

    fun changePassword(
        userId: String?,
        emailPassword: String?
    ) {
        view.showLoading()
        val headerMap = HashMap<String, String?>()
        val requestMap = HashMap<String, String?>()

        //---------------------------------------------------------------------- Adding headers

        val session = SsoSession.getInstance()

        // Without stored models, each value is checked on SSO.activity() in the order sha1,
        // packageName, clientid. The first missing one is logged, sent to view.onError, and ends
        // the call before any request is made.
        if (session.ssoModels == null) {

            if (SSO.activity()?.sha1 != null) {

                headerMap["X-Certificate-Fingerprint"] =
                    SSO.activity()?.sha1


                if (SSO.activity()?.packageName != null) {

                    headerMap["X-Package-Name"] =
                        SSO.activity()?.packageName

                    if (SSO.activity()?.clientid != null) {

                        requestMap["clientId"] =
                            SSO.activity()?.clientid

                    } else {

                        Logger.e("SSO", "Client id not provided")
                        view.onError("Client id not provided")
                        return
                    }
                } else {

                    Logger.e("SSO", "Package Name not provided")
                    view.onError("Package Name not provided")
                    return
                }
            } else {

                Logger.e("SSO", "Sha 1 not provided")
                view.onError("Sha 1 not Provided")
                return
            }
        } else {

            // Stored models are copied without null checks, so these entries can hold null.
            val models = SsoSession.getInstance().ssoModels
            headerMap["X-Certificate-Fingerprint"] = models?.sha1
            headerMap["X-Package-Name"] = models?.packageName
            requestMap["clientId"] = models?.clientId
        }

        try {

            var clientHash: String? = null

            val models = SsoSession.getInstance().ssoModels

            // Picks the session's clientHash if it is non-empty, then the activity's if that is
            // non-empty, and otherwise null, which is still handed to encrypt.
            clientHash = if (models != null && !models.clientHash.isNullOrEmpty()) {

                SsoSession.getInstance().ssoModels?.clientHash
            } else {

                if (!SSO.activity()?.clientHash.isNullOrEmpty()) {

                    SSO.activity()?.clientHash
                } else {

                    null
                }
            }

            // If encryption throws either caught exception, X-Client-Token stays unset and the
            // request is still sent.
            headerMap["X-Client-Token"] = CryptoUtils.encryptor.encrypt(clientHash, TokenKeys.key)
        } catch (e: GeneralSecurityException) {

            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {

            e.printStackTrace()
        }

        //---------------------------------------------------------------------- Adding request body params

        requestMap["userId"] =
            userId

        // The emailPassword argument is sent as the "email" field.
        requestMap["email"] =
            emailPassword

        IoLauncher.launchOnIo {

            // A null repository gives a null result, which falls to the last branch and only hides
            // loading.
            when (val result = repository?.updateEmail(headerMap, requestMap)) {

                is ResultWrapper.GenericError -> {

                    withContext(Dispatchers.Main) {

                        view.hideLoading()

                        (result.error as? Throwable)?.let { err ->

                            try {

                                // An error that is not an HttpException, or a response without an
                                // error body, throws here and is swallowed by the final catch, so
                                // no message is shown.
                                val errorBody = (err as HttpException).response()?.errorBody()

                                val strErr = errorBody!!.string()

                                Gson()

                                // Expects a body such as {"error":{"message":{"email":"Taken"}}},
                                // which shows "Taken". Only the first key of the message object is
                                // read.
                                val error = JSONObject(strErr)

                                if (error.has("error")) {

                                    val errObj =
                                        error.getJSONObject("error")

                                    if (errObj.has("message")) {

                                        val errMsgObj =
                                            errObj.getJSONObject("message")

                                        // An empty message object makes next() throw, and that
                                        // exception is silently caught below.
                                        val key = errMsgObj.keys().next()

                                        view.showSnackbar(errMsgObj.optString(key))
                                    }
                                }
                            } catch (e: IOException) {

                                e.printStackTrace()
                            } catch (e: JSONException) {

                                e.printStackTrace()
                            } catch (e: Exception) {
                            }
                        }
                    }
                }

                is ResultWrapper.Success -> {

                    withContext(Dispatchers.Main) {

                        view.hideLoading()

                        result.value?.let {

                            it.response

                            // Passes the submitted email first and the user id second.
                            view.showCredentials(
                                emailPassword,
                                userId
                            )

                            val session = SsoSession.getInstance()
                            // Later session reads of userSub see the newly submitted email.
                            session.userSub = emailPassword
                        }
                    }
                }

                else -> withContext(Dispatchers.Main) {

                    view.hideLoading()
                }
            }
        }
    }

    /**
     * Returns the single Job-plus-IO context created with the presenter.
     */
    override val coroutineContext: CoroutineContext
        get() = context
}
