/*
 * Turns night mode on for this page and for EV: a true preference does so, a false one only when
 * the activity's theme is dark, and null does nothing. Neither flag is set to false here.
 */
package com.online.androidJalratix.ui.main.detail

import com.jalratix.evolok.EV
import com.online.commons.utils.UiUtils

internal fun nightModeSetter(enable: Boolean?, fragment: DetailFragment) {
    when {
        enable != null -> if (!enable) {
            val activity = fragment.activity
            if (activity != null && UiUtils.isDarkTheme(activity)) {
                fragment.isNightModeEnabled = true
                EV.isNightModeEnable = fragment.isNightModeEnabled
            }
        } else {
            fragment.isNightModeEnabled = true
            EV.isNightModeEnable = fragment.isNightModeEnabled
        }
    }
}
