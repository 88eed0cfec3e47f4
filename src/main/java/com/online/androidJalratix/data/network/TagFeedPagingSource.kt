package com.online.androidJalratix.data.network

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadResult.Page
import androidx.paging.PagingState

import com.online.androidJalratix.data.api.ApiService
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.models.channelfeed.ChannelFeedResponseItem
import com.online.androidJalratix.data.repository.FeedRepository

class TagFeedPagingSource(
    private val service: ApiService,
    private val code: String,
    private val feedRepository: FeedRepository
) : PagingSource<Int, Article>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Article> {

        // A null key means the first load, so paging starts at page 1.
        val position = params.key ?: 1

        return try {
            val _code = code
            // The page number also goes into the file name, before "json". For example, page 3
            // gives "tagresults.feed.3.json?tagID=<code>&page=3". Only position 0 drops that
            // segment.
            val feedurl = "https://feeds.news-site.example/content" + "/site/ml/tag-results/jcr:content/col_leftparaside/tagresults.feed." + (if (position == 0) "" else "" + "" + position + ".") + "json?tagID=$_code&page=$position"
            val response = service.getTagsFeedListing(feedurl)
            // Only the first response element is read. An empty list or a failed cast throws, and
            // the catch below turns that into an error result.
            val article = (response[0] as ChannelFeedResponseItem).article
            // Paging stops when the position reaches totalPages or totalPages is 0. A null
            // totalPages matches neither test.
            Page(
                data = article,
                prevKey = if (position == 1) null else position - 1,
                nextKey = if (position == response[0].articles.totalPages?.toInt()
                    || response[0].articles.totalPages?.toInt() == 0
                ) null else position + 1
            )

        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Article>): Int? {
        // Try to find the page key of the closest page to anchorPosition, from
        // either the prevKey or the nextKey, but you need to handle nullability
        // here:
        //  * prevKey == null -> anchorPage is the first page.
        //  * nextKey == null -> anchorPage is the last page.
        //  * both prevKey and nextKey null -> anchorPage is the initial page, so
        //    just return null.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Example: an anchor page with prevKey 2 refreshes from key 3.
            anchorPage?.prevKey?.let { prevKey -> prevKey + 1 } ?: anchorPage?.nextKey?.let { nextKey ->
                nextKey - 1
            }
        }
    }
}
