/*
 * Handles sign-in: it checks the SSO library's login state, then either reuses the existing tokens
 * or opens the SSO login screen, and after a fresh login passes the id token to the EV login.
 * Tokens move from the SSO callback into a ModelToken, then into UserData, then to the caller's
 * OnSSOActionListener. The isFirstTime field is shared between callSSOLogin and the EV error
 * handler and allows one retry. The listener's boolean is false when an existing session was
 * reused and true when an EV login attempt ends.
 */
package com.online.commons.login

import android.app.Activity
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.miteria.ssolib.Model.ModelToken
import com.miteria.ssolib.Model.SSOcallback
import com.miteria.ssolib.SSO
import com.miteria.ssolib.Util.LoginStatus
import com.jalratix.evolok.EV
import com.jalratix.evolok.listeners.EvLoginTokenListener
import com.jalratix.evolok.util.Coroutines
import com.online.commons.models.User
import com.online.commons.utils.Logger
import com.online.commons.utils.UserData
import com.online.commons.utils.UserPreferences

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SSOUtil(val userPreferences: UserPreferences) {
    /**
     * Set true just before a fresh login's EV call. The first EV error clears it and retries, so a
     * fresh login gets at most one retry.
     */
    var isFirstTime = false
    /**
     * Set true on each launchScreenOnSSO call, and nothing in this class resets it.
     */
    var islaunchSSOClicked = false

    /**
     * The result arrives later through the SSO activity's callback, and listener is called only
     * from AccessToken.
     */
    private fun login(context: Activity, listener: LoginCallBack) {
        SSO.activity()
            .callback(object : SSOcallback {
                // the SSO library reports the id token last
                override fun AccessToken(
                    accessToken: String?,
                    experyTime: String?,
                    idToken: String?
                ) {
                    // Reorders the arguments so LoginCallBack gets idToken first, then
                    // accessToken, then expiry.
                    listener.IdToken(idToken, accessToken, experyTime)
                }

                override fun ErrorMessage(errorMessage: String?) {
                }
            }).launchForResult(context)
    }

    /**
     * Runs the token lookup on the IO dispatcher so the main-thread coroutines that call it do not
     * block.
     */
    private suspend fun getSSOTokens(): ModelToken {
        return withContext(Dispatchers.IO) {
            SSO.getSsoConfig().getIdToken()
        }
    }

    fun launchScreenOnSSO(context: Activity, listener: OnSSOActionListener) {
        islaunchSSOClicked = true
        Coroutines.main {
            val status = SSO.getSsoConfig().isLoggedIn()
            Logger.e("sso status:${status?.name}")
            // An expired access token still counts as a session here, so the user skips the login
            // screen and the stored tokens are read anyway.
            if (status == LoginStatus.LOGGED_IN || status == LoginStatus.ACCESS_TOKEN_EXPIRED) {
                val sstoken = getSSOTokens()
                Logger.e("sso launchScreenOnSSO")
                UserData.storeSSOData(sstoken, context, false)
                Logger.e("sso userdata before callback")
                // false marks a reused session, and this path makes no EV login.
                listener.onCallback(UserData.userInfo, false)
            } else {
                callSSOLogin(context, listener)
            }
        }
    }

    fun callSSOLogin(context: Activity, listener: OnSSOActionListener) {
        Logger.e("sso", "callssologin")
        login(
            context,
            object : LoginCallBack {
                override fun IdToken(
                    idToken: String?,
                    accessToken: String?,
                    expiry: String?
                ) {
                    // A null id token ends the flow without calling listener.
                    if (idToken != null) {
                        Coroutines.main {
                            val ssData = ModelToken()
                            ssData.idToken = idToken
                            ssData.accesToken = accessToken
                            ssData.expiry = expiry
                            Logger.e("sso login callback ssoData $idToken")
                            // Passes true here, while launchScreenOnSSO passes false for a reused
                            // session.
                            UserData.storeSSOData(ssData, context, true)
                            // Must be set before loginEvolok runs so that its error handler can
                            // retry.
                            this@SSOUtil.isFirstTime = true
                            loginEvolok(idToken, context, UserData.userInfo, listener)
                        }
                    }
                }
            })
    }

    suspend fun loginEvolok(
        idtoken: String,
        context: Activity,
        userInfo: User?,
        listener: OnSSOActionListener
    ) {
        Logger.d("sso <--calling evolok login from launchSSO")
        // Because of the safe call, a null EV.activity result skips the login and listener is
        // never called.
        EV.activity(context)?.loginEvolok(
            idtoken,
            object : EvLoginTokenListener {
                override fun error(code: Int?, message: String?) {
                    Logger.e("evolok", "<--getting error callback in evolok login>>")
                    // Example: after callSSOLogin, the first error finds true, clears it and
                    // retries, and a second error takes the false branch. Without a prior
                    // callSSOLogin, the first error goes straight to false.
                    when (isFirstTime) {
                        true -> {
                            // retry the evolok login once
                            isFirstTime = false
                            Coroutines.main { loginEvolok(idtoken, context, userInfo, listener) }
                        }

                        false -> {
                            Logger.e("<--sso evolok error")
                            val intent = Intent("evolokreload")
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                            // Reports through the same callback and broadcast as success.
                            listener.onCallback(userInfo, true)
                        }
                    }
                }

                override fun loading() {
                }

                override fun success() {
                    Logger.e("sso evolok success")
                    val intent = Intent("evolokreload")
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                    Logger.e("evolok", "<--<getting success callback in evolok login>>")
                    listener.onCallback(userInfo, true)
                }
            }
        )
    }

    /**
     * Refreshes the session without UI: it reads tokens from the SSO config, saves them to
     * preferences, and updates UserData before returning its user.
     */
    suspend fun getNewSSOToken():User?{
        Logger.e("getNewSSOToken")
        val token = getSSOTokens()
        storeTokensToPref(token)
        UserData.setUser(token)
        return UserData.userInfo
    }

    private suspend fun storeTokensToPref(modelToken: ModelToken) {
        with(modelToken) {
            // Empty tokens are skipped, so any value stored earlier stays in place.
            if (idToken.isNotEmpty()) userPreferences.storeString("sso_id_token", idToken)
            if (accesToken.isNotEmpty()) userPreferences.storeString("sso_access_token", accesToken)
            // A non-numeric expiry makes toLong throw NumberFormatException.
            if (!expiry.isNullOrEmpty()) userPreferences.storeLong("sso_expiry", expiry.toLong())
            // Written every time, even if every token field was empty.
            userPreferences.storeBoolean("is_logged_in", true)
        }
    }

}
