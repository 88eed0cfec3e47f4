/*
 * Holds three Boolean switches, lucky, district and monthly, that Gson fills from JSON; absent
 * keys stay false.
 */
package com.online.androidJalratix.data.models.advertisement

import com.google.gson.annotations.SerializedName

data class Dashboard(
    @SerializedName("lucky")
    val lucky: Boolean = false,
    @SerializedName("district")
    val district: Boolean = false,
    @SerializedName("monthly")
    val monthly: Boolean = false
)
