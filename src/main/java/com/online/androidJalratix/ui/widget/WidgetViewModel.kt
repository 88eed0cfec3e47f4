/*
 * Feeds the widget screen channel data through one LiveData, filled on the IO dispatcher from
 * either the repository's saved channels or a network fetch. Both paths post into channels, so
 * observers get either a channel collection or a failure error code and must check its type.
 */
package com.online.androidJalratix.ui.widget

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.repository.AuthRepository
import com.online.androidJalratix.data.repository.ChannelRepository
import com.online.commons.data.network.Result
import com.online.commons.utils.DateUtils
import com.online.commons.utils.Logger
import com.online.commons.utils.UserPreferences
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class WidgetViewModel @Inject constructor(
    private val channelRepository: ChannelRepository,
    private val authRepository: AuthRepository,
    private val userPreferences: UserPreferences
) : ViewModel() {
    /**
     * Typed Any? so it can hold either channels or an error code. Writes use postValue because
     * they come from a background thread.
     */
    var channels = MutableLiveData<Any?>()
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var selectedChannels: Set<String>

    fun getChannels_2() {

        viewModelScope.launch (Dispatchers.IO){

            // first() takes only the current emission of the saved-channel flow for the app
            // language, and then the coroutine ends.
            channels.postValue(channelRepository.getSavedChannels(JalratixApp.instance.lang).first())


        }
    }

    fun getChannelFromAPI(lang: String) {
        viewModelScope.launch (Dispatchers.IO){
            Logger.d("api", "getchannel call starting @" + DateUtils.getCurrentTimeStamp())
            when (val result = channelRepository.getChannels(lang, false, true)) {
                is Result.Loading -> {}
                is Result.Success -> {
                    // A null or empty channel list posts nothing and leaves the previous value in
                    // place.
                    if (!result.value.channel.isNullOrEmpty()) {
                        Logger.e("getting success before posting success")
                        channels.postValue(result.value.channel)
                    }
                }
                is Result.Failure -> {
                    channels.postValue(result.errorCode)
                }
            }
            Logger.d("api", "getchannel call ending @" + DateUtils.getCurrentTimeStamp())
        }
    }

}
