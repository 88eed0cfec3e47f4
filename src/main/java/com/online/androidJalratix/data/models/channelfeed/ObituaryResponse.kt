/*
 * Gson model that wraps one optional article, which stays null when the JSON omits it.
 */
package com.online.androidJalratix.data.models.channelfeed

import com.google.gson.annotations.SerializedName

data class ObituaryResponse(
    @SerializedName("article")
    val article: Article? = null
)
