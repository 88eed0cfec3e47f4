package com.online.AndroidJalratix.EnglishRevamp.Data.Models.EnglishNotification

import com.google.gson.annotations.SerializedName

/**
 * A push message's detail; header.uri is the article's detail URL.
 */
data class NotificationDetailResponse(
    @field:SerializedName("header")
    val header: Header? = null
)
