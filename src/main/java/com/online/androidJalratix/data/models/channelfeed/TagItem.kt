/*
 * Gson tag model read from the tagId and tagName keys, both nullable and null by default.
 */
package com.online.androidJalratix.data.models.channelfeed

import com.google.gson.annotations.SerializedName

data class TagItem (
    @SerializedName("tagId")
    var tagId: String?= null,

    @SerializedName("tagName")
    var tagName: String?=null
)
