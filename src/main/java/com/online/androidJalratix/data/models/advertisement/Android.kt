/*
 * Holds the Android entry that Gson reads from JSON, with app update fields such as versionNum and
 * forceUpdate and poll titles and URLs. It has no logic of its own.
 */
package com.online.androidJalratix.data.models.advertisement

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor, and Gson keeps these
 * defaults for keys that are absent. The poll fields are typed Any, so whatever JSON type arrives
 * is kept in Gson's generic form, such as a map or a string.
 */
data class Android(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("url")
    val url: String = "",
    @SerializedName("platforms")
    val platforms: String = "",
    @SerializedName("versionNum")
    val versionNum: String = "",
    @SerializedName("critical")
    val critical: String = "",
    @SerializedName("forceUpdate")
    val forceUpdate: String = "",
    @SerializedName("versionUpdateTimes")
    val versionUpdateTimes: String = "",
    @SerializedName("pollTitle")
    val pollTitle: Any = Any(),
    @SerializedName("pollMenuNameEng")
    val pollMenuNameEng: Any = Any(),
    @SerializedName("pollMenuNameMal")
    val pollMenuNameMal: Any = Any(),
    @SerializedName("pollEngUrl")
    val pollEngUrl: String = "",
    @SerializedName("pollMalUrl")
    val pollMalUrl: String = ""
)
