/*
 * Loads the player's answers from GameRepository for the current hashKey and exposes them, with
 * loading and error flags, as LiveData. getMyAnswers starts a coroutine that raises the progress
 * flag and awaits the repository. It then clears progress and either publishes the list or sets
 * the error flag; a Success carrying no list also counts as an error.
 */
package com.online.quizGame.ui.myAnswers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.online.commons.data.network.Result
import com.online.quizGame.data.model.liveDraw.MyAnswers
import com.online.quizGame.data.repository.GameRepository

import javax.inject.Inject

import kotlinx.coroutines.launch

class MyAnswersViewModel @Inject constructor(private val repository: GameRepository) : ViewModel() {

    var myAnswers = MutableLiveData<ArrayList<MyAnswers>>(ArrayList())
    var progressVisibility = MutableLiveData<Boolean>(false)
    var errorVisibility = MutableLiveData<Boolean>(false)
    /**
     * Sent as the "hash_key" request parameter; set it before calling getMyAnswers.
     */
    var hashKey = ""

    // Renamed on the JVM to avoid clashing with the myAnswers property getter
    @JvmName("getMyAnswers_2")
    fun getMyAnswers() {
        viewModelScope.launch {
            progressVisibility.postValue(true)
            errorVisibility.postValue(false)
            repository.getMyAnswers(hashMapOf("hash_key" to hashKey)).apply {
                // Loading is ignored, so progress stays shown until Success or Failure arrives.
                when (this) {
                    is Result.Success -> {
                        progressVisibility.postValue(false)
                        value?.apply {
                            // Set directly rather than posted; viewModelScope resumes on the main
                            // thread, where setValue is allowed.
                            myAnswers.value = this
                            errorVisibility.postValue(false)
                        } ?: kotlin.run {
                            errorVisibility.postValue(true)
                        }
                    }
                    is Result.Failure -> {
                        progressVisibility.postValue(false)
                        errorVisibility.postValue(true)
                    }
                    is Result.Loading -> {
                    }
                }
            }
        }
    }
}
