/*
 * Exposes the user's saved articles as a paged stream and deletes a single saved article through
 * the SSO service. Paging reads go through a SavedNewsPagingSource built on ssoApi. Deletion is
 * one suspend call whose outcome comes back as a Result from safeApiCall.
 */
package com.online.androidJalratix.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.online.androidJalratix.data.api.ApiService
import com.online.androidJalratix.data.api.SSOApiService
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.models.savedNews.SavedNewsPostResponse
import com.online.androidJalratix.data.network.SavedNewsPagingSource
import com.online.commons.data.network.Result
import com.online.commons.utils.Logger
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class SavedNewsRepository @Inject constructor(val ssoApi: SSOApiService, val api : ApiService): BaseRepository(api) {

    fun getSavedNews() : Flow<PagingData<Article>>{
            Logger.d("get saved news")
            // Paging builds a new SavedNewsPagingSource on every invalidation. With pageSize 50,
            // the first load requests 150 items, because Paging defaults the initial load to three
            // pages.
            return Pager(
                PagingConfig(pageSize = 50),
                pagingSourceFactory = { SavedNewsPagingSource(ssoApi) }).flow.flowOn(Dispatchers.IO)
    }

    suspend fun deleteSavedNews(articleId : String?): Result<SavedNewsPostResponse>{
        return safeApiCall(apiCall={
            ssoApi.deleteSavedNews(url = "https://api.newsportal.example/remove/news",artricleId = articleId)
        })
    }
}
