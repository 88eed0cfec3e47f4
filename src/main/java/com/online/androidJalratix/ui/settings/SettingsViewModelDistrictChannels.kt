/*
 * Fills districtList with the saved sub-channels stored under one fixed name, then calls
 * getDefaultDistrict after the list is set.
 */
package com.online.androidJalratix.ui.settings

internal suspend fun SettingsViewModel.loadDistrictChannelList() {
    districtList.value = channelRepo.getSavedSubChannelsWithName("Chuttuvattom")
    getDefaultDistrict()
}
