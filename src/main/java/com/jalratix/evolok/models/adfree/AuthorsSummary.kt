/*
 * Gson model of string-keyed author counts and weights, plus a total count.
 */
package com.jalratix.evolok.models.adfree

import com.google.gson.annotations.SerializedName

/**
 * Property count is bound to the JSON key counts, not count.
 */
data class AuthorsSummary(

	@field:SerializedName("counts")
	val count: Map<String,Int>? = null,

	@field:SerializedName("totalCount")
	val totalCount: Int? = null,

	@field:SerializedName("weights")
	val weights: Map<String,Double>? = null
)
