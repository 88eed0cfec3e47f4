/*
 * Pages articles from a channel-feed URL for the Paging library. load turns the page key,
 * defaulting to 1, into a page-specific URL through splitUrl and fetches the listing. It uses the
 * first item's article list as the page data and derives the neighbouring keys from the position
 * and totalPages. Any exception becomes LoadResult.Error, and getRefreshKey maps the anchor page
 * back to its own key.
 */
package com.online.androidJalratix.data.network

import android.util.Log

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadResult.Page
import androidx.paging.PagingState

import com.online.androidJalratix.data.api.ApiService
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.models.channelfeed.ChannelFeedResponseItem
import com.online.commons.utils.Logger

class TopicsPagingSource(val apiservice: ApiService, val url: String) : PagingSource<Int, Article>() {

    override fun getRefreshKey(state: PagingState<Int, Article>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // The anchor page's own key is one past its prevKey or one before its nextKey, so a
            // prevKey of 2 gives 3.
            anchorPage?.prevKey?.let { prevKey -> prevKey + 1 } ?: anchorPage?.nextKey?.let { nextKey ->
                nextKey - 1
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Article> {
        val position = params.key ?: 1

        return try {


            var feedurl = url

            Log.e("topicdebug",":"+splitUrl(feedurl, position))
            feedurl=splitUrl(feedurl, position)

            val response = apiservice.getChannelFeedListing(feedurl)
            Logger.d("in", "FeedPagingSource load")
            // An empty response throws when indexed, and the catch turns that into
            // LoadResult.Error.
            val article = (response[0] as ChannelFeedResponseItem).article

            Log.e("topicdebug", "page:$position")
            Log.e("topicdebug", "total page:" + response[0].articles.totalPages?.toInt())

            // The next key is null when position equals totalPages, when totalPages is 1, or when
            // the page is empty; with totalPages 5, position 3 gives 4 and position 5 gives null.
            Page(
                    data = article,
                    prevKey = if (position == 1) null else position - 1,
                    nextKey = if (position == response[0].articles.totalPages?.toInt()
                                    || response[0].articles.totalPages?.toInt() == 1
                                    || response[0].article.size == 0
                    ) null else
                        position + 1


            )



        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }

    /**
     * Inserts "pageno." after the last "feed.", so page 3 turns "x.feed.json" into
     * "x.feed.3.json"; a null or empty url returns "".
     */
    private fun splitUrl(feedurl: String?, pageno: Int?): String {

        var cc = feedurl
        val bc: StringBuilder = StringBuilder(cc)
        if (!cc.isNullOrEmpty()) {

            val i = cc?.lastIndexOf("feed.")
            if (pageno == 0) {
                // page 0 keeps the url unchanged
            } else if (pageno == 1) {

                // Inserting an empty string leaves page 1 on the base url.
                bc.insert(i!! + "feed.".length, "")
            } else {
                bc.insert(i!! + "feed.".length, "$pageno.")
            }
            cc = bc.toString()

            return cc
        } else {
            println("splitUrl cc" + bc)
            return ""
        }


    }
}
