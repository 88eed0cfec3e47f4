/*
 * Gson model of an article header, with slug, image, share and headline strings and a nested
 * Author; every field is nullable and defaults to null when its JSON key is absent.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Models

import com.google.gson.annotations.SerializedName

data class Head(

	@field:SerializedName("slugPath")
	val slugPath: String? = null,

	@field:SerializedName("thumbnail")
	val thumbnail: String? = null,

	@field:SerializedName("image")
	val image: String? = null,

	@field:SerializedName("author")
	val author: Author? = null,

	@field:SerializedName("slugName")
	val slugName: String? = null,

	@field:SerializedName("shareUrl")
	val shareUrl: String? = null,

	@field:SerializedName("lastModified")
	val lastModified: String? = null,

	@field:SerializedName("headline")
	val headline: String? = null
)
