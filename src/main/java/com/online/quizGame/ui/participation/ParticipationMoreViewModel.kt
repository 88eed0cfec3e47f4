/*
 * Requests one page of participations for the contest in cid and reports the outcome through
 * LiveData values the screen can observe. getParticipations builds the query from currentPage and
 * cid, and marks itself busy through isLoading. When the repository answers, it updates
 * progressVisibility, errorVisibility and particiationMore. The paging flags are plain fields, not
 * LiveData.
 */
package com.online.quizGame.ui.participation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.online.commons.data.network.Result
import com.online.quizGame.data.model.dashboard.ModelParticiationMore
import com.online.quizGame.data.model.dashboard.Participation
import com.online.quizGame.data.repository.GameRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class ParticipationMoreViewModel @Inject constructor(private val repository: GameRepository) : ViewModel() {

    val participationList = ArrayList<Participation>()

    var isLoading = false
    var isLoadingAdded = false
    var isLastPage = false

    val errorVisibility: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Starts true, so the progress indicator is shown before the first answer arrives.
     */
    val progressVisibility: MutableLiveData<Boolean> = MutableLiveData(true)
    var particiationMore = MutableLiveData<ModelParticiationMore>(null)

    var currentPage = 1

    var totalPages = 1


    var cid = ""

    fun getParticipations(showProgress: Boolean) {
        // Set until the answer comes, so the list's scroll asks for no page a second time.
        isLoading = true
        viewModelScope.launch {
            // With showProgress false, the indicator is left as it is.
            if (showProgress) progressVisibility.value = true
            // For example, currentPage 2 and cid "c1" give the query page=2, cid=c1.
            val map = HashMap<String, String>()
            map["page"] = currentPage.toString()
            map["cid"] = cid
            when (val value = repository.getDashBoard(mQueryMap = map)) {
                is Result.Failure -> {
                    isLoading = false
                    progressVisibility.value = false
                    // The error view is shown only when participationList is empty, so items
                    // already shown stay visible after a later failure.
                    if (participationList.size == 0) errorVisibility.value = true
                }

                is Result.Loading -> {
                }

                is Result.Success -> {
                    isLoading = false
                    progressVisibility.value = false
                    errorVisibility.value = false
                    val body = value.value
                    // A null body leaves particiationMore unchanged, so observers never receive
                    // null from a success.
                    if(body!=null){
                        particiationMore.value = body
                    }
                }
            }
        }
    }
}
