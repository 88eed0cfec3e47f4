/*
 * Gson model of a JSON meter object, read from keys max, viewed, count, name and expiry.
 */
package com.jalratix.evolok.models.adfree

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so any key absent from the JSON stays null.
 */
data class ActiveMeter(

	@field:SerializedName("max")
	val max: Int? = null,

	@field:SerializedName("viewed")
	val viewed: Boolean? = null,

	@field:SerializedName("count")
	val count: Int? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("expiry")
	val expiry: Expiry? = null
)
