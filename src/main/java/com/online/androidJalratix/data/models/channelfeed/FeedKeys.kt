/*
 * Room row in feed_keys_table, keyed by the mat_id column, with nullable after and before values
 * and an index.
 */
package com.online.androidJalratix.data.models.channelfeed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "feed_keys_table")
data class FeedKeys(@PrimaryKey @ColumnInfo(name = "mat_id") val id: Int,
                    val after: Int? = 0, val before:Int?=0, val index:Int=0)
