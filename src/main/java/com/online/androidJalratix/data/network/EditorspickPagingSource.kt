/*
 * Serves the editors' pick feed straight from the network, without the database. Each load fetches
 * the whole list from the language-dependent URL and tags every item with `lang` and an expiry 100
 * seconds ahead. It returns that list as a single page with no neighbours, so Paging never asks
 * for more. Any exception becomes `LoadResult.Error`.
 */
package com.online.androidJalratix.data.network

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.api.ApiService
import com.online.androidJalratix.data.models.editorspick.EditorsPickJson

import java.util.Calendar

class EditorspickPagingSource(
    val apiservice: ApiService,
    private val lang: String
) : PagingSource<Int, EditorsPickJson>() {

    override fun getRefreshKey(state: PagingState<Int, EditorsPickJson>): Int? {
        // Uses the page nearest the anchor: a prevKey of 2 gives 3, and if prevKey is null, a
        // nextKey of 4 gives 3. With this source's pages both keys are null, so the result is
        // null.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, EditorsPickJson> {
        try {
            val editorsPickUrl: String = if(JalratixApp.instance.lang == "cy") {
                "https://feeds-ml.example/content/site/ml/home/_jcr_content/col_leftparaside/editorspick.results.json/feed"
            } else {
                "https://feeds.example/site/en/home/slideshow.json"
            }
            val response = apiservice.getEditorsPick(editorsPickUrl)
            // Each item is tagged with the current language and expires 100 seconds from now
            response.editorsPickJson.forEach {
                it.lang = lang
                val cal: Calendar = Calendar.getInstance()
                try {
                    cal.add(
                        Calendar.SECOND,
                        100
                    )
                } catch (ne: Exception) {
                }
                val expiryTime: Long = cal.timeInMillis
                it.expiry = expiryTime
            }
            // Null previous and next keys mark this page as both the first and the last.
            return LoadResult.Page(response.editorsPickJson,
                null, null)
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }
}
