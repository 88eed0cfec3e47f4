/*
 * Gson model holding a single total count, zero when absent.
 */
package com.online.androidJalratix.data.models.notificationHub

import com.google.gson.annotations.SerializedName

data class NotificationHubMeta (

    @SerializedName("total")
    val total: Int = 0
)
