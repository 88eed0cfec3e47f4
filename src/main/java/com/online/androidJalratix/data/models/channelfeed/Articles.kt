/*
 * Holds the metadata of one channel-feed article list, as decoded by Gson, with each field bound
 * to the JSON key named in its SerializedName annotation, plus its tags.
 */
package com.online.androidJalratix.data.models.channelfeed

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON keeps "" or 0, while an explicit
 * JSON null makes the nullable field null.
 */
data class Articles(
    @SerializedName("code")
    val code: String? = "",
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("mapKey")
    val mapKey: String? = "",
    @SerializedName("count")
    val count: String? = "",
    @SerializedName("page")
    val page: String? = "",
    @SerializedName("totalPages")
    val totalPages: String? = "",
    @SerializedName("request_id")
    var request_id: String? = "",
    @SerializedName("user_group")
    var user_group: String? = "",
    @SerializedName("list_name")
    var list_name: String? = "",
    @SerializedName("version")
    var version: String? = "",
    @SerializedName("pageType")
    var pageType: String? = "",
    @SerializedName("expiryTime")
    val expiryTime: Int? = 0,

    @SerializedName("tags")
    val tags: List<TagItem> = emptyList()
)
