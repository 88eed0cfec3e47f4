/*
 * Gson model of a JSON device description: agent type, operating system, family and device name,
 * each nullable.
 */
package com.jalratix.evolok.models.adfree

import com.google.gson.annotations.SerializedName

data class DeviceInfo(

	@field:SerializedName("agentType")
	val agentType: String? = null,

	@field:SerializedName("os")
	val os: String? = null,

	@field:SerializedName("family")
	val family: String? = null,

	@field:SerializedName("device")
	val device: String? = null
)
