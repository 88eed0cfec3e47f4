/*
 * Gson model of one JSON record about an article: title, site, category, brand, sub-categories,
 * authors, tags, a Long timestamp, and known and logged-in flags.
 */
package com.jalratix.evolok.models.adfree

import com.google.gson.annotations.SerializedName

data class DataItem(

	@field:SerializedName("articleTitle")
	val articleTitle: String? = null,

	@field:SerializedName("site")
	val site: String? = null,

	@field:SerializedName("known")
	val known: Boolean? = null,

	@field:SerializedName("loggedIn")
	val loggedIn: Boolean? = null,

	@field:SerializedName("category")
	val category: String? = null,

	@field:SerializedName("brand")
	val brand: String? = null,

	@field:SerializedName("article")
	val article: String? = null,

	@field:SerializedName("subCategories")
	val subCategories: List<String>? = null,

	@field:SerializedName("timestamp")
	val timestamp: Long? = null,

	@field:SerializedName("authors")
	val authors: List<String>? = null,

	@field:SerializedName("tags")
	val tags: List<String>? = null,


)
