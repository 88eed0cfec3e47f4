/*
 * Builds a paged feed of English video items that the UI observes as LiveData. Pages are read from
 * the local database through the English video DAO, and a remote mediator built from the same API
 * service and database is consulted by Paging when the loaded data reaches a boundary.
 */
package com.online.androidJalratix.data.repository

import androidx.lifecycle.LiveData
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData

import com.online.androidJalratix.data.api.ApiService
import com.online.androidJalratix.data.database.AppDatabase
import com.online.androidJalratix.data.models.video.VideoFeedEngItem
import com.online.androidJalratix.data.network.VideoFeedEnglishremoteMediator
import com.online.commons.data.repository.BaseRepository

import javax.inject.Inject

class VideoFeedEngRepository @Inject constructor(
    val appDatabase: AppDatabase,
    val apiservice: ApiService
) : BaseRepository(apiservice) {

    @ExperimentalPagingApi
    fun getVideoListing(): LiveData<PagingData<VideoFeedEngItem>> {

        // Pages are requested five items at a time with placeholders off; the factory lambda is
        // called again on every invalidation, so it must return a new paging source each time.
        return Pager(
            config = PagingConfig(pageSize = 5, enablePlaceholders = false),
            remoteMediator = VideoFeedEnglishremoteMediator(apiservice, appDatabase),
            pagingSourceFactory = { appDatabase.englishVideoDao().getPosts() }
        ).liveData

    }

}
