/*
 * Builds the contest dashboard's tab titles and loads the signed-in contest user for the screen.
 * At construction it reads the shared DashboardDataContainer.dashboard and turns its flags into
 * titles. getUserData fetches the user through GameRepository in viewModelScope, publishes it to
 * userDataLiveData and DataContainer, and clears the progress flag. sendCongratsShownData posts a
 * fixed flag to the repository and ignores the result.
 */
package com.online.quizGame.ui.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.online.commons.data.DashboardDataContainer
import com.online.commons.data.model.advts.Dashboard
import com.online.commons.data.network.Result
import com.online.commons.utils.Logger
import com.online.commons.utils.UserPreferences
import com.online.quizGame.data.model.dashboard.ModelDashboardTitle
import com.online.quizGame.data.model.user.ContestUser
import com.online.quizGame.data.repository.GameRepository
import com.online.quizGame.ui.DataContainer

import javax.inject.Inject

import kotlinx.coroutines.launch

class ContestDashBoardViewModel  @Inject constructor(private val repository: GameRepository,private val userPreferences: UserPreferences,
) : ViewModel() {

    var selectedTitleIndex = 0
    var userDataLiveData = MutableLiveData<ContestUser>(null)
    /**
     * Starts true and is set false only after a successful fetch with a non-null user; a failure
     * leaves it true.
     */
    var userProgress = MutableLiveData<Boolean>(true)
    var getNewData = MutableLiveData<Boolean>(false)
    var dashBoardData: Dashboard?=null
    var titleList = ArrayList<ModelDashboardTitle>()

    var points= MutableLiveData("")

    /**
     * Always adds "Dashboard" and "Daily Winners", then adds Monthly, Lucky and District only when
     * that flag is exactly true. With monthly=true, lucky=false and district=true, the list is
     * four titles; a null dashboard gives two.
     */
    private fun createTitleList(){

        // Read once at construction, so later changes to the container do not reach this list.
        dashBoardData= (DashboardDataContainer.dashboard)
        var title = ModelDashboardTitle("Dashboard", true)
        titleList.add(title)
        title = ModelDashboardTitle("Daily Winners")
        titleList.add(title)

        if (dashBoardData?.monthly == true) {
             title = ModelDashboardTitle("Monthly Winners")
            titleList.add(title)
        }
        if (dashBoardData?.lucky == true) {
             title = ModelDashboardTitle("Lucky Winners")
            titleList.add(title)
        }
        if (dashBoardData?.district == true) {
             title = ModelDashboardTitle("District Winners")
            titleList.add(title)
        }
    }
    /**
     * This block sits after the property declarations because titleList must already be
     * initialised when createTitleList adds to it.
     */
    init {
        createTitleList()
    }

    fun sendCongratsShownData() {
        viewModelScope.launch {
            val map = hashMapOf<String, String>()
            map["congrats"] = "true"
            // Sends {"congrats": "true"}; the returned value is not used.
            repository.callCongratsAlreadyShown(map)
        }
    }

    fun getUserData() {
        Logger.g("getContestUser   fetching data")
        viewModelScope.launch {
            when (val result = repository.getContestUserDetails()) {
                is Result.Success -> {
                    // A Success with a null value changes nothing, so progress stays shown.
                    result.value?.let {
                        Logger.g("getContestUser  success fetching datta")
                        userDataLiveData.value = it
                        // Also stored globally so code that reads DataContainer gets the same
                        // user.
                        DataContainer.contestUser=it
                        userProgress.value = false
                    }
                }

                is Result.Failure -> {
                    // Failure is only logged; no LiveData is updated.
                    Logger.g("getContestUser  failurre fetching datta" + result.errorCode + "," + result.errorBody)
                }

                is Result.Loading -> {
                }
            }
        }
    }
}
