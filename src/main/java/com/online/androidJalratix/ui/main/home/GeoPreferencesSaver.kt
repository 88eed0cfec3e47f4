/*
 * Copies the country code, region code and city from an admin API response's geo block into the
 * fragment's user preferences, skipping each field that is null; run must be called from a
 * coroutine.
 */
package com.online.androidJalratix.ui.main.home

import com.online.commons.data.model.advts.AdminApiResponse

internal class GeoPreferencesSaver(
    private val response: AdminApiResponse,
    private val fragment: HomeFragment
) {

    suspend fun run() {
        // A null geo block skips all three writes.
        response.geo?.countryCode?.let {
            fragment.userPreferences.storeString(
                "country_code",
                it
            )
        }
        response.geo?.regionCode?.let {
            fragment.userPreferences.storeString(
                "region_code",
                it
            )
        }
        response.geo?.city?.let { fragment.userPreferences.storeString("city", it) }
    }
}
