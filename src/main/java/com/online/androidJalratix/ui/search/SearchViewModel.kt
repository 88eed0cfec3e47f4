/*
 * Passes a search query to the feed repository and returns its paged article stream, storing that
 * stream in a private field that each new query overwrites, so only the latest query's flow is
 * kept.
 */
package com.online.androidJalratix.ui.search

import androidx.lifecycle.ViewModel
import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingData
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.repository.FeedRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SearchViewModel @Inject constructor(private val feedRepository: FeedRepository) : ViewModel() {


    private lateinit var currentArticleList : Flow<PagingData<Article>>
    @ExperimentalPagingApi
    fun getChannelFeed(query:String) : Flow<PagingData<Article>>{
        currentArticleList = feedRepository.getSearchFeedListing(query)
        return currentArticleList
    }
}
