package com.online.androidJalratix.data.models.channelfeed

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Calendar

/**
 * lang has no SerializedName, so Gson matches it by field name. expiry defaults to the creation
 * time in epoch milliseconds. copy() shares the mutable article list.
 */
data class Section(
    @SerializedName("sectioncode")
    val sectioncode: String? = "",

    @SerializedName("mapKey")
    val mapKey: String? = null,

    @SerializedName("sectiontitle")
    val sectiontitle: String? = null,

    @SerializedName("sectionname")
    val sectionname: String? = "",

    @SerializedName("subsections")
    val subsections: Boolean? = null,

    var lang: String = "",

    @SerializedName("code")
    var code: String ="",

    @SerializedName("primary")

    var primary: String = "",

    @SerializedName("article")
    val article: MutableList<Article> = mutableListOf(),

    @SerializedName("expiry")

    var expiry: Long = Calendar.getInstance().timeInMillis,
):Serializable
