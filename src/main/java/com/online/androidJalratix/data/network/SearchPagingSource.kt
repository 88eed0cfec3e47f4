package com.online.androidJalratix.data.network

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.api.ApiService
import com.online.androidJalratix.data.models.channelfeed.Article

private const val UNSPLASH_STARTING_PAGE_INDEX = 1

class SearchPagingSource(private val api: ApiService,private val query:String) : PagingSource<Int, Article>() {


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Article> {
        return try {
            val currentPageIndex = params.key ?: UNSPLASH_STARTING_PAGE_INDEX

            // The query and page go to both search feeds the same way; only the URL differs by
            // language.
            val url = if(JalratixApp.isMalayalam){
                "https://feeds-ml.newsapp.example/content/app/ml/search-results/jcr:content/app-section-top-left/searchresults.feed.json"
            }else{
                "https://feeds.newsapp.example/content/app/en/search-results/jcr:content/sectionparsys/searchresults.feed.json"
            }

            val response = api.searchFeed(
               url, query,currentPageIndex
            )
           val list:MutableList<Article> = mutableListOf()

            // Only the first response element's articles are shown, and later elements are
            // ignored.
            if(response.isNotEmpty()) {
                list.addAll(response[0].article)
            }
            // An empty response throws here and ends as LoadResult.Error.
            val totalPages = response[0].articles.totalPages?.toInt()
            // Paging stops at the server's last page. With totalPages 5, page 5 gives nextKey
            // null, and totalPages 0 yields no next page.
            LoadResult.Page(
                data = list,
                prevKey = if(currentPageIndex == 1) null else {
                    currentPageIndex - 1
                },
                nextKey = if(currentPageIndex == totalPages || totalPages == 0) null else currentPageIndex + 1,
            )

        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Article>): Int? {
        // Try to find the page key of the closest page to anchorPosition from
        // either the prevKey or the nextKey; you need to handle nullability
        // here.
        //  * prevKey == null -> anchorPage is the first page.
        //  * nextKey == null -> anchorPage is the last page.
        //  * both prevKey and nextKey null -> anchorPage is the initial page,
        //    so return null.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
