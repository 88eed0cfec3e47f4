/*
 * Gson model for one visit: start and end as Long values, an Int view count and a device string,
 * each nullable.
 */
package com.jalratix.evolok.models.adfree

import com.google.gson.annotations.SerializedName

data class VisitsItem(

	@field:SerializedName("start")
	val start: Long? = null,

	@field:SerializedName("end")
	val end: Long? = null,

	@field:SerializedName("viewCount")
	val viewCount: Int? = null,

	@field:SerializedName("device")
	val device: String? = null
)
