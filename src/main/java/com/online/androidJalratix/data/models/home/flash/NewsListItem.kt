/*
 * Gson model for one flash-news entry, holding its title and path.
 */
package com.online.androidJalratix.data.models.home.flash

import com.google.gson.annotations.SerializedName

data class NewsListItem(
    @SerializedName("path") val path: String? = null,
    @SerializedName("title") val title: String? = null
)
