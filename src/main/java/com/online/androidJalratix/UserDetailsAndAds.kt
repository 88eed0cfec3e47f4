/*
 * Sets user details on the Default dispatcher, then, only after that finishes, loads ads with the
 * given application back on the caller's context.
 */
package com.online.androidJalratix

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SplashApiHandler.loadUserDetailsAndAds(application: Application) {
    withContext(Dispatchers.Default) {
        setUserDetails()
    }
    getAds(application)
}
