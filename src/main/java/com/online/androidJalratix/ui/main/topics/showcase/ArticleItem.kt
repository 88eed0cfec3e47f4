/*
 * Holds one article entry read from JSON, where each Gson serialized name matches a JSON key, and
 * lets it be passed between Android components as a Parcelable. The `article` list holds entries
 * of this same type, so one item can carry a tree of child articles.
 */
package com.online.androidJalratix.ui.main.topics.showcase

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel write and read code from the constructor properties, nested list
 * included. All fields default to null except shareUrl, which defaults to an empty string; the var
 * fields can be reassigned after parsing.
 */
@Parcelize
data class ArticleItem(
    @SerializedName("path")
    val path: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("article")
    val article: List<ArticleItem>? = null,

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("brightcoveId")
    val brightcoveId: String? = null,

    @SerializedName("thumbnail")
    val thumbnail: String? = null,

    @SerializedName("brightcoveAccountId")
    val brightcoveAccountId: String? = null,

    @SerializedName("slugName")
    val slugName: String? = null,

    @SerializedName("video")
    val video: String? = null,

    @SerializedName("squareImageUrl")
    var squareImageUrl: String? = null,

    @SerializedName("slideshowIcon")
    var slideshowIcon: String? = null,

    @SerializedName("articleUrl")
    val articleUrl: String? = null,

    @SerializedName("slugPath")
    val slugPath: String? = null,

    @SerializedName("hybridContent")
    val hybridContent: String? = null,

    @SerializedName("videoYoutube")
    val videoYoutube: String? = null,

    @SerializedName("articleType")
    val articleType: String? = null,

    @SerializedName("shareUrl")
    var shareUrl: String = "",

    @SerializedName("lastModified")
    val lastModified: String? = null,

    @SerializedName("infographics")
    var infographics: String? = null,

    @SerializedName("podcast")
    var podcast: String? = null,
) : Parcelable
