package com.online.androidJalratix.data.models.weather

import com.google.gson.annotations.SerializedName
import com.online.androidJalratix.data.models.weather.weatherlocation.Imperial
import com.online.androidJalratix.data.models.weather.weatherlocation.Metric

/**
 * A value in both unit systems (AccuWeather's Temperature, Visibility).
 */
data class Temperature(
    @SerializedName("Metric") val metric: Metric? = null,
    @SerializedName("Imperial") val imperial: Imperial? = null
)
