/*
 * Holds one article as Gson reads it from JSON, with each property bound to the key named in its
 * SerializedName annotation. Every property is nullable and defaults to null, so a key missing
 * from the payload leaves that property null instead of failing the parse.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Models.EnglishNotification

import com.google.gson.annotations.SerializedName

/**
 * Counts and ratings such as totalCount, rateCount and avgRating are kept as strings, so callers
 * must parse them before doing arithmetic. Because tags is List<Any?>, Gson fills it with generic
 * values, such as maps for JSON objects and Double for numbers.
 */
data class Article(
    @SerializedName("imgMob")
    val imgMob: String? = null,
    @SerializedName("commentsEnabled")
    val commentsEnabled: String? = null,
    @SerializedName("thumbnail")
    val thumbnail: String? = null,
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
    val authordetails: List<AuthordetailsItem?>? = null,
    @SerializedName("tags")
    val tags: List<Any?>? = null,
    @SerializedName("sectionLevel1")
    val sectionLevel1: String? = null,
    @SerializedName("sectionLevel2")
    val sectionLevel2: String? = null,
    @SerializedName("otherImages")
    val otherImages: String? = null,
    @SerializedName("rateCount")
    val rateCount: String? = null,
    @SerializedName("relatedArticles")
    val relatedArticles: String? = null,
    @SerializedName("sectionLevel3")
    val sectionLevel3: String? = null,
    @SerializedName("imageDescription")
    val imageDescription: String? = null,
    @SerializedName("shareUrl")
    val shareUrl: String? = null,
    @SerializedName("avgRating")
    val avgRating: String? = null,
    @SerializedName("lastModified")
    val lastModified: String? = null
)
