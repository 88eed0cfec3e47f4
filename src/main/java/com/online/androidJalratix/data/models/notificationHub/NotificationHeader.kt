/*
 * Gson model of a notification list header; every field has a default, so missing keys keep it.
 */
package com.online.androidJalratix.data.models.notificationHub

import com.google.gson.annotations.SerializedName

data class NotificationHeader(
    @SerializedName("total")
    val total: Int = 0,

    @SerializedName("appId")
    val appId: String = "",

    @SerializedName("device")
    val device: String = "",

    @SerializedName("lang")
    val lang: String = ""
)
