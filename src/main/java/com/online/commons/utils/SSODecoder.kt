package com.online.commons.utils

import android.util.Base64
import com.google.gson.Gson
import com.online.commons.models.User

/**
 * Reads the user from an SSO id token: the JWT's payload (its second, base64url part) as User.
 */
object SSODecoder {

    @JvmStatic
    fun getUser(idToken: String?): User? = try {
        val payload = idToken!!.split(".")[1]
        Gson().fromJson(String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_WRAP)), User::class.java)
    } catch (e: Exception) {
        Logger.e("sso", "id token not decoded: $e")
        null
    }
}
