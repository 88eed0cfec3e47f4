/*
 * Passes the user to the callback; reports nothing when it is null.
 */
package com.miteria.ssolib

import com.miteria.ssolib.Model.UserInfo
import com.miteria.ssolib.Model.UserInfoCallback

internal suspend fun notifyUserInfo(infoRef: UserInfo, callback: UserInfoCallback) {
    infoRef.user?.let { callback.userInfo(it) }
}
