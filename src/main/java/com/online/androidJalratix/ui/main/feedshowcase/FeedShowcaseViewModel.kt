/*
 * Supplies a showcase screen with two kinds of feed data: a paged list of sections, and the
 * listing response of a single section. Set channelCode before calling the paged loader, because
 * its repository request uses the cleaned formattedChannelCode. Each loader builds a new LiveData
 * on every call and stores it in a field. It fills that LiveData from a coroutine in
 * viewModelScope and returns it at once, so values arrive later. The section loader also updates
 * the shared showProgress and showError flags.
 */
package com.online.androidJalratix.ui.main.feedshowcase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.data.models.channelfeed.ChannelFeedListingResponse
import com.online.androidJalratix.data.models.channelfeed.Section
import com.online.androidJalratix.data.repository.FeedRepository
import com.online.commons.data.network.Result
import com.online.commons.utils.DateUtils
import com.online.commons.utils.Logger

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class FeedShowcaseViewModel @Inject constructor(
    private val feedRepository: FeedRepository,
    private val state: SavedStateHandle
) : ViewModel() {

    var currentArticleList: Flow<PagingData<Section>>? = null
    var channel: Channel? = null
    var channelCode: String? = null

    @ExperimentalPagingApi
    fun getShowCaseFeeds(): LiveData<PagingData<Section>> {
        Logger.d(
            "showcase viewmodel \nchannel- " + channel +
                    "\nviewmodel instance:" + this
        )
        // A new mediator on each call replaces data, so observers of an earlier call's LiveData
        // keep receiving that call's stream.
        val pagingData = MediatorLiveData<PagingData<Section>>()
        data = pagingData
        viewModelScope.launch {
            // cachedIn shares loaded pages within viewModelScope, so a fresh collection through
            // asLiveData does not restart loading.
            val newArticleList = feedRepository.getShowcasePagingApi(formattedChannelCode)
                .cachedIn(viewModelScope)
            pagingData.addSource(newArticleList.asLiveData()) {
                pagingData.value = it
            }
        }
        return pagingData
    }

    var showcaseData = MutableLiveData<ChannelFeedListingResponse>()
    /**
     * Null becomes empty, then every "<>" is removed: "ab<>cd" gives "abcd".
     */
    val formattedChannelCode: String
        get() = channelCode.orEmpty().replace("<>", "")

    fun getShowCaseFeeds(
        sectionCode: String, shouldFetchFromRemote: Boolean
    ): MutableLiveData<ChannelFeedListingResponse> {
        Logger.d("showcase viewmodel try to get response of  $sectionCode")
        // Each call gets fresh LiveData, and the local copy keeps this coroutine posting to its
        // own object even after a later call replaces showcaseData.
        showcaseData = MutableLiveData()
        val sectionData = showcaseData
        // Runs on the IO dispatcher, hence postValue rather than setting values directly.
        viewModelScope.launch(Dispatchers.IO) {
            val lang = JalratixApp.get().lang
            // collectLatest cancels handling of an older emission when a newer one arrives, and
            // results other than Success or Failure post nothing.
            feedRepository.getSectionFeedListing(lang, sectionCode, shouldFetchFromRemote)
                .collectLatest { result ->
                    when (result) {
                        is Result.Success -> {
                            showProgress.postValue(false)
                            Logger.d("showcase api response" + result.value)
                            sectionData.postValue(result.value)
                        }
                        is Result.Failure -> {
                            showProgress.postValue(false)
                            showError.postValue(true)
                            Logger.d("api failure" + result.errorCode)
                            // On failure this section's LiveData receives null while showError
                            // turns true.
                            sectionData.postValue(null)
                        }
                        else -> {}
                    }
                    Logger.d(
                        "api",
                        "get section {" + sectionCode + "} call ending @" + DateUtils.getCurrentTimeStamp()
                    )
                }
        }

        return sectionData
    }

    fun getCompleteCode(code: String, section: Section): String {
        // The "<>" removal runs after joining, so a marker split across both parts also goes: "x<"
        // plus ">y" gives "xy".
        return (code + section.sectioncode).replace("<>", "")
    }

    var data: MediatorLiveData<PagingData<Section>> =
        MediatorLiveData<PagingData<Section>>()

    var showProgress = MutableLiveData<Boolean>()
    var showError = MutableLiveData<Boolean>()
}
