/*
 * Polls the game repository for the live draw result and exposes it as LiveData for a waiting
 * screen. Callers set cidHash and randomHash before calling pollGameResults. A successful response
 * with a non-null value is stored in DataContainer.liveDrawResponse and updates isDrawn and
 * percent. Failure and Loading results leave every field as it was, so each call is a single poll.
 */
package com.online.quizGame.ui.gameWaiting

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.online.commons.data.network.Result
import com.online.quizGame.R
import com.online.quizGame.data.repository.GameRepository
import com.online.quizGame.ui.DataContainer
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import javax.inject.Inject

class GameResultWaitingViewModel @Inject constructor(
    private val repository: GameRepository,
    @ApplicationContext context: Context
) : ViewModel() {
    var loaderVisibility: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * Holds 100 until the first successful response replaces it.
     */
    var percent: MutableLiveData<Int> = MutableLiveData(100)
    var title: MutableLiveData<String> = MutableLiveData("")
    var desc: MutableLiveData<String> =
        MutableLiveData(context.getString(R.string.txt_thanks_for_participating))
    val isDrawn: MutableLiveData<Boolean> = MutableLiveData(false)
    var cidHash: String? = null
    var randomHash: String? = null
    var isAlreadyPlayed: Boolean = false

    fun pollGameResults() {
        viewModelScope.launch {

            // A null hash is sent as an empty value.
            val data = hashMapOf(
                "cid_hash" to cidHash.orEmpty(),
                "random_hash" to randomHash.orEmpty()
            )

            // The repository call suspends inside viewModelScope, so the request is cancelled if
            // the ViewModel is cleared.
            when (val response = repository.pollGameResults(data)) {
                is Result.Success -> {
                    response.value?.let {
                        DataContainer.liveDrawResponse = it
                        // postValue is applied asynchronously, so the log below may still show the
                        // previous isDrawn value.
                        isDrawn.postValue(response.value?.drawn)
                        Log.d("http", "isDrawn.value == (${isDrawn.value}): ")
                        Log.d(
                            "http",
                            "percent.value = (${(response.value?.timeLeft ?: "0").toInt()}): "
                        )
                        // A missing timeLeft gives 100, and "42" gives 42; text that is not an
                        // integer makes toInt throw.
                        percent.value = (response.value?.timeLeft ?: "100").toInt()
                    }
                }

                is Result.Failure -> {}

                is Result.Loading -> {}
            }
        }


    }
}
