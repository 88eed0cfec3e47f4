/*
 * Gson model for the articles block, holding one main Article and its related articles.
 */
package com.online.androidJalratix.data.models.detail

import com.google.gson.annotations.SerializedName
import com.online.androidJalratix.data.models.channelfeed.Article

data class Articles(
    @SerializedName("relatedArticles")
    val relatedArticles: List<RelatedArticlesItem?>? = null,
    @SerializedName("article")
    val article: Article? = null

)
