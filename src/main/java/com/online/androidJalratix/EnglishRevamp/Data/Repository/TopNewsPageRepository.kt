/*
 * Wraps two ApiHelper calls, each taking a URL and header map: one returns a list of
 * ArticleMainObject and the other a FlashnewsResponse. HomeFeedsFragmentRepository exposes the
 * same two calls.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Repository

import com.online.AndroidJalratix.EnglishRevamp.Data.Models.FlashnewsResponse
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.ApiHelper
import com.online.AndroidJalratix.beans.ArticleMainObject
import java.util.HashMap

class TopNewsPageRepository constructor(val apiHelper: ApiHelper) {
    suspend fun getArticles(url : String, headerMap: HashMap<String, String>): List<ArticleMainObject> =
        apiHelper.getArticles(url,headerMap)

    suspend fun getFlashNews(url : String, headerMap: HashMap<String, String>): FlashnewsResponse =
        apiHelper.getFlashNews(url, headerMap)


}
