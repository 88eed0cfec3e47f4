/*
 * Resets channel customization in the view model, then restores the page.
 */
package com.online.androidJalratix.ui.settings

suspend fun SettingsActivity.resetChannelCustomizationAndRestorePage() {
    viewModel.resetChannelCustomization()
    navRestorePage()
}
