/*
 * Holds a location's detail block from a weather location response as a Gson-mapped data class.
 * Gson fills each property by reflection from the JSON key named in its SerializedName annotation,
 * so property names may differ from keys. Nothing here validates anything, and callers must handle
 * null for any value.
 */
package com.online.androidJalratix.data.models.weather.weatherlocation

import com.google.gson.annotations.SerializedName

data class Details(
    @field:SerializedName("Climo")
    val climo: String? = null,

    @field:SerializedName("MarineStation")
    val marineStation: String? = null,

    @field:SerializedName("Metar")
    val metar: String? = null,

    @field:SerializedName("Satellite")
    val satellite: String? = null,

    @field:SerializedName("MarineStationGMTOffset")
    val marineStationGMTOffset: Any? = null,

    @field:SerializedName("PartnerID")
    val partnerID: Any? = null,

    @field:SerializedName("StationCode")
    val stationCode: String? = null,

    @field:SerializedName("CanonicalLocationKey")
    val canonicalLocationKey: String? = null,

    @field:SerializedName("Sources")
    val sources: List<SourcesItem?>? = null,

    @field:SerializedName("CanonicalPostalCode")
    val canonicalPostalCode: String? = null,

    @field:SerializedName("LocationStem")
    val locationStem: String? = null,

    @field:SerializedName("PrimaryWarningCountyCode")
    val primaryWarningCountyCode: String? = null,

    @field:SerializedName("NXMetro")
    val nXMetro: String? = null,

    @field:SerializedName("StationGmtOffset")
    val stationGmtOffset: Double? = null,

    @field:SerializedName("PrimaryWarningZoneCode")
    val primaryWarningZoneCode: String? = null,

    @field:SerializedName("VideoCode")
    val videoCode: String? = null,

    @field:SerializedName("BandMap")
    val bandMap: String? = null,

    @field:SerializedName("Population")
    val population: Int? = null,

    @field:SerializedName("MediaRegion")
    val mediaRegion: Any? = null,

    @field:SerializedName("LocalRadar")
    val localRadar: String? = null,

    @field:SerializedName("Synoptic")
    val synoptic: String? = null,

    @field:SerializedName("Key")
    val key: String? = null,

    @field:SerializedName("NXState")
    val nXState: String? = null
)
