/*
 * Sends a password reset request through the presenter's repository and reports the result to the
 * presenter's view on the main thread. Every branch hides the loading spinner first. A successful
 * HTTP response passes the returned user id and the keepSignedIn flag to setOption. A failed
 * response has its error message shown in a snackbar. Both field maps are passed unchanged to
 * resetPassword.
 */
package com.miteria.ssolib

import com.miteria.ssolib.Util.ResultWrapper
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

class ForgotPasswordFlow(private val owner: LoginPresenter, private val fields: HashMap<String, String?>, private val extraFields: HashMap<String, String?>, private val keepSignedIn: Boolean) {
    suspend fun execute() {
        val repository = LoginPresenter.getRepository(owner)
        // A missing repository is handled like any other non-success result
        when (val value = repository?.resetPassword(fields, extraFields)) {
            is ResultWrapper.GenericError -> withContext(Dispatchers.Main) {
                owner.view.hideLoading()
            }

            is ResultWrapper.Success -> withContext(Dispatchers.Main) {
                owner.view.hideLoading()
                // A null wrapped value ends with only the spinner hidden.
                value.value?.let { response ->
                    if (response.isSuccessful) {
                        response.body()?.let {
                            // A null body does nothing. A null response or userId is passed to
                            // setOption as null.
                            owner.view.setOption(it.response?.userId, keepSignedIn)
                        }
                    } else {
                        try {
                            // The error body must look like {"error":{"message":"Invalid email"}};
                            // that example shows "Invalid email". A missing key or an unreadable
                            // body is printed, and no snackbar appears.
                            val errorBody = response.errorBody()!!.string()
                            val jsonObject = JSONObject(errorBody)
                            val error = jsonObject.getJSONObject("error")
                            val message = error.getString("message")

                            owner.view.showSnackbar(message)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }

            }

            else -> withContext(Dispatchers.Main) {
                owner.view.hideLoading()
            }
        }
    }
}
