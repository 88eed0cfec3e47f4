/*
 * Saves two URLs and an external flag from the admin response into the fragment's user
 * preferences.
 */
package com.online.androidJalratix.ui.main.home

import com.online.commons.data.model.advts.AdminApiResponse
import com.online.commons.utils.UserPreferences

internal suspend fun HomeFragment.storeAdminResponse(
    response: AdminApiResponse
) {
    // When userPreferences is null, these safe calls skip every write.
    userPreferences?.storeString(
        UserPreferences.CHUTTUVATTOM_URL,
        response.chuttuvattom
    )

    userPreferences?.storeString(
        UserPreferences.EPAPER_URL,
        response.epapper
    )

    // A null epapperExternal is stored as true.
    userPreferences?.storeBoolean(
        UserPreferences.EPAPER_EXTERNAL,
        response.epapperExternal ?: true
    )
}
