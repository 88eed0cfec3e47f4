package com.online.AndroidJalratix.EnglishRevamp.Utils

/**
 * Resource states; the detail fragment reads success as 2.
 */
object Status {
    const val LOADING = 0
    const val ERROR = 1
    const val SUCCESS = 2
}
