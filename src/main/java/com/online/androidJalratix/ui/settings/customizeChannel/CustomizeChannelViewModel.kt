/*
 * Keeps the user's channel choice for the app's current language. On construction it fetches
 * channels on the IO dispatcher, drops a fixed set of names, posts the rest to channelList, and
 * reads the stored selection into selectedChannels. The UI toggles entries with
 * addToSelectedChannel. saveSelectedChannels then writes the set under the current language's key,
 * empties the other key, sends a local "customization" broadcast and passes the set to
 * LensTracker. Language "cy" uses the malayalam key and every other value uses the english key.
 */
package com.online.androidJalratix.ui.settings.customizeChannel

import android.content.Context
import android.content.Intent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.data.repository.ChannelRepository
import com.online.androidJalratix.utils.lens.LensTracker
import com.online.commons.data.network.Result
import com.online.commons.utils.UserPreferences

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class CustomizeChannelViewModel @Inject constructor(
    private val channelRepository: ChannelRepository,
    private val userPreferences: UserPreferences,
) : ViewModel() {
    /**
     * Starts as an empty list and stays empty if the fetch returns Failure or Loading.
     */
    var channelList: MutableLiveData<List<Channel>> = MutableLiveData(mutableListOf())
    /**
     * Each toggle replaces this with a new set, so a reference taken earlier does not see later
     * changes.
     */
    var selectedChannels: Set<String> = HashSet()

    /**
     * loadChannelList only launches a coroutine and returns, so the stored selection is read
     * before the channel list arrives.
     */
    init {
        loadChannelList()
        loadSelectedChannels()
    }

    /**
     * Loads the currently selected channels for the current language from stored preferences
     * and updates the selectedChannels set.
     */
    private fun loadSelectedChannels() {
        // The "cy" test here matches the one in saveSelectedChannels, so a set loaded under one
        // key is saved back under the same key.
        if (JalratixApp.instance.lang.equals("cy")) selectedChannels = userPreferences.getStoredStringSet(
            "custom_channel_malayalam"
        )
        else selectedChannels = userPreferences.getStoredStringSet(
            "custom_channel_english"
        )
    }

    /**
     * Saves the selected channels to preferences and broadcasts the changes to update UI components.
     */
    fun saveSelectedChannels(context: Context) {
        // Blocks the calling thread until every store, the broadcast and the tracking call inside
        // have finished.
        runBlocking {
            // After a save only one language key holds a selection. For example, a non-"cy" save
            // writes {"x"} to english and an empty set to malayalam.
            if (!JalratixApp.instance.lang.equals("cy")) {
                userPreferences.storeStringSet(
                    "custom_channel_english",
                    selectedChannels
                )
                userPreferences.storeStringSet(
                    "custom_channel_malayalam", HashSet()
                )
            } else {
                userPreferences.storeStringSet(
                    "custom_channel_malayalam",
                    selectedChannels
                )
                userPreferences.storeStringSet(
                    "custom_channel_english",
                    HashSet()
                )
            }

            // The intent carries no extras, so receivers must read the stored set themselves.
            val intent = Intent("customization")
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            LensTracker.trackCustomizeChannel(selectedChannels, context)
        }
    }

    /**
     * Toggles the specified channel in the selected channels set: removes it if present, adds it otherwise.
     *
     * @param channel The channel to toggle.
     */
    fun addToSelectedChannel(channel: String) {
        // Example: from {"a"}, toggling "a" gives {} and toggling "b" gives {"a","b"}. Nothing is
        // stored until saveSelectedChannels runs.
        if (selectedChannels.contains(channel)) {
            selectedChannels = selectedChannels.minus(channel)
        } else {
            selectedChannels = selectedChannels.plus(channel)
        }
    }

    /**
     * Loads the list of channels from the repository and filters out specific channels.
     * Updates the channelList LiveData with the filtered list of channels.
     */
    private fun loadChannelList() {
        // Runs off the main thread, which is why the result is sent with postValue rather than
        // setValue.
        viewModelScope.launch(Dispatchers.IO) {

            when (val result = channelRepository.getChannels(
                JalratixApp.instance.lang, false, true
            )) {
                is Result.Success -> {
                    // Names are compared whole and without regard to case, so "top NEWS" is
                    // removed but "Top News Today" is kept.
                    channelList.postValue(result.value.channel.filter { channel ->
                        !channel.name.equals(
                            "LatestNews",
                            ignoreCase = true
                        ) &&
                                !channel.name.equals(
                                    "Top news",
                                    ignoreCase = true
                                ) &&
                                !channel.name.equals(
                                    "Premium",
                                    ignoreCase = true
                                ) &&
                                !channel.name.equals(
                                    "Top Picks",
                                    ignoreCase = true
                                ) &&
                                !channel.name.equals(
                                    "Latest",
                                    ignoreCase = true
                                )
                    })
                }
                is Result.Failure -> {}
                is Result.Loading -> {}
            }
        }
    }

}
