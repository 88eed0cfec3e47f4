/*
 * Gson model with the same three fields as SubCategoriesSummary.
 */
package com.jalratix.evolok.models.adfree

import com.google.gson.annotations.SerializedName

/**
 * The property count is bound to the JSON key "counts", and each field stays null when its key is
 * absent.
 */
data class Summary(
    @SerializedName("counts") val count: Map<String?, Int?>? = null,
    @SerializedName("totalCount") val totalCount: Int? = null,
    @SerializedName("weights") val weights: Map<String?, Double?>? = null
)
