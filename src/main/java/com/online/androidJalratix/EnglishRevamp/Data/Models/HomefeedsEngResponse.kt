/*
 * Gson model pairing a string key with an optional list of ListDTO items.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Models

import com.google.gson.annotations.SerializedName

data class HomefeedsEngResponse(

	@field:SerializedName("list")
	val list: List<ListDTO>? = null,

	@field:SerializedName("key")
	val key: String? = null
)
