/*
 * Persists a verified login and then shows the result dialog on the main thread. The LoginResponse
 * is saved through SsoSession only when no stored SSO model is found. A ClientInfo built from the
 * response and the SSO activity's settings is then saved in every case. The dialog receives the
 * access token, the timestamp as text and the id token.
 */
package com.miteria.ssolib

import com.miteria.ssolib.Model.LoginResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveVerifiedLoginCoroutine(private val timestamp: Long, private val response: LoginResponse, private val presenter: EmailVerificationPresenter) {
    suspend operator fun invoke() {
        val db = SSO.getSsoConfig()?.db
        // The empty let yields Unit, so the elvis branch runs only when the db, the DAO or the
        // stored model is null; an existing model means the response is not saved here.
        db?.ssoDao()?.getSsoModelNow()?.let {

        } ?: let {
            SsoSession.getInstance()
                .saveLoginResponse(response)
        }

        ClientInfo().let { clients ->
            clients.id = 1
            clients.accessToken = response.accessToken
            clients.refreshToken = response.refreshToken
            clients.tokenType = response.tokenType
            clients.clientId = SSO.activity()?.clientid
            // The timestamp given to the constructor is stored as expiresIn, in string form.
            clients.expiresIn = timestamp.toString()
            clients.idToken = response.idToken
            clients.ssoScope = SSO.activity()?.ssoScope
            clients.packageName = SSO.activity()?.packageName
            clients.redirectUrl = SSO.activity()?.redirectURL
            clients.sha1 = SSO.activity()?.sha1
            clients.clientHash=SSO.activity().clientHash
            SSO.activity().googleId?.let {
                clients.googleId=it
            }
            SSO.activity().facebookId?.let {
                clients.facebookId=it
            }
            SsoSession.getInstance()
                .saveSsoModels(clients)
        }
        // The view call is switched onto the main dispatcher, because invoke may run on another
        // one.
        withContext(Dispatchers.Main) {
            presenter.view.showDialog(response.accessToken, timestamp.toString(), response.idToken)
        }
    }
}
