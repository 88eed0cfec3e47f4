/*
 * Pairs a status, read from the JSON key status, with an optional ErrorClass error.
 */
package com.online.androidJalratix.data.models.savedNews

import com.google.gson.annotations.SerializedName

data class CampaignData(
    @SerializedName("status")
    val status: String? = null,

    val error: ErrorClass? = null
)
