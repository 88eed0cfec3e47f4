/*
 * Thin suspend wrapper over the ApiService Retrofit interface. Every method passes its URL, its
 * header map and, where present, its form or query map straight to one ApiService call and returns
 * the result unchanged. Nothing is cached, retried or caught here, so network IOExceptions and
 * Retrofit HTTP errors surface in the calling coroutine. The class holds no state besides the
 * service reference and is open to subclassing.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Remote

import com.online.AndroidJalratix.EnglishRevamp.Data.Models.ArticleDetailResponse
import com.online.AndroidJalratix.EnglishRevamp.Data.Models.EnglishNotification.NotificationDetailResponse
import com.online.AndroidJalratix.EnglishRevamp.Data.Models.FlashnewsResponse
import com.online.AndroidJalratix.EnglishRevamp.Data.Models.NormalTokenResponse
import com.online.AndroidJalratix.EnglishRevamp.Data.Models.NotificationArticleDetail.NotificationArticleDetailResponse
import com.online.AndroidJalratix.EnglishRevamp.Data.Models.showcase.ShowCaseResponse
import com.online.AndroidJalratix.beans.ArticleMainObject
import com.online.AndroidJalratix.beans.ShowCasePageObject
import com.online.AndroidJalratix.beans.VideoFeedListing
import com.online.AndroidJalratix.beans.home.HomeSection
import com.online.AndroidJalratix.beans.videos.VideoFeed

import java.util.HashMap

import okhttp3.ResponseBody

import retrofit2.Response

open class ApiHelper(private val apiService: ApiService) {

    /**
     * The map is sent as request headers. If url is relative, Retrofit resolves it against its
     * base URL; if it is absolute, it is used as is.
     */
    suspend fun getSessionData(url: String, map: HashMap<String, String>): ArticleDetailResponse {
        return apiService.getSessionData(url, map)
    }

    suspend fun getHomeFeedsResponse(url: String, map: HashMap<String, String>): List<HomeSection> {
        return apiService.getHomeFeedsResponse(url, map);
    }

    /**
     * Unlike the other methods, this one returns Retrofit's Response wrapper, so a non-2xx token
     * reply does not throw; callers must check isSuccessful and body() themselves. params becomes
     * the form-encoded request body.
     */
    suspend fun getToken(urlg:String, map:HashMap<String, String>, params:HashMap<String,String>):Response<NormalTokenResponse>
    {
          return apiService.getToken(urlg,map,params)
    }

    /**
     * Because this returns the body type directly, Retrofit throws HttpException on a non-2xx
     * status instead of returning a value.
     */
    suspend fun getArticles( url:String,map:HashMap<String, String>) : List<ArticleMainObject>
    {
        return apiService.getArticles(url,map)
    }

    suspend fun getVideoFeed( url:String,map:HashMap<String, String>) : List<VideoFeed>
    {
        return apiService.getVideoFeeds(url,map)
    }

    suspend fun getShowCaseApi( url:String,map:HashMap<String, String>) : List<ShowCasePageObject>
    {
        return apiService.getShowCaseApi(url,map)
    }

    /**
     * Returns the raw, unparsed ResponseBody and sends no header map. The caller must read and
     * close the body to release the connection.
     */
    suspend fun getCricket( url:String) : ResponseBody
    {
        return apiService.getCricket(url)
    }

    /**
     * hashMap becomes request headers, and params becomes URL query parameters.
     */
    suspend fun getNotification(url:String, hashMap: HashMap<String,String>,params:HashMap<String,String>) : List<ShowCaseResponse>
    {
        return apiService.getNotification(url, hashMap, params)
    }

    /**
     * Forwards to the lowercase-named getweather and gives the same raw ResponseBody handling as
     * getCricket.
     */
    suspend fun getWeather( url:String) : ResponseBody
    {
        return apiService.getweather(url)
    }

    /**
     * Forwards to CallVideoFeedList. Wrapper and service names differ here, so check both when
     * renaming.
     */
    suspend fun getVideoFeedList( url:String,map:HashMap<String, String>) : VideoFeedListing
    {
        return apiService.CallVideoFeedList(url,map)
    }

    suspend fun getFlashNews( url:String,map:HashMap<String, String>) : FlashnewsResponse
    {
        return apiService.getFlashNews(url,map)
    }

    suspend fun getTopicsListing( url:String,map:HashMap<String, String>) : List<ArticleMainObject>
    {
        return apiService.getTopicsListing(url,map)
    }

    suspend fun getShowCaseListing( url:String,map:HashMap<String, String>) : List<ShowCaseResponse>
    {
        return apiService.getShowCaseListing(url,map)
    }

    suspend fun getNotificationDetail( url:String,map:HashMap<String, String>) : NotificationDetailResponse
    {
        return apiService.getNotificationDetail(url,map)
    }

    /**
     * Like the other body-typed calls, a non-2xx status throws here rather than producing a
     * result.
     */
    suspend fun getNotificationArticleDetail( url:String,map:HashMap<String, String>) : NotificationArticleDetailResponse
    {
        return apiService.getNotificationArticleDetail(url,map)
    }

}
