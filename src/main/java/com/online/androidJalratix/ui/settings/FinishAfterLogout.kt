/*
 * Finishes the activity after logout, printing any Exception from finish instead of rethrowing it.
 */
package com.online.androidJalratix.ui.settings

import com.online.commons.utils.Logger

suspend fun SettingsActivity.finishAfterLogout() {
    try {
        Logger.e("sso finishing activity")
        finish()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
