/*
 * Holds the article feed state for one channel and loads it from the feed repository.
 * getArticleFeed requests a page, appends its articles to articleList and reports progress, empty,
 * error or message states through the LiveData flags. The totalPages and lastPageLoaded values
 * from each response drive isLastPage. getChannelFeed offers the same channel as a paged flow
 * cached in the view model scope, and getChannelFeedDb reads it as a plain list. channel_code must
 * be set before any load, since every request uses its formatted form; page is read here but never
 * advanced.
 */
package com.online.androidJalratix.ui.main.feedlisting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.R
import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.models.channelfeed.ChannelFeedListingResponse
import com.online.androidJalratix.data.models.channelfeed.ChannelFeedResponseItem
import com.online.androidJalratix.data.repository.FeedRepository
import com.online.androidJalratix.data.repository.RecommendationRepository
import com.online.androidJalratix.utils.FeedUtils
import com.online.commons.data.network.Result
import com.online.commons.utils.DateUtils
import com.online.commons.utils.Logger
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class FeedViewModel @Inject constructor(
    private val feedRepository: FeedRepository,
    private val recommendationRepository: RecommendationRepository
) : ViewModel() {


    /**
     * Collects articles across pages: getArticleFeed appends each page, and
     * reloadTopNewsWithNewRecommendation overwrites the start of the list. init seeds it with an
     * empty list so the reads of its value have a list from the start.
     */
    val articleList = MutableLiveData<ArrayList<Article>>()
    var test = MutableLiveData<String>()
    var isLoading: Boolean = false
    var channel_code: String? = null
    /**
     * Starts at 1 and is replaced by each parsed response, so before any load isLastPage compares
     * lastPageLoaded 0 with 1 and reports false.
     */
    private var totalPages: Int = 1
    var lastPageLoaded: Int = 0
    var showProgress = MutableLiveData<Boolean>()
    var showError = MutableLiveData<Boolean>()
    var showMessage = MutableLiveData<Boolean>()
    var showEmpty = MutableLiveData<Boolean>()
    var message: Int = 0
    private var _error: Boolean = false
    /**
     * Page number that getArticleFeed sends. Page 1 also decides whether a response is kept as
     * topNewsFeed and whether a failure shows the full error state.
     */
    var page: Int = 1

    var channel: Channel? = null
    var topNewsFeed: ChannelFeedResponseItem? = null


    private var currentArticleList: Flow<PagingData<Article>>? = null
    private var mArticleList: Flow<List<Article>>? = null

    init {
        articleList.value = ArrayList()
    }

    @ExperimentalPagingApi
    fun getChannelFeed(): Flow<PagingData<Article>> {
        Logger.d("feed fragment channel code:", "-$channel_code")
        val newResult: Flow<PagingData<Article>> =
            feedRepository.getChannelFeedListing1(getFormattedChannelCode())
                .cachedIn(viewModelScope).also { currentArticleList = it }
                .flowOn(Dispatchers.IO)

        return newResult
    }


    suspend fun getRecommendations(
        sid: String?,
        did: String?,
        stickyArticles: String?
    ): Result<ChannelFeedListingResponse> {
        val result = recommendationRepository.getRecommendations(sid, did, stickyArticles)
        return result
    }


    private fun getFormattedChannelCode(): String {
        // A null code becomes empty and every "<>" is removed, so "<>news" becomes "news".
        return channel_code.orEmpty().replace("<>", "")
    }

    /**
     * Overwrites the first N articles of articleList with the N articles of the given item, in
     * order; a list of 10 and 4 new articles replaces indices 0 to 3. A shorter list is posted
     * unchanged, and a null article list throws, is caught and posts nothing.
     */
    fun reloadTopNewsWithNewRecommendation(channelFeedResponseItem: ChannelFeedResponseItem) {
        try {

            val existingList: ArrayList<Article> = articleList.value!!


            if (existingList.size >= channelFeedResponseItem.article!!.size) {
                val sublist = existingList.subList(0, channelFeedResponseItem.article!!.size)
                for (i in sublist.indices) {
                    existingList[i] = channelFeedResponseItem.article!![i]
                }
            }

            articleList.postValue(existingList)
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }


    /**
     * Loads page for the current channel in the app language. collectLatest cancels the handling
     * of an earlier emission if a newer one arrives before that handling finishes.
     */
    fun getArticleFeed(shouldFetchFromRemote: Boolean) {

        viewModelScope.launch {
            Logger.e("feed calling for ${channel} code:${getFormattedChannelCode()} ,page:${page}")

            feedRepository.getArticleFeedListing(
                JalratixApp.get().lang,
                getFormattedChannelCode(),
                shouldFetchFromRemote,
                page
            ).collectLatest {
                Logger.d("api", "feed call ending @" + DateUtils.currentTimeStamp)
                when (it) {
                    is Result.Success -> {
                        isLoading = false
                        showProgress.postValue(false)
                        Logger.e("feed", "success , response" + it.value)
                        if (it.value != null && it.value!!.isNotEmpty()) {
                            try {
                                // Only the first response item is read. A page value that does not
                                // parse with toInt jumps to the outer catch, which resets
                                // totalPages to 1.
                                val pages = it.value!![0].articles.totalPages?.toInt()
                                if (pages != null) {
                                    totalPages = pages
                                }
                                lastPageLoaded = it.value!![0].articles.page?.toInt() ?: 0
                                if (it.value!![0].article == null || it.value!![0].article!!.isEmpty()) {
                                    Logger.e("feed inside empty")
                                    showEmpty.postValue(true)
                                } else {
                                    try {
                                        if (page == 1) {
                                            topNewsFeed = it.value!![0]
                                        }

                                        Logger.e("<-- feed last load value getting : ${lastPageLoaded}," + channel?.name + ", last:${lastPageLoaded}")
                                        val existingList = articleList.value
                                        // On the first page of the latest news channel, merge in the stored top news recommendations
                                        if (lastPageLoaded == 1 && channel?.name == "LatestNews") {
                                            val recommendations =
                                                JalratixApp.get().topNewsRecommendation
                                            if (recommendations != null) {
                                                // The !! makes a null replacement throw, which the
                                                // inner catch absorbs, so nothing is appended for
                                                // that page.
                                                it.value!![0].article = FeedUtils
                                                    .replaceNonStickyArticles(
                                                        it.value!![0].article,
                                                        recommendations
                                                    )!!
                                            }

                                        }

                                        // Appends rather than replaces, so successive pages build
                                        // one list; the same list instance is changed and then
                                        // posted.
                                        existingList?.addAll(it.value!![0].article!!)
                                        articleList.postValue(existingList!!)
                                    } catch (ex: Exception) {
                                        ex.printStackTrace()
                                    }
                                }
                            } catch (e: Exception) {
                                // With totalPages at 1, isLastPage reports true once any page has
                                // loaded, which stops further paging after a response that could
                                // not be read.
                                totalPages = 1
                                e.printStackTrace()
                            }
                        }
                    }

                    is Result.Failure -> {
                        isLoading = false
                        showProgress.postValue(false)

                        Logger.e("feed", "error :${page}channel:${channel?.name}")


                        // Only a failed first page shows the full error state. Later pages keep
                        // their loaded articles and show the error_unknown message instead.
                        if (page == 1) {
                            showError.postValue(true)
                        } else {
                            message = R.string.error_unknown
                            showMessage.postValue(true)
                        }
                    }
                    else -> {
                        Logger.e("feed", "else")
                    }
                }
            }


        }

    }

    /**
     * For example, lastPageLoaded 3 with totalPages 5 gives false, and lastPageLoaded 5 gives
     * true.
     */
    fun isLastPage(): Boolean {
        Logger.e("<-- feedpage lastPageLoaded:${lastPageLoaded},totalPages:${totalPages},channel:${channel} ")
        return lastPageLoaded >= totalPages
    }

    /**
     * Formats the code the same way as getFormattedChannelCode and returns the list directly
     * rather than as a flow.
     */
    fun getChannelFeedDb(): List<Article> =
        this.feedRepository.getChannelFeedListingDb((channel_code.orEmpty().replace("<>", "")))


    /**
     * Drops the reference to the cached paging flow; the ViewModel itself cancels viewModelScope,
     * which cachedIn used.
     */
    override fun onCleared() {
        currentArticleList = null
        super.onCleared()
    }


}
