/*
 * Fetches news video feed listings either from a DAO-backed response cache or from the network,
 * and exposes a paged stream of feed sections. getNewsVideosList builds a feed URL from the
 * section code and uses it as the cache key for both the expiry lookup and the stored response. It
 * emits Loading, then a Success or a Failure. Remote results are written back to the cache with a
 * new expiry before they are emitted, so later calls within that window read locally.
 * getNewsVideoPagingApi hands page loading to NewsVideoPagingSource.
 */
package com.online.androidJalratix.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.api.NewsLiveTVApiService
import com.online.androidJalratix.data.database.AppDatabase
import com.online.androidJalratix.data.database.ResponseDao
import com.online.androidJalratix.data.database.dbModel.CachedResponse
import com.online.androidJalratix.data.models.channelfeed.ChannelFeedListingResponse
import com.online.androidJalratix.data.models.channelfeed.Section
import com.online.androidJalratix.data.network.NewsVideoPagingSource
import com.online.androidJalratix.utils.lens.LensTracker
import com.online.commons.data.network.Result
import com.online.commons.data.repository.BaseRepository
import com.online.commons.utils.DateUtils
import com.online.commons.utils.Logger
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException

class NewsLiveTVRepository @Inject constructor(
    private val api: NewsLiveTVApiService,
    private val appDatabase: AppDatabase,
    private val responseDao: ResponseDao,
) : BaseRepository(api) {

    /**
     * A URL with no stored expiry reads as 0L, and any current timestamp is later than that. So an
     * uncached URL always takes the network branch, even when shouldFetchFromRemote is false.
     */
    suspend fun getNewsVideosList(
        code: String?,
        shouldFetchFromRemote: Boolean
    ): Flow<Result<ChannelFeedListingResponse>> = flow {
        // The full URL is the cache key, so the expiry lookup, the cached response and the
        // inserted CachedResponse all refer to the same entry for a given code.
        val url =
            "https://feeds-tv.news-portal.example/content/mm/mnews/public-feed-configurations/public-feed-videos-revised/jcr:content/col_top/feed_listing/par/feed_section" + code + ".feed.json"
        emit(Result.Loading)

        // Serve the cached response while it has not expired, unless a remote fetch is forced
        if (!isExpired(
                responseDao.getExpiry(url).first() ?: 0L
            ) && !shouldFetchFromRemote
        ) {
            Logger.d("fetching from local")
            val response: String? = responseDao.getResponse(url).first()
            // The cached JSON is parsed through a TypeToken for ChannelFeedListingResponse. A
            // parse error emits Failure with code 101 and ends the flow, so no Success follows.
            val data = try {
                Gson().fromJson<ChannelFeedListingResponse>(
                    response, object : TypeToken<ChannelFeedListingResponse>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                emit(Result.Failure(false, 101, null))
                Logger.i(
                    "network",
                    "Fetching from local failure" + e.message
                )
                return@flow
            }
            emit(
                Result.Success(
                    data
                )
            )
            Logger.i(
                "network",
                "Fetching from local success"
            )
        } else {
            val response = try {
                // The network result is cached before it is emitted. If the insert throws, the
                // same catch as a network error handles it and no Success is emitted.
                val response: ChannelFeedListingResponse = api.getNewsVideoList(url)
                // The stored expiry comes from DateUtils.getResponseExpiryTimeStamp(), and
                // isExpired compares it with the current timestamp on later calls.
                responseDao.insert(
                    CachedResponse(
                        JalratixApp.get().lang,
                        url,
                        DateUtils.getResponseExpiryTimeStamp(),
                        response
                    )
                )
                response
            } catch (throwable: Throwable) {
                Logger.d(
                    "network",
                    "Fetching from remote ended with an exception ," + throwable.message
                )
                // HTTP errors pass the status code and error body to the caller with the first
                // flag false. Every other throwable yields Failure(true, null, null).
                when (throwable) {
                    is HttpException -> {
                        Logger.d(
                            "network",
                            "Http Failure:" + throwable.response() + "\n" + ",Error code:" + throwable.code()
                        )
                        LensTracker.trackAppError(
                            "Http Failure:" + throwable.response()?.message() + ":" + throwable.localizedMessage,
                            "${throwable.code()}",
                            "safeApicall"
                        )
                        val errorBody: String? = throwable.response()?.errorBody()?.string()
                        emit(Result.Failure(false, throwable.code(), errorBody))
                    }
                    else -> {
                        throwable.message?.let {
                            // Coroutine cancellation is matched by its message text and is logged,
                            // but it is not sent to LensTracker.
                            if (it != "StandaloneCoroutine was cancelled") {
                                LensTracker.trackAppError(
                                    it,
                                    "",
                                    "networkBoundResource"
                                )
                            }
                        }
                        Logger.e(
                            "network",
                            "Failure-->${throwable.message}"
                        )
                        emit(Result.Failure(true, null, null))
                    }
                }
                // Ends the flow after the failure, so the Success emission below is skipped.
                return@flow
            }
            emit(Result.Success(response))
            Logger.i("network", "Fetching from remote ")

        }
    }.flowOn(Dispatchers.IO)

    /**
     * The entry counts as expired only when now is strictly after the stored timestamp. For
     * example, expiry 1000 with now 1000 is still fresh, and now 1001 is expired.
     */
    private fun isExpired(expiry: Long): Boolean = DateUtils.getCurrentTimeStamp() > expiry

    /**
     * Each PagingSource made by the factory reads the current app language, so a refresh after a
     * language change loads pages in that language. Pages ask for 20 items without placeholders.
     */
    fun getNewsVideoPagingApi(code: String): Flow<PagingData<Section>> {
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false,
            ),
            pagingSourceFactory = {
                NewsVideoPagingSource(api, JalratixApp.get().lang)
            }
        ).flow.flowOn(Dispatchers.IO)
    }

}
