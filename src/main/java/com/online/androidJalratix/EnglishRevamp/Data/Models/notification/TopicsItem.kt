/*
 * One topic entry with its id, name and fcmName. isSelected is a mutable flag, false by default,
 * that code can change after parsing.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Models.notification

import com.google.gson.annotations.SerializedName

data class TopicsItem(

    @field:SerializedName("topicId")
    val topicId: String? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("fcmName")
    val fcmName: String? = null,

    var isSelected:Boolean = false
)
