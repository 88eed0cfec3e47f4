package com.online.androidJalratix.data.models.weather

import com.google.gson.annotations.SerializedName
import com.online.androidJalratix.data.models.weather.weatherlocation.Imperial
import com.online.androidJalratix.data.models.weather.weatherlocation.Metric

/**
 * A value in both unit systems (AccuWeather's wind Speed).
 */
data class Speed(
    @SerializedName("Metric") val metric: Metric? = null,
    @SerializedName("Imperial") val imperial: Imperial? = null
)
