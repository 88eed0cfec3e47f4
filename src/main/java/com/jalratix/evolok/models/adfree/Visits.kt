/*
 * Gson model that gathers a list of VisitsItem records with a total, two integer count lists,
 * sinceLast, a Double trend, a Long first value and DeviceInfo. Every property is nullable and
 * defaults to null, so a key absent from the JSON stays null.
 */
package com.jalratix.evolok.models.adfree

import com.google.gson.annotations.SerializedName

data class Visits(

    @field:SerializedName("visits")
    val visits: List<VisitsItem>? = null,

    @field:SerializedName("total")
    val total: Int? = null,

    @field:SerializedName("counts")
    val counts: List<Int>? = null,

    @field:SerializedName("sinceLast")
    val sinceLast: Int? = null,

    @field:SerializedName("visitTrend")
    val visitTrend: Double? = null,

    @field:SerializedName("first")
    val first: Long? = null,

    @field:SerializedName("deviceInfo")
    val deviceInfo: DeviceInfo? = null,

    @field:SerializedName("totalViewCounts")
    val totalViewCounts: List<Int>? = null
)
