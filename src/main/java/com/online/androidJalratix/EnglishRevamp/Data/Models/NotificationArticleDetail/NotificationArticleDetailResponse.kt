/*
 * Top-level article detail from Gson, nesting a Head and lists of TagsItem and AuthordetailsItem.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Models.NotificationArticleDetail

import com.google.gson.annotations.SerializedName

/**
 * commentsEnabled stays a String, and both lists and their entries may be null, so callers check
 * each level.
 */
data class NotificationArticleDetailResponse(
    @field:SerializedName("head")
    val head: Head? = null,

    @field:SerializedName("commentsEnabled")
    val commentsEnabled: String? = null,

    @field:SerializedName("hybridContent")
    val hybridContent: String? = null,

    @field:SerializedName("articleType")
    val articleType: String? = null,

    @field:SerializedName("tags")
    val tags: List<TagsItem?>? = null,

    @field:SerializedName("authordetails")
    val authordetails: List<AuthordetailsItem?>? = null
)
