/*
 * Maps the snake-case ev_sid and ev_did JSON keys onto camelCase Kotlin properties.
 */
package com.jalratix.evolok.models.adfree

import com.google.gson.annotations.SerializedName

data class SessionKeys(
	@SerializedName("ev_sid")
	val evSid: String? = null,
	@SerializedName("ev_did")
	val evDid: String? = null
)
