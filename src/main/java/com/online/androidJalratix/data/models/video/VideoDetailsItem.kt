package com.online.androidJalratix.data.models.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VideoDetailsItem(
    @field:SerializedName("thumbnail")
    val thumbnail: String ="",

    @field:SerializedName("createdDate")
    val createdDate: String ="",

    @field:SerializedName("linkUrl")
    val linkUrl: String ="",

    @field:SerializedName("description")
    val description: String ="",

    @field:SerializedName("videoId")
    val videoId: String ="",

    @field:SerializedName("linkText")
    val linkText: String ="",

    @field:SerializedName("updatedDate")
    val updatedDate: String ="",

    @field:SerializedName("title")
    val title: String ="",

    @field:SerializedName("lang")
    var lang: String ="",

    @Expose
    @field:SerializedName("viewsCount")
    var viewsCount: String ="",

    @Expose
    @field:SerializedName("movieRating")
    val movieRating: String ="",
)  : Serializable
