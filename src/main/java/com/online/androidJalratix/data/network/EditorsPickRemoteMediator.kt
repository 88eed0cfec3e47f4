/*
 * Fetches the editors' pick feed and stores it in the Room database for Paging to read. The
 * response list is not split into pages. `load` picks a key for each load type: a zeroed key on
 * refresh, the stored key on append, and an immediate stop on prepend. It then fetches the whole
 * list and stamps each item with `lang` and an expiry. In one transaction it clears old rows on
 * refresh, saves the next key and saves the items. Every success result reports the end of
 * pagination, so Paging requests nothing after it.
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
import com.online.androidJalratix.data.models.editorspick.EditorsPickJson

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import java.util.Calendar

import retrofit2.HttpException

@ExperimentalPagingApi
class EditorsPickRemoteMediator(
    val apiservice: ApiService,
    val appDatabase: AppDatabase,
    private val lang: String
) : RemoteMediator<Int, EditorsPickJson>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, EditorsPickJson>
    ): MediatorResult {

        return try {
            // Refresh always starts from a zeroed key. Append reads the first stored key row,
            // which is null when the table is empty.
            val currentKey = when (loadType) {
                LoadType.REFRESH -> {
                    FeedKeys(0, 0, 0)
                }
                LoadType.PREPEND -> {
                    return MediatorResult.Success(endOfPaginationReached = true)
                }
                LoadType.APPEND -> {
                    // If nothing has been loaded yet, append finishes without a network call.
                    state.lastItemOrNull()
                        ?: return MediatorResult.Success(endOfPaginationReached = true)

                    getFeedKeys()
                }
            }

            // The URL follows `JalratixApp.instance.lang`, not the constructor's `lang`, which
            // only tags the saved items.
            val editorsPickUrl: String = if(JalratixApp.instance.lang == "cy") {
                "https://feeds-ml.example/content/site/ml/home/_jcr_content/col_leftparaside/editorspick.results.json/feed"
            } else {
                "https://feeds.example/site/en/home/slideshow.json"
            }
            val response = apiservice.getEditorsPick(editorsPickUrl)

            // If the response list is null, load returns success with the end reached and writes
            // nothing, so the rows already stored stay.
            val listing = response.editorsPickJson
            // Each item is tagged with the current language and expires 100 seconds from now
            listing?.forEach {
                it.lang = lang
                // Each item gets its own Calendar, so its expiry is the moment of stamping plus
                // 100 seconds. For example, 1,000,000 ms becomes 1,100,000 ms.
                val cal: Calendar = Calendar.getInstance()
                try {
                    cal.add(
                        Calendar.SECOND,
                        100
                    )
                } catch (ne: Exception) {
                }
                val expiryTime: Long = cal.timeInMillis
                it.expiry = expiryTime
            } ?: return MediatorResult.Success(endOfPaginationReached = true)

            // Deletion, key and items commit together, so readers never see the table emptied
            // without the new rows.
            appDatabase.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    appDatabase.editorPickFeedDao().deleteAll()
                }
                // The key is derived from `currentKey`. A refresh stores after = 1 and before =
                // -1. An append with no stored key stores nulls for both.
                appDatabase.feedKeysDao().saveFeedKeys(
                    FeedKeys(
                        0,
                        after = currentKey?.after?.plus(1),
                        before = currentKey?.before?.minus(1)
                    )
                )
                appDatabase.editorPickFeedDao().savePosts(listing)
            }

            return MediatorResult.Success(endOfPaginationReached = true)

        } catch (exception: IOException) {
            // Any failure but cancellation becomes an Error result.
            return MediatorResult.Error(exception)
        } catch (exception: HttpException) {
            return MediatorResult.Error(exception)
        } catch (exception: CancellationException) {
            // Cancellation is rethrown so coroutine cancellation propagates instead of becoming an
            // Error result.
            throw exception
        } catch (exception: Exception) {
            return MediatorResult.Error(exception)
        }

    }

    /**
     * Returns the first stored key row, or null when none exists.
     */
    private suspend fun getFeedKeys(): FeedKeys? {
        return appDatabase.feedKeysDao().getFeedKeys().firstOrNull()
    }
}
