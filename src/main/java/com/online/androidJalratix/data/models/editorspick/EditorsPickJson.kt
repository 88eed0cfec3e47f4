/*
 * Describes one editor's-pick article as Gson reads it from JSON and as Room stores it as a row of
 * the editorspickfeed table. Every property has a default, so Kotlin also emits a no-argument
 * constructor, and any key missing from the JSON keeps its default value.
 */
package com.online.androidJalratix.data.models.editorspick

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * Rows are keyed by articleId, so the table holds at most one row per article id. The lang and
 * expiry properties are var so they can be set after parsing, and they are stored in the columns
 * language and persistExpiry. The expiry default is read from Calendar when each instance is
 * built, so it holds that creation time in epoch milliseconds unless the JSON or later code sets
 * it.
 */
@Entity(tableName = "editorspickfeed")
data class EditorsPickJson(

    @SerializedName("title")
    val title: String = "",

    @SerializedName("image")
    val image: String = "",

    @SerializedName("authorRateCount")
    val authorRateCount: Int = 0,

    @SerializedName("articleId") @PrimaryKey
    val articleId: String = "",

    @SerializedName("hybridContent")
    val hybridContent: String = "",

    @SerializedName("isPremium")
    val isPremium: Boolean = false,

    @SerializedName("shareUrl")
    val shareUrl: String = "",

    @SerializedName("shortUrl")
    val shortUrl: String = "",

    @SerializedName("commentsEnabled")
    val commentsEnabled: Boolean = false,

    @SerializedName("tornerenId")
    val tornerenId: String = "",

    @SerializedName("hyperlink")
    val hyperlink: String = "",

    @SerializedName("commentIcon")
    val commentIcon: Boolean = false,

    @SerializedName("videoIcon")
    val videoIcon: Boolean = false,

    @SerializedName("photoIcon")
    val photoIcon: Boolean = false,

    @SerializedName("carouselIcon")
    val carouselIcon: Boolean = false,

    @SerializedName("sectionHyperlink")
    val sectionHyperlink: String = "",

    @SerializedName("externalLink")
    val externalLink: Boolean = false,

    @SerializedName("articleRank")
    val articleRank: Int = 0,

    @SerializedName("imageTitle")
    val imageTitle: String = "",

    @SerializedName("fbShareFlag")
    val fbShareFlag: Boolean = false,

    @SerializedName("twitterShareFlag")
    val twitterShareFlag: Boolean = false,

    @SerializedName("gplusShareFlag")
    val gplusShareFlag: Boolean = false,

    @SerializedName("pInterestFlag")
    val pInterestFlag: Boolean = false,

    @SerializedName("stumbleUponFlag")
    val stumbleUponFlag: Boolean = false,

    @SerializedName("uniqueId")
    val uniqueId: Int = 0,

    @SerializedName("newTab")
    val newTab: Boolean = false,

    @SerializedName("totalArticleSize")
    val totalArticleSize: Int = 0,

    @SerializedName("articleFlag")
    val articleFlag: String = "",

    @SerializedName("lang") @ColumnInfo(name = "language")
    var lang: String = "",

    @SerializedName("expiry") @ColumnInfo(name = "persistExpiry")
    var expiry: Long = Calendar.getInstance().timeInMillis

)
