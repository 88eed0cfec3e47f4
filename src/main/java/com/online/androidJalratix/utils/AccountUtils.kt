package com.online.androidJalratix.utils

import android.content.Context
import com.miteria.ssolib.Model.ModelToken
import com.miteria.ssolib.SSO
import com.online.commons.utils.UserData
import com.online.commons.utils.UserPreferences


object AccountUtils {
    // Account Type and Token Type strings
    const val ACCOUNT_TYPE = "com.renvofen"
    const val AUTH_TOKEN_TYPE = "com.renvofen.auth"


    /**
     * Returns the token either way; on a 400 its idToken has been blanked.
     */
    suspend fun getSSOTokens(
        userPreferences: UserPreferences,
        context: Context
    ): ModelToken {
        val token = SSO.getSsoConfig().getIdToken()
        // A 400 return code clears the token and the stored login state
        if (token.returnCode == 400) {
            token.idToken = ""
            userPreferences.storeBoolean("is_logged_in", false)
        } else {
            // Any return code other than 400 stores the token data.
            UserData.storeSSOData(token,context,false)

        }
        return token
    }

}
