/*
 * Gson fills this administrative-area record by matching each capitalized JSON key in
 * @SerializedName to its property.
 */
package com.online.androidJalratix.data.models.weather.weatherlocation

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so keys missing from the JSON stay null.
 */
data class AdministrativeArea(
    @SerializedName("CountryID")
    val countryID: String? = null,
    @SerializedName("LocalizedType")
    val localizedType: String? = null,
    @SerializedName("LocalizedName")
    val localizedName: String? = null,
    @SerializedName("Level")
    val level: Int? = null,
    @SerializedName("ID")
    val iD: String? = null,
    @SerializedName("EnglishType")
    val englishType: String? = null,
    @SerializedName("EnglishName")
    val englishName: String? = null
)
