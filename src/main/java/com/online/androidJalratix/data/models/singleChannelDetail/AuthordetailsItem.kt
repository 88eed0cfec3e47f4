/*
 * Holds one author's profile as read by Gson, with each field bound to the JSON key named in its
 * SerializedName annotation.
 */
package com.online.androidJalratix.data.models.singleChannelDetail

import com.google.gson.annotations.SerializedName

/**
 * Every value is a nullable string that defaults to null, so a key missing from the payload reads
 * as null instead of failing the parse.
 */
data class AuthordetailsItem(

	@field:SerializedName("authorimage")
	val authorimage: String? = null,

	@field:SerializedName("authortwitterUrl")
	val authortwitterUrl: String? = null,

	@field:SerializedName("authorfacebookUrl")
	val authorfacebookUrl: String? = null,

	@field:SerializedName("authordesignation")
	val authordesignation: String? = null,

	@field:SerializedName("authormobile")
	val authormobile: String? = null,

	@field:SerializedName("authoremail")
	val authoremail: String? = null,

	@field:SerializedName("authorname")
	val authorname: String? = null
)
