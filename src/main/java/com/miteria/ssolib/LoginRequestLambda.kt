/*
 * Runs the login call on an `SsoAuthPresenter` and switches to the main dispatcher for every view
 * update, so each outcome hides the loading indicator.
 */
package com.miteria.ssolib

import com.miteria.ssolib.Model.LoginResponse
import com.miteria.ssolib.Util.ResultWrapper
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SsoAuthPresenter.loginRequest(
    headers: HashMap<String, String?>,
    params: HashMap<String, String?>
) {
    // A null repository gives a null result, which falls to the else branch, where loading is only
    // hidden.
    when (val resultWrapper = repository?.login(headers, params)) {
        is ResultWrapper.Success -> {
            withContext(Dispatchers.Main) {
                view.hideLoading()
                // On success, the value is cast to `LoginResponse` before it is saved.
                saveLoginResponse(resultWrapper.value as LoginResponse)
            }
        }

        is ResultWrapper.GenericError -> {
            withContext(Dispatchers.Main) {
                view.hideLoading()
                (resultWrapper.error as? Throwable)?.let { handleJsonError(it) }
            }
        }

        else -> {
            withContext(Dispatchers.Main) {
                view.hideLoading()
            }
        }
    }
}
