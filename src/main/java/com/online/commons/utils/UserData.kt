/*
 * UserData holds the signed-in session in a singleton. storeSSOData first builds userInfo from the
 * decoded id token, then writes the tokens and expiry to preferences and EV, then stores the token
 * model as encrypted JSON in mAccount's AccountManager user data. An exception from setUser or the
 * preference writes is caught and printed, which skips the later steps and does not reach the
 * caller.
 */
package com.online.commons.utils

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context

import com.google.gson.Gson
import com.miteria.ssolib.Model.ModelToken
import com.miteria.ssolib.Util.AESCrypt
import com.jalratix.evolok.EV
import com.jalratix.evolok.util.Coroutines
import com.online.commons.models.User

import org.json.JSONException

object UserData {
    const val ENCRYPTIONKEY="ENCRYPTION_KEY_PLACEHOLDER"
    var mAccount:Account? = null
    var userInfo: User? = null

    suspend fun storeSSOData(modelToken: ModelToken, applicationContext:Context, isFreshLogin:Boolean) {
        try {
            Logger.e("sso store ssoData")
            setUser(modelToken)
            storeDataToPref(applicationContext, modelToken)
            storeDataToAccountManger(modelToken, applicationContext)
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // stored before storeSSOData returns: its callers' listeners read the session next (the quiz lobby's user info)
    private suspend fun storeDataToPref(applicationContext: Context, user: ModelToken) {
        UserPreferences (applicationContext).storeString("sso_id_token", user.idToken)
        EV.saveIdToken(user.idToken)
        UserPreferences (applicationContext).storeString("sso_access_token", user.accesToken)
        // Expiry is written only when present, so with a null expiry an earlier sso_expiry value
        // is left as it was.
        user.expiry?.toLong()?.let { UserPreferences (applicationContext).storeLong("sso_expiry", it) }
        UserPreferences (applicationContext).storeBoolean("is_logged_in", true)
        Logger.e("sso logged status changing")
    }
    private fun storeDataToAccountManger(user: ModelToken, applicationContext: Context) {
        // The write runs later on the main dispatcher, so storeSSOData can return before it
        // happens. If mAccount is null at that point, nothing is stored.
        Coroutines.main{
            if (mAccount != null) {
                val userData = Gson().toJson(user)
                val cipherText = AESCrypt.encrypt(ENCRYPTIONKEY, userData)
                AccountManager.get(applicationContext).setUserData(mAccount, "userdata", cipherText)
            }
        }

    }

    suspend fun setUser(mUser: ModelToken) {
        userInfo = SSODecoder.getUser(mUser.idToken)
        // If the decoder returns null, userInfo stays null and these assignments do nothing.
        userInfo?.access_token=mUser.accesToken
        userInfo?.id_token=mUser.idToken
        // A null expiry keeps the exp decoded from the token.
        mUser.expiry?.let { userInfo?.exp = it }
        Logger.e("sso store userinfo ssoData"+ userInfo?.sub)
    }
}
