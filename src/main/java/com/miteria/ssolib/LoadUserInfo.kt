package com.miteria.ssolib

import com.miteria.ssolib.Model.UserInfo

/**
 * Returns the cached user info, or a [UserInfo] carrying either the user
 * resolved from the stored id token or a status [UserInfo.message] string.
 *
 *   - cached user info is returned immediately
 *   - a missing/empty id token produces message = "not Logged in"
 */
internal suspend fun loadUserInfo(): UserInfo {
    val infoRef = UserInfo()
    // Cached user info short-circuits, so storage is read only on a cache miss.
    if (SsoSession.getInstance().userInfo != null) {
        return SsoSession.getInstance().userInfo!!
    }

    val stored: ClientInfo? = SSO.getSsoConfig()?.db?.ssoDao()?.loadClientInfo()
    val idToken: String? = stored?.idToken

    // An empty id token counts as logged out, and user stays unset.
    if (idToken.isNullOrEmpty()) {
        infoRef.message = "not Logged in"
    } else {
        infoRef.user = SsoSession.getInstance().fetchUserFromToken(idToken)
    }
    return infoRef
}
