/*
 * Retrofit declaration of the app's HTTP endpoints, implemented at runtime by a Retrofit instance.
 * Each method takes its target address through @Url, so the addresses come from the callers rather
 * than from annotations, and most methods also take a header map that is applied per request.
 * Responses are converted into the model types by the configured converter, while the two
 * ResponseBody methods bypass conversion.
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
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ApiService {
    @GET
    suspend fun getSessionData(@Url url: String, @HeaderMap map: HashMap<String, String>): ArticleDetailResponse

    @GET
    suspend fun getHomeFeedsResponse(@Url url: String, @HeaderMap map: HashMap<String, String>): List<HomeSection>

    /**
     * params is sent as an application/x-www-form-urlencoded POST body. The Response return type
     * keeps the status and headers visible to the caller.
     */
    @FormUrlEncoded
    @POST
    suspend fun getToken(@Url url:String,@HeaderMap map:HashMap<String, String>, @FieldMap params:HashMap<String,String>): Response<NormalTokenResponse>

    @GET
    suspend fun getArticles(@Url url:String,@HeaderMap map:HashMap<String, String>): List<ArticleMainObject>

    @GET
    suspend fun getVideoFeeds( @Url url:String,@HeaderMap map:HashMap<String, String>): List<VideoFeed>

    @GET
    suspend fun getShowCaseApi( @Url url:String,@HeaderMap map:HashMap<String, String>): List<ShowCasePageObject>

    /**
     * There is no header map, so only headers added elsewhere in the client are sent. ResponseBody
     * skips model conversion.
     */
    @GET
    suspend fun getCricket(@Url url: String): ResponseBody

    /**
     * params are appended as URL query parameters, in addition to any query already present in
     * url.
     */
    @GET
    suspend fun getNotification( @Url url: String, @HeaderMap map: HashMap<String, String>,@QueryMap params:HashMap<String,String>): List<ShowCaseResponse>

    /**
     * ApiHelper.getWeather calls this lowercase name.
     */
    @GET
    suspend fun getweather(@Url url: String): ResponseBody

    /**
     * ApiHelper.getVideoFeedList calls this capitalized name.
     */
    @GET
    suspend fun CallVideoFeedList(@Url url: String, @HeaderMap map: HashMap<String, String>): VideoFeedListing

    @GET
    suspend fun getFlashNews(@Url url: String, @HeaderMap map: HashMap<String, String>): FlashnewsResponse

    @GET
    suspend fun getTopicsListing( @Url url:String,@HeaderMap map:HashMap<String, String>): List<ArticleMainObject>

    /**
     * Same List<ShowCaseResponse> shape as getNotification, but with no query parameters.
     */
    @GET
    suspend fun getShowCaseListing( @Url url:String,@HeaderMap map:HashMap<String, String>): List<ShowCaseResponse>

    @GET
    suspend fun getNotificationDetail( @Url url: String, @HeaderMap map: HashMap<String, String>): NotificationDetailResponse

    /**
     * The return type is non-nullable, so Retrofit throws on an error status rather than yielding
     * null.
     */
    @GET
    suspend fun getNotificationArticleDetail( @Url url: String , @HeaderMap map: HashMap<String, String>): NotificationArticleDetailResponse

}
