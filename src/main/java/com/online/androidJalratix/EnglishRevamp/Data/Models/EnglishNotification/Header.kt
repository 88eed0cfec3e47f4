/*
 * Gson model of a notification header; uri stays null when absent.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Models.EnglishNotification

import com.google.gson.annotations.SerializedName

data class Header(
    @field:SerializedName("uri")
    val uri: String? = null
)
