package com.online.androidJalratix.data.network

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.online.androidJalratix.data.api.ApiService
import com.online.androidJalratix.data.models.channelfeed.Article

/**
 * Pages a gallery feed: page 1 is the url as given, page N has "N." after its last "feed.",
 * until totalPages is reached or a page comes back empty.
 */
class GalleryFeedPagingSource(private val service: ApiService, private val url: String) : PagingSource<Int, Article>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Article> {
        val position = params.key ?: 1
        return try {
            val feedUrl = if (position == 1) url else url.lastIndexOf("feed.").let { url.substring(0, it + 5) + "$position." + url.substring(it + 5) }
            val response = service.getChannelFeedListing(feedUrl)[0]
            LoadResult.Page(
                data = response.article,
                prevKey = if (position == 1) null else position - 1,
                nextKey = if (response.article.isEmpty() || response.articles.totalPages?.toIntOrNull() ?: 0 <= position) null else position + 1
            )
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Article>): Int? = null
}
