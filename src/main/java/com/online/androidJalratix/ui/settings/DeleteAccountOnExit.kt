/*
 * Shows the delete progress indicator, then waits for the account deletion.
 */
package com.online.androidJalratix.ui.settings

import com.online.commons.utils.visible

suspend fun SettingsActivity.deleteAccountOnExit() {
    binding.progressDelete.visible(true)
    deleteAccount()
}
