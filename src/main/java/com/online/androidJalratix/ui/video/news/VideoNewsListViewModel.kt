/*
 * Forwards requests for a news video list to the repository and returns its flow of results
 * unchanged. The type and tagName fields are mutable strings that callers can set directly.
 */
package com.online.androidJalratix.ui.video.news

import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.models.channelfeed.ChannelFeedListingResponse
import com.online.androidJalratix.data.repository.NewsLiveTVRepository
import com.online.commons.data.network.Result
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class VideoNewsListViewModel @Inject constructor(
    private val repository: NewsLiveTVRepository
) : ViewModel() {
    var type = ""
    var tagName = ""
    private var currentArticleList: Flow<PagingData<Article>>? = null

    suspend fun getNewsVideosList(
        code: String,
        shouldFetchFromRemote: Boolean
    ): Flow<Result<ChannelFeedListingResponse>> {
        // The remote-fetch flag is passed on as given. How it is honoured is up to the repository.
        return repository.getNewsVideosList(code, shouldFetchFromRemote)
    }
}
