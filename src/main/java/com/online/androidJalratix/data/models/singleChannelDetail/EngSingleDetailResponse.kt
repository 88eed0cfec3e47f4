/*
 * Models the detail payload for one article as read by Gson: a nested Head, lists of tags and
 * authors, and several string values taken directly from JSON keys.
 */
package com.online.androidJalratix.data.models.singleChannelDetail

import com.google.gson.annotations.SerializedName

/**
 * The defaults are empty strings, empty lists and a blank Head, so fields whose keys are absent
 * still hold non-null values.
 */
data class EngSingleDetailResponse(

	@field:SerializedName("head")
    val head: Head = Head(),

	@field:SerializedName("tags")
    val tags: List<Tag> = emptyList(),

	@field:SerializedName("hybridContent")
    val hybridContent: String = "",

	@field:SerializedName("articleType")
	val articleType: String = "",

	@field:SerializedName("authordetails")
	val authordetails: List<Authordetail> = emptyList(),

	@field:SerializedName("commentsEnabled")
	val commentsEnabled: String = "",

	@field:SerializedName("tornerenId")
	val tornerenId: String = ""
)
