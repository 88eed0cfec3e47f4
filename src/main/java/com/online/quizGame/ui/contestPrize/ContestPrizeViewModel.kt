/*
 * Loads prize details for the dialog and holds the state the dialog shares with it. getPrizeInfo
 * sends wid to GameRepository.getPrize inside viewModelScope. It shows progress while the call
 * runs and publishes a successful result in data. couponCode is filled by the dialog, not by this
 * class.
 */
package com.online.quizGame.ui.contestPrize

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.online.commons.data.network.Result
import com.online.quizGame.data.model.ModelContestPrize
import com.online.quizGame.data.repository.GameRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class ContestPrizeViewModel@Inject constructor(
    private val repository: GameRepository
) : ViewModel() {

    var couponCode = ""
    var wid = ""
    val progressVisibility = MutableLiveData(true)
    val data = MutableLiveData<ModelContestPrize?>(null)

    fun getPrizeInfo() {
        viewModelScope.launch {
            progressVisibility.value = true
            val post = hashMapOf(
                "wid" to wid
            )
            when (val response = repository.getPrize(post)) {
                is Result.Success -> {
                    progressVisibility.value = false
                    // A Success with a null value leaves data unchanged, so the observer gets
                    // nothing new.
                    response.value?.let { data.value = it }
                }
                is Result.Failure -> {
                    // On failure only the progress flag is cleared, and data keeps any earlier
                    // value.
                    progressVisibility.value = false
                }
                else -> {}
            }
        }
    }
}
