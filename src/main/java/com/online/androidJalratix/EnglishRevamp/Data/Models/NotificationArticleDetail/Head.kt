/*
 * Carries the headline, images, share and slug fields of an article's head section, mapped by Gson
 * from same-named JSON keys.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Models.NotificationArticleDetail

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String, lastModified included, so callers parse any date or URL
 * themselves and must handle null.
 */
data class Head(
    @field:SerializedName("squareImageUrl")
    val squareImageUrl: String? = null,
    @field:SerializedName("slugPath")
    val slugPath: String? = null,
    @field:SerializedName("image")
    val image: String? = null,
    @field:SerializedName("thumbnail")
    val thumbnail: String? = null,
    @field:SerializedName("imageDescription")
    val imageDescription: String? = null,
    @field:SerializedName("slugName")
    val slugName: String? = null,
    @field:SerializedName("shareUrl")
    val shareUrl: String? = null,
    @field:SerializedName("lastModified")
    val lastModified: String? = null,
    @field:SerializedName("imageTitle")
    val imageTitle: String? = null,
    @field:SerializedName("headline")
    val headline: String? = null
)
