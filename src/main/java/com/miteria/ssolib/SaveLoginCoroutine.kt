/*
 * Finishes a successful login by either creating and saving a new stored client record or, when
 * one already exists, only updating the session's login response. The stored model is looked up
 * first, and that result picks the branch. Both branches end by switching to the main dispatcher
 * and calling the presenter's view with onLoginSuccess. That call passes the access token, the
 * timestamp as a string and the id token. Client details for a new record come from
 * SSO.activity(), and SsoSession is the store both branches write to.
 */
package com.miteria.ssolib

import com.miteria.ssolib.Model.LoginResponse
import com.miteria.ssolib.UI.Activity.Login.LoginPresenterImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SaveLoginCoroutine(
    private val timestamp: Long,
    private val loginResponse: LoginResponse,
    private val presenter: LoginPresenterImpl
) {
    /**
     * A null anywhere in the config, db, dao chain counts the same as no stored model, so the
     * new-client branch runs.
     */
    suspend operator fun invoke() {
        val client = SSO.getSsoConfig()?.db?.ssoDao()?.getSsoModelNow()
        if (client == null) {
            val newClient = ClientInfo()
            // Each new record gets the fixed id 1.
            newClient.setId(1)
            newClient.setAccessToken(loginResponse.accessToken)
            newClient.setRefreshToken(loginResponse.refreshToken)
            newClient.setTokenType(loginResponse.tokenType)
            newClient.setClientId(SSO.activity()?.clientid)
            // The timestamp is stored as its decimal string, so 1234 becomes "1234".
            newClient.setTimestamp(timestamp.toString())
            newClient.setIdToken(loginResponse.idToken)
            newClient.setPackageName(SSO.activity().packageName)
            newClient.setRedirectUrl(SSO.activity().redirectURL)
            newClient.setSha1(SSO.activity().sha1)
            newClient.setSsoScope(SSO.activity().ssoScope)
            newClient.setClientHash(SSO.activity().clientHash)
            val googleId = SSO.activity().googleId
            // Google and Facebook ids are set only when present; otherwise ClientInfo keeps
            // whatever defaults it has.
            if(googleId != null){
                newClient.setGoogleId(googleId)
            }
            val facebookId = SSO.activity().facebookId
            if(facebookId != null){
                newClient.setFacebookId(facebookId)
            }

            // Saving and the view callback run on the main thread.
            withContext(Dispatchers.Main) {
                SaveTokenCoroutine(newClient,presenter,loginResponse,timestamp).invoke()
            }
        } else {
            // The stored client record is left unchanged here; only the session's login response
            // is replaced.
            SsoSession.getInstance().saveLoginResponse(loginResponse)
            withContext(Dispatchers.Main) {
                NotifyPresenterCoroutine(timestamp,loginResponse,presenter).invoke()
            }
        }
    }

   class SaveTokenCoroutine(
        private val clientInfo: ClientInfo,
        private val presenter: LoginPresenterImpl,
        private val loginResponse: LoginResponse,
        private val timestamp: Long
    ) {
        suspend operator fun invoke() {
            // The client is saved before the view is told about success, so the record exists by
            // the time onLoginSuccess runs.
            SsoSession.getInstance().saveSsoModels(clientInfo)
            presenter.view.onLoginSuccess(
                loginResponse.accessToken,
                timestamp.toString(),
                loginResponse.idToken
            )
        }
    }
    class NotifyPresenterCoroutine(
        private val timestamp: Long,
        private val loginResponse: LoginResponse,
        private val presenter: LoginPresenterImpl
    ) {
        suspend operator fun invoke() {
            // Only reports success; it saves nothing.
            presenter.view.onLoginSuccess(
                loginResponse.accessToken,
                timestamp.toString(),
                loginResponse.idToken
            )
        }
    }
}
