/*
 * Feeds a Paging source of Article rows from a paged remote channel feed and caches each fetched
 * page in Room. Paging calls initialize once, then load at each boundary. A refresh fetches the
 * base url. An append reads the stored FeedKeys, rewrites the url through splitUrl to request the
 * next page, and saves the articles with the advanced key in one transaction. The FeedKeys table
 * is the only state shared between calls, and both initialize and refresh reset the paging
 * position before any append reads it.
 */
package com.online.androidJalratix.data.network

import android.util.Log
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.InitializeAction
import androidx.paging.RemoteMediator.MediatorResult
import androidx.room.withTransaction
import com.online.androidJalratix.data.api.ApiService
import com.online.androidJalratix.data.database.AppDatabase
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.models.channelfeed.FeedKeys
import com.online.androidJalratix.utils.InternetUtils
import retrofit2.HttpException
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import java.util.Calendar

/**
 * Articles are tagged with code and lang so that cached rows and expiry deletion stay scoped to
 * this topic and language.
 */
@ExperimentalPagingApi
class TopicsRemoteMediator(
    val apiservice: ApiService,
    val url: String,
    private val code: String,
    val appDatabase: AppDatabase,
    private val lang: String

) : RemoteMediator<Int, Article>() {
    /**
     * Stores a zeroed key row before the first load and always asks for an initial refresh, so
     * cached rows are reloaded every time the mediator starts.
     */
    override suspend fun initialize(): InitializeAction {
        appDatabase.withTransaction {
            appDatabase.feedKeysDao().saveFeedKeys(FeedKeys(0, 0, 0))
        }
        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, Article>
    ): MediatorResult {
        return try {
            val feedKeys = when (loadType) {

                // Refresh ignores the stored keys; after = 0 leaves the url unchanged in splitUrl,
                // so the first page is requested.
                LoadType.REFRESH -> FeedKeys(0, 0, 0)

                // Prepend is never supported; the feed only grows at the end.
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)

                LoadType.APPEND -> {
                    val lastItem = state.lastItemOrNull()

                    // Nothing has been loaded yet, so there is nothing to append to.
                    if (lastItem == null) {
                        return MediatorResult.Success(endOfPaginationReached = true)
                    }
                    // A missing key row falls back to after = 0, which requests the first page
                    // again.
                    getFeedKeys() ?: FeedKeys(0, 0, 0)
                }
            }

            var endOfPaginationReached = false

            val response =
                apiservice.getChannelFeedListing(splitUrl(url, feedKeys.after))

            // Only the first response element is read; a null article list saves nothing and
            // leaves the stored key as it was.
            val articles = response[0].article
            articles?.map {
                it.code = code
                // Builds the row id from page, code and article url, so page 2, code "news" and
                // url "a" give "2-news-a", and the same article on other pages or topics gets its
                // own row.
                it.primary = "${response[0].articles.page}-$code-${it.articleUrl}"
                val cal: Calendar = Calendar.getInstance()
                // Expiry is now plus expiryTime seconds; if the add throws, for example on a null
                // expiryTime, the exception is dropped and expiry stays at the current time.
                try {
                    cal.add(Calendar.SECOND, response[0].articles.expiryTime!!)
                } catch (e: Exception) {
                }
                it.expiry = cal.timeInMillis
                it.lang = lang
            }

            if (articles != null)
                appDatabase.withTransaction {
                    // Advances the key for the next append. For example, after 0 becomes 1, so the
                    // next request inserts "2.".
                    appDatabase.feedKeysDao().saveFeedKeys(
                        FeedKeys(
                            0,
                            feedKeys.after?.plus(1),
                            feedKeys.before?.minus(1)
                        )
                    )
                    // Expired rows for this code and lang are removed only when the network is
                    // available, so cached rows are kept while offline; the deletion runs in the
                    // same transaction as the save.
                    if (InternetUtils.isNetworkAvailable()) {
                        appDatabase.channelFeedDao()
                            .deleteExpiredPosts(
                                Calendar.getInstance().timeInMillis,
                                code,
                                lang
                            )
                    }

                    appDatabase.channelFeedDao().savePosts(articles)


                }


            // Pagination ends when the feed reports zero pages or the page just loaded equals
            // totalPages, for example page "5" of "5".
            if (response[0].articles.totalPages == "0" || response[0].articles.totalPages == response[0].articles.page)
                endOfPaginationReached = true

            Log.e("topicdebug", "topic page end" + endOfPaginationReached)
            Log.e("topicdebug", "topic page " + response[0].articles.page)

            MediatorResult.Success(
                endOfPaginationReached = endOfPaginationReached
            )
        } catch (e: IOException) {
            MediatorResult.Error(e)
        } catch (e: HttpException) {
            MediatorResult.Error(e)
        } catch (e: CancellationException) {
            // Cancellation is rethrown ahead of the generic catch, so coroutine cancellation
            // propagates instead of becoming a load error.
            throw e
        } catch (e: Exception) {
            MediatorResult.Error(e)
        }
    }


    // Inserts the page number after the last "feed." of the url.
    private fun splitUrl(url: String?, after: Int?): String {
        var changenumberURL = ""
        Log.e("topicdebug", "topicurl1" + url)
        // A null or empty url yields an empty string.
        if (url != null) {
            if (url.isNotEmpty()) {
                val stringBuilder = StringBuilder(url)
                val myword = "feed."
                val wordIndex: Int = url.lastIndexOf(myword)
                // With after = 0 the url is returned as it is, which asks for the first page.
                if (after != 0)
                    // 5 is the length of "feed.". For example, "x/feed.json" with after 2 becomes
                    // "x/feed.3.json", the page after the last one loaded.
                    stringBuilder.insert(wordIndex + 5, after?.plus(1).toString() + ".")
                Log.e("topicdebug", "topicurl$stringBuilder")
                changenumberURL = stringBuilder.toString()
            }
        }
        return changenumberURL
    }

    /**
     * Returns the first stored key row, or null when the table is empty.
     */
    private suspend fun getFeedKeys(): FeedKeys? {
        return appDatabase.feedKeysDao().getFeedKeys().firstOrNull()
    }

}
