/*
 * Room entity that caches one article list with its paging counts and language, keyed by the
 * list's code.
 */
package com.online.androidJalratix.data.models.channelfeed

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Because code is the primary key, a second list with the same code conflicts with the stored row;
 * Room needs a type converter to store the article list.
 */
@Entity(tableName = "cachedArticles")
data class CachedArticles(
    @SerializedName("code") @PrimaryKey
    val code: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("title")
    val title: String = "",


    @SerializedName("count")
    val count: Int = 0,

    @SerializedName("page")
    val page: Int = 0,


    @SerializedName("totalPages")
    val totalPages: Int = 0,


    @SerializedName("expiryTime")
    val expiryTime: String = "",

    @SerializedName("articles")
    val article: List<Article> = emptyList(),

    @SerializedName("lang")
    val lang: String = ""
)
