/*
 * Loads showcase topic articles for a code from one JSON URL built from that code. It passes the
 * first response element's article list to Paging unchanged. The page key is not part of the
 * request, so every load fetches the same list.
 */
package com.online.androidJalratix.data.network

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.online.androidJalratix.data.api.ApiService
import com.online.androidJalratix.ui.main.topics.showcase.ArticleItem

private const val UNSPLASH_STARTING_PAGE_INDEX = 1

class ShowCaseTopicsPagingSource(
    private val service: ApiService,
    private val code: String,
    ) : PagingSource<Int,  ArticleItem >() {
    override fun getRefreshKey(state: PagingState<Int,  ArticleItem >): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ArticleItem> {
        val position = params.key ?: UNSPLASH_STARTING_PAGE_INDEX
        return try {


            val url: String=
                "https://feeds-topics.example/content/public-feed-configurtations/hybrid-feed/_jcr_content/sectionparsys/hybrid_feed_channel/${code}.feed.json"

            val response = service.getShowCaseTopicsListing(url)

            var data = response[0].article



            // With nextKey always null and prevKey null at key 1, only the first page is ever
            // loaded.
            val nextKey = if (position == UNSPLASH_STARTING_PAGE_INDEX) null else position - 1
            LoadResult.Page(
                data=data,
                prevKey = nextKey,
                nextKey = null
            )
        } catch (exception: Exception) {
            // An empty response makes response[0] throw, and that exception is returned here as a
            // load error.
            return LoadResult.Error(exception)
        }
    }
}
