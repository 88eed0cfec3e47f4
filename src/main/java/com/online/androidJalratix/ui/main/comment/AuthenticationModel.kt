package com.online.androidJalratix.ui.main.comment

import com.google.gson.annotations.SerializedName

/**
 * Holds a username, email, public key and signature, which Gson maps to the snake_case JSON names
 * shown.
 */
data class AuthenticationModel(
    @SerializedName("username") val username: String,
    @SerializedName("email") val email: String,
    @SerializedName("public_key") val publicKey: String,
    @SerializedName("signature") val signature: String
)
