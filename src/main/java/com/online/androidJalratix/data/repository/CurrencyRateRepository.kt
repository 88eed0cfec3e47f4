package com.online.androidJalratix.data.repository

import com.online.androidJalratix.data.api.BaseLessApiService
import com.online.androidJalratix.data.models.currencyRate.ForexRatesModel
import com.online.commons.data.network.Result
import javax.inject.Inject

open class CurrencyRateRepository @Inject constructor(private val api: BaseLessApiService) : com.online.commons.data.repository.BaseRepository(api) {

    /**
     * The caller supplies the base currency code (its url field, e.g. "INR"), sent as CurrencyType.
     */
    suspend fun getCurrencyRate(url: String): Result<ForexRatesModel> {
        return safeApiCall {
            api.getCurrencyRate(url)
        }
    }
}
