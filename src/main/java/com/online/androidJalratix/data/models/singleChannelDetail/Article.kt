/*
 * Plain Gson model of one article: each property carries @SerializedName with the same key, scalar
 * values are kept as raw strings, and authors and tags arrive as nested lists of AuthordetailsItem
 * and Tag.
 */
package com.online.androidJalratix.data.models.singleChannelDetail

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; Gson
 * builds instances through it, and any key missing from the JSON leaves that property null.
 * Counts, ratings, flags such as isPremium and commentsEnabled, and lastModified all stay strings,
 * so comparing or summing them needs a conversion first.
 */
data class Article(
    @SerializedName("commentsEnabled")
    val commentsEnabled: String? = null,
    @SerializedName("shortUrl")
    val shortUrl: String? = null,
    @SerializedName("tornerenId")
    val tornerenId: String? = null,
    @SerializedName("video")
    val video: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("imgWeb")
    val imgWeb: String? = null,
    @SerializedName("totalCount")
    val totalCount: String? = null,
    @SerializedName("carouselImages")
    val carouselImages: String? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("authordetails")
    val authordetails: List<AuthordetailsItem>? = null,
    @SerializedName("rateCount")
    val rateCount: String? = null,
    @SerializedName("imageDescription")
    val imageDescription: String? = null,
    @SerializedName("avgRating")
    val avgRating: String? = null,
    @SerializedName("imgMob")
    val imgMob: String? = null,
    @SerializedName("thumbnail")
    val thumbnail: String? = null,
    @SerializedName("articleId")
    val articleId: String? = null,
    @SerializedName("tags")
    val tags: List<Tag>? = null,
    @SerializedName("sectionLevel1")
    val sectionLevel1: String? = null,
    @SerializedName("sectionLevel2")
    val sectionLevel2: String? = null,
    @SerializedName("otherImages")
    val otherImages: String? = null,
    @SerializedName("hybridContent")
    val hybridContent: String? = null,
    @SerializedName("relatedArticles")
    val relatedArticles: String? = null,
    @SerializedName("sectionLevel3")
    val sectionLevel3: String? = null,
    @SerializedName("shareUrl")
    val shareUrl: String? = null,
    @SerializedName("isPremium")
    val isPremium: String? = null,
    @SerializedName("lastModified")
    val lastModified: String? = null
)
