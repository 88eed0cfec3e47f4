/*
 * Loads the video sections of one fixed feed as a single page for the Paging library. Each section
 * is stamped with category codes, an expiry time and the language before it is returned. Both page
 * keys are null, so paging stops after this one load. Any exception becomes an error result.
 */
package com.online.androidJalratix.data.network

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.online.androidJalratix.data.api.NewsLiveTVApiService
import com.online.androidJalratix.data.models.channelfeed.Section
import java.util.Calendar

class NewsVideoPagingSource(
    private val service: NewsLiveTVApiService, private val lang: String,
) : PagingSource<Int, Section>() {
    override fun getRefreshKey(state: PagingState<Int, Section>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // For example, prevKey 2 gives 3, and a null prevKey with nextKey 4 also gives 3;
            // pages here have no keys, so this yields null.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Section> {
        return try {
            var sections:List<Section>
            val articles = service.getNewsVideoList(
                "https://feeds-tv.news.example/content/public-feed-configurations/public-feed-videos-revised/jcr:content/col_top/feed_listing/par/feed_section.feed.json"
            )
            // Only the first feed element is read; an empty response throws here and becomes an
            // error result.
            sections= articles[0].sections
            sections.forEach {
                it.code= "news/videos"
                it.primary= "news/videos"+it.sectioncode

                val c = Calendar.getInstance()
                try{
                    // expiryTime counts seconds from now, so 3600 puts the expiry one hour after
                    // the load; a null or failing value leaves the expiry at the current time.
                    articles[0].articles.expiryTime?.let { it1 -> c.add(Calendar.SECOND, it1) }
                }catch (e:Exception){ }

                it.expiry = c.timeInMillis
                it.lang = lang

            }

            LoadResult.Page(
                data = sections,
                prevKey = null,
                nextKey = null,
            )



        } catch (exception: Exception) {
            return LoadResult.Error(exception)
        }
    }
}
