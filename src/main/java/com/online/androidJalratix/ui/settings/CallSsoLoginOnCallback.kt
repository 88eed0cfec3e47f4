/*
 * Runs the shared login handling, then reloads the settings data with true passed.
 */
package com.online.androidJalratix.ui.settings

import com.online.commons.models.User

suspend fun SettingsActivity.callSsoLoginOnCallback(isFreshLogin: Boolean, userInfo: User) {
    handleLogin(isFreshLogin,userInfo)
    viewModel.getSettingsData(true)
}
