/*
 * Loads pages of the English video feed from the network into a Room cache for a Paging 3 pager.
 * REFRESH starts from key 0, APPEND continues from the single stored FeedKeys row, and PREPEND
 * never loads. Each page's URL is made by rewriting "feed.json" to "feed.N.json", and a relative
 * URL is prefixed with Urls.ENGLISH_BASE_URL. One database transaction stores the next key, tags
 * the items with the current app language, clears that language's old rows on refresh, and inserts
 * the new page.
 */
package com.online.androidJalratix.data.network

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.api.ApiService
import com.online.androidJalratix.data.database.AppDatabase
import com.online.androidJalratix.data.models.channelfeed.FeedKeys
import com.online.androidJalratix.data.models.video.VideoDetailsItem

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

import retrofit2.HttpException

/**
 * url may be absolute or relative, and it must contain "feed.json" for any page after the first to
 * be requested.
 */
@ExperimentalPagingApi
class VideoFeedEnglishDetailRemoteMediator(
    val url: String,
    val apiservice: ApiService,
    val appDatabase: AppDatabase
) : RemoteMediator<Int, VideoDetailsItem>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, VideoDetailsItem>
    ): MediatorResult {
        return try {
            //get the pagination details from the local DB
            val loadKey = when (loadType) {
                LoadType.REFRESH -> FeedKeys(0, 0, 0)
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> {
                    // A null last item means nothing has been loaded yet, so there is nothing to
                    // append after.
                    if (state.lastItemOrNull() ==null) {
                        return MediatorResult.Success(
                            endOfPaginationReached = true
                        )
                    }
                    getFeedKeys()
                }
            }
            // For example, with after = 2, "…feed.json" becomes "…feed.2.json"; replace changes
            // every occurrence of that text.
            val feedUrl =
                if (loadKey?.after == 0) url else url.replace("feed.json", "feed.${(loadKey?.after)}.json")

            // The check is made on the original url, not feedUrl, and the base is joined by plain
            // concatenation.
            val updatedUrl = if(!url.contains("https://")){
                Urls.ENGLISH_BASE_URL+feedUrl
            }else{
                feedUrl
            }
            val data = apiservice.getEnglishVideoFeedList(updatedUrl)
            data?.let {
                appDatabase.withTransaction {
                    // after is advanced by one, so a refresh (0) stores 1 and the next APPEND
                    // requests "feed.1.json".
                    appDatabase.feedKeysDao().saveFeedKeys(
                        FeedKeys( 0,
                            loadKey?.after?.plus(1),loadKey?.before?.minus(1)
                        )

                    )
                    // map is used only for its side effect of setting lang on each item; a null
                    // list is skipped.
                    data.videoDetails?.map {
                        it.lang = JalratixApp.get().lang
                    }
                    // The delete runs only on refresh and inside the same transaction as the
                    // insert, so old rows and new rows are swapped together.
                    if (loadType == LoadType.REFRESH) appDatabase.englishVideoDetailDao().deleteExpiredPosts(JalratixApp.get().lang)
                    appDatabase.englishVideoDetailDao().savePosts(data.videoDetails)
                }

            }

            // For example, totalPages 3 with a key of after = 3 ends paging; a refresh (after = 0)
            // ends paging only if totalPages is 0.
            val endOfPaginationReached = data.totalPages?.toInt() == loadKey?.after
            MediatorResult.Success(endOfPaginationReached)
        } catch (network: IOException) {
        MediatorResult.Error(network)
    } catch (http: HttpException) {
        MediatorResult.Error(http)
    } catch (cancelled: CancellationException) {
        // This catch comes before the general Exception catch, so cancellation is rethrown and
        // stops the coroutine instead of becoming an error result.
        throw cancelled
    } catch (other: Exception) {
        MediatorResult.Error(other)
    }
    }

    private suspend fun getFeedKeys(): FeedKeys? {
        // Only the first stored row is used; an empty table yields null.
        return appDatabase.feedKeysDao().getFeedKeys().firstOrNull()

    }
}
