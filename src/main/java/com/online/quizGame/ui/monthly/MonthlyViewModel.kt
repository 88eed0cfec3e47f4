/*
 * Holds the monthly winners screen state: LiveData for the progress spinner, the empty-result
 * error, the fetched winners and the month tabs. getMonthlyWinners builds its query from type,
 * page, selectedMonth and selectedYear, so callers set those first; the request runs in
 * viewModelScope. createMonths builds twelve English short-month titles, marks the one matching
 * the given name and records its index in DEFAULT_POSITION. getCurrentMonth turns a month number
 * into that same short name.
 */
package com.online.quizGame.ui.monthly

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.online.commons.data.network.Result
import com.online.quizGame.data.api.RequestBuilder
import com.online.quizGame.data.model.dashboard.ModelDashboardTitle
import com.online.quizGame.data.model.winners.ContestWinners
import com.online.quizGame.data.repository.GameRepository
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

class MonthlyViewModel @Inject constructor(private val repository: GameRepository) :
    ViewModel() {


    val progressVisibility = MutableLiveData(false)

    val errorVisibility = MutableLiveData(false)

    val contestWinners: MutableLiveData<ContestWinners?> = MutableLiveData(null)

    var page: Int = 0

    var type = "monthly"
    var titleList = MutableLiveData(ArrayList<ModelDashboardTitle>())
    var DEFAULT_POSITION = 0


    var selectedMonth: String? = null
    var selectedYear: String? = null


    fun getMonthlyWinners() {
        progressVisibility.value = true
        viewModelScope.launch {
            val queryMap =
                RequestBuilder.buildWinnersQueryList(
                    type,
                    page,
                    null,
                    selectedMonth,
                    selectedYear
                )
            // The repository call is getDailyWinners; the type in the query map, "monthly" unless
            // changed, is what distinguishes this request.
            when (val response = repository.getDailyWinners(queryMap)) {
                is Result.Success -> {
                    progressVisibility.value = false
                    // A null value leaves the previous winners in place, and errorVisibility turns
                    // true for a null or empty winners list.
                    if (response.value != null)
                        contestWinners.value = response.value
                    errorVisibility.value = response.value?.winners.isNullOrEmpty()
                }
                is Result.Failure -> progressVisibility.value = false
                is Result.Loading -> {

                }
            }
        }


    }

    /**
     * Example: "03" sets MONTH to 2 and formats as "Mar". A non-numeric string throws
     * NumberFormatException.
     */
    fun getCurrentMonth(number: String): String {
        val cal: Calendar = Calendar.getInstance()
        cal.set(Calendar.MONTH, number.toInt() - 1)
        // Day 1 stops lenient rollover: on the 31st, asking for "02" would otherwise resolve to
        // early March.
        cal.set(Calendar.DAY_OF_MONTH, 1)
        return SimpleDateFormat("MMM", Locale.ENGLISH).format(cal.time)

    }

    fun createMonths(currentMonth: String?) {
        val titleList = java.util.ArrayList<ModelDashboardTitle>()
        // shortMonths has a thirteenth, empty entry; filtering it out leaves Jan through Dec.
        val months = DateFormatSymbols(Locale.ENGLISH).shortMonths.filter { it.isNotEmpty() }
        months.iterator().forEachRemaining {
            val monthItem = ModelDashboardTitle(it.uppercase())
            // The comparison ignores case, so "MAR" or "mar" matches "Mar". A null currentMonth
            // matches nothing, and DEFAULT_POSITION keeps its old value.
            if (currentMonth.equals(
                    it,
                    true
                )
            ) {
                monthItem.isSelected = true
                DEFAULT_POSITION = months.indexOf(it)

            }
            titleList.add(monthItem)
        }
        // The list is published once, after all items are built, so observers see a complete list.
        this.titleList.value = titleList
    }
}
