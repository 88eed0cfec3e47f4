/*
 * Three AdminNewsChannel maps: eng and mal use explicit JSON keys, while news is matched by its
 * field name.
 */
package com.online.androidJalratix.data.models.advts

import com.google.gson.annotations.SerializedName

data class News(
    @SerializedName("eng") val eng: Map<String, AdminNewsChannel> = mapOf(),
    @SerializedName("mal") val mal: Map<String, AdminNewsChannel> = mapOf(),
    val news: Map<String, AdminNewsChannel> = mapOf()
)
