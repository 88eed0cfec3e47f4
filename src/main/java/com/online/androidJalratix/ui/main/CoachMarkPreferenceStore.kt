/*
 * Persists the MainActivityHelp flag as true through a new UserPreferences built on the activity.
 */
package com.online.androidJalratix.ui.main

import com.online.commons.utils.UserPreferences

 internal class CoachMarkPreferenceStore(private val mainActivity: MainActivity) {
    suspend fun execute(){
        UserPreferences(mainActivity).storeBoolean("MainActivityHelp", true)
    }
}
