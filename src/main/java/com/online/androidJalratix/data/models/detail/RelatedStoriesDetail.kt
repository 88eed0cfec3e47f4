/*
 * Holds a related story's detail as Gson-mapped nullable fields; flags such as isPremium and
 * commentsEnabled are Strings rather than Booleans, and tags nests TagsItem entries.
 */
package com.online.androidJalratix.data.models.detail

import com.google.gson.annotations.SerializedName

data class RelatedStoriesDetail(
    @SerializedName("commentsEnabled") val commentsEnabled : String? = null,
    @SerializedName("hybridContent") val hybridContent : String? = null,
    @SerializedName("shortUrl") val shortUrl : String? = null,
    @SerializedName("articleId") val articleId : String? = null,
    @SerializedName("tornerenId") val tornerenId : String? = null,
    @SerializedName("shareUrl") val shareUrl : String? = null,
    @SerializedName("isPremium") val isPremium : String? = null,
    @SerializedName("tags") val tags : List<TagsItem>? = null,
    val videoDetail: String?=null,
    val title: String?=null
)
