/*
 * Describes one topic as Gson reads it, with every field nullable; isSelected is mutable and
 * starts true, so a topic counts as selected until changed.
 */
package com.online.androidJalratix.data.models.topics

import com.google.gson.annotations.SerializedName

data class Topics(
    @field:SerializedName("topicId")
    val topicId: String?=null,

    @field:SerializedName("name")
    val name: String?=null,

    @field:SerializedName("language")
    val language: String?=null,

    @field:SerializedName("fcmName")
    val fcmName: String?=null,

    @field:SerializedName("isSelected")
    var isSelected: Boolean?=true,
)
