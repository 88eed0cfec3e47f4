/*
 * Holds one topic entry that Gson parses from JSON, with each property filled from the key named
 * in its SerializedName annotation.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Models.Topics

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable Strings that stay null when their key is absent; isLive is kept as text,
 * not a Boolean.
 */
data class ListItem(

	@field:SerializedName("image")
	val image: String? = null,

	@field:SerializedName("thumbnail")
	val thumbnail: String? = null,

	@field:SerializedName("isLive")
	val isLive: String? = null,

	@field:SerializedName("hybridContent")
	val hybridContent: String? = null,

	@field:SerializedName("liveLabel")
	val liveLabel: String? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("lastModified")
	val lastModified: String? = null,

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("articleUrl")
	val articleUrl: String? = null
)
