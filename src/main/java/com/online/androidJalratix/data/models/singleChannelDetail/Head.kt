/*
 * Holds an article's header metadata as read by Gson: headline, modification stamp, image links
 * and captions, share link, and slug values.
 */
package com.online.androidJalratix.data.models.singleChannelDetail

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, so a head without squareImageUrl yields "" there rather
 * than null; lastModified stays as text and is not parsed as a date.
 */
data class Head(

	@field:SerializedName("headline")
	val headline: String = "",

	@field:SerializedName("lastModified")
	val lastModified: String = "",

	@field:SerializedName("thumbnail")
	val thumbnail: String = "",

	@field:SerializedName("image")
	val image: String = "",

	@field:SerializedName("squareImageUrl")
	val squareImageUrl: String = "",

	@field:SerializedName("imageTitle")
	val imageTitle: String = "",

	@field:SerializedName("imageDescription")
	val imageDescription: String = "",

	@field:SerializedName("shareUrl")
	val shareUrl: String = "",

	@field:SerializedName("slugName")
	val slugName: String = "",

	@field:SerializedName("slugPath")
	val slugPath: String = ""
)
