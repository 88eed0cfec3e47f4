/*
 * Gson model wrapping the Android settings under the JSON key "android", defaulting to Android().
 */
package com.online.androidJalratix.data.models.advts

import com.google.gson.annotations.SerializedName
import com.online.androidJalratix.data.models.advertisement.Android

data class Versions(
    @SerializedName("android") val android: Android = Android()
)
