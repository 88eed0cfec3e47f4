package com.online.androidJalratix.data.network

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.api.SSOApiService
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.commons.utils.Logger

private const val UNSPLASH_STARTING_PAGE_INDEX = 1

class SavedNewsPagingSource(val apiservice: SSOApiService) : PagingSource<Int, Article>() {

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


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Article> {

        return try {
            val currentPageIndex = params.key ?: UNSPLASH_STARTING_PAGE_INDEX

            // Language "cy" maps to the Malayalam feed, and every other value fetches English.
            val lang = if (JalratixApp.get().lang == "cy") "mal" else "eng"

            // The page size is sent as "50", and the nextKey check below must use the same number.
            val response = apiservice.getSavedNews(
                "https://apn.newsapp.example/user/news",
                lang,
                "50",
                "${currentPageIndex}"
            )
            Logger.d("in", "saved news page load")
            val list = response.data
            // A null data list throws and comes back as LoadResult.Error. A full page means more
            // may follow: 50 items on page 3 gives nextKey 4, while 37 items gives null.
            LoadResult.Page(
                data = list!!.toMutableList(),
                prevKey = if (currentPageIndex == 1) null else {
                    currentPageIndex - 1
                },
                nextKey = if (list.size < 50) null else currentPageIndex + 1,
            )

        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }

}
