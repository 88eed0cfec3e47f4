/*
 * One English home section, holding a key and its HomeEngArticle list, both empty by default.
 */
package com.online.androidJalratix.data.models.home.english

import com.google.gson.annotations.SerializedName

data class HomeEngRespItem(
    @SerializedName("list")
    val list: List<HomeEngArticle> = listOf(),
    @SerializedName("key")
    val key: String = ""
)
