/*
 * Supplies paged video details in two ways. getVideoFeedListing pages from the English video
 * detail table, filtered by the current app language, while VideoFeedEnglishDetailRemoteMediator
 * fills that table from the url. getVideoFeedListing1 pages directly from the network and adds one
 * extra footer item at the end.
 */
package com.online.androidJalratix.data.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertFooterItem
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.api.ApiService
import com.online.androidJalratix.data.database.AppDatabase
import com.online.androidJalratix.data.models.video.VideoDetailsItem
import com.online.androidJalratix.data.network.VideoFeedEnglishDetailRemoteMediator
import com.online.androidJalratix.data.network.VideofeeddetailPagingSource
import com.online.commons.data.repository.BaseRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class VideoFeedDetailEngRepository @Inject constructor(val appDatabase: AppDatabase, val apiservice: ApiService) :
    BaseRepository(apiservice) {

    @ExperimentalPagingApi
    fun getVideoFeedListing(url :String): Flow<PagingData<VideoDetailsItem>> {

        return Pager(
                PagingConfig(pageSize = 1), remoteMediator = VideoFeedEnglishDetailRemoteMediator(url,apiservice,appDatabase),
                pagingSourceFactory = {appDatabase.englishVideoDetailDao().getPosts(JalratixApp.get().lang)}
        ).flow
            .flowOn(Dispatchers.IO)
    }

    fun getVideoFeedListing1(url :String): Flow<PagingData<VideoDetailsItem>> {

        return Pager(
            PagingConfig(pageSize = 1),
            pagingSourceFactory = { VideofeeddetailPagingSource(apiservice,url) }
        ).flow
            .flowOn(Dispatchers.IO)
            // append an empty item as footer once the source has no more pages
            .map {
                // SOURCE_COMPLETE adds the footer as soon as the paging source reports its last
                // page. The footer is a default-built VideoDetailsItem, so consumers receive it
                // like any other item.
                it.insertFooterItem(TerminalSeparatorType.SOURCE_COMPLETE, VideoDetailsItem())
            }
    }

}
