/*
 * Holds a position's latitude, longitude and nested elevation as read by Gson; any key absent from
 * the JSON leaves its property null.
 */
package com.online.androidJalratix.data.models.weather.weatherlocation

import com.google.gson.annotations.SerializedName

data class GeoPosition(
    @field:SerializedName("Elevation")
    val elevation: Elevation? = null,

    @field:SerializedName("Latitude")
    val latitude: Double? = null,

    @field:SerializedName("Longitude")
    val longitude: Double? = null
)
