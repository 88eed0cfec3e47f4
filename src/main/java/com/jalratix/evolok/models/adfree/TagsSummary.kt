/*
 * Gson model for tag data: the JSON key "counts" fills the property count, alongside a total and
 * per-tag weights.
 */
package com.jalratix.evolok.models.adfree

import com.google.gson.annotations.SerializedName

data class TagsSummary(

	@field:SerializedName("counts")
	val count: Map<String, Int>? = null,

	@field:SerializedName("totalCount")
	val totalCount: Int? = null,

	@field:SerializedName("weights")
	val weights: Map<String, Double>? = null
)
