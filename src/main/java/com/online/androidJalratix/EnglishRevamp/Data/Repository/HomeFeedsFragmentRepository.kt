/*
 * Forwards each call, with its URL and maps unchanged, to the matching ApiHelper method and adds
 * no error handling or caching of its own.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Repository

import com.online.AndroidJalratix.EnglishRevamp.Data.Models.FlashnewsResponse
import com.online.AndroidJalratix.EnglishRevamp.Data.Models.NormalTokenResponse
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.ApiHelper
import com.online.AndroidJalratix.beans.ArticleMainObject
import com.online.AndroidJalratix.beans.home.HomeSection
import retrofit2.Response
import java.util.HashMap

class HomeFeedsFragmentRepository constructor(private val apiHelper: ApiHelper) {

    suspend fun getHomeFeeds(url: String,map: HashMap<String,String>): List<HomeSection> =
        apiHelper.getHomeFeedsResponse(url, map)

    /**
     * Unlike the other methods, this returns the whole Retrofit Response. The caller must check
     * the status and read the body itself, for instance through SafeApiRequest.apiRequest.
     */
    suspend fun getToken(url: String,headerMap: HashMap<String,String>,params: HashMap<String,String>): Response<NormalTokenResponse> =
        apiHelper.getToken(url,headerMap,params)

    suspend fun getArticles(url: String,headerMap: HashMap<String,String>): List<ArticleMainObject> =
        apiHelper.getArticles(url, headerMap)

    suspend fun getFlashNews(url: String,headerMap: HashMap<String,String>): FlashnewsResponse =
        apiHelper.getFlashNews(url, headerMap)
}
