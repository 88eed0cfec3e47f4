/*
 * Backs a paged list of feed sections with a Room cache. On refresh it builds a feed URL from the
 * section code, fetches the listing, stamps each section with code, composite key, expiry and
 * language, and replaces the cached rows for that code and language. Only refresh reaches the
 * network, and initialize decides whether that first refresh runs at all.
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

private const val UNSPLASH_STARTING_PAGE_INDEX = 1

@ExperimentalPagingApi
class ShowcaseRemoteMediator1(
    val apiservice: ApiService,
    private val code: String,
    val appDatabase: AppDatabase,
    private val lang: String
) : RemoteMediator<Int, Section>() {

    override suspend fun initialize(): InitializeAction {
        appDatabase.sectionFeedDao()
        Logger.e("showcase mediator :code checking," + code)

        // Offline, the pager shows what Room already holds instead of starting a refresh that
        // would fail.
        if (!InternetUtils.isNetworkAvailable()) {
            // If no internet connection, skip initial refresh and use cached data
            Logger.e("showcase cached data is up to date")
            return InitializeAction.SKIP_INITIAL_REFRESH
        } else {
            Logger.e("showcase fetching new")
            return InitializeAction.LAUNCH_INITIAL_REFRESH
        }
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, Section>
    ): MediatorResult {
        try {

            val loadKey: FeedKeys = when (loadType) {
                LoadType.REFRESH -> FeedKeys(0, 0, 0)
                // Prepend and append never fetch: the single refresh response holds every section,
                // so both directions are marked finished.
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> {
                    return MediatorResult.Success(endOfPaginationReached = true)

                }
            }

            // The video code uses a fixed address, and any other code is inserted into the path.
            // On refresh all keys are zero, so after plus one is 1, which equals the starting
            // index, and no page suffix is added.
            val url =
                if(code=="news/videos")
                    "https://feeds-tv.manoramanews.com/content/mm/mnews/public-feed-configurations/public-feed-videos-revised/jcr:content/col_top/feed_listing/par/feed_section.feed.json"
                else
                    "https://feeds-mm.renvofen.com/content/mm/ml/public-feed-configurations/public-feeds/_jcr_content/col_top/feed_listing"+code+".feed" + (
                        if (loadKey?.after?.plus(1) == UNSPLASH_STARTING_PAGE_INDEX) "" else ".${loadKey?.after?.plus(1)}"
                    ) + ".json"


            val apiResponse = apiservice.getShowCaseFeedListing(url)
            // Only the first response element is read; an empty list throws, and the generic catch
            // turns that into an error result.
            val sections = apiResponse[0].sections
            Logger.e("showcase response geting from network" + apiResponse[0].articles.name)
            if (code=="news/videos") {

                sections.forEach {
                    it.code = "news/videos"
                    it.primary = "news/videos"+it.sectioncode
                    val calendar = Calendar.getInstance()
                    try {
                        calendar.add(Calendar.SECOND, apiResponse[0].articles.expiryTime!!)
                    }catch (_:Exception){}
                    it.expiry = calendar.timeInMillis
                    it.lang = lang
                }
            }
            else
            {
                sections.forEach {
                    it.code = code
                    it.primary = code+it.sectioncode
                    // Expiry is now plus the response's expiry seconds, so 3600 gives an hour from
                    // now. If that value is null, the exception is swallowed and expiry stays at
                    // the current time.
                    val calendar = Calendar.getInstance()
                    try {
                        calendar.add(Calendar.SECOND, apiResponse[0].articles.expiryTime!!)
                    }catch (_:Exception){}
                    it.expiry = calendar.timeInMillis
                    it.lang = lang
                }
            }

            // One transaction covers saving the keys, deleting old rows for this code and
            // language, and inserting the new ones, so observers never see the list empty between
            // delete and insert. After a refresh from zeros, the stored keys are after 1 and
            // before -1.
            appDatabase.withTransaction {
                appDatabase.feedKeysDao().saveFeedKeys(
                    FeedKeys(
                        0,
                        after = loadKey.after?.plus(1),
                        before = loadKey.before?.minus(1)
                    )
                )

                Logger.e("showcase section saving new data" + apiResponse[0].articles.name)
                appDatabase.sectionFeedDao().deleteWithCode(code,lang)
                appDatabase.sectionFeedDao().saveSectionPosts(sections)
            }
            // The end is reached when the reported page equals the total pages, for example page 1
            // of 1.
            return MediatorResult.Success(endOfPaginationReached = apiResponse[0].articles.totalPages == apiResponse[0].articles.page)
        } catch (exception: IOException) {
            return MediatorResult.Error(exception)
        } catch (exception: HttpException) {
            return MediatorResult.Error(exception)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            return MediatorResult.Error(exception)
        }
    }

    /**
     * Returns the first stored key row, or null when the table is empty.
     */
    private suspend fun getFeedKeys(): FeedKeys? {
        return appDatabase.feedKeysDao().getFeedKeys().firstOrNull()

    }
}
