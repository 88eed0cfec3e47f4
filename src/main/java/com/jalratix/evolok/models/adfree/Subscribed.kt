/*
 * Gson model for one JSON record of article, site, login and device fields.
 */
package com.jalratix.evolok.models.adfree

import com.google.gson.annotations.SerializedName

/**
 * All properties default to null, so missing keys parse as null; the three list fields may also
 * contain null entries, and timestamp is read as a Long.
 */
data class Subscribed(
    @SerializedName("articleTitle") val articleTitle: String? = null,
    @SerializedName("site") val site: String? = null,
    @SerializedName("known") val known: Boolean? = null,
    @SerializedName("loggedIn") val loggedIn: Boolean? = null,
    @SerializedName("category") val category: String? = null,
    @SerializedName("brand") val brand: String? = null,
    @SerializedName("deviceInfo") val deviceInfo: DeviceInfo? = null,
    @SerializedName("article") val article: String? = null,
    @SerializedName("subCategories") val subCategories: List<String?>? = null,
    @SerializedName("timestamp") val timestamp: Long? = null,
    @SerializedName("authors") val authors: List<String?>? = null,
    @SerializedName("tags") val tags: List<String?>? = null
)
