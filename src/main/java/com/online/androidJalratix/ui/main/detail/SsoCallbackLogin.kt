/*
 * Records the logged-in flag on the IO dispatcher, keeping the preference write off the caller's
 * thread.
 */
package com.online.androidJalratix.ui.main.detail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ssoCallbackLogin(fragment: DetailFragment): Unit =
        withContext(Dispatchers.IO) {
            fragment.userPreferences?.storeBoolean("is_logged_in", true)
        }
