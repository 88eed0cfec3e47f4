/*
 * Maps only the status key of a reply, which stays null when absent.
 */
package com.online.androidJalratix.data.models.savedNews

import com.google.gson.annotations.SerializedName

data class SavedNewsPostResponse(
    @SerializedName("status")
    val status: String? = null
)
