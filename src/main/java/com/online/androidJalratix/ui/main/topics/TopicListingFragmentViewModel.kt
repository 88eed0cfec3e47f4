/*
 * Holds the topic screen's channel, URL and code, and builds the paged article stream for the
 * current URL from the repository.
 */
package com.online.androidJalratix.ui.main.topics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.repository.TopicsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class TopicListingFragmentViewModel @Inject constructor(val repository: TopicsRepository) :
    ViewModel() {

    private var currentArticleList: Flow<PagingData<Article>>? = null
    var channel: Channel? = null
    var url : String? = null
    var channel_code: String? = null

    @ExperimentalPagingApi
    fun getTopicsList(): Flow<PagingData<Article>> {
        // Each call builds a new flow, using an empty URL when none is set; cachedIn keeps loaded
        // pages for as long as the view model lives.
        val newResult: Flow<PagingData<Article>> =
            repository.getTopicList1(url ?: "").cachedIn(viewModelScope)
        currentArticleList = newResult
        return newResult
    }







}
