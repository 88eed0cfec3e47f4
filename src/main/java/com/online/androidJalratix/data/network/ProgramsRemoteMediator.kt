/*
 * Pages programme videos from a fixed remote feed into a Room database for a Paging source.
 * `initialize` writes a zeroed feed-keys row and requests an immediate refresh. `load` then
 * fetches the feed, tags each item with the language and an expiry time, and saves keys and items
 * in one transaction. Prepend stops at once, and append runs only after some item is already
 * loaded. Every success result reports the end of pagination, so each load fetches the same single
 * feed.
 */
package com.online.androidJalratix.data.network

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

import com.online.androidJalratix.data.api.ApiService
import com.online.androidJalratix.data.database.AppDatabase
import com.online.androidJalratix.data.models.channelfeed.FeedKeys
import com.online.androidJalratix.data.models.video.programmes.ProgrammesVideoResp
import com.online.androidJalratix.data.models.video.programmes.ProgrammesVideoRespItem
import com.online.commons.utils.Logger

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import java.util.Calendar

import retrofit2.HttpException

private const val UNSPLASH_STARTING_PAGE_INDEX = 1

@ExperimentalPagingApi
class ProgramsRemoteMediator(
    val apiservice: ApiService,
    val appDatabase: AppDatabase,
    private val lang: String
) :
    RemoteMediator<Int, ProgrammesVideoRespItem>() {
    override suspend fun initialize(): InitializeAction {
        appDatabase.withTransaction {
            // The second and third arguments are the after and before keys, as the save in `load`
            // shows; this row gives an append a stored key to read.
            appDatabase.feedKeysDao().saveFeedKeys(FeedKeys(0, 0, 0))
        }
        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, ProgrammesVideoRespItem>
    ): MediatorResult {
        return try {

            val feedKeys: FeedKeys = when (loadType) {
                LoadType.REFRESH -> FeedKeys(0, 0, 0)
                LoadType.PREPEND -> return MediatorResult.Success(true)
                LoadType.APPEND -> {
                    // With no loaded item, an append has nothing to follow, so paging ends without
                    // a network call.
                    state.lastItemOrNull() ?: return MediatorResult.Success(true)
                    // An empty keys table falls back to zero keys rather than failing.
                    getFeedKeys() ?: FeedKeys(0, 0, 0)
                }
            }


            val newsFeed: ProgrammesVideoResp? =
                apiservice.getProgrammeVideos("https://media-feeds.news-ml.example/content/mm/ml/videos/videofeed/_jcr_content/col_top/brightcovejson.feed.json")
            newsFeed?.forEach {
                when (it) {
                    else -> {
                        it.lang = lang
                        Logger.d("title", "" + it.videoTitle)
                        // Items expire 100 seconds after being fetched
                        val calendar: Calendar = Calendar.getInstance()
                        try {
                            // Example: fetched at time t ms, the item's expiry becomes t + 100000
                            // ms.
                            calendar.add(Calendar.SECOND, 100)
                        } catch (e: Exception) {
                        }
                        it.expiry = calendar.timeInMillis

                    }
                }

            }
            // A null response ends paging and leaves the stored rows untouched.
            if (newsFeed == null) {
                return (MediatorResult.Success(true))
            }

            // Delete, key save and insert commit together, so readers never see the emptied table
            // alone.
            appDatabase.withTransaction {
                if (loadType ==  LoadType.REFRESH) {
                    appDatabase.programsFeedDao().deleteAll()
                }
                // Keys step by one each load: after 0 becomes 1, before 0 becomes -1; null keys
                // stay null.
                appDatabase.feedKeysDao().saveFeedKeys(
                    FeedKeys(
                        0,
                        feedKeys.after?.plus(1),
                        feedKeys.before?.minus(1)
                    )
                )
                appDatabase.programsFeedDao().savePosts(newsFeed)
            }

            MediatorResult.Success(true)
        } catch (exception: IOException) {
            MediatorResult.Error(exception)
        } catch (exception: HttpException) {
            MediatorResult.Error(exception)
        } catch (exception: CancellationException) {
            // Cancellation is rethrown before the catch-all below, which would otherwise turn it
            // into an error result.
            throw exception
        } catch (exception: Exception) {
            MediatorResult.Error(exception)
        }
    }



    private suspend fun getFeedKeys(): FeedKeys? {
        // Only the first stored row is used; null when none exists.
        return appDatabase.feedKeysDao().getFeedKeys().firstOrNull()
    }
}
