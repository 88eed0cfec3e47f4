/*
 * Holds the district pager's position, level and channel code, and loads that code's sub-channels
 * into observable LiveData. Set channelCode before calling getSubChannels, since the coroutine
 * reads it only when it runs.
 */
package com.online.androidJalratix.ui.chuttuvattom.district

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.data.repository.ChannelRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DistrictDetailPagerViewModel @Inject constructor(private val channelRepository: ChannelRepository): ViewModel()  {
    var currentPosition=0
    var level="1"
    var channels: MutableLiveData<List<Channel>?> = MutableLiveData()
    var channelCode=""
    fun getSubChannels() {
        viewModelScope.launch(Dispatchers.IO) {
            // Uses postValue because this runs on an IO thread, where setValue would throw.
            channels.postValue(channelRepository.getSavedSubChannelsLooped(channelCode))
        }

    }
}
