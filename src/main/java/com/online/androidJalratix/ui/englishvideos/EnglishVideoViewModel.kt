/*
 * Supplies a paged video feed as LiveData. Each getVideoList call fetches a fresh listing from the
 * injected repository and caches it in viewModelScope. It then routes the listing through one
 * shared MediatorLiveData, which the UI observes.
 */
package com.online.androidJalratix.ui.englishvideos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.data.models.video.VideoFeedEngItem
import com.online.androidJalratix.data.repository.VideoFeedEngRepository

import javax.inject.Inject

class EnglishVideoViewModel @Inject constructor(val repository : VideoFeedEngRepository):ViewModel() {
    var url:String?=null
    var channel_code:String?=null
    var channel: Channel? = null
    /**
     * This is the single output object handed to every caller. Its value is whatever the currently
     * attached source last emitted.
     */
    var currentArticleList : MediatorLiveData<PagingData<VideoFeedEngItem>> =
        MediatorLiveData()
    /**
     * Holds the source currently attached, so the next call can detach it before adding the
     * replacement.
     */
    private var currentSource: LiveData<PagingData<VideoFeedEngItem>>? = null

    @ExperimentalPagingApi
    fun getVideoList() : LiveData<PagingData<VideoFeedEngItem>>? {
        val newResult: LiveData<PagingData<VideoFeedEngItem>> =
            repository.getVideoListing().cachedIn(viewModelScope)

        // Each call's cached result replaces the previous source of the one MediatorLiveData, so
        // observers keep the same object across calls.
        currentSource?.let { currentArticleList.removeSource(it) }
        currentSource = newResult
        // Each emission of the new source is copied into the mediator. The mediator only observes
        // its sources while it has active observers itself.
        currentArticleList?.addSource(newResult) { value -> currentArticleList?.value = value }
        return currentArticleList
    }

}
