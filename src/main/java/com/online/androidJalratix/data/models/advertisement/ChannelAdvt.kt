/*
 * Holds one channel ad as Gson reads it from JSON, with every field, including position and
 * showbelow, kept as a String.
 */
package com.online.androidJalratix.data.models.advertisement

import com.google.gson.annotations.SerializedName

/**
 * All parameters default to empty strings, so a missing key yields an empty string rather than
 * null. Values such as position must be parsed by whoever reads them.
 */
data class ChannelAdvt(
    @SerializedName("adId")
    val adId: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("url")
    val url: String = "",
    @SerializedName("engUrl")
    val engUrl: String = "",
    @SerializedName("eventType")
    val eventType: String = "",
    @SerializedName("liveblog")
    val liveblog: String = "",
    @SerializedName("position")
    val position: String = "",
    @SerializedName("ext")
    val ext: String = "",
    @SerializedName("img")
    val img: String = "",
    @SerializedName("showbelow")
    val showbelow: String = ""
)
