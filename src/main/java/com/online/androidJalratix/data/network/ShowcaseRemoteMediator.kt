/*
 * Feeds a Paging 3 RemoteMediator with one network fetch per feed code and language, caching the
 * sections in Room. initialize decides whether a refresh runs at start: it runs when the network
 * is available, and otherwise the cached rows are shown. load fetches only on REFRESH. It builds
 * the feed address from code, fetches the listing, and stamps each section with code, a combined
 * primary value, an expiry time and the language. It then replaces that code and language's rows
 * in a single database transaction.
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
import com.online.androidJalratix.data.models.channelfeed.Section
import com.online.androidJalratix.utils.InternetUtils
import com.online.commons.utils.Logger

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import java.util.Calendar

import retrofit2.HttpException

@ExperimentalPagingApi
class ShowcaseRemoteMediator(
    val apiservice: ApiService,
    private val code: String,
    val appDatabase: AppDatabase,
    private val lang: String
) : RemoteMediator<Int, Section>() {

    /**
     * Returning LAUNCH_INITIAL_REFRESH makes Paging call load with REFRESH first;
     * SKIP_INITIAL_REFRESH leaves the cached Room rows as the first data shown.
     */
    override suspend fun initialize(): InitializeAction {
        appDatabase.sectionFeedDao()
        Logger.e("showcase mediator :code checking," + code)

        return if (!InternetUtils.isNetworkAvailable()) {
            Logger.e("showcase cached data is up to date")
            InitializeAction.SKIP_INITIAL_REFRESH
        } else {
            Logger.e("showcase fetching new")
            InitializeAction.LAUNCH_INITIAL_REFRESH
        }
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, Section>
    ): MediatorResult {

        return try {

            // Only REFRESH reaches the fetch; its keys start at zero, so a refresh always requests
            // the first page.
            val feedKeys = when (loadType) {
                LoadType.REFRESH -> {
                    FeedKeys(
                        before = 0,
                        after = 0,
                        id = 0, index = 0
                    )
                }

                // Prepend and append report the end at once, so only one page is ever loaded per
                // refresh.
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)

                LoadType.APPEND -> {
                    return MediatorResult.Success(endOfPaginationReached = true)
                }
            }

            val response = run {

                // "news/videos" uses a fixed address. Other codes are appended to a base path, and
                // a page suffix is added only past the first page: after = 0 gives after + 1 = 1
                // and no suffix, while after = 1 would give ".2".
                var url: String = if (code == "news/videos") {
                    "https://feeds-tv.news.example/content/mm/mnews/public-feed-configurations/public-feed-videos-revised/jcr:content/col_top/feed_listing/par/feed_section.feed.json"
                } else {
                    "https://feeds.news.example/content/mm/ml/public-feed-configurations/public-feeds/_jcr_content/col_top/feed_listing" + code +
                            ".feed" +
                            ((if (feedKeys.after?.plus(1) == 1) "" else "." + feedKeys.after?.plus(1))) +
                            ".json"
                }

                apiservice.getShowCaseFeedListing(url)
            }

            // Only the first response element is read, for the sections as well as for the expiry
            // and page fields.
            val sectionPosts = response[0].sections
            // Sections are updated in place; the mapped results are not used
            if (code == "news/videos") {
                sectionPosts.map {
                    it.code="news/videos"
                    // primary joins the feed code and section code; for example, "news/videos"
                    // with section "top" gives "news/videostop".
                    it.primary="news/videos"+it.sectioncode
                    // Expiry is the current time plus expiryTime seconds. If expiryTime is null,
                    // the add throws and is caught, so expiry is just the current time.
                    val cal = Calendar.getInstance()
                    try {
                        cal.add(
                            Calendar.SECOND,
                            response[0].articles.expiryTime!!
                        )
                    } catch (e: Exception) {
                    }
                    it.expiry = cal.timeInMillis
                    it.lang = lang
                }
            } else {
                sectionPosts.map {
                    it.code=code
                    it.primary=code+it.sectioncode
                    val cal = Calendar.getInstance()
                    try {
                        cal.add(
                            Calendar.SECOND,
                            response[0].articles.expiryTime!!
                        )
                    } catch (e: Exception) {
                    }
                    it.expiry = cal.timeInMillis
                    it.lang = lang
                }
            }

            sectionPosts?.let {
                // The delete, key save, purge and insert commit together, so readers never see the
                // rows for this code removed without the new ones.
                appDatabase.withTransaction {
                    if (loadType == LoadType.REFRESH) {
                        appDatabase.sectionFeedDao().deleteWithCode(code, lang)
                    }
                    // Keys are stored one page on: after 0 becomes 1, and before 0 becomes -1.
                    appDatabase.feedKeysDao().saveFeedKeys(
                        FeedKeys(
                            after = feedKeys.after?.plus(1),
                            before = feedKeys.before?.minus(1),
                            id = 0, index = 0
                        )
                    )
                    // When online, deleteExpiredPosts is passed the current time as its cutoff.
                    if (InternetUtils.isNetworkAvailable()) {
                        Logger.e("section deleting")
                        appDatabase.sectionFeedDao().deleteExpiredPosts(Calendar.getInstance().timeInMillis)
                    }
                    appDatabase.sectionFeedDao().saveSectionPosts(it)
                }
            }

            // The page counts as last when page equals totalPages.
            val endOfPaginationReached = response[0].articles.totalPages == response[0].articles.page

            MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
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

    /**
     * Returns the first stored key row, or null when none exist.
     */
    private suspend fun getFeedKeys(): FeedKeys? {
        return appDatabase.feedKeysDao().getFeedKeys().firstOrNull()
    }
}
