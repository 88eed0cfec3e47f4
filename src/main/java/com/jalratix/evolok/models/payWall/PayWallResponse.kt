/*
 * Holds one paywall widget record read from JSON by Gson.
 */
package com.jalratix.evolok.models.payWall

import com.google.gson.annotations.SerializedName

/**
 * Every property has a null default, so Kotlin adds a no-argument constructor for Gson, and any
 * key missing from the JSON stays null.
 */
data class PayWallResponse(
    @field:SerializedName("displayOn") val displayOn: String? = null,
    @field:SerializedName("uid") val uid: String? = null,
    @field:SerializedName("widgetName") val widgetName: String? = null,
    @field:SerializedName("autoRender") val autoRender: Boolean? = null,
    @field:SerializedName("modalSize") val modalSize: String? = null,
    @field:SerializedName("content") val content: String? = null,
    @field:SerializedName("modal") val modal: Boolean? = null,
)
