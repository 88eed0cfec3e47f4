package com.online.androidJalratix.ui.main.detail

import com.online.commons.models.User
import com.online.quizGame.utils.GameVariables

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

/** Hands the signed-in user to the parts that keep it (the quiz game), as BaseActivity.handleLogin does. */
internal fun ssoCallbackSaveUserIo(userInfo: User?, fragment: DetailFragment) {
    GameVariables.user = userInfo
}
