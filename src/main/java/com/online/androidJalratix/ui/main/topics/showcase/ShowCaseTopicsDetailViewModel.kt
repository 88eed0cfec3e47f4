/*
 * Holds the channel code, the start position and the loaded sub-channels for the pager activity.
 * The activity sets channelCode before calling getSubChannels. The repository call runs on the IO
 * dispatcher, and postValue hands the result to the main thread.
 */
package com.online.androidJalratix.ui.main.topics.showcase

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.data.repository.ChannelRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShowCaseTopicsDetailViewModel @Inject constructor(
    private val channelRepository: ChannelRepository
) : ViewModel() {

    var channels: MutableLiveData<List<Channel>> = MutableLiveData()
    var channelCode = ""
    var currentPosition = 0

    fun getSubChannels() {
        viewModelScope.launch(Dispatchers.IO) {
            // An empty channelCode is passed through unchanged.
            channels.postValue(channelRepository.getSavedSubChannelsLooped(channelCode))
        }
    }
}
