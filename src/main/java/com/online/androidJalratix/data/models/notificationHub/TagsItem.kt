/*
 * Gson model for a tag; annotations target backing fields, both null by default.
 */
package com.online.androidJalratix.data.models.notificationHub

import com.google.gson.annotations.SerializedName

data class TagsItem(

	@field:SerializedName("tagID")
	val tagID: String? = null,

	@field:SerializedName("tagName")
	val tagName: String? = null
)
