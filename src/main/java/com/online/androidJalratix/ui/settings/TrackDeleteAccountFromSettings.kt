/*
 * Records a delete-account tracking event for this activity through LensTracker.
 */
package com.online.androidJalratix.ui.settings

import com.online.androidJalratix.utils.lens.LensTracker

suspend fun SettingsActivity.trackDeleteAccountFromSettings() {
    LensTracker.trackDeleteAccount(this)
}
