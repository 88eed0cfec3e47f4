/*
 * Carries the token, vendor and exp values that Gson reads from a response. Unlike the nullable
 * models, all three fields are non-null and have no defaults.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Models

import com.google.gson.annotations.SerializedName

data class NormalTokenResponse(
    @SerializedName("token")
    val token: String,
    @SerializedName("vendor")
    val vendor: String,
    @SerializedName("exp")
    val exp: Int
)
