/*
 * Returns the first stored Firebase unique token, or an empty string when it is null.
 */
package com.online.androidJalratix.ui.main

import kotlinx.coroutines.flow.first

internal suspend fun MainViewModel.fetchFirebaseUniqueToken(): String {
    return userPreferences.getFirebaseUniqueToken().first() ?: ""
}
