/*
 * Pairs a nullable Header with nullable Articles as the top-level Gson mapping of a notification
 * detail reply.
 */
package com.online.androidJalratix.data.models.notification

import com.google.gson.annotations.SerializedName

data class NotificationDetailResponse(

    @field:SerializedName("header")
    val header: Header? = null,

    @field:SerializedName("articles")
    val articles: Articles? = null
)
