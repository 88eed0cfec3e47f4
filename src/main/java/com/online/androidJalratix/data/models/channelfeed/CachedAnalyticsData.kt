package com.online.androidJalratix.data.models.channelfeed

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only id has no default, so every instance must supply it.
 */
@Entity(tableName = "analytics")
data class CachedAnalyticsData(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val campaign: String? = "",
    val title: String? = ""
)
