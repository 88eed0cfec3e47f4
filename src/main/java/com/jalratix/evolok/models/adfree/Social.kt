/*
 * Pairs an optional Profile with an optional expiry stored as a Long.
 */
package com.jalratix.evolok.models.adfree

import com.google.gson.annotations.SerializedName

data class Social(
	@SerializedName("profile")
	val profile: Profile? = null,
	@SerializedName("expiry")
	val expiry: Long? = null
)
