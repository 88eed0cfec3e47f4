/*
 * Holds a JSON statistics payload as parsed by Gson, with each property bound to the JSON key
 * named in its SerializedName annotation.
 */
package com.jalratix.evolok.models.adfree

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so any key missing from the JSON stays null and
 * each field must be null-checked before use.
 */
data class Stats(
    @SerializedName("summary") val summary: Summary? = null,
    @SerializedName("subscribed") val subscribed: Boolean? = null,
    @SerializedName("data") val data: List<DataItem>? = null,
    @SerializedName("authorsSummary") val authorsSummary: AuthorsSummary? = null,
    @SerializedName("subCategoriesSummary") val subCategoriesSummary: SubCategoriesSummary? = null,
    @SerializedName("lastViewedArticle") val lastViewedArticle: LastViewedArticle? = null,
    @SerializedName("registered") val registered: Boolean? = null,
    @SerializedName("siteSummary") val siteSummary: SiteSummary? = null,
    @SerializedName("tagsSummary") val tagsSummary: TagsSummary? = null
)
