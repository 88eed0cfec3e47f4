/*
 * Fetches current weather conditions and location ids from the AccuWeather API through the GSM API
 * service. Each call runs inside safeApiCall, so callers get a Result rather than the raw
 * response. A location id from getLocationId is the value getWeatherReport expects in its URL
 * path.
 */
package com.online.androidJalratix.data.repository

import com.online.androidJalratix.data.api.GsmApiService
import com.online.androidJalratix.data.models.weather.WeatherCurrentConditonResponse
import com.online.androidJalratix.data.models.weather.weatherlocation.WeatherLocationResponseItem
import com.online.commons.data.network.Result
import com.online.commons.data.repository.BaseRepository

import javax.inject.Inject

class WeatherRepository @Inject constructor(private val api: GsmApiService) : BaseRepository(api) {

    suspend fun getWeatherReport(
        apiKey: String,
        lang: String,
        locationId: String
    ): Result<WeatherCurrentConditonResponse> {
        return safeApiCall {
            // The full URL is assembled here, bypassing any base URL: the location id goes into
            // the path, while the key and language go into the query string alongside
            // details=true.
            val url =
                "https://api.accuweather.com/currentconditions/v1/${locationId}.json?apikey=$apiKey&details=true&partner=PARTNER_ID_PLACEHOLDER&language=$lang&?"
            api.getCurrentWeatherConditions(url)
        }
    }

    suspend fun getLocationId(
        query: String,
        apiKey: String,
        lang: String
    ): Result<List<WeatherLocationResponseItem>> {
        return safeApiCall {
            api.getLocationIds(query, apiKey, true, "PARTNER_ID_PLACEHOLDER", lang)
        }
    }


}
