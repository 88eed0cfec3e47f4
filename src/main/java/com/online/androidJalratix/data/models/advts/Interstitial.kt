/*
 * Gson model for interstitial settings: an enable flag plus a nullable string and four nullable
 * integers.
 */
package com.online.androidJalratix.data.models.advts

import com.google.gson.annotations.SerializedName

/**
 * JSON keys that are missing leave enable false and the other fields null.
 */
data class Interstitial(
    @SerializedName("enable") val enable: Boolean = false,
    @SerializedName("user_iteractions") val userIteractions: String? = null,
    @SerializedName("sections") val sections: Int? = null,
    @SerializedName("subsections") val subsections: Int? = null,
    @SerializedName("details") val details: Int? = null,
    @SerializedName("quickread") val quickread: Int? = null
)
