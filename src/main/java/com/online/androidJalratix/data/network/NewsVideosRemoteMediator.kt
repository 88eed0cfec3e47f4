/*
 * Fetches the same fixed video feed and writes its sections into the Room database that backs
 * paging. Initialization resets the stored feed keys to zero and forces a refresh. Each successful
 * load does three things inside one transaction: it advances the stored keys, drops expired
 * sections when the network is up, and saves the new ones. Prepend always reports the end at once.
 * An append with data fetches the feed again and then reports the end too.
 */
package com.online.androidJalratix.data.network

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.online.androidJalratix.data.api.NewsLiveTVApiService
import com.online.androidJalratix.data.database.AppDatabase
import com.online.androidJalratix.data.models.channelfeed.FeedKeys
import com.online.androidJalratix.data.models.channelfeed.Section
import com.online.androidJalratix.utils.InternetUtils
import retrofit2.HttpException
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import java.util.Calendar

@ExperimentalPagingApi
class NewsVideosRemoteMediator(
    private val service: NewsLiveTVApiService,
    private val code: String,
    val appDatabase: AppDatabase,
    private val lang: String
) : RemoteMediator<Int, Section>(){

    override suspend fun initialize(): InitializeAction {
        appDatabase.withTransaction { // reset the stored feed keys
            appDatabase.feedKeysDao().apply {
                saveFeedKeys(FeedKeys(after = 0,before = 0,id = 0))
            }
        }
        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, Section>
    ): MediatorResult {
        try {
            val keys = when (loadType) {
                LoadType.REFRESH -> {
                    FeedKeys(after = 0,before = 0,id = 0)
                }
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> {
                    // The value itself is not used; this only stops an append when the list is
                    // empty.
                    val lastDataInTheList = state.lastItemOrNull()
                        ?: return MediatorResult.Success(endOfPaginationReached = true)
                    // With no stored row, appending starts from zero keys just like a refresh.
                    getFeedKeys() ?: FeedKeys(after = 0,before = 0,id = 0)
                }
            }

            val articles = service.getNewsVideoList(
                "https://feeds-tv.news.example/content/public-feed-configurations/public-feed-videos-revised/jcr:content/col_top/feed_listing/par/feed_section.feed.json"
            )
            var sections:List<Section> = articles[0].sections
            sections.forEach {
                it.code= "news/videos"
                it.primary= "news/videos"+it.sectioncode

                val c = Calendar.getInstance()
                try{
                    // Same rule as elsewhere: a 3600-second expiryTime gives an expiry one hour
                    // after this load, and a null or failing value leaves the expiry at now.
                    articles[0].articles.expiryTime?.let { it1 -> c.add(Calendar.SECOND, it1) }
                }catch (e:Exception){ }

                it.expiry = c.timeInMillis
                it.lang = lang

            }
            appDatabase.withTransaction {
                appDatabase.feedKeysDao().apply {
                    // For example, stored keys after 0 and before 0 become after 1 and before -1;
                    // the keys are only recorded and never change the request URL.
                    saveFeedKeys(FeedKeys(after = keys.after?.plus(1),before = keys.before?.minus(1),id = 0))
                }
                // drop expired posts while online
                if(InternetUtils.isNetworkAvailable()){
                    // Old sections are removed only while online, so they stay cached when no
                    // fresh copy can replace them.
                    appDatabase.sectionFeedDao().deleteExpiredPosts((Calendar.getInstance().timeInMillis))
                }
                // Saving in the same transaction as the delete keeps readers from seeing the table
                // emptied but not refilled.
                appDatabase.sectionFeedDao().saveSectionPosts(sections)
            }


            // Paging ends after an append, since every load fetches the same feed, or when the
            // reported page equals totalPages.
            return MediatorResult.Success(
                endOfPaginationReached = loadType == LoadType.APPEND || articles[0].articles.totalPages==articles[0].articles.page
            )

        }catch (e: IOException) {
            // Any error but cancellation becomes an error result.
            return RemoteMediator.MediatorResult.Error(e)
        } catch (e: HttpException) {
            return RemoteMediator.MediatorResult.Error(e)
        } catch (e: CancellationException) {
            // This catch must stay before the generic Exception catch, because
            // CancellationException is an Exception and would otherwise turn into an error result
            // instead of cancelling the coroutine.
            throw e
        } catch (e: Exception) {
            return RemoteMediator.MediatorResult.Error(e)
        }
    }

    private suspend fun getFeedKeys(): FeedKeys? {
        // Reads only the first stored row and returns null when the table is empty.
        return appDatabase.feedKeysDao().getFeedKeys().firstOrNull()
    }

}
