/*
 * Feeds a Room-backed Paging 3 list of English videos. Each load fetches one JSON feed through
 * ApiService, then saves the items and an updated FeedKeys row in a single database transaction. A
 * refresh clears expired posts before saving, and an append reads the stored keys first. Every
 * successful load reports that the end of pagination has been reached.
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
import com.online.androidJalratix.data.models.video.VideoFeedEngItem

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

import retrofit2.HttpException

@ExperimentalPagingApi
class VideoFeedEnglishremoteMediator(
    val apiservice: ApiService,
    val appDatabase: AppDatabase
) : RemoteMediator<Int, VideoFeedEngItem>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, VideoFeedEngItem>
    ): MediatorResult {

        return try {
            // A refresh starts from zero keys and a prepend is never fetched. An append ends at
            // once when no item has been loaded yet; otherwise it uses the stored keys, which may
            // be null.
            val loadKey: FeedKeys? = when (loadType) {
                LoadType.REFRESH -> FeedKeys(0, after = 0, before = 0)
                LoadType.PREPEND -> return MediatorResult.Success(true)
                LoadType.APPEND -> {
                    state.lastItemOrNull() ?: return MediatorResult.Success(true)
                    getFeedKeys()
                }
            }


          val result = apiservice.getEnglishVideosList("https://feeds.news.example/content/mm/en/videos/videofeed/_jcr_content/col_top/brightcovejson.feed.json")
            val entity = result
            entity?.let {

                appDatabase.withTransaction {
                    // The keys step outward on each save, so a stored after=2, before=-2 becomes
                    // after=3, before=-3. A null key stays null.
                    appDatabase.feedKeysDao().saveFeedKeys(FeedKeys(0, after = loadKey?.after?.plus(1), before = loadKey?.before?.minus(1)))
                    if (loadType == LoadType.REFRESH) appDatabase.englishVideoDao().deleteExpiredPosts()
                    appDatabase.englishVideoDao().savePosts(it)
                }

            }
           MediatorResult.Success(true)


        } catch (e: IOException) {
            MediatorResult.Error(e)
        } catch (e: HttpException) {
            MediatorResult.Error(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            MediatorResult.Error(e)
        }
    }

    private suspend fun getFeedKeys(): FeedKeys? {
        return appDatabase.feedKeysDao().getFeedKeys().firstOrNull()
    }

}
