/*
 * Gson maps a country's ID and names from capitalized JSON keys, and any absent key leaves its
 * property null.
 */
package com.online.androidJalratix.data.models.weather.weatherlocation

import com.google.gson.annotations.SerializedName

data class Country(
    @SerializedName("LocalizedName")
    val localizedName: String? = null,
    @SerializedName("ID")
    val iD: String? = null,
    @SerializedName("EnglishName")
    val englishName: String? = null
)
