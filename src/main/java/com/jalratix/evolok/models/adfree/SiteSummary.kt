/*
 * Gson model holding per-key integer counts, a total count and per-key double weights.
 */
package com.jalratix.evolok.models.adfree

import com.google.gson.annotations.SerializedName

/**
 * The JSON key counts binds to the property count, so renaming one side alone breaks the mapping.
 */
data class SiteSummary(
	@SerializedName("counts")
	val count: Map<String, Int>? = null,
	@SerializedName("totalCount")
	val totalCount: Int? = null,
	@SerializedName("weights")
	val weights: Map<String, Double>? = null
)
