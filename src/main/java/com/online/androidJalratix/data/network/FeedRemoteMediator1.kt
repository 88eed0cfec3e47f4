/*
 * Pages channel-feed articles into Room through a RemoteMediator, tracking position in a
 * RemoteKeys row per code. initialize inserts a starting key for this code and launches a refresh
 * only when the network is up. load turns the key's after value into a page suffix, fetches the
 * listing and tags each article. In one transaction it then clears old rows on refresh, stores the
 * next key and saves the posts. PREPEND always reports the start as reached.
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
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.models.channelfeed.RemoteKeys
import com.online.androidJalratix.utils.InternetUtils
import com.online.commons.utils.Logger

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import java.util.Calendar

import retrofit2.HttpException

@ExperimentalPagingApi
class FeedRemoteMediator1(
    val apiservice: ApiService,
    private val code: String,
    val appDatabase: AppDatabase,
    private val lang: String,
) : RemoteMediator<Int, Article>() {

    /**
     * The starting key is inserted on every initialization, before the network check chooses
     * between keeping cached rows and refreshing.
     */
    override suspend fun initialize(): InitializeAction {
        appDatabase.withTransaction {
            appDatabase.remoteKeysDao()
                .insert(RemoteKeys(code, 1, 0, 0))
        }

        return if (!InternetUtils.isNetworkAvailable()) {
            com.online.commons.utils.Logger.e("feed cached data is up to date")
            InitializeAction.SKIP_INITIAL_REFRESH
        } else {
            com.online.commons.utils.Logger.e("feed fetching new")
            InitializeAction.LAUNCH_INITIAL_REFRESH
        }

    }

    /**
     * A getter, so the language flag is re-read each time a URL is built.
     */
    private val base
        get() = if (JalratixApp.isMalayalam) "https://feeds-ml.news.example/content/mm/ml/public-feed-configurations/public-feeds/_jcr_content/col_top/feed_listing" else "https://feeds.news.example/content/mm/en/public-feed-configurtations/hybrid-feed/_jcr_content/sectionparsys/hybrid_feed_channel"

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, Article>
    ): MediatorResult {
        return try {
            val loadKey: RemoteKeys = when (loadType) {
                LoadType.REFRESH -> {
                    // Every numeric field is 0, so after is 0 and a refresh always requests the
                    // unsuffixed first page.
                    RemoteKeys(code, 0, 0, 0, 0)
                }

                LoadType.PREPEND -> {
                    return MediatorResult.Success(true)
                }

                LoadType.APPEND -> {

                    // With no stored row for this code, APPEND starts from a key whose fields are
                    // all 0, so it asks for the first page again.
                    val remoteKeys: RemoteKeys =
                        getRemoteFeedKeys(code) ?: RemoteKeys(
                            code, 0, 0,
                            0,
                            0
                        )
                    remoteKeys
                }
            }
            val grade = loadKey.after
            // The first page has no page suffix in its URL
            val savedVal = if (grade?.plus(1) == 1) "" else ".${grade?.plus(1)}"

            // With after 0 the suffix is empty; with after 4 it is ".5", giving base + code +
            // ".feed.5.json".
            Logger.d("feed url:${base}$code.feed$savedVal.json")
            val response =
                apiservice.getChannelFeedListing("${base}$code.feed$savedVal.json")
            val list = response[0].article
            val page = response[0].articles.page
            // The index read from the loaded key is carried unchanged into the next key row.
            val lastIndex = loadKey.index
            list?.forEachIndexed { index, article ->
                article.code = code
                val c = Calendar.getInstance()

                try {
                    // A null expiryTime becomes 0 seconds, so expiry is the load time in epoch
                    // milliseconds. The primary key then joins page, index, code and URL, e.g.
                    // "3-1-<code>-<url>".
                    val timeSlot: Int = response[0].articles?.expiryTime ?: 0
                    c.add(Calendar.SECOND, timeSlot)
                } catch (e: Exception) {

                }
                article.expiry = c.timeInMillis
                article.lang = lang
                article.primary = "$page-$index-$code-" + article.articleUrl
            }

            // The old rows, the key row and the posts are written in one transaction, so they are
            // saved together or not at all.
            appDatabase.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    com.online.commons.utils.Logger.e("mm_feed deleting all content for $code")
                    appDatabase.channelFeedDao().deleteAllForCode(code, lang)
                    appDatabase.remoteKeysDao().remoteKeyCatId(code)
                }
                // The new row holds after, after + 1, after - 1 and the index; for after 0 that is
                // 0, 1, -1. On the next APPEND, getRemoteFeedKeys reads the first row that
                // remoteKeyCatId returns for this code.
                appDatabase.remoteKeysDao().insert(
                    RemoteKeys(
                        code, loadKey.after, loadKey.after?.plus(1),
                        loadKey.after?.minus(1), lastIndex
                    )
                )
                com.online.commons.utils.Logger.e("mm_feed saving feed for code:$code,page:$page")
                appDatabase.channelFeedDao().savePosts(list)
            }

            // Paging ends when total pages is "0" or matches the page just loaded.
            MediatorResult.Success(
                endOfPaginationReached = response[0].articles.totalPages == "0" || response[0].articles.totalPages
                        == response[0].articles.page
            )


        } catch (e: IOException) {
            MediatorResult.Error(e)
        } catch (e: HttpException) {
            MediatorResult.Error(e)
        } catch (e: CancellationException) {
            // Rethrown ahead of the catch-all, so cancellation is not turned into an error result.
            throw e
        } catch (e: Exception) {
            MediatorResult.Error(e)
        }
    }


    private suspend fun getRemoteFeedKeys(code: String): RemoteKeys? {
        return appDatabase.remoteKeysDao().remoteKeyCatId(code).firstOrNull()
    }
}

/**
 * Declared private at top level, so it is visible only inside this file.
 */
private const val UNSPLASH_STARTING_PAGE_INDEX = 1
