package com.online.androidJalratix.data.models.ImageGallery

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One picture for the zoom viewer: its address and caption. */
data class ImageZoomerItem(
    @SerializedName("url") val url: String? = null,
    @SerializedName("desc") val desc: String? = null
) : Serializable
