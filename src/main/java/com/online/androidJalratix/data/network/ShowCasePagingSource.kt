/*
 * Loads showcase sections for a feed code from the API and tags each section with its code, a
 * combined primary key, an expiry time and the language before passing them to Paging. For
 * "news/videos" the URL is fixed, and for other codes it is built from the code and the page key.
 * Only the first response element is read. No next key is ever returned, so paging stops after the
 * loaded page.
 */
package com.online.androidJalratix.data.network

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.online.androidJalratix.data.api.ApiService
import com.online.androidJalratix.data.models.channelfeed.Section

import java.util.Calendar

private const val UNSPLASH_STARTING_PAGE_INDEX = 1

class ShowCasePagingSource(
    val apiservice: ApiService,
    private val code: String,
    private val lang:String,
    ) : PagingSource<Int,  Section >() {
    /**
     * Returning null makes a refresh start again from the default key 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Section>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Section> {
        val position = params.key ?: UNSPLASH_STARTING_PAGE_INDEX
        return try {

            // Key 0 adds no page segment, while the default key 1 adds ".1.", so the URL ends in
            // "feed.1.json".
            val nextCode: String=  if (position==0) ""  else ".${position}."


            val url: String= if(code=="news/videos")
                "https://feeds-tv.example/content/public-feed-configurations/public-feed-videos-revised/jcr:content/col_top/feed_listing/par/feed_section.feed.json"
            else
                "https://feeds.example/content/public-feed-configurations/public-feeds/_jcr_content/col_top/feed_listing${code}.feed${nextCode}json"

            val response = apiservice.getShowCaseFeedListing(url)
            val data = response[0].sections

            data?.apply {
                for(item in this){
                    item.code =code
                    item.primary = code+item.sectioncode.toString()
                    val cal = Calendar.getInstance()


                    // The expiry is now plus the response's expiryTime in seconds. If that value
                    // is null or reading it throws, the expiry stays at the current time.
                    try {
                        val sec = response[0].articles.expiryTime
                        if(sec != null){
                            cal.add(Calendar.SECOND, sec)
                        }
                    }catch (e: Exception){
                    }
                    item.expiry = cal.timeInMillis
                    item.lang = lang

                }
            }

            // Key 1 has no previous page, and key 3 gives prevKey 2.
            val nextKey = if (position == UNSPLASH_STARTING_PAGE_INDEX) null else position - 1
            LoadResult.Page(
                data=data,
                prevKey = nextKey,
                nextKey = null
            )
        } catch (exception: Exception) {
            return LoadResult.Error(exception)
        }
    }
}
