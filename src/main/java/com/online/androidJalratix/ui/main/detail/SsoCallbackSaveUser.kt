package com.online.androidJalratix.ui.main.detail

import com.online.commons.models.User

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the save on Dispatchers.IO so main-thread callers are not blocked.
 */
internal suspend fun ssoCallbackSaveUser(
        userInfo: User?,
        fragment: DetailFragment
): Unit = withContext(Dispatchers.IO) {
    ssoCallbackSaveUserIo(userInfo, fragment)
}
