/*
 * English article record filled by Gson, where @SerializedName maps keys such as last_modified_at
 * onto lastModifiedAt. Each field has a default, so a key missing from the JSON leaves an empty
 * string or zero in place.
 */
package com.online.androidJalratix.data.models.home.english

import com.google.gson.annotations.SerializedName

data class HomeEngArticle(
    @SerializedName("hybridContent") val hybridContent: String = "",
    @SerializedName("last_modified_at") val lastModifiedAt: Long = 0L,
    @SerializedName("reactions") val reactions: Int = 0,
    @SerializedName("title") val title: String = "",
    @SerializedName("squareImageUrl") val squareImageUrl: String = "",
    @SerializedName("url") val url: String = "",
    @SerializedName("slugPath") val slugPath: String = "",
    @SerializedName("thumbnail") val thumbnail: String = "",
    @SerializedName("slugName") val slugName: String = "",
    @SerializedName("users") val users: Int = 0
)
