/*
 * Holds one article record that is both a Room row in the OfflineWebData table and a Gson mapping
 * of the JSON keys named in each SerializedName. Every property has a default, so Kotlin generates
 * a no-argument constructor that Gson can use, and any key missing from the JSON leaves an empty
 * string. Serializable lets the whole record be passed around as one object.
 */
package com.online.androidJalratix.data.models.channelfeed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Calendar

/**
 * articleId is the primary key, stored in column id, so there is one row per article id.
 * articleUrl is stored under column conditionID, so queries must use that name. expiry defaults to
 * the current time in milliseconds when the object is built. lang, code and expiry are var, so
 * they can be set after parsing. lang has no SerializedName, so Gson matches it by its field name.
 */
@Entity(tableName = "OfflineWebData")
data class OfflineWebData(
    @SerializedName("articleId") @PrimaryKey @ColumnInfo(name = "id") val articleId: String="",
    @SerializedName("title") val title: String="",
    @SerializedName("articleUrl") @ColumnInfo(name = "conditionID") val articleUrl: String="",
    @SerializedName("shareUrl") val shareUrl: String="",
    @SerializedName("commentsEnabled") val commentsEnabled: String="",
    @SerializedName("hybridContent") val hybridContent: String="",
    @SerializedName("pagePath") val pagePath: String="",
    @SerializedName("imagePath") val imagePath: String="",
    @SerializedName("webExclusive") val webExclusive: String="",
    @SerializedName("thumbnail") val thumbnail: String="",
    @SerializedName("portThumbnail") val portThumbnail: String="",
    @SerializedName("imgWeb") val imgWeb: String="",
    @SerializedName("imgMob") val imgMob: String="",
    @SerializedName("lastModified") val lastModified: String="",
    @SerializedName("otherImages") val otherImages: String="",
    @SerializedName("video") val video: String="",
    @SerializedName("paidValue") val paidValue: String="",
    @SerializedName("audioIcon") val audioIcon: String="",
    @SerializedName("commentIcon") val commentIcon: String="",
    @SerializedName("imageIcon") val imageIcon: String="",
    @SerializedName("carouselIcon") val carouselIcon: String="",
    @SerializedName("albumCode") val albumCode: String="",
    var lang: String ="",
    @SerializedName("code") var code: String ="",
    @SerializedName("content") val content: String="",
    @SerializedName("squareImageUrl") val squareImageUrl: String="",
    @SerializedName("image") val image: String="",
    @SerializedName("slugName") val slugName: String="",
    @SerializedName("videoYoutube") val videoYoutube: String="",
    @SerializedName("brightcoveId") val brightcoveId: String="",
    @SerializedName("brightcoveStartTime") val brightcoveStartTime: String="",
    @SerializedName("brightcoveAccountId") val brightcoveAccountId: String="",
    @SerializedName("brightcovePosterImg") val brightcovePosterImg: String="",
    @SerializedName("youTubePosterImg") val youTubePosterImg: String="",
    @SerializedName("slugPath") val slugPath: String="",
    @SerializedName("expiry")   var expiry: Long = Calendar.getInstance().timeInMillis,
    @SerializedName("dataString") val dataString: String="",

) : Serializable
