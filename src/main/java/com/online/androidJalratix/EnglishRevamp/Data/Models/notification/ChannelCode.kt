/*
 * Gson model of a notification channel, carrying its own code, name and title plus the same three
 * values for its parent.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Models.notification

import com.google.gson.annotations.SerializedName

/**
 * All six fields are nullable and stay null when their key is absent.
 */
data class ChannelCode(
	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("parentName")
	val parentName: String? = null,

	@field:SerializedName("parentCode")
	val parentCode: String? = null,

	@field:SerializedName("parentTitle")
	val parentTitle: String? = null
)
