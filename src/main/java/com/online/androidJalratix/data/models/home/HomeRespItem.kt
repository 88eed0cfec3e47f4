/*
 * One home section that Gson builds from the "list", "key" and "viewType" JSON fields, falling
 * back to empty defaults when a field is absent.
 */
package com.online.androidJalratix.data.models.home

import com.google.gson.annotations.SerializedName

data class HomeRespItem(
    @SerializedName("list")
    val list: List<HomeArticle> = listOf(),
    @SerializedName("key")
    val key: String = "",
    @SerializedName("viewType")
    var viewType: String = ""
) {
    /**
     * These are declared in the class body, so the data class's equals, hashCode, copy and
     * toString ignore them.
     */
    var hasMappedChannel: Boolean = false
    var display: Int = 0
}
