/*
 * Top-level topics reply: an optional Meta count plus the Topics list, which starts empty by
 * default.
 */
package com.online.androidJalratix.data.models.topics

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class TopicResponse(
    @field:SerializedName("meta")
    val meta: Meta?=null,
    @field:SerializedName("topics")
    val topics: ArrayList<Topics> = arrayListOf()
)
