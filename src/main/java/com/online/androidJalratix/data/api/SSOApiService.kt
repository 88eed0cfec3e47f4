/*
 * Declares saved-news, token, settings and campaign calls; unlike the other services, it extends
 * no base interface. Settings and campaigns each pair a GET with a form-encoded POST on the same
 * fixed address.
 */
package com.online.androidJalratix.data.api

import com.online.androidJalratix.data.models.VukleTokenResponse
import com.online.androidJalratix.data.models.backup.Settings
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.models.savedNews.CampaignData
import com.online.androidJalratix.data.models.savedNews.CampaignDetails
import com.online.androidJalratix.data.models.savedNews.GetSavedNewsResponse
import com.online.androidJalratix.data.models.savedNews.SavedNewsPostResponse

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface SSOApiService {
    /**
     * itemsize is sent as maxRows, and both it and page are strings, so the caller formats the
     * numbers itself.
     */
    @GET
    suspend fun getSavedNews(@Url feedUrl: String, @Query("lang") lang: String,
                             @Query("maxRows") itemsize: String, @Query("page") page: String): GetSavedNewsResponse

    /**
     * The article is serialized by the configured converter as the request body.
     */
    @POST
    suspend fun postSavedNews(
        @Url url: String,
        @Body article: Article?
    ): SavedNewsPostResponse

    @FormUrlEncoded
    @POST
    suspend fun deleteSavedNews(
        @Url url: String,
        @Field("artricleId") artricleId: String?
    ): SavedNewsPostResponse

    @GET
    suspend fun getVukleToken(@Url feedUrl: String): VukleTokenResponse


    @GET("https://apn.news-site.example/settings")
    suspend fun getSettingsData() : Settings


    /**
     * Each map entry becomes one url-encoded form field.
     */
    @FormUrlEncoded
    @POST("https://apn.news-site.example/settings")
    suspend fun setSettingsData(@FieldMap params: Map<String, String>) : SavedNewsPostResponse

    @GET("https://apn.news-site.example/campaign")
    suspend fun getCampaignDetails(
        @Query("campaignId") campaignId: String
    ) : CampaignDetails
    @FormUrlEncoded
    @POST("https://apn.news-site.example/campaign")
    suspend fun postCampaignData(@FieldMap params: Map<String, String>) : CampaignData
}
