/*
 * Gson model for four optional user string fields; the JSON key region_code fills regionCode, and
 * any missing key leaves its property null.
 */
package com.jalratix.evolok.models.adfree

import com.google.gson.annotations.SerializedName

data class UserProperties(

    @field:SerializedName("geo")
    val geo: String? = null,

    @field:SerializedName("city")
    val city: String? = null,

    @field:SerializedName("channel")
    val channel: String? = null,

    @field:SerializedName("region_code")
    val regionCode: String? = null


)
