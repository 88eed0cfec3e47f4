/*
 * Pairs the metric and imperial readings of an elevation, each filled by Gson and possibly null.
 */
package com.online.androidJalratix.data.models.weather.weatherlocation

import com.google.gson.annotations.SerializedName

data class Elevation(
    @field:SerializedName("Metric")
    val metric: Metric? = null,

    @field:SerializedName("Imperial")
    val imperial: Imperial? = null
)
