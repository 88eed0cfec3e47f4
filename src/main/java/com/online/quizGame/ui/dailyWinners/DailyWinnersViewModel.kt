/*
 * Loads one page of daily contest winners for an optional date through the repository and
 * publishes the result, a loading flag and an empty-result flag as LiveData. Set selectedDate and
 * page before calling getDailyWinners, because the query is built from them.
 */
package com.online.quizGame.ui.dailyWinners

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.online.commons.data.network.Result
import com.online.quizGame.data.api.RequestBuilder
import com.online.quizGame.data.model.winners.ContestWinners
import com.online.quizGame.data.repository.GameRepository
import kotlinx.coroutines.launch
import javax.inject.Inject

class DailyWinnersViewModel @Inject constructor(private val repository: GameRepository): ViewModel() {

    val progressVisibility = MutableLiveData(false)

    val errorVisibility = MutableLiveData(false)

    var selectedDate: String? = null

    var page = 0

    val contestWinners = MutableLiveData<ContestWinners?>(null)

    fun getDailyWinners(){
        progressVisibility.value = true
        viewModelScope.launch {
            val queries = RequestBuilder.buildWinnersQueryList(
                "daily",
                page,
                selectedDate,
                null,
                null
            )
            val result = repository.getDailyWinners(queries)

            if(result is Result.Success){
                progressVisibility.value = false
                // A null value keeps the previous winners, while errorVisibility turns on for a
                // null value or an empty winners list.
                if(result.value != null) contestWinners.value = result.value
                errorVisibility.value = result.value == null || result.value?.winners.isNullOrEmpty()
            }else{
                // On failure only the spinner is hidden, and errorVisibility and contestWinners
                // keep their earlier values.
                progressVisibility.value = false
            }
        }
    }
}
