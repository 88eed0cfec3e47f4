/*
 * Gson model of a flash news payload; every field defaults to null, so an absent JSON key leaves
 * that property null.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Models

import com.google.gson.annotations.SerializedName

data class FlashnewsResponse(

	@field:SerializedName("newsList")
	val newsList: List<NewsListItem>? = null,

	@field:SerializedName("showFlashNews")
	val showFlashNews: String? = null,

	@field:SerializedName("lastModified")
	val lastModified: String? = null,

	@field:SerializedName("flashNewsTitle")
	val flashNewsTitle: String? = null
)
