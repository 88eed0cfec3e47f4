/*
 * Describes one pushed notification as Gson reads it from JSON, with each property bound to its
 * JSON key by SerializedName, so the snake-case key fk_device fills fkDevice. The nested
 * channelCode object is parsed into ChannelCode, and the tags array is parsed into Tag entries.
 * Every property is nullable and defaults to null, so a key missing from the payload leaves null
 * rather than failing, and readers must null-check each field.
 */
package com.online.androidJalratix.data.models.notificationHub

import com.google.gson.annotations.SerializedName
import com.online.androidJalratix.data.models.channelfeed.Tag

/**
 * Flag-like values such as isPremium, webExclusive and commentsEnabled are typed as strings, not
 * booleans, so callers compare text. pushedDate is the only Int property, so a non-numeric JSON
 * value there makes Gson parsing fail, while pushedOn is a String. Both the tags list and each of
 * its entries may be null.
 */
data class Notification(
    @SerializedName("commentsEnabled")
    val commentsEnabled: String? = null,
    @SerializedName("carouselIcon")
    val carouselIcon: String? = null,
    @SerializedName("shortUrl")
    val shortUrl: String? = null,
    @SerializedName("tornerenId")
    val tornerenId: String? = null,
    @SerializedName("mid")
    val mid: String? = null,
    @SerializedName("language")
    val language: String? = null,

    @SerializedName("video")
    val video: String? = null,
    @SerializedName("imgWeb")
    val imgWeb: String? = null,
    @SerializedName("articleUrl")
    val articleUrl: String? = null,
    @SerializedName("newsType")
    val newsType: String? = null,
    @SerializedName("webExclusive")
    val webExclusive: String? = null,
    @SerializedName("portThumbnail")
    val portThumbnail: String? = null,
    @SerializedName("pushedDate")
    val pushedDate: Int? = null,
    @SerializedName("imageIcon")
    val imageIcon: String? = null,
    @SerializedName("pushedOn")
    val pushedOn: String? = null,
    @SerializedName("audioIcon")
    val audioIcon: String? = null,

    @SerializedName("channelCode")
    val channelCode: ChannelCode? = null,
    @SerializedName("imgMob")
    val imgMob: String? = null,
    @SerializedName("thumbnail")
    val thumbnail: String? = null,
    @SerializedName("commentIcon")
    val commentIcon: String? = null,

    @SerializedName("articleId")
    val articleId: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("fk_device")
    val fkDevice: String? = null,
    @SerializedName("tags")
    val tags: List<Tag?>? = null,
    @SerializedName("otherImages")
    val otherImages: String? = null,
    @SerializedName("hybridContent")
    val hybridContent: String? = null,
    @SerializedName("shareUrl")
    val shareUrl: String? = null,
    @SerializedName("paidValue")
    val paidValue: String? = null,
    @SerializedName("lastModified")
    val lastModified: String? = null,
    @SerializedName("isPremium")
    val isPremium: String? = null

)
