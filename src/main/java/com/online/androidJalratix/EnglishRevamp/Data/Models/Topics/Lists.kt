/*
 * Gson model for one page of topic entries; hasMore is kept as text, and both the list and its
 * entries may be null.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Models.Topics

import com.google.gson.annotations.SerializedName

data class Lists(

	@field:SerializedName("hasMore")
	val hasMore: String? = null,

	@field:SerializedName("ajaxPath")
	val ajaxPath: String? = null,

	@field:SerializedName("list")
	val list: List<ListItem?>? = null
)
