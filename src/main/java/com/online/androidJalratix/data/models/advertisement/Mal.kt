/*
 * Mirrors Eng field for field, so one JSON object shape parses into either class, with Gson
 * binding each property through @SerializedName to the key of the same name. Every value,
 * including critical and forceUpdate, is held as a String.
 */
package com.online.androidJalratix.data.models.advertisement

import com.google.gson.annotations.SerializedName

/**
 * Defaults on every parameter give Kotlin's no-arg constructor, which Gson calls, so keys missing
 * from the JSON stay empty strings.
 */
data class Mal(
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
