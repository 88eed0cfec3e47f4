/*
 * Holds one advertisement entry read by Gson, with each JSON key bound through its @SerializedName
 * to a String property.
 */
package com.online.androidJalratix.data.models.advertisement

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor; Gson uses it, and any
 * key absent from the JSON leaves that property as an empty string.
 */
data class MapValue(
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

    @SerializedName("imgLarge")
    val imgLarge: String = "",

    @SerializedName("imgSmall")
    val imgSmall: String = "",

    @SerializedName("imgMedium")
    val imgMedium: String = "",

    @SerializedName("imgTablet")
    val imgTablet: String = "",

    @SerializedName("addType")
    val addType: String = "",
)
