/*
 * Builds the paged article feed for a gallery channel from FeedRepository. channel_code must be
 * set before getChannelFeed is called. Each call creates a new flow and stores it in
 * currentArticleList.
 */
package com.online.androidJalratix.ui.gallery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.repository.FeedRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GalleryViewModel @Inject constructor(
    private val feedRepository: FeedRepository
) : ViewModel() {


    var channel_code: String? = null
    var currentArticleList: Flow<PagingData<Article>>? = null

    @ExperimentalPagingApi
    fun getChannelFeed(): Flow<PagingData<Article>> {
        // cachedIn keeps the loaded pages in viewModelScope so that later collectors reuse them. A
        // null channel_code is sent as an empty string.
        val newChannelFeed = feedRepository.getChannelFeedListing1(channel_code ?: "").cachedIn(viewModelScope)
        currentArticleList = newChannelFeed
        return newChannelFeed.flowOn(Dispatchers.IO)

    }
}
