/*
 * Fetches programme video responses from FeedRepository for a given url, always passing false as
 * the second argument. getProgrammesFeeds and getProgrammes make the identical call, so either one
 * returns the same kind of result flow. type and tagName are mutable strings that callers can set
 * directly.
 */
package com.online.androidJalratix.ui.video.programmes

import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.models.video.programmes.ProgrammesVideoRespItem
import com.online.androidJalratix.data.repository.FeedRepository
import com.online.commons.data.network.Result
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class VideoProgrammesListViewModel  @Inject constructor(private val feedRepository: FeedRepository) : ViewModel() {
    var type = ""
    var tagName = ""
    private var currentArticleList: Flow<PagingData<Article>>? = null

    suspend fun getProgrammesFeeds(url: String): Flow<Result<ProgrammesVideoRespItem>> {
        return feedRepository.getProgrammeVideosList(url, false)
    }

    suspend fun getProgrammes(url: String): Flow<Result<ProgrammesVideoRespItem>> {
        return feedRepository.getProgrammeVideosList(url, false)
    }
}
