/*
 * Gson model for a notification list: an optional header, null by default, plus required messages.
 */
package com.online.androidJalratix.data.models.notificationHub

import com.google.gson.annotations.SerializedName

data class NotificationListResponse(
    @SerializedName("header")
    val header: NotificationHeader? = null,

    @SerializedName("messages")
    val messages: ArrayList<Notification>
)
