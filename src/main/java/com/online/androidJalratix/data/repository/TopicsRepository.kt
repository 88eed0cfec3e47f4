/*
 * Provides two paged article streams for topics. The first is backed by the database:
 * TopicsRemoteMediator fetches from the network into AppDatabase, and the UI pages from the
 * channel feed DAO query for the given code and language. The second pages straight from the
 * network through TopicsPagingSource and stores nothing locally.
 */
package com.online.androidJalratix.data.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.api.ApiService
import com.online.androidJalratix.data.database.AppDatabase
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.network.TopicsPagingSource
import com.online.androidJalratix.data.network.TopicsRemoteMediator
import com.online.commons.data.repository.BaseRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class TopicsRepository @Inject constructor(val appDatabase: AppDatabase, val apiservice: ApiService) :
    BaseRepository(apiservice) {

    @ExperimentalPagingApi
    fun getTopicsListing(code: String, url : String): Flow<PagingData<Article>> {

       // The mediator reads the app language once, when it is built. The DAO factory reads it
       // again each time it creates a source, so each one uses the language current at that
       // moment.
       return Pager(PagingConfig(pageSize = 5),
            remoteMediator =TopicsRemoteMediator(apiservice,url,code,appDatabase,JalratixApp.get().lang),
            pagingSourceFactory = {appDatabase.channelFeedDao().getPosts(code,JalratixApp.get().lang)}).flow
            .flowOn(Dispatchers.IO)
    }

    fun getTopicList1( url : String): Flow<PagingData<Article>> {

        return Pager(PagingConfig(NETWORK_PAGE_SIZE),
                pagingSourceFactory = {TopicsPagingSource(apiservice,url)}).flow
            .flowOn(Dispatchers.IO)
    }

    companion object {
        private const val NETWORK_PAGE_SIZE = 20
    }
}
