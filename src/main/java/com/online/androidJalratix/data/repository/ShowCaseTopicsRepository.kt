/*
 * Builds a network-only paged stream of showcase articles for one topic code. Each invalidation
 * creates a new ShowCaseTopicsPagingSource for the same code, and loading runs on the IO
 * dispatcher.
 */
package com.online.androidJalratix.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.online.androidJalratix.data.api.ApiService
import com.online.androidJalratix.data.network.ShowCaseTopicsPagingSource
import com.online.androidJalratix.ui.main.topics.showcase.ArticleItem
import com.online.commons.data.repository.BaseRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class ShowCaseTopicsRepository @Inject constructor( private val api: ApiService) : BaseRepository(api) {

    fun getChannelFeedListing(code : String): Flow<PagingData<ArticleItem>> {

        return Pager(
            PagingConfig(NETWORK_PAGE_SIZE),
            pagingSourceFactory = { ShowCaseTopicsPagingSource(api, code) }
        ).flow
            .flowOn(Dispatchers.IO)
    }

    companion object {
        /**
         * This is the Pager page size. The first load requests 60 items, because Paging defaults
         * the initial load to three pages.
         */
        private const val NETWORK_PAGE_SIZE = 20
        const val TAG = "ShowCaseTopicsRepository"
        const val TAG_CACHE="mm-cache"
    }

}
