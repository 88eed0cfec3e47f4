/*
 * Gson model of notification header metadata: a numeric total plus app id, language and device
 * strings.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Models.notification

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing key leaves null rather than zero.
 */
data class Header(

    @field:SerializedName("total")
    val total: Int? = null,

    @field:SerializedName("appId")
    val appId: String? = null,

    @field:SerializedName("lang")
    val lang: String? = null,

    @field:SerializedName("device")
    val device: String? = null
)
