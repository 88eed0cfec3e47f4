/*
 * Applies an observed night-mode value to the view model and copies the result into EV.
 */
package com.online.androidJalratix.ui.main

import com.jalratix.evolok.EV
import com.online.commons.utils.UiUtils

internal class NightModeChangeHandler(private val mainActivity: MainActivity) {
    fun onChanged(isNight: Boolean?) {
        // A null value changes nothing.
        if (isNight != null)
            // Night mode is turned off only when the value is false and the system theme is not
            // dark. For example, false with a dark theme still enables it.
            if (!isNight && !UiUtils.isDarkTheme(mainActivity)) {
                mainActivity.viewModel.setNightModeEnabled(false)
                EV.isNightModeEnable = mainActivity.viewModel.isNightModeEnabled()
            } else {
                mainActivity.viewModel.setNightModeEnabled(true)
                EV.isNightModeEnable = mainActivity.viewModel.isNightModeEnabled()
            }
    }
}
