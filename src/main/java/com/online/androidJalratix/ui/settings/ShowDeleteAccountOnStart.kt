/*
 * A suspend wrapper that passes the login flag to showDeleteAccount unchanged.
 */
package com.online.androidJalratix.ui.settings

suspend fun SettingsActivity.showDeleteAccountOnStart(isSSologined: Boolean) {
    showDeleteAccount(isSSologined)
}
