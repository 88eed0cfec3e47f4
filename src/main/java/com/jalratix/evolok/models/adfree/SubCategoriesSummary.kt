/*
 * Gson model for a JSON object holding counts, a total and weights.
 */
package com.jalratix.evolok.models.adfree

import com.google.gson.annotations.SerializedName

/**
 * The property count reads the JSON key "counts"; map keys and values may themselves be null.
 */
data class SubCategoriesSummary(
    @SerializedName("counts") val count: Map<String?, Int?>? = null,
    @SerializedName("totalCount") val totalCount: Int? = null,
    @SerializedName("weights") val weights: Map<String?, Double?>? = null
)
