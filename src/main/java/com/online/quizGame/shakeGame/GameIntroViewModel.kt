/*
 * Hilt-provided view model that fetches contest intro data and registers a push token through the
 * game repository. It publishes each outcome as LiveData for the screen to observe. Both calls run
 * in viewModelScope, so they are cancelled when the view model is cleared and resume on the main
 * thread. That is why the results can be assigned with value rather than postValue.
 */
package com.online.quizGame.shakeGame

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.online.commons.data.network.Result
import com.online.commons.utils.Logger
import com.online.commons.utils.UserPreferences
import com.online.quizGame.data.model.info.GameInitialResponseWithoutLogin
import com.online.quizGame.data.model.user.RegistrationResponse
import com.online.quizGame.data.repository.GameRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class GameIntroViewModel @Inject constructor(
    private val repository: GameRepository,
    private val userPreferences: UserPreferences
) : ViewModel() {


    private val _gameInfo = MutableLiveData<GameInitialResponseWithoutLogin>()
    val gameInfo: LiveData<GameInitialResponseWithoutLogin>
        get() = _gameInfo

    /**
     * Holds the whole Result, so observers see failures as well as successes.
     */
    private var _regInfo= MutableLiveData<Result<RegistrationResponse>>()
    val regInfo : LiveData<Result<RegistrationResponse>>
        get() = _regInfo

    fun callGameFcmRegister(fcmToken: String)
    {
        Logger.d("fcm token received ${fcmToken}")
        viewModelScope.launch {
            _regInfo.value = repository.callGameRegistration(hashMapOf("fcmToken" to fcmToken))

        }
    }


    fun getGameInfo(cid: String) {
        Logger.d("inside getGameInfo")
        viewModelScope.launch {
            when (val result = repository.getContestInitialRequest(cid)) {
            is Result.Success -> {
                // Only successes update gameInfo; failure and loading leave the last published
                // value in place.
                _gameInfo.value = result.value!!
            }
            is Result.Failure -> {

            }
            is Result.Loading -> {

            }
            }
        }
    }



}
