/*
 * Logs the given language and stores it in user preferences under the DEFAULT_LANGUAGE key.
 */
package com.online.androidJalratix.ui.main

import com.online.commons.utils.Logger
import com.online.commons.utils.UserPreferences

internal suspend fun MainViewModel.setDefaultLanguage(defaultLanguage: String) {
    Logger.e("langfix value" + defaultLanguage)
    userPreferences.storeString(
        UserPreferences.DEFAULT_LANGUAGE,
        defaultLanguage
    )
}
