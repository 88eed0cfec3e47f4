/*
 * Loads contest-won results one page at a time from GameRepository and exposes them to the screen
 * as LiveData. Each getContestMoreList call requests currentPage. On success, it appends that
 * page's contests to winnerList and advances the page counters. The plain isLoading and isLastPage
 * fields let the caller avoid overlapping requests and requests past the last page.
 */
package com.online.quizGame.ui.contestMore

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.online.commons.data.network.Result
import com.online.quizGame.data.model.dashboard.Contest
import com.online.quizGame.data.repository.GameRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class ContestMoreViewModel @Inject constructor(private val repository: GameRepository) :
    ViewModel() {
    /**
     * This is set for the whole request and cleared on Success or Failure.
     */
    var isLoading: Boolean = false
    val winnerList = MutableLiveData<ArrayList<Contest>>(arrayListOf())
    val progressVisibility = MutableLiveData<Boolean>(false)
    val isEmpty = MutableLiveData<Boolean>(false)
    var currentPage = 1
    var totalPages = 1
    /**
     * Starts as true, but the first request is made without checking it.
     */
    var isLastPage = true

    fun getContestMoreList() {
        viewModelScope.launch {
            // Only the first page shows the full-screen progress.
            if (currentPage == 1) {
                progressVisibility.value = true
            }
            isLoading = true
            val map = hashMapOf<String, String>()
            map["page"] = "$currentPage"
            val response = repository.getContestWonMore(map)
            if (response is Result.Success) {
                progressVisibility.value = false
                isLoading = false
                response.value?.let {
                    // Uses the requested page before current_page overwrites it. Null contests
                    // leave this false.
                    isEmpty.value =
                        (currentPage == 1 && response.value != null && response.value!!.contests != null && response.value!!.contests!!.isEmpty())
                    if (it.page != null) {
                        totalPages = it.page!!
                    }
                    if (it.current_page != null) {
                        currentPage = it.current_page!!
                    }
                    if (!it.contests.isNullOrEmpty()) {
                        // The list is copied so the LiveData emits a new instance rather than the
                        // mutated previous one.
                        winnerList.value = ArrayList(winnerList.value ?: arrayListOf()).apply {
                            addAll(response.value!!.contests!!)
                        }
                    }
                    // For example, current_page 1 with page 3 gives isLastPage false and
                    // currentPage 2. Then current_page 3 gives true and currentPage 4.
                    isLastPage = currentPage >= totalPages
                    currentPage++

                }
            } else if (response is Result.Failure) {
                progressVisibility.value = false
                isLoading = false
                // currentPage is not advanced here, so the next call retries the same page.
                isEmpty.value = (currentPage == 1)
            }

        }
    }

}
