/*
 * Reports "not Logged in" through the callback's error method.
 */
package com.miteria.ssolib

import com.miteria.ssolib.Model.UserInfoCallback

internal suspend fun notifyNotLoggedIn(callback: UserInfoCallback) {
    callback.error("not Logged in")
}
