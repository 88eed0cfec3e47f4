/*
 * Holds one tag's path, id and name as read by Gson, with each field defaulting to an empty
 * string.
 */
package com.online.androidJalratix.data.models.singleChannelDetail

import com.google.gson.annotations.SerializedName

data class Tag(

    @field:SerializedName("tagPath")
    val tagPath: String = "",

    @field:SerializedName("tagId")
    val tagId: String ="",

    @field:SerializedName("tagName")
    val tagName: String=""
)
