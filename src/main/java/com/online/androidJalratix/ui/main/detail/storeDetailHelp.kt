/*
 * Stores true under the preference key detail_help in userPreferences.
 */
package com.online.androidJalratix.ui.main.detail

internal suspend fun DetailPagerActivity.storeDetailHelp() {
    userPreferences.apply {
        storeBoolean(
            "detail_help",
            true
        )
    }
}
