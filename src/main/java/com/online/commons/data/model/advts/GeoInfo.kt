/*
 * Maps a Gson-parsed location record onto twelve string properties, each defaulting to an empty
 * string when the key is missing.
 */
package com.online.commons.data.model.advts

import com.google.gson.annotations.SerializedName

data class GeoInfo(
        @SerializedName("georegion") val georegion: String = "",
        @SerializedName("country_code") val countryCode: String = "",
        @SerializedName("region_code") val regionCode: String = "",
        @SerializedName("city") val city: String = "",
        @SerializedName("lat") val lat: String = "",
        @SerializedName("long") val long: String = "",
        @SerializedName("timezone") val timezone: String = "",
        @SerializedName("continent") val continent: String = "",
        @SerializedName("throughput") val throughput: String = "",
        @SerializedName("bw") val bw: String = "",
        @SerializedName("asnum") val asnum: String = "",
        @SerializedName("location_id") val locationId: String = "")
