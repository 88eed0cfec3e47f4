/*
 * Holds one tag's id and name from JSON, both nullable and null by default.
 */
package com.online.androidJalratix.data.models.notification

import com.google.gson.annotations.SerializedName

data class TagsItem(

    @field:SerializedName("tagID")
    val tagID: String?=null,

    @field:SerializedName("tagName")
    val tagName: String?= null
)
