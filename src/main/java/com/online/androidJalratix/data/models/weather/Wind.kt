/*
 * Maps the JSON "Wind" object, whose single "Speed" field stays null when absent.
 */
package com.online.androidJalratix.data.models.weather

import com.google.gson.annotations.SerializedName

data class Wind(
    @SerializedName("Speed")
    val speed: Speed? = null
) {
}
