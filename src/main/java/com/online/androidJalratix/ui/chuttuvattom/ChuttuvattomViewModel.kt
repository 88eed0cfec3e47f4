/*
 * Holds state for a screen listing a channel's saved sub-channels. getChannels runs on
 * viewModelScope: it reads the default district name from preferences and the saved sub-channels
 * for channel_code from the repository. It then publishes them through channelList with the
 * default district's channel moved to the front. defaultDistrict exposes the same preference as
 * LiveData, and setIfEmpty fills the app-wide base URL from preferences.
 */
package com.online.androidJalratix.ui.chuttuvattom

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.data.models.channelfeed.Section
import com.online.androidJalratix.data.repository.ChannelRepository
import com.online.commons.utils.UserPreferences
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class ChuttuvattomViewModel @Inject constructor(
    private val channelRepository: ChannelRepository,
    private val userPreferences: UserPreferences
) :
    ViewModel() {

    var channel_code: String? = null
    var channelList: MutableLiveData<List<Channel>> = MutableLiveData(ArrayList())
    var defaultDistrict: LiveData<String?> =
        userPreferences.getStoredStringLiveData("default_district_name")
    var currentSectionList: Flow<PagingData<Section>>? = null


    /**
     * Only an empty URL is replaced, so a value already set on the app object is kept.
     */
    fun setIfEmpty() {
        if (JalratixApp.get().chuttuvattomBaseUrl.isEmpty())
            JalratixApp.get().chuttuvattomBaseUrl =
                userPreferences.getStoredString(UserPreferences.CHUTTUVATTOM_URL)
    }

    fun getChannels() {
        viewModelScope.launch {
            var defLocation = userPreferences.getStoredString("default_district_name")
            // A null code becomes empty, and every "<>" is stripped before lookup, e.g. "<>12<>"
            // becomes "12".
            val channel_code = (this@ChuttuvattomViewModel.channel_code ?: "").replace("<>", "")
            val channels = channelRepository.getSavedSubChannels(channel_code)

            // When nothing is saved, channelList keeps its previous value.
            if (channels != null && channels!!.isNotEmpty()) {
                var headlineChannels: MutableList<Channel> = ArrayList()
                headlineChannels.addAll(channels)
                if (channels != null && channels!!.isNotEmpty()) {
                    var defLPosition = -1
                    // If several titles match, the last index wins.
                    channels.mapIndexed { index, element ->
                        if (element.title == defLocation) defLPosition = index
                    }

                    // Move the default district's channel to the top of the list
                    if (defLPosition != -1) {
                        // Inserting at 0 shifts the original entry one place right, hence
                        // removeAt(defLPosition + 1); e.g. [A,B,C] with B as default gives
                        // [B,A,B,C], then [B,A,C].
                        headlineChannels.add(0, channels[defLPosition])
                        headlineChannels.removeAt(defLPosition + 1)
                    }
                }
                channelList.value = headlineChannels.toList()
            }
        }
    }
}
