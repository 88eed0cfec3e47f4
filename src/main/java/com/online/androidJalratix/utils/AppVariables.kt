/*
 * Process-wide mutable state held by a singleton and shared by all callers.
 */
package com.online.androidJalratix.utils

import com.online.commons.models.User

object AppVariables {
    var latestNewsCode: String? = null
    var user: User? = null
    var isLoggedIn: Boolean = false
}
