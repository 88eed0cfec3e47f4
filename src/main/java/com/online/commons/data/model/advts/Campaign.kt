/*
 * Maps one campaign JSON object onto nullable string properties through Gson.
 */
package com.online.commons.data.model.advts

import com.google.gson.annotations.SerializedName

/**
 * The campaignId key fills id, and code falls back to "summer" when absent.
 */
data class Campaign(

    @SerializedName("start")
    val start: String? = "",
    @SerializedName("end")
    val end: String? = "",
    @SerializedName("campaignId")
    val id: String? = null,
    @SerializedName("code")
    val code: String? = "summer",
    @SerializedName("campaignCode")
    val campaignCode: String? = null
)
