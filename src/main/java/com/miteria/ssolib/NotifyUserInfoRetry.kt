/*
 * Forwards a non-null user to the callback; with no user, no callback method runs.
 */
package com.miteria.ssolib

import com.miteria.ssolib.Model.UserInfo
import com.miteria.ssolib.Model.UserInfoCallback

internal suspend fun notifyUserInfoRetry(infoRef: UserInfo, callback: UserInfoCallback) {
    infoRef.user?.let { callback.userInfo(it) }
}
