/*
 * Gson model for one ad entry, with an id, title and description, two links, event and position
 * labels, and four image size variants, all stored as strings.
 */
package com.online.androidJalratix.data.models.advts

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to an empty string. With all defaults, Kotlin also emits a no-argument
 * constructor for Gson, so keys missing from the JSON stay empty.
 */
data class MapValueX(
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
    val addType: String = ""
)
