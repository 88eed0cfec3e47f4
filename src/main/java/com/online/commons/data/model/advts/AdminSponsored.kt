/*
 * Holds one sponsored ad entry read from or written to JSON through Gson, with each value kept as
 * a string. Every field defaults to empty, which also gives the class a no-argument constructor.
 */
package com.online.commons.data.model.advts

import com.google.gson.annotations.SerializedName

data class AdminSponsored(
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
    @SerializedName("addUri")
    val img: String = "",
    @SerializedName("showIn")
    val showIn: String = ""
)
