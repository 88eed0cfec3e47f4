/*
 * Holds one entry that Gson fills from JSON, with each property bound by @SerializedName to the
 * key of the same name, so renaming a property leaves parsing unchanged. Flag-like values such as
 * critical and forceUpdate are kept as text.
 */
package com.online.androidJalratix.data.models.advertisement

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin adds a no-arg constructor that Gson uses, and keys
 * missing from the JSON stay empty strings.
 */
data class Eng(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("url")
    val url: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("language")
    val language: String = "",
    @SerializedName("position")
    val position: String = "",
    @SerializedName("critical")
    val critical: String = "",
    @SerializedName("forceUpdate")
    val forceUpdate: String = "",
    @SerializedName("versionUpdateTimes")
    val versionUpdateTimes: String = "",
    @SerializedName("pollTitle")
    val pollTitle: String = "",
    @SerializedName("pollMenuNameEng")
    val pollMenuNameEng: String = "",
    @SerializedName("pollMenuNameMal")
    val pollMenuNameMal: String = "",
    @SerializedName("pollEngUrl")
    val pollEngUrl: String = "",
    @SerializedName("pollMalUrl")
    val pollMalUrl: String = ""
)
