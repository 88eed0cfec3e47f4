/*
 * Logs out through the SSO library and passes this activity to it.
 */
package com.online.androidJalratix.ui.settings

import com.miteria.ssolib.SSO

suspend fun SettingsActivity.logOutSso() = SSO.ssoConfig.logOut(this)
