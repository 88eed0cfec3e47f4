package com.online.androidJalratix.data.models.weather.weatherlocation

import com.google.gson.annotations.SerializedName

/**
 * One measured value in metric units, as AccuWeather sends it.
 */
data class Metric(
    @field:SerializedName("Value") val value: Double? = null,
    @field:SerializedName("Unit") val unit: String? = null,
    @field:SerializedName("UnitType") val unitType: Int? = null
)
