/*
 * Holds one current-conditions observation parsed by Gson, each property bound to a capitalized
 * JSON key through @SerializedName. Every property is nullable with a null default, so a key
 * missing from the payload leaves that value null.
 */
package com.online.androidJalratix.data.models.weather

import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a default, Kotlin also emits a no-argument constructor that Gson can
 * call.
 */
data class WeatherCurrentCondition(
    @SerializedName("LocalObservationDateTime")
    val localObservationDateTime: String? = null,
    @SerializedName("EpochTime")
    val epochTime: Long? = null,
    @SerializedName("WeatherText")
    val weatherText: String? = null,
    @SerializedName("RelativeHumidity")
    val RelativeHumidity: String? = null,
    @SerializedName("WeatherIcon")
    val weatherIcon: Int? = null,
    @SerializedName("IsDayTime")
    val isDayTime: Boolean? = null,
    @SerializedName("Temperature")
    val temperature: Temperature? = null,
    @SerializedName("Wind")
    val wind: Wind? = null,
    @SerializedName("Visibility")
    val Visibility: Temperature? = null,
    @SerializedName("MobileLink")
    val mobileLink: String? = null,
    @SerializedName("CloudCover")
    val CloudCover: String? = null,
    @SerializedName("Link")
    val link: String? = null,
) {
}
