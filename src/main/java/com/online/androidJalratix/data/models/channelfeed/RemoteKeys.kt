package com.online.androidJalratix.data.models.channelfeed

/**
 * code is the only field without a default; the nullable keys and index all start at 0.
 */
data class RemoteKeys(
    val code: String,
    val current: Int? = 0,
    val after: Int? = 0,
    val before: Int? = 0,
    val index:Int=0
)
