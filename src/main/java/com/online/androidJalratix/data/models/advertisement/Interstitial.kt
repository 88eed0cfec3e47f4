/*
 * Gson maps four integer keys, home, sections, subsections and details, onto these properties.
 */
package com.online.androidJalratix.data.models.advertisement

import com.google.gson.annotations.SerializedName

/**
 * Keys missing from the JSON keep the default 0.
 */
data class Interstitial(
    @SerializedName("home")
    val home: Int=0,
    @SerializedName("sections")
    val sections: Int=0,
    @SerializedName("subsections")
    val subsections: Int=0,
    @SerializedName("details")
    val details: Int=0
)
