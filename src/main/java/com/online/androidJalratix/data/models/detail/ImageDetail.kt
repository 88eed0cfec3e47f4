/*
 * Image URL with its description, made Serializable so Java serialization can write it out.
 */
package com.online.androidJalratix.data.models.detail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ImageDetail(
    @SerializedName("desc")
    val desc: String? = null,
    @SerializedName("url")
    val url: String? = null
) : Serializable
