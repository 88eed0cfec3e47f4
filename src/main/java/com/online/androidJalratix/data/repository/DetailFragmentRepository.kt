/*
 * Fetches article, channel, saved-news and notification data by wrapping each call to one of three
 * injected API services in safeApiCall, inherited from BaseRepository, which receives the general
 * ApiService. Every method suspends, so callers must run it from a coroutine. Saved-news calls go
 * to the SSO service, and the app's current language decides which saved-news feed is read.
 */
package com.online.androidJalratix.data.repository

import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.api.ApiService
import com.online.androidJalratix.data.api.GsmApiService
import com.online.androidJalratix.data.api.SSOApiService
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.commons.data.repository.BaseRepository

import java.util.HashMap

import javax.inject.Inject

class DetailFragmentRepository @Inject constructor(
    val api: ApiService,
    val ssoApi: SSOApiService,
    val gcmApi: GsmApiService
) : BaseRepository(api) {

    suspend fun getDataFromUrl(
        url: String,
        hashMap: HashMap<String, String>
    ) = safeApiCall { api.getDataFromUrl(hashMap, url) }

    suspend fun getSingleChanneldDetail(
        url: String
    ) = safeApiCall { api.getSingleChannelDetail(url) }

    suspend fun getEngSingleChannelDetail(
        url: String
    ) = safeApiCall { api.getEngSingleChannelDetail(url) }

    suspend fun postSavedNews(
        url: String,
        data: Article
    ) = safeApiCall {
        JalratixApp.get().lang == "cy"
        ssoApi.postSavedNews(url, data)
    }

    suspend fun getSavedNews(
        url: String
    ) = safeApiCall {
        // Only the language code "cy" selects the "mal" feed; any other value, including null,
        // falls back to "eng".
        val lang = if (JalratixApp.get().lang == "cy") {
            "mal"
        } else {
            "eng"
        }
        ssoApi.getSavedNews(url, lang, "50", "1")
    }

    suspend fun getNotificationDetail(
        url: String
    ) = safeApiCall { gcmApi.getNotificationDetail(url) }

    /**
     * Unlike the other calls, the endpoint is fixed here, so callers pass only the article id.
     */
    suspend fun deleteSavedNews(articleId: String) = safeApiCall {
        ssoApi.deleteSavedNews("https://apn.news-portal.example/remove/news", articleId)
    }

}
