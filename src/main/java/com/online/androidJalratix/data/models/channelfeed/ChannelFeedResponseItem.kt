/*
 * One feed entry pairing list metadata with its articles and sections, each left empty when its
 * JSON key is absent.
 */
package com.online.androidJalratix.data.models.channelfeed

import com.google.gson.annotations.SerializedName

data class ChannelFeedResponseItem(
    @SerializedName("articles")
    val articles: Articles = Articles(),


    @SerializedName("article")
    var article: ArrayList<Article> = ArrayList(),

    @SerializedName("sections")
    val sections: List<Section> = emptyList()
)
