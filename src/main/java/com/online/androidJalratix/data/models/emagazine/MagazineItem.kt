/*
 * Gson value-text pair; absent keys leave empty strings via the defaults.
 */
package com.online.androidJalratix.data.models.emagazine

import com.google.gson.annotations.SerializedName

data class MagazineItem(
    @SerializedName("value")
    val value: String ="",
    @SerializedName("text")
    val text: String ="")
