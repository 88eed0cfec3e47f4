/*
 * Keeps the saved channel list for an intro screen. getChannels_2 starts a coroutine in
 * viewModelScope, takes the first value of the repository's saved-channel flow for the app's
 * current language, and sets it on channels. selected is a separate LiveData that the view can
 * read and set.
 */
package com.online.androidJalratix.ui.intro

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.data.repository.ChannelRepository
import com.online.commons.utils.UserPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class IntroOfflineSelectionViewModel
@Inject
constructor(
    private val channelRepository: ChannelRepository,
    private val userPrefereences: UserPreferences,
    @ApplicationContext context: Context
) : ViewModel() {

    // It starts as an empty list, so observers see an empty list until getChannels_2 completes.
    var channels: MutableLiveData<List<Channel>> = MutableLiveData<List<Channel>>(ArrayList())

    var selected = MutableLiveData<String>()

    fun getChannels_2() {
        viewModelScope.launch {

            // first() suspends until the flow emits once and then stops collecting. Later changes
            // to the saved channels do not reach channels unless getChannels_2 is called again.
            channels.value = channelRepository.getSavedChannels(JalratixApp.instance.lang).first()
        }
    }

}
