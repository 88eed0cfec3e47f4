/*
 * Loads the saved sub-channels for channelCode and publishes them through subChannels, moving the
 * one whose title equals the stored default district name to the front. getSubChannels does the
 * lookup inside viewModelScope, so observers receive the reordered list asynchronously, and
 * channelCode has to be set before the call.
 */
package com.online.androidJalratix.ui.chuttuvattom.pager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.data.repository.ChannelRepository
import com.online.commons.utils.UserPreferences
import javax.inject.Inject
import kotlinx.coroutines.launch

class ChuttuvattomPagerViewModel @Inject constructor(
    private val channelRepository: ChannelRepository,
    private val userPreferences: UserPreferences
) : ViewModel() {

    // Getter renamed on the JVM so it does not clash with getSubChannels()
    @get:JvmName("getSubChannelsLiveData")
    var subChannels = MutableLiveData<List<Channel>>()
    var channelCode = ""
    var currentPosition = 0

    fun getSubChannels() {
        viewModelScope.launch {
            val defaultDistrict =
                userPreferences.getStoredString("default_district_name")
            val savedChannels = channelRepository.getSavedSubChannels(channelCode)
            // A null or empty result leaves subChannels untouched, so observers keep whatever list
            // they had before.
            if (!savedChannels.isNullOrEmpty()) {
                // -1 means no title matched; with duplicate titles the last match wins because the
                // loop never stops early.
                var selectedPosition = -1
                savedChannels.forEachIndexed { index, channel ->
                    if (channel.title == defaultDistrict) {
                        selectedPosition = index
                    }
                }
                //Popping the default district and make it as the first item of the list
                val newList: ArrayList<Channel> = ArrayList()
                newList.addAll(savedChannels)
                if (selectedPosition != -1) {
                    newList.add(0, savedChannels[selectedPosition])
                    // Inserting at 0 shifts the original one place right, so it is removed at
                    // selectedPosition + 1: [A, B, C] with default B becomes [B, A, B, C], then
                    // [B, A, C].
                    newList.removeAt(selectedPosition + 1)
                }
                subChannels.value = newList.toList()
            }
        }
    }
}
