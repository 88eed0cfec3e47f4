/*
 * Supplies a Paging source that loads a programme video feed as a single page, tagging each item
 * with the requested language. load fetches the whole feed through the API service, sets lang on
 * every item, and returns it with no previous or next key, so paging stops after the first load.
 * Any exception, including a null response hitting the non-null assertion, becomes an Error
 * result.
 */
package com.online.androidJalratix.data.network

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.online.androidJalratix.data.api.ApiService
import com.online.androidJalratix.data.models.video.programmes.ProgrammesVideoResp
import com.online.androidJalratix.data.models.video.programmes.ProgrammesVideoRespItem
import com.online.commons.utils.Logger
import java.util.Calendar

class ProgramsPagingSource(val apiservice: ApiService,private val lang : String) : PagingSource<Int, ProgrammesVideoRespItem>() {

    override fun getRefreshKey(state: PagingState<Int, ProgrammesVideoRespItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Because the only page has null keys on both sides, this yields null, so a refresh
            // restarts from the initial key.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProgrammesVideoRespItem> {
        return try {
            var response : ProgrammesVideoResp? = apiservice.getProgrammeVideos("https://feeds.news.example/content/videos/videofeed/_jcr_content/col_top/brightcovejson.feed.json")

            response?.forEach {
                // Overwrites whatever language the feed item carried with the one this source was
                // built with.
                it.lang = lang
                Logger.d("title","${it.videoTitle}")
                var calendar = Calendar.getInstance()
                try {
                    calendar.add(Calendar.SECOND,100)

                }catch (e : Exception){

                }
            }

            // The whole feed is a single page, so there are no neighbouring keys
            LoadResult.Page(
                    data = response!!,
                    prevKey = null,
                    nextKey = null
            )
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }
}
