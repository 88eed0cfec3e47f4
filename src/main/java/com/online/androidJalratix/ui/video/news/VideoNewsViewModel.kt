/*
 * Supplies the paged stream of news video sections for the fixed news/videos path. Each call to
 * getNewsFeeds builds a new repository flow. That flow is cached in viewModelScope, so its
 * collectors share loaded pages while the ViewModel lives.
 */
package com.online.androidJalratix.ui.video.news

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.online.androidJalratix.data.models.channelfeed.Section
import com.online.androidJalratix.data.repository.NewsLiveTVRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class VideoNewsViewModel @Inject constructor(private val repository: NewsLiveTVRepository) :
    ViewModel() {
    var currentArticleList = MediatorLiveData<PagingData<Section>>()

    fun getNewsFeeds(): Flow<PagingData<Section>> {
        return repository.getNewsVideoPagingApi("news/videos")
            .cachedIn(viewModelScope)
    }


}
