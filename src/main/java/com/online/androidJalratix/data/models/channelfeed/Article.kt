/*
 * Defines one feed article as a single model used both for Gson parsing of feed JSON and for Room
 * persistence in the channelfeed table. Being Serializable, a whole article can also be passed
 * between components.
 */
package com.online.androidJalratix.data.models.channelfeed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Calendar

/**
 * Each JSON key matches its property name, while three columns are renamed in the database: lang
 * becomes language, code becomes menu_code and expiry becomes persistExpiry. The primary property
 * is the key, so two articles with equal primary values map to one row. Because every constructor
 * parameter has a default, Kotlin also emits a no-argument constructor, so fields absent from the
 * JSON keep their defaults. The expiry default is read from the clock each time an instance is
 * built, so an object created at 10:00 carries that moment's milliseconds unless the JSON supplies
 * a value.
 */
@Entity(tableName = "channelfeed")
data class Article(
    @SerializedName("articleId") var articleId: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("articleUrl") var articleUrl: String = "",
    @SerializedName("primary") @PrimaryKey var primary: String = "",
    @SerializedName("shareUrl") var shareUrl: String = "",
    @SerializedName("commentsEnabled") var commentsEnabled: String = "",
    @SerializedName("hybridContent") var hybridContent: String = "",
    @SerializedName("pagePath") var pagePath: String = "",
    @SerializedName("imagePath") var imagePath: String = "",
    @SerializedName("webExclusive") var webExclusive: String = "",
    @SerializedName("thumbnail") var thumbnail: String = "",
    @SerializedName("portThumbnail") var portThumbnail: String = "",
    @SerializedName("imgWeb") var imgWeb: String = "",
    @SerializedName("imgMob") var imgMob: String = "",
    @SerializedName("lastModified") var lastModified: String = "",
    @SerializedName("otherImages") var otherImages: String = "",
    @SerializedName("video") var video: String = "",
    @SerializedName("paidvalue") var paidvalue: String = "",
    @SerializedName("audioIcon") var audioIcon: String = "",
    @SerializedName("commentIcon") var commentIcon: String = "",
    @SerializedName("imageIcon") var imageIcon: String = "",
    @SerializedName("carouselIcon") var carouselIcon: String = "",
    @SerializedName("albumCode") val albumCode: String = "",
    @SerializedName("lang") @ColumnInfo(name = "language") var lang: String = "",
    @SerializedName("code") @ColumnInfo(name = "menu_code") var code: String = "",
    @SerializedName("content") var content: String = "",
    @SerializedName("squareImageUrl") var squareImageUrl: String = "",
    @SerializedName("image") var image: String = "",
    @SerializedName("slugName") var slugName: String = "",
    @SerializedName("videoYoutube") var videoYoutube: String = "",
    @SerializedName("brightcoveId") var brightcoveId: String = "",
    @SerializedName("brightcoveStartTime") var brightcoveStartTime: String = "",
    @SerializedName("brightcoveAccountId") var brightcoveAccountId: String = "",
    @SerializedName("brightcovePosterImg") var brightcovePosterImg: String = "",
    @SerializedName("youTubePosterImg") var youTubePosterImg: String = "",
    @SerializedName("slugPath") var slugPath: String = "",
    @SerializedName("infographics") var infographics: String? = "",
    @SerializedName("podcast") val podcast: String? = "",
    @SerializedName("slideshowIcon") val slideshowIcon: String? = "",
    @SerializedName("isLive") val isLive: String? = "",
    @SerializedName("liveLabel") val liveLabel: String? = "",
    @SerializedName("isExternalUrl") val isExternalUrl: String? = "",
    @SerializedName("expiry") @ColumnInfo(name = "persistExpiry") var expiry: Long = Calendar.getInstance().timeInMillis,
    @SerializedName("isAd") var isAd: Boolean = false,
    @SerializedName("adIndicator") var adIndicator: Int = 0,
    @SerializedName("tags") var tags: List<Tag>? = null,
	@SerializedName("shortUrl") var shortUrl: String = "",
    @SerializedName("isPremium") var isPremium: Boolean = false,
    @SerializedName("tornerenId") var tornerenId: String = "",
    @SerializedName("ext") val ext: String = "false",
    @SerializedName("sectionColorName") var sectionColorName: String? = null,
    var adIndex: String? = null,
    @SerializedName("lng") var lng: String? = null,
    @SerializedName("section") var section: String? = null,
    @SerializedName("lastModifiedEpoch") var lastModifiedEpoch: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("index") var index: Int = 0,
    @SerializedName("index1") var index1: Int = 0,
    @SerializedName("articleType") var articleType: String? = "",
    @SerializedName("text") var text: String? = null,
    @SerializedName("isSticky")var isSticky: Boolean = true,
    @SerializedName("stickyIndex")var stickyIndex: Int? = null,
    ) : Serializable {
    // Declared in the body rather than the constructor, so it takes no part in equals, hashCode,
    // toString or copy; copying an article whose articleIndex is 5 yields one with 0.
    var articleIndex: Int = 0
    // Also outside the constructor, so two articles differing only in channelName compare equal,
    // and copy resets it to null.
    var channelName: String? = null
}
