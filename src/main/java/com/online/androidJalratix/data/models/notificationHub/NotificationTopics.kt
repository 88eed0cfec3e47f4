/*
 * Gson model for one notification topic; all four strings lack defaults, so code constructing it
 * must supply each.
 */
package com.online.androidJalratix.data.models.notificationHub

import com.google.gson.annotations.SerializedName

data class NotificationTopics(
    @SerializedName("topicId")
    val topicId:String,

    @SerializedName("name")
    val name:String,

    @SerializedName("language")
    val language:String,

    @SerializedName("fcmName")
    val fcmName:String


)
