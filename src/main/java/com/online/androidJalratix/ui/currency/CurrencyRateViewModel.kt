/*
 * getCurrencyRates sets the loading state right away, then a viewModelScope coroutine fetches the
 * rates for the code and publishes the list and status.
 */
package com.online.androidJalratix.ui.currency

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.online.androidJalratix.data.models.currencyRate.ForexRateItem
import com.online.androidJalratix.data.repository.CurrencyRateRepository
import com.online.commons.data.network.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Forex rates against the base currency picked in the spinner. statusListener: 0 content,
 * 1 error, 2 loading.
 */
@HiltViewModel
class CurrencyRateViewModel @Inject constructor(private val repository: CurrencyRateRepository) :
    ViewModel() {

    val currencyList = MutableLiveData<List<ForexRateItem>>()
    val countryCode = MutableLiveData<String>()
    val statusListener = MutableLiveData<Int>()

    fun getCurrencyRates(code: String) {
        statusListener.value = 2
        // Earlier launches are not cancelled, so with overlapping calls the last one to finish
        // sets the values.
        viewModelScope.launch {
            when (val result = repository.getCurrencyRate(code)) {
                is Result.Success -> {
                    // A null list becomes empty and is set before status 0, so status observers
                    // already see it; any non-Success result keeps the old list.
                    currencyList.value = result.value.forexRateItems ?: emptyList()
                    statusListener.value = 0
                }
                else -> statusListener.value = 1
            }
        }
    }
}
