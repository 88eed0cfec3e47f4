/*
 * Gson model of a channel feed: a channel list and a header, defaulting to empty and zeroed.
 */
package com.online.androidJalratix.data.models.channel

import com.google.gson.annotations.SerializedName

data class ChannelFeedResponse(
    @SerializedName("channel") val channel: List<Channel> = listOf(),
    @SerializedName("header") val header: Header = Header()
)
