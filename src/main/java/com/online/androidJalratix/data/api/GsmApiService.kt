/*
 * Declares calls for notification topics and details, weather, ads and recommendations, with the
 * AccuWeather ones on fixed absolute addresses that ignore the base URL. The current-conditions
 * call fills {locationId} from its locationKey argument, while the key, partner, language and
 * flags travel as query parameters.
 */
package com.online.androidJalratix.data.api

import com.online.androidJalratix.data.models.channelfeed.ChannelFeedListingResponse
import com.online.androidJalratix.data.models.notification.NotificationDetailResponse
import com.online.androidJalratix.data.models.topics.TopicResponse
import com.online.androidJalratix.data.models.weather.WeatherCurrentConditonResponse
import com.online.androidJalratix.data.models.weather.weatherlocation.WeatherLocationResponseItem
import com.online.commons.data.model.advts.AdminApiResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface GsmApiService : com.online.commons.data.api.BaseApiService {
    /**
     * Not a suspend function: it returns an unstarted Call that the caller must execute or
     * enqueue, and the relative v2/topics path resolves against the base URL.
     */
    @GET("v2/topics")
    fun getGcmTopics(@Query("appId") appId: String, @Query("language") language: String): Call<TopicResponse>

    @GET
    suspend fun getNotificationDetail(@Url url: String): NotificationDetailResponse

    @GET
    suspend fun getCurrentWeatherConditions(@Url url: String): WeatherCurrentConditonResponse

    @GET("")
    suspend fun getAdvApi(@Url feedUrl: String): AdminApiResponse

    // Accuweather apis

    @GET("https://api.accuweather.com/currentconditions/v1/{locationId}.json")
    suspend fun getCurrentWeatherCondition(
        @Path("locationId") locationKey: String,
        @Query("apikey") accuWeatherKey: String,
        @Query("details") details: Boolean,
        @Query("partner") partner: String,
        @Query("language") language: String,
        @Query("dummy") dummy: Boolean
    ): WeatherCurrentConditonResponse

    /**
     * The latitude and longitude, combined into one string, go out as q; a top-level JSON array
     * comes back and is parsed into a list of location items.
     */
    @GET("https://api.accuweather.com/locations/v1/cities/search.json")
    suspend fun getLocationIds(
        @Query("q") latitudePlusLongitude: String, @Query("apikey") accuWeatherKey: String,
        @Query("details") details: Boolean,
        @Query("partner") partner: String,
        @Query("language") language: String
    ): List<WeatherLocationResponseItem>

    @GET("")
    suspend fun getRecommendationApi(@Url feedUrl: String): ChannelFeedListingResponse


}
