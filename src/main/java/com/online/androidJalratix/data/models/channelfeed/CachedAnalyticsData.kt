package com.online.androidJalratix.data.models.channelfeed

/**
 * Only id has no default, so every instance must supply it.
 */
data class CachedAnalyticsData(
    val id: Int,
    val campaign: String? = "",
    val title: String? = ""
)
