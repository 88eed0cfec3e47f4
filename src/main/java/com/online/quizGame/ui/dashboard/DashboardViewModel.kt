/*
 * Loads the contest dashboard from GameRepository in a coroutine and spreads the result over
 * LiveData fields the screen observes. These are the model, a spinner flag, section visibility
 * flags and an empty-state message. getDashBoard must be called to fill them; until then the
 * spinner flag is true and the message is already set.
 */
package com.online.quizGame.ui.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.online.commons.data.network.Result
import com.online.quizGame.data.model.dashboard.ModelContestDashBoard
import com.online.quizGame.data.repository.GameRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class DashboardViewModel @Inject constructor(
    private val repository: GameRepository
) :
    ViewModel() {
    val dashBoardData = MutableLiveData<ModelContestDashBoard>()
    val contextWonVisibility = MutableLiveData(false)
    val contextWonMoreVisibility = MutableLiveData(false)
    val errorText = MutableLiveData("Start playing to view your points on the dashboard")
    val progressVisibility = MutableLiveData(true)
    val myParticipationVisibility = MutableLiveData(false)

    /**
     * Runs in viewModelScope, so work stops when the ViewModel is cleared; each call shows the
     * spinner again and overwrites the fields.
     */
    fun getDashBoard() {
        viewModelScope.launch {
            progressVisibility.value = true
            when (val response = repository.getDashBoard()) {
                is Result.Success -> {
                    progressVisibility.value = false
                    response.value?.let {
                        dashBoardData.value = (it)
                        // A flag is true only for a non-empty list: a null contestsWon, null
                        // contests or empty list all give 0, and 0 > 0 is false.
                        contextWonVisibility.value =
                            (it.contestsWon?.contests?.size ?: 0 > 0)
                        myParticipationVisibility.value =
                            (it.myParticipations?.size ?: 0 > 0)
                        // Null when contestsWon is null, so observers may see null besides true
                        // and false.
                        contextWonMoreVisibility.value = (it.contestsWon?.more)
                        // Reads the two flags set just above, so this must stay after them.
                        errorText.value =( if (contextWonVisibility.value == false &&
                            myParticipationVisibility.value == false
                        ) {
                            "Start playing to view your points on the dashboard"
                        } else {
                            ""
                        })
                    }
                }
                is Result.Failure -> {
                    // Only the spinner is hidden; the model, flags and message keep earlier
                    // values.
                    progressVisibility.value = false
                }
                is Result.Loading -> {
                }
            }
        }
    }

}
