/*
 * Fetches a token from CommentRepository on a background coroutine and publishes it through
 * LiveData for observers. Only a successful result with a non-null value reaches vukleTokenData.
 * Failure and loading results leave it unchanged.
 */
package com.online.androidJalratix.ui.main.comment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.online.androidJalratix.data.models.VukleTokenResponse
import com.online.androidJalratix.data.repository.CommentRepository
import com.online.commons.data.network.Result

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CommentViewModel @Inject constructor(val repository: CommentRepository) : ViewModel() {

    val vukleTokenData = MutableLiveData<VukleTokenResponse?>()
    /**
     * The work runs on the IO dispatcher, so the value is posted rather than set. The returned Job
     * is cancelled along with viewModelScope.
     */
    fun getVukleToken() = viewModelScope.launch(Dispatchers.IO) {
        val vukleToken = repository.getVukleToken()
        if (vukleToken is Result.Success) {
            vukleToken.value?.let {
                vukleTokenData.postValue(it)
            }
        } else if (vukleToken is Result.Failure) {

        } else if (vukleToken is Result.Loading) {

        }
    }
}
