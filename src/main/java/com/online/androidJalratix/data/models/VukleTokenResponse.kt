/*
 * Gson model with time, hash and email, each nullable and null by default.
 */
package com.online.androidJalratix.data.models

import com.google.gson.annotations.SerializedName

data class VukleTokenResponse(
    @SerializedName("time")
    val time: Int? = null,
    @SerializedName("hash")
    val hash: String? = null,
    @SerializedName("email")
    val email: String? = null
)
