/*
 * Holds a JSON response parsed by Gson, mapping each key named in SerializedName to a nullable
 * property, with nested objects kept as their own model types.
 */
package com.jalratix.evolok.models.adfree

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin gives a no-argument constructor; absent keys keep those
 * defaults, making requireEntitlement false, while an explicit JSON null still yields null.
 */
data class EvAuthAdResponse(
	@SerializedName("result")
	val result: String? = null,
	@SerializedName("sessionKeys")
	val sessionKeys: SessionKeys? = null,
	@SerializedName("visits")
	val visits: Visits? = null,
	@SerializedName("requireEntitlement")
	val requireEntitlement: Boolean? = false,
	@SerializedName("stats")
	val stats: Stats? = null,
	@SerializedName("social")
	val social: Social? = null,
	@SerializedName("auth")
	val auth: Auth? = null,
	@SerializedName("activeMeter")
	val activeMeter: ActiveMeter? = null,
	@SerializedName("loggedOut")
	val loggedOut: Boolean? = null,
	@SerializedName("userProperties")
	val userProperties: UserProperties? = null,
	@SerializedName("pid")
	val pid: String? = null,
	@SerializedName("sessionId")
	val sessionId: String? = null,
	@SerializedName("segments")
	val segments: List<String>? = null
)
