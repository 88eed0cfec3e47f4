/*
 * Room row caching one response per url, the primary key, so saving the same url again clashes on
 * that key.
 */
package com.online.androidJalratix.data.database.dbModel

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "cacheResponse")
data class CachedResponse(
    @SerializedName("lang") val lang: String = "",
    @SerializedName("url") @PrimaryKey val url: String = "",
    @SerializedName("expiryTime") val expiry: Long = 0L,
    @SerializedName("response") val response: Any? = null
) {

}
