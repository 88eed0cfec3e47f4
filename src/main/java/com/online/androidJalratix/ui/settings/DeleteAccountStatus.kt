/*
 * Returns the DeleteStatus from the SSO library's account deletion call.
 */
package com.online.androidJalratix.ui.settings

import com.miteria.ssolib.Model.DeleteStatus
import com.miteria.ssolib.SSO

suspend fun SettingsActivity.deleteAccountStatus(): DeleteStatus {
    return SSO.ssoConfig.deleteAccount()
}
