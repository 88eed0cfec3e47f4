/*
 * Backs the home screen: it holds the selected channel and feed state and passes each data request
 * to the feed or recommendation repository. Methods that return a Flow move the repository's
 * upstream work onto the IO dispatcher, while the rest suspend and return a single Result.
 * Preference writes run in viewModelScope, and the in-app rating check reads a stored timestamp
 * and compares it with the current time.
 */
package com.online.androidJalratix.ui.main.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.models.channelfeed.ChannelFeedListingResponse
import com.online.androidJalratix.data.models.channelfeed.ChannelFeedResponseItem
import com.online.androidJalratix.data.models.home.HomeResp
import com.online.androidJalratix.data.models.home.flash.FlashResp
import com.online.androidJalratix.data.repository.FeedRepository
import com.online.androidJalratix.data.repository.RecommendationRepository
import com.online.commons.data.network.Result
import com.online.commons.utils.Logger
import com.online.commons.utils.UserPreferences
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class HomeViewModel @Inject constructor(
    private val feedRepository: FeedRepository,
    private val recommendationRepository: RecommendationRepository,
    val userPreferences: UserPreferences
) : ViewModel() {
    /**
     * getHomeFeed only logs this value; getChannelFeed takes its own parameter of the same name,
     * which hides this property inside that method.
     */
    var channel_code: String? = null
    var channel: Channel? = null
    var feed: List<Article>? = null
    private var _error: Boolean = false
    /**
     * Starts as an empty list, not null, so callers can add to it before assigning anything.
     */
    var homeList: ArrayList<HomeFragment.HSUiModel>? = ArrayList()
    private var currentArticleList: Flow<PagingData<Article>>? = null
    /**
     * Kept private and mutable; feeds below exposes it only as read-only LiveData, so observers
     * cannot post values.
     */
    private val articleList = MutableLiveData<List<Article>>()

    var test: MutableLiveData<String> = MutableLiveData()

    var isTopNewsLoaded : MutableLiveData<Boolean> = MutableLiveData(false)

    val feeds: LiveData<List<Article>>
        get() = articleList

    suspend fun getHomeFeed(isRefresh: Boolean): Flow<Result<HomeResp>> {
        Logger.d("feed fragment channel code:", "-" + channel_code)
        // flowOn changes only the context of the repository flow upstream of it; the collector
        // still runs in its own context.
        return feedRepository.getHomeFeeds(isRefresh).flowOn(Dispatchers.IO)
    }

    suspend fun getChannelFeed(channel_code: String?): Flow<Result<ChannelFeedListingResponse>> {
        // Removes every "<>" from the code, so "ab<>cd" becomes "abcd"; a null code becomes an
        // empty string. Unlike the premium feed, this call does not force a remote fetch.
        return feedRepository.getChannelFeedListingHome(
            channel_code?.replace("<>", "") ?: "",
            shouldFetchFromRemote = false
        )
            .flowOn(Dispatchers.IO)
    }

    suspend fun getRecommendations(
        sid: String?, did: String?,
        stickyArticles: String?
    ): Result<ChannelFeedListingResponse> {
        return recommendationRepository.getRecommendations(sid, did, stickyArticles)
    }

    suspend fun getPremiumFeed(): Flow<Result<ChannelFeedListingResponse>> {
        // Unlike getChannelFeed, this asks the repository to fetch from remote.
        return feedRepository.getPremiumChannelFeedListingHome(
            "https://feeds.news.example/content/site/ml/tag-results/jcr:content/col_leftparaside/tagresults.feed.1.json?tagID=site:news/common/site-premium&page=1",
            shouldFetchFromRemote = true
        )
            .flowOn(Dispatchers.IO)
    }

    /**
     * These three suspend once and return a single Result rather than a stream.
     */
    suspend fun getFlashNewsMal(): Result<ChannelFeedListingResponse> = feedRepository.getFlashNewsMal()
    suspend fun getTicker(): Result<ChannelFeedResponseItem> = feedRepository.getTicker()
    suspend fun getFlashNewsEng(): Result<FlashResp> = feedRepository.getFlashNewsEng()

    override fun onCleared() {
        channel = null
        feed = null
        currentArticleList = null
        super.onCleared()
    }

    fun resetCount() {
        viewModelScope.launch {
            // Runs asynchronously, so the caller does not wait for the counter to reach 0, and the
            // write is cancelled if the ViewModel is cleared first.
            userPreferences.storeInt("detail_page_view_count", 0)
        }

    }

    fun saveRatingTime() {

        viewModelScope.launch {

            // Wall-clock time in epoch milliseconds, the same unit checkInAppRatingTime subtracts
            // from.
            val currentInAppRatingTime: Long = System.currentTimeMillis()
            userPreferences.saveCurrentInAppRatingTime(currentInAppRatingTime)
        }

    }


    fun checkInAppRatingTime(): Boolean {
        var inApprating = false

        // Blocks the calling thread until the preference flow emits its first value, so the
        // Boolean is ready when the method returns.
        runBlocking {
            val currentTime = System.currentTimeMillis()
            // If no time is stored, the let block is skipped and the result stays false.
            userPreferences.inAppRatingTime.first()?.let {

                val timeDifference = currentTime - it
                // The test is strict: a time stored 4 days ago gives 345,600,000 ms, which is more
                // than 259,200,000, so the result is true; exactly 3 days gives false.
                if (timeDifference > TimeUnit.DAYS.toMillis(3)) {
                    inApprating = true
                }

            }
        }

        return inApprating

    }
}
