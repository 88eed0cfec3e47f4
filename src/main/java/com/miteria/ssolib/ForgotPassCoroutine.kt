/*
 * Sends a password reset request through the presenter's api and reports the outcome on the main
 * thread through the presenter's view. run must be called from a coroutine: the request runs on
 * the caller's dispatcher, and each branch switches to Dispatchers.Main before touching the view.
 * A GenericError shows a retry snackbar, a failed Success shows the server's error message, and a
 * good Success hands the userId to the view with a toast. Every other result, including null when
 * api is null, only hides loading.
 */
package com.miteria.ssolib

import com.miteria.ssolib.Util.ResultWrapper
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

internal class ForgotPassCoroutine(
    private val presenter: PasswordResetPresenter,
    private val fields: HashMap<String, String?>,
    private val headers: HashMap<String, String?>
) {
    suspend fun run() {
        val returnedObject = this.presenter.api?.resetPassword(this.fields, this.headers)
        when (returnedObject) {
            is ResultWrapper.GenericError -> {
                withContext(Dispatchers.Main) {
                    presenter.view.hideLoading()
                    presenter.view.showSnackbar("Could not send the reset request, please try again")
                }
            }

            is ResultWrapper.Success -> {
                withContext(Dispatchers.Main) {
                    presenter.view.hideLoading()
                    val res = returnedObject.value
                    res?.let {
                        // Both a non-2xx response and a 2xx response with a null body take this
                        // error path.
                        if (!res.isSuccessful || res.body() == null) {
                            try {
                                // expecting it to contain json...
                                val errorString = res.errorBody()?.string() ?: ""
                                // The inner try handles JSON without an error.message path, and
                                // the outer try handles IOException from string() while the body
                                // is read.
                                try {
                                    val eJo = JSONObject(errorString)
                                    val errorMsg =
                                        eJo.getJSONObject("error").getString("message")
                                    presenter.view.showSnackbar(errorMsg)
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        } else {
                            // body() cannot be null here, because the check above sent null bodies
                            // to the error path.
                            val userId = res.body()!!.getResponse().userId
                            presenter.view.showMessage(userId)
                            presenter.view.showToast("We have sent an Verification Email to your email id, use the authentication code in the verification mail")
                        }
                    }
                }
            }

            else -> {
                withContext(Dispatchers.Main) { presenter.view.hideLoading() }
            }
        }
    }
}
