/*
 * Holds one related-article entry that Gson maps from the JSON keys in @SerializedName; every
 * field is a nullable String defaulting to null.
 */
package com.online.androidJalratix.data.models.detail

import com.google.gson.annotations.SerializedName

data class RelatedArticlesItem (

        @SerializedName("relatedArticleThumbnailUrl") val relatedArticleThumbnailUrl : String? = null,
        @SerializedName("code") val code : String? = null,
        @SerializedName("channel") val channel : String? = null,
        @SerializedName("relatedArticleUrl") val relatedArticleUrl : String? = null,
        @SerializedName("title") val title : String? = null

)
