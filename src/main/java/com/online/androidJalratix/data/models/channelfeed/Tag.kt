/*
 * Serializable Gson model that pairs a tagID with a tagName, both empty strings by default.
 */
package com.online.androidJalratix.data.models.channelfeed

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Tag(
    @SerializedName("tagID")
    var tagID: String = "",

    @SerializedName("tagName")
    var tagName: String = "",
):Serializable
