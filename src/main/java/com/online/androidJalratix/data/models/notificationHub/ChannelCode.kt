/*
 * Holds a channel's code, name and title as Gson reads them from JSON; any absent key leaves null.
 */
package com.online.androidJalratix.data.models.notificationHub

import com.google.gson.annotations.SerializedName

data class ChannelCode(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("title")
    val title: String? = null
)
