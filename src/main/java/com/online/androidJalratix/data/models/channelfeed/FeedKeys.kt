package com.online.androidJalratix.data.models.channelfeed

/**
 * Holds an id plus after, before and index; after and before default to 0 but can also be null.
 */
data class FeedKeys(val id: Int,
                    val after: Int? = 0, val before:Int?=0, val index:Int=0)
