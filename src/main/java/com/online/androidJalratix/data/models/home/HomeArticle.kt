/*
 * Holds one home-feed article as Gson parses it from JSON, with each property bound to a JSON key
 * through SerializedName. Because every constructor parameter has a default, Kotlin gives the
 * class a no-argument constructor, so any key missing from the JSON keeps its default value.
 */
package com.online.androidJalratix.data.models.home

import com.google.gson.annotations.SerializedName

/**
 * Flags such as commentsEnabled and isLive arrive as strings rather than booleans, so callers
 * compare text; commentsEnabled defaults to the text false. The trailing local fields have no
 * SerializedName and are var, so they can be set after parsing, as can articleId, lastModified and
 * infographics.
 */
data class HomeArticle(
    @SerializedName("reactions") val reactions: Int = 0,
    @SerializedName("views") val views: Int = 0,
    @SerializedName("title") val title: String = "",
    @SerializedName("url") val url: String = "",
    @SerializedName("last_modified_at") val lastModifiedAt: String = "",
    @SerializedName("thumbnail") val thumbnail: String = "",
    @SerializedName("squareImageUrl") val squareImageUrl: String = "",
    @SerializedName("hybridContent") val hybridContent: String = "",
    @SerializedName("slugPath") val slugPath: String = "",
    @SerializedName("slugName") val slugName: String = "",
    @SerializedName("channel") val channel: String = "",
    @SerializedName("shortUrl") val shortUrl: String = "",
    @SerializedName("shareUrl") val shareUrl: String = "",
    @SerializedName("tornerenId") val tornerenId: String = "",
    @SerializedName("image") val image: String = "",
    @SerializedName("commentsEnabled") val commentsEnabled: String = "false",
    @SerializedName("isPremium") val isPremium: Boolean = false,
    @SerializedName("articleId") var articleId: String = "",
    @SerializedName("lastModified") var lastModified: String = "",
    @SerializedName("infographics") var infographics: String? = "",
    @SerializedName("podcast") val podcast: String? = "",
    @SerializedName("video") val video: String? = "",
    @SerializedName("slideshowIcon") val slideshowIcon: String? = "",
    @SerializedName("isLive") val isLive: String? = "",
    @SerializedName("liveLabel") val liveLabel: String? = "",
    @SerializedName("brightcoveId") val brightcoveId: String? = "",
    @SerializedName("brightcoveAccountId") val brightcoveAccountId: String? = "",

    // Local processed flags
    var hasMappedChannel: Boolean = false,
    var channelName: String? = null,
    var isVideo: Boolean = false,
    var isAd: Boolean = false,
    var adIndicator: Int = 0,
    var adIndex: String? = null
)
