/*
 * Gson model of an expiry; fields typed Any keep Gson's default types, so JSON numbers arrive as
 * Double.
 */
package com.jalratix.evolok.models.adfree

import com.google.gson.annotations.SerializedName

data class Expiry(
	@SerializedName("expiryMinute")
	val expiryMinute: Any? = null,
	@SerializedName("period")
	val period: String? = null,
	@SerializedName("expiryHour")
	val expiryHour: Any? = null,
	@SerializedName("count")
	val count: Any? = null,
	@SerializedName("expiryDay")
	val expiryDay: Any? = null
)
