/*
 * Holds one source entry of a weather location response: the data type, source name and source id,
 * all nullable with null defaults.
 */
package com.online.androidJalratix.data.models.weather.weatherlocation

import com.google.gson.annotations.SerializedName

data class SourcesItem(
    @field:SerializedName("DataType") val dataType: String? = null,
    @field:SerializedName("Source") val source: String? = null,
    @field:SerializedName("SourceId") val sourceId: Int? = null
)
