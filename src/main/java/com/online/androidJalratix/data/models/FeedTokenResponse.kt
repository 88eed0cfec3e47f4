/*
 * Gson model pairing a token string with its exp value and vendor.
 */
package com.online.androidJalratix.data.models

import com.google.gson.annotations.SerializedName

data class FeedTokenResponse(
    @SerializedName("exp") val exp: Long,
    @SerializedName("token") val token: String,
    @SerializedName("vendor") val vendor: String
)
