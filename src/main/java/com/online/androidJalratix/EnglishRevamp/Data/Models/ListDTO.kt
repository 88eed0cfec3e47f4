/*
 * Gson model of one feed item; the JSON key last_modified_at maps to lastModifiedAt, and missing
 * numeric fields stay null rather than zero.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Models

import com.google.gson.annotations.SerializedName

data class ListDTO(

	@field:SerializedName("thumbnail")
	val thumbnail: String? = null,

	@field:SerializedName("channel")
	val channel: String? = null,

	@field:SerializedName("reactions")
	val reactions: Int? = null,

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("views")
	val views: Int? = null,

	@field:SerializedName("url")
	val url: String? = null,

	@field:SerializedName("last_modified_at")
	val lastModifiedAt: Long? = null
)
