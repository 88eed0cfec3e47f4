package com.online.androidJalratix.data.models.weather.weatherlocation

import com.google.gson.annotations.SerializedName

/**
 * One city of the AccuWeather location search; key is the location id the current conditions
 * call takes.
 */
data class WeatherLocationResponseItem(
    @field:SerializedName("Key") val key: String? = null,
    @field:SerializedName("LocalizedName") val localizedName: String? = null,
    @field:SerializedName("Country") val country: Country? = null,
    @field:SerializedName("AdministrativeArea") val administrativeArea: AdministrativeArea? = null,
    @field:SerializedName("GeoPosition") val geoPosition: GeoPosition? = null,
    @field:SerializedName("Details") val details: Details? = null
)
