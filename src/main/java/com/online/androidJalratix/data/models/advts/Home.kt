/*
 * Gson model holding two string-keyed maps of Advt entries, read from JSON keys "Top news" and
 * "socially_trending".
 */
package com.online.androidJalratix.data.models.advts

import com.google.gson.annotations.SerializedName
import com.online.commons.data.model.advts.Advt

data class Home(
    @SerializedName("Top news") val topNews: Map<String, Advt> = mapOf(),
    @SerializedName("socially_trending") val sociallyTrending: Map<String, Advt> = mapOf()
)
