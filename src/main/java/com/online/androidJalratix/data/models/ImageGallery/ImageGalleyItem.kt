package com.online.androidJalratix.data.models.ImageGallery

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One picture of an article's gallery link (gallery://, base64 JSON): its address and caption. */
data class ImageGalleyItem(
    @SerializedName("url") val url: String? = null,
    @SerializedName("desc") val desc: String? = null
) : Serializable
