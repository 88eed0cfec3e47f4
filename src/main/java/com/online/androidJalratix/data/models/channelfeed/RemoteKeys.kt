/*
 * Room row keyed by code, stored in the catgeotyId column, with nullable current, after and before
 * values that default to 0.
 */
package com.online.androidJalratix.data.models.channelfeed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "remoteKeys")
data class RemoteKeys(
    @PrimaryKey @ColumnInfo(name = "catgeotyId") val code: String,
    val current: Int? = 0,
    val after: Int? = 0,
    val before: Int? = 0,
    val index:Int=0
)
