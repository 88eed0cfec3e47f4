/*
 * Topic list response carrying its Meta count. lang has no SerializedName annotation and is a var,
 * so code can assign it after parsing.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Models.notification

import com.google.gson.annotations.SerializedName

data class NotificationTitleResponse(

	@field:SerializedName("meta")
	val meta: Meta? = null,

	@field:SerializedName("topics")
	val topics: List<TopicsItem>? = null,
	var lang: String? = null
)
