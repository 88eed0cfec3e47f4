/*
 * Gson model pairing a topic count in meta with the list of topics returned.
 */
package com.online.androidJalratix.data.models.notificationHub

import com.google.gson.annotations.SerializedName

data class NotificationHubTopicResponse(
    @SerializedName("meta")
    val meta: NotificationHubMeta,
    @SerializedName("topics")
    val topics: ArrayList<NotificationTopics>
)
