/*
 * Pages a video detail feed: each page index is turned into a numbered JSON file name, fetched
 * through ApiService and returned with neighbouring page keys.
 */
package com.online.androidJalratix.data.network

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.online.androidJalratix.data.api.ApiService
import com.online.androidJalratix.data.models.video.VideoDetailsItem
import com.online.commons.utils.Logger

private const val UNSPLASH_STARTING_PAGE_INDEX = 0

class VideofeeddetailPagingSource(val apiservice: ApiService, val url:String):
    PagingSource<Int, VideoDetailsItem>() {
    override fun getRefreshKey(state: PagingState<Int, VideoDetailsItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Recovers the anchor page's own index from its neighbours, so prevKey 1 gives 2, and
            // with no prevKey a nextKey of 3 also gives 2.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, VideoDetailsItem> =
        try {
            val position = params.key ?: UNSPLASH_STARTING_PAGE_INDEX
            // Page 0 uses the base feed, other pages use the numbered feed file
            var url_n = if(position==0){
                url
            }else{
                // For position 2, "videos.feed.json" becomes "videos.feed.2.json".
                url.replace("feed.json","feed."+position+".json")
            }
            // Relative paths are resolved against the feed host. The check reads url, which starts
            // with the same prefix as url_n.
            var url_m=if(url.contains("https://")){
                url_n
            }else{
               "https://feeds.news.example/"+url_n
            }
            val response = apiservice.getEnglishVideoFeedList(url_m)
            Logger.d("in",	"FeedPagingSource load")

            val data = response.videoDetails
           val  totalPage=response.totalPages

            LoadResult.Page(
                data = data,
                prevKey = if (position == UNSPLASH_STARTING_PAGE_INDEX) null else position - 1,
                nextKey = if (totalPage != null && position == totalPage.toInt()) null else position + 1
            )
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }

}
