/*
 * Gson model for a flash-news block: a show flag, a heading, a modification stamp and its list of
 * entries.
 */
package com.online.androidJalratix.data.models.home.flash

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and keys missing from the
 * JSON keep these empty values.
 */
data class FlashResp(
    @SerializedName("showFlashNews") val showFlashNews: String = "",
    @SerializedName("flashNewsTitle") val flashNewsTitle: String = "",
    @SerializedName("lastModified") val lastModified: String = "",
    @SerializedName("newsList") val newsList: List<NewsListItem> = listOf()
)
