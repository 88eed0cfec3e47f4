/*
 * Wraps the Android value found under the JSON key android.
 */
package com.online.androidJalratix.data.models.advertisement

import com.google.gson.annotations.SerializedName

data class Versions(

    @SerializedName("android")
    val android: Android = Android()
)
