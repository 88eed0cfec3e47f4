/*
 * Keeps a live list of channels that two loaders can fill. getChannels_2 reads stored channels for
 * the app language on the IO dispatcher. getChannelFromAPI asks the repository for channels and
 * replaces the list only on a non-empty success. Both write the same channels LiveData, so a later
 * write replaces an earlier one.
 */
package com.online.androidJalratix.ui.widget

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.models.channel.Channel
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

class MMWidgetProvoderViewModel @Inject constructor(
    private val channelRepository: ChannelRepository,
    private val authRepository: AuthRepository,
    private val userPreferences: UserPreferences
) : ViewModel() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var selectedChannels: Set<String>
    /**
     * Starts as an empty list, so observers see a non-null value before any load finishes.
     */
    var channels = MutableLiveData<List<Channel>>(ArrayList())
    public fun getChannels_2() {
        // postValue is needed here because this coroutine runs off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // Only the flow's first emission is taken, so later storage changes are not followed.
            channels.postValue(channelRepository.getSavedChannels(JalratixApp.instance.lang)
                .first())

        }
    }
    fun getChannelFromAPI(lang: String) {
        // Launched in the application scope, so the request outlives this ViewModel.
        JalratixApp.get().applicationScope.launch() {
            Logger.d("api","getchannel call starting @${DateUtils.currentTimeStamp}")

            when (val response = channelRepository.getChannels(
                shouldFetch = false,
                isTokenSuccess = true,
                lang = lang
            )) {
                is Result.Success -> {
                    // An empty list or a failed result keeps the previous list.
                    if (response.value.channel.isNotEmpty()) {
                        channels.value = response.value.channel
                    }
                }
                else -> {}
            }
            Logger.d("api","getchannel call ending @${DateUtils.currentTimeStamp}")
        }
    }

}
