/*
 * Wraps a single cricket fetch in LiveData. Observers first get loading, then either success with
 * the repository's raw response body or an error with a message.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.ViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.online.AndroidJalratix.EnglishRevamp.Data.Repository.CricketRepository
import com.online.AndroidJalratix.EnglishRevamp.Utils.Resource

import kotlinx.coroutines.Dispatchers

import okhttp3.ResponseBody

import retrofit2.HttpException

class CricketViewModel(val respository: CricketRepository) : ViewModel() {
    fun getCricket(url: String): LiveData<Resource<ResponseBody>> {
        // The block runs on the IO dispatcher once the LiveData has an active observer. Each call
        // builds new LiveData, so each call fetches again.
        return liveData(Dispatchers.IO){
            emit(Resource.loading(data = null))
            try {
                emit(Resource.success(data= respository.getCricket(url)))
            }catch (e:Exception){
                // For HTTP failures the message is the server's error body text. Other exceptions
                // use their own message. Both fall back to "Error Occurred!".
                if (e is HttpException) {
                    val errorBody = e.response()?.errorBody()?.string() ?: "Error Occurred!"
                    emit(Resource.error(data = null, message = errorBody))
                } else
                    emit(Resource.error(data = null, message = e.message ?: "Error Occurred!"))
            }
        }
    }
}
