/*
 * Top-level Gson model for a notification detail response, which pairs the header with the
 * articles block.
 */
package com.online.androidJalratix.data.models.detail

import com.google.gson.annotations.SerializedName

data class NotificationDetailResponse(
    @SerializedName("header")
    val header: Header? = null,
    @SerializedName("articles")
    val articles: Articles? = null,
)
