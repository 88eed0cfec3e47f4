/*
 * Exposes a paged feed of video detail items for a given URL. The feed is fetched through the
 * injected repository and cached in the ViewModel's scope, so the UI can collect it again without
 * reloading pages.
 */
package com.online.androidJalratix.ui.englishvideos

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.data.models.video.VideoDetailsItem
import com.online.androidJalratix.data.repository.VideoFeedDetailEngRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class EnglishVideoFeedViewModel @Inject constructor(val repository : VideoFeedDetailEngRepository):ViewModel() {
    var url: String? = null
    var channel_code:String?=null
    var channel: Channel? = null
    private var currentArticleList : Flow<PagingData<VideoDetailsItem>>? = null

    @ExperimentalPagingApi
    fun getVideoList(url:String) :  Flow<PagingData<VideoDetailsItem>>{
       // cachedIn ties the paging cache to viewModelScope, so a collector that resubscribes, for
       // example after a configuration change, receives the pages already loaded. Each call starts
       // a separate cache for its url.
       var newList = repository.getVideoFeedListing1(url).cachedIn(viewModelScope)
        currentArticleList = newList
        return newList
    }

}
