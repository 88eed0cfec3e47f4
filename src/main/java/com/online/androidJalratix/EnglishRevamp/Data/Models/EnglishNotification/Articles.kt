/*
 * Wraps one Article and its related articles into a single Gson-parsed response.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Models.EnglishNotification

import com.google.gson.annotations.SerializedName

/**
 * Both parts are nullable, so either one may be absent.
 */
data class Articles(
    @SerializedName("relatedArticles")
    val relatedArticles: List<RelatedArticlesItem?>? = null,
    @SerializedName("article")
    val article: Article? = null
)
