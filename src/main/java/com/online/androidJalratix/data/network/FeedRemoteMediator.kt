/*
 * Pages channel-feed articles from a remote JSON listing into Room, keyed by a channel code and a
 * language. initialize resets the stored key row. It then launches a refresh only when a network
 * is available. load builds the page URL from the saved key, downloads the listing and stamps each
 * article. It then writes keys and articles in one transaction. PREPEND is never fetched, and the
 * key row carries position between APPEND calls.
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
import com.online.androidJalratix.data.models.channelfeed.FeedKeys
import com.online.androidJalratix.utils.InternetUtils
import com.online.commons.utils.Logger

import retrofit2.HttpException

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import java.util.Calendar

@ExperimentalPagingApi
class FeedRemoteMediator(
        val apiservice: ApiService,
        private val code: String,
        val appDatabase: AppDatabase,
        private  val lang:String
) : RemoteMediator<Int, Article>() {

    /**
     * Runs before the first load. The key row is rewritten on every start, then the network check
     * decides whether cached rows are kept or replaced by a refresh.
     */
    override suspend fun initialize(): InitializeAction {
        appDatabase.withTransaction {
            appDatabase.feedKeysDao().saveFeedKeys(FeedKeys(0, 0, 0))
        }
        val initializeAction = if (!InternetUtils.isNetworkAvailable()) {
            Logger.e("feed cached data is up to date")
            InitializeAction.SKIP_INITIAL_REFRESH
        } else {
            Logger.e("feed fetching new")
            InitializeAction.LAUNCH_INITIAL_REFRESH
        }
        return initializeAction

    }

    override suspend fun load(
            loadType: LoadType,
            state: PagingState<Int, Article>
    ): MediatorResult {
        try {
            val feedKeys = when (loadType) {
                LoadType.REFRESH -> {
                    FeedKeys(0, 0, 0, -1)
                }

                LoadType.PREPEND -> {
                    // prepending is not supported, so the start is treated as reached
                    return MediatorResult.Success(true)


                }


                LoadType.APPEND -> {
                    // items will be appended to the end
                    getFeedKeys()?:FeedKeys(0, 0, -1)
                }

            }

            // the first page has no page suffix in its url
            val pageNumber= if(feedKeys.after?.plus(1) == UNSPLASH_STARTING_PAGE_INDEX) "" else ".".plus(feedKeys.after?.plus(1)) ;

            // The URL is base + code + ".feed" + suffix + ".json". A saved after of 2 gives the
            // suffix ".3", and an after of 0 gives the unsuffixed first page.
            Logger.d("feed url:"+getBase()+code+".feed"+pageNumber+".json");

            val feed =
                    apiservice.getChannelFeedListing(getBase()+code+".feed"+pageNumber+".json")
         var pageId = feed[0].articles.page


            feed[0].article.mapIndexed { index, article ->
                article.code = code

                val calendar: Calendar = Calendar.getInstance()
                try {
                    // A null expiryTime leaves the calendar at now, so the article expires at load
                    // time; a value of 600 would put expiry ten minutes later, in epoch
                    // milliseconds.
                    feed[0].articles?.expiryTime.let {
                        if (it != null) {
                            calendar.add(Calendar.SECOND, it)
                        }
                    }
                }catch (e :Exception){

                }
                article.expiry=calendar.timeInMillis
                article.lang=lang

                // The key joins page, index, code and URL, e.g. page 2 and index 0 give
                // "2-0-<code>-<url>".
                article.primary = "$pageId"+"-"+index+"-"+code+"-"+article.articleUrl;



            }

            appDatabase.withTransaction {
                // A refresh first clears rows for this code and language, so stale articles leave
                // in the same commit that adds the new page.
                if (loadType == LoadType.REFRESH) {
                    Logger.e("mm_feed deleting all content for $code")
                    appDatabase.channelFeedDao().deleteAllForCode(code,lang)
                }

                appDatabase.feedKeysDao().saveFeedKeys(FeedKeys(0, feedKeys.after?.plus(1), feedKeys.before?.minus(1)))
                appDatabase.channelFeedDao().savePosts(feed[0].article)


            }

            // Paging stops asking for APPEND once the listing reports zero pages or its total
            // equals the current page.
            return MediatorResult.Success(
                    endOfPaginationReached = (feed[0].articles.totalPages == "0" ||feed[0].articles.totalPages == pageId)
            )


        } catch (exception: IOException) {
            // Any failure but cancellation becomes an Error result.
            return MediatorResult.Error(exception)
        } catch (exception: HttpException) {
            return MediatorResult.Error(exception)
        } catch (exception: CancellationException) {
            // Caught before the general Exception branch and rethrown, so coroutine cancellation
            // is not reported as a load error.
            throw exception
        } catch (exception: Exception) {
            return MediatorResult.Error(exception)
        }


    }


    /**
     * The host and path depend on JalratixApp.isMalayalam, read on every load.
     */
    private fun getBase():String{
        return if (JalratixApp.isMalayalam){
            "https://feeds-ml.news.example/content/news/ml/public-feed-configurations/public-feeds/_jcr_content/col_top/feed_listing"
        }else{
            "https://feeds.news.example/content/news/en/public-feed-configurtations/hybrid-feed/_jcr_content/sectionparsys/hybrid_feed_channel"

        }
    }

    /**
     * Returns null when no key row exists, and APPEND then falls back to a fresh key.
     */
    private suspend fun getFeedKeys(): FeedKeys? {

            return  appDatabase.feedKeysDao().getFeedKeys().firstOrNull()


    }
}

private const val UNSPLASH_STARTING_PAGE_INDEX = 1
