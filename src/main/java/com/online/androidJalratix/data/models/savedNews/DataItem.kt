/*
 * Holds one saved news item as Gson reads it from JSON, with each property filled from the JSON
 * key of the same name given in its SerializedName annotation.
 */
package com.online.androidJalratix.data.models.savedNews

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * Gson builds the object through that constructor, which means any key missing from the JSON
 * leaves its property null rather than failing. The field: target puts each annotation on the
 * backing field, and that field is what Gson reads and writes by reflection. Most values are kept
 * as strings, even flag-like ones such as isLive or commentsEnabled, so callers must compare them
 * as text. Only expiry (Long) and isPremium and isAd (Boolean) are typed. If expiry holds a
 * non-numeric value, parsing fails.
 */
data class DataItem(
	@field:SerializedName("brightcoveId")
	val brightcoveId: String? = null,

	@field:SerializedName("commentsEnabled")
	val commentsEnabled: String? = null,

	@field:SerializedName("carouselIcon")
	val carouselIcon: String? = null,

	@field:SerializedName("imagePath")
	val imagePath: String? = null,

	@field:SerializedName("isLive")
	val isLive: String? = null,

	@field:SerializedName("expiry")
	val expiry: Long? = null,

	@field:SerializedName("ext")
	val ext: String? = null,

	@field:SerializedName("image")
	val image: String? = null,

	@field:SerializedName("thumbnail")
	val thumbnail: String? = null,

	@field:SerializedName("isExternalUrl")
	val isExternalUrl: String? = null,

	@field:SerializedName("commentIcon")
	val commentIcon: String? = null,

	@field:SerializedName("lng")
	val lng: String? = null,

	@field:SerializedName("paidvalue")
	val paidvalue: String? = null,

	@field:SerializedName("infographics")
	val infographics: String? = null,

	@field:SerializedName("albumCode")
	val albumCode: String? = null,

	@field:SerializedName("slugPath")
	val slugPath: String? = null,

	@field:SerializedName("hybridContent")
	val hybridContent: String? = null,

	@field:SerializedName("videoYoutube")
	val videoYoutube: String? = null,

	@field:SerializedName("shareUrl")
	val shareUrl: String? = null,

	@field:SerializedName("isPremium")
	val isPremium: Boolean? = null,

	@field:SerializedName("lastModified")
	val lastModified: String? = null,

	@field:SerializedName("primary")
	val primary: String? = null,

	@field:SerializedName("brightcoveAccountId")
	val brightcoveAccountId: String? = null,

	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("shortUrl")
	val shortUrl: String? = null,

	@field:SerializedName("tornerenId")
	val tornerenId: String? = null,

	@field:SerializedName("video")
	val video: String? = null,

	@field:SerializedName("brightcovePosterImg")
	val brightcovePosterImg: String? = null,

	@field:SerializedName("imgWeb")
	val imgWeb: String? = null,

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("articleUrl")
	val articleUrl: String? = null,

	@field:SerializedName("content")
	val content: String? = null,

	@field:SerializedName("webExclusive")
	val webExclusive: String? = null,

	@field:SerializedName("portThumbnail")
	val portThumbnail: String? = null,

	@field:SerializedName("slideshowIcon")
	val slideshowIcon: String? = null,

	@field:SerializedName("imageIcon")
	val imageIcon: String? = null,

	@field:SerializedName("podcast")
	val podcast: String? = null,

	@field:SerializedName("isAd")
	val isAd: Boolean? = null,

	@field:SerializedName("lang")
	val lang: String? = null,

	@field:SerializedName("audioIcon")
	val audioIcon: String? = null,

	@field:SerializedName("imgMob")
	val imgMob: String? = null,

	@field:SerializedName("liveLabel")
	val liveLabel: String? = null,

	@field:SerializedName("articleId")
	val articleId: String? = null,

	@field:SerializedName("slugName")
	val slugName: String? = null,

	@field:SerializedName("pagePath")
	val pagePath: String? = null,

	@field:SerializedName("squareImageUrl")
	val squareImageUrl: String? = null,

	@field:SerializedName("otherImages")
	val otherImages: String? = null,

	@field:SerializedName("brightcoveStartTime")
	val brightcoveStartTime: String? = null,

	@field:SerializedName("channelName")
	val channelName: String? = null,

	@field:SerializedName("youTubePosterImg")
	val youTubePosterImg: String? = null
)
