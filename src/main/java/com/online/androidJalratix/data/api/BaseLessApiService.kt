/*
 * Fetches forex rates from a fixed absolute address that ignores the base URL, sending the
 * currency type as the CurrencyType query parameter.
 */
package com.online.androidJalratix.data.api

import com.online.androidJalratix.data.models.currencyRate.ForexRatesModel

import retrofit2.http.GET
import retrofit2.http.Query

interface BaseLessApiService : com.online.commons.data.api.BaseApiService {
    @GET("https://forex-feed.example/NewsApp/forex_rates")
    suspend fun getCurrencyRate(@Query("CurrencyType") currencyType: String): ForexRatesModel
}
