/*
 * Gson model of a session with a nullable expiry Long and three nullable string identifiers.
 */
package com.jalratix.evolok.models.adfree

import com.google.gson.annotations.SerializedName

data class Session(
	@SerializedName("expiryDate")
	val expiryDate: Long? = null,
	@SerializedName("@c")
	val C: String? = null,
	@SerializedName("publicId")
	val publicId: String? = null,
	@SerializedName("internalUserId")
	val internalUserId: String? = null
)
