/*
 * Feed header with a count and an expiryTime, both defaulting to zero.
 */
package com.online.androidJalratix.data.models.channel

import com.google.gson.annotations.SerializedName

data class Header(
    @SerializedName("count") val count: Int = 0,
    @SerializedName("expiryTime") val expiryTime: Int = 0
)
