/*
 * Stores a completed login, then confirms it to the presenter's view. If a stored SSO model
 * already exists in the config database, the login response is also written to SsoSession. A
 * ClientInfo is always built from the response tokens, the expiry and values read from
 * SSO.activity(), and then saved. The database read and the saves run on the caller's dispatcher;
 * only the final showConfirm call switches to Main.
 */
package com.miteria.ssolib

import com.miteria.ssolib.Model.LoginResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveLoginSession(
    private val expiresAt: Long,
    private val loginResponse: LoginResponse,
    private val callback: SsoAuthPresenter
) {
    suspend fun save() {

        val ssoConfig = SSO.getSsoConfig()
        val db = ssoConfig?.db
        val ssoDao = db?.ssoDao()
        // Stays null when the config, database or DAO is missing, which skips the
        // saveLoginResponse step below.
        val storedClientInfo = ssoDao?.getSsoModelNow()

        if (storedClientInfo != null) {

            // clientInfo exists
            SsoSession.getInstance().saveLoginResponse(loginResponse)
        }

        val clientInfo = ClientInfo()
        clientInfo.setType(1)
        clientInfo.setAccessToken(loginResponse.accessToken)
        clientInfo.setRefreshToken(loginResponse.refreshToken)
        clientInfo.setTokenType(loginResponse.tokenType)
        clientInfo.setClientId(SSO.activity()?.getClientid())
        // The expiry is stored as a decimal string, so 3600 becomes "3600".
        val s = java.lang.Long.toString(expiresAt)
        clientInfo.setExpiresAt(s)
        clientInfo.setIdToken(loginResponse.idToken)
        clientInfo.setPackageName(SSO.activity()?.getPackageName())
        clientInfo.setRedirectUrl(SSO.activity()?.getRedirectURL())
        clientInfo.setSha1(SSO.activity()?.getSha1())
        clientInfo.setSsoScope(SSO.activity()?.getSsoScope())
        // Non-null assertion: with no SSO activity this throws, so nothing is saved and
        // showConfirm is not reached.
        clientInfo.setClientHash(SSO.activity()!!.getClientHash())
        // The Google and Facebook ids are set only when present; otherwise those setters are not
        // called.
        if (SSO.activity()?.getGoogleId() != null) clientInfo.setGoogleId(SSO.activity()?.getGoogleId()!!)
        if (SSO.activity()?.getFacebookId() != null) clientInfo.setFacebookId(SSO.activity()?.getFacebookId()!!)

        SsoSession.getInstance().saveSsoModels(clientInfo)

        withContext(Dispatchers.Main) {
            val accessToken = loginResponse.accessToken
            // Built the same way as the stored value, so the view receives the same expiry string
            // that was saved.
            val expiryTime = java.lang.Long.toString(expiresAt)
            val idToken = loginResponse.idToken
            callback.view.showConfirm(accessToken, expiryTime, idToken)
        }
    }
}
