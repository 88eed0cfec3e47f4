/*
 * Wraps one weather request in a LiveData on Dispatchers.IO that emits loading and then either
 * success with the repository's raw ResponseBody or an error Resource. Unlike the video feeds, no
 * authorization headers are added here.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.ViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.online.AndroidJalratix.EnglishRevamp.Data.Repository.Weatherrepository
import com.online.AndroidJalratix.EnglishRevamp.Utils.Resource
import kotlinx.coroutines.Dispatchers
import okhttp3.ResponseBody
import retrofit2.HttpException

class WeatherViewModel (val repository: Weatherrepository): ViewModel() {

    /**
     * The url is passed through unchanged, and the ResponseBody reaches observers unread.
     */
    fun getWeather(url :String):
            LiveData<Resource<ResponseBody>> = liveData(Dispatchers.IO){
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = repository.getWeather(url)))
        }catch (exception:Exception){
            if(exception is HttpException) {
                //for getting the 'content' message from server if server side error occurred
                val jObjError = exception.response()?.errorBody()?.string()?:"Error Occurred!"
                emit(Resource.error(data = null, message = jObjError))

            }
            else{
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }
}
