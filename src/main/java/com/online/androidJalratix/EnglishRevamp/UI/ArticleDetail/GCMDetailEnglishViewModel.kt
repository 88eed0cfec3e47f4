/*
 * Exposes two network lookups, notification detail and notification article detail, to the UI as
 * LiveData of Resource states. Each builds a LiveData that, once observed, emits loading, gets a
 * header map from RemoteDataSource, passes it with the url to the repository, and emits the result
 * as success. Failures become an error Resource that carries the HTTP error body or the exception
 * message.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.ArticleDetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.online.AndroidJalratix.EnglishRevamp.Data.Models.EnglishNotification.NotificationDetailResponse
import com.online.AndroidJalratix.EnglishRevamp.Data.Models.NotificationArticleDetail.NotificationArticleDetailResponse
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.RemoteDataSource
import com.online.AndroidJalratix.EnglishRevamp.Data.Repository.NotificationDetailRepository
import com.online.AndroidJalratix.EnglishRevamp.Utils.Resource

import kotlinx.coroutines.Dispatchers

import retrofit2.HttpException

class GCMDetailEnglishViewModel(private val repository: NotificationDetailRepository) : ViewModel() {


     /**
      * The liveData builder runs this block on the IO dispatcher only while the result is
      * observed, so loading always comes before success or error.
      */
     suspend fun getNotificationDetail(url:String):LiveData<Resource<NotificationDetailResponse>> = liveData (Dispatchers.IO){

        emit(Resource.loading(data = null))
        val options = RemoteDataSource.getinstance().checkToken()
        try {
            emit(Resource.success(data = repository.getNotificationDetail(url = url,headerMap = options)))
        }catch (exception: Exception){
            if (exception is HttpException){
                var err = "Error Occurred!"
                // On an HTTP failure the server's error body text becomes the message, and "Error
                // Occurred!" stays when there is no body.
                exception.response()?.errorBody()?.string()?.let {
                    err = it; }
                emit(Resource.error(data = null,message = err))
            }else
                emit(Resource.error(data = null,message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * Follows the same flow as getNotificationDetail for article detail responses.
     */
    suspend fun getNotificationArticleDetail(url:String):LiveData<Resource<NotificationArticleDetailResponse>> = liveData (Dispatchers.IO){

        emit(Resource.loading(data = null))
        val options = RemoteDataSource.getinstance().checkToken()
        try {
            emit(Resource.success(data = repository.getNotificationArticleDetail(url = url,headerMap = options)))
        }catch (exception: Exception){
            if (exception is HttpException){
                var err = "Error Occurred!"
                exception.response()?.errorBody()?.string()?.let {
                    err = it; }
                emit(Resource.error(data = null,message = err))
            }else
                emit(Resource.error(data = null,message = exception.message ?: "Error Occurred!"))
        }
    }

}
