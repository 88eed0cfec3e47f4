package com.online.androidJalratix.ui.main.comment

import androidx.appcompat.app.AppCompatActivity

/**
 * Holds the comment service's login token, kept in the comment screen's own preferences; a user
 * with no stored token comments as a guest.
 */
class AuthManager(activity: AppCompatActivity) {

    private val storage: StorageManager = StorageImpl(activity)

    fun isLoggedIn() = !getToken().isNullOrEmpty()

    fun getToken() = storage.getStringData(TOKEN_KEY)

    fun setToken(token: String) = storage.putData(TOKEN_KEY, token)

    companion object {
        private const val TOKEN_KEY = "torneren_login_token"
    }
}
