/*
 * Gson model for a paywall request body whose JSON keys match the property names; all fields are
 * optional, with loggedIn and viewed defaulting to false and every other field to null.
 */
package com.jalratix.evolok.models.adfree

import com.google.gson.annotations.SerializedName

data class PaywallRequestBody(
	@SerializedName("count")
	var count: Int? = null,
	@SerializedName("total")
	var total: Int? = null,
	@SerializedName("segments")
	var segments: List<String>? = null,
	@SerializedName("groupName")
	var groupName: String? = null,
	@SerializedName("loggedIn")
	var loggedIn: Boolean? = false,
	@SerializedName("brand")
	var brand: String? = null,
	@SerializedName("viewed")
	var viewed: Boolean? = false,
	@SerializedName("displayOn")
	var displayOn: String? = null
)
