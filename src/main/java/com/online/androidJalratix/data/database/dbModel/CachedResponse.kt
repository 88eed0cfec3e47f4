package com.online.androidJalratix.data.database.dbModel

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson can use the no-arg constructor and absent keys keep these
 * defaults.
 */
data class CachedResponse(
    @SerializedName("lang") val lang: String = "",
    @SerializedName("url") val url: String = "",
    @SerializedName("expiryTime") val expiryTime: Long = 0L,
    @SerializedName("response") val response: Any? = null
) {

}
