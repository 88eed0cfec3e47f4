/*
 * Pairs a path with a title for one news list entry, parsed by Gson.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Models

import com.google.gson.annotations.SerializedName

data class NewsListItem(
    @SerializedName("path")
    val path: String? = null,
    @SerializedName("title")
    val title: String? = null
)
