/*
 * Wraps a list of saved articles with a page and title, which Gson fills from the data, page and
 * title keys; page is kept as text.
 */
package com.online.androidJalratix.data.models.savedNews

import com.google.gson.annotations.SerializedName
import com.online.androidJalratix.data.models.channelfeed.Article

data class GetSavedNewsResponse(

    @SerializedName("data")
    val data: List<Article>? = null,

    @SerializedName("page")
    val page: String? = null,

    @SerializedName("title")
    val title: String? = null,
)
