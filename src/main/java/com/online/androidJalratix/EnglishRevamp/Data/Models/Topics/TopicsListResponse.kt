/*
 * Top-level Gson model of a topics reply; the entries sit at list.list, and each one is an
 * optional ListItem.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Models.Topics

import com.google.gson.annotations.SerializedName

data class TopicsListResponse(

	@field:SerializedName("subtitle")
	val subtitle: String? = null,

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("list")
	val list: Lists? = null
)
