/*
 * Saves a language-specific message's id into user preferences. The key is chosen by the app-wide
 * language flag, so Malayalam and English ids are stored apart.
 */
package com.online.androidJalratix.ui.main.home

import com.online.androidJalratix.JalratixApp
import com.online.commons.data.model.advts.LangSpecificMessage
import com.online.commons.utils.UserPreferences

internal class LangMessageStorer(
    private val message: LangSpecificMessage,
    private val fragment: HomeFragment
) {

    suspend fun run() {
        // A null msgId writes nothing to either key.
        message.msgId?.let {
            // Example: with isMalayalam true, id "42" goes to MAL_MESSAGE_ID and the English key
            // is left alone.
            if (JalratixApp.isMalayalam) {
                fragment.userPreferences.storeString(
                    UserPreferences.MAL_MESSAGE_ID,
                    it
                )
            } else {
                fragment.userPreferences.storeString(
                    UserPreferences.ENG_MESSAGE_ID,
                    it
                )
            }
        }
    }
}
