/*
 * Loads article lists for the UI as LiveData streams that run on the IO dispatcher. Each call
 * builds a fresh liveData block that first emits a loading state and reads a token from the
 * RemoteDataSource singleton. It then asks the repository for topics or articles using the URL and
 * token, and emits either success with the list or an error. HTTP failures report the server's
 * error body text, and other failures report the exception message, with a fixed fallback when
 * either is absent.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.ViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.RemoteDataSource
import com.online.AndroidJalratix.EnglishRevamp.Data.Repository.TopicsListingRepository
import com.online.AndroidJalratix.EnglishRevamp.Utils.Resource
import com.online.AndroidJalratix.beans.ArticleMainObject
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException
import retrofit2.Response

class TopicsListingViewModel  constructor(val repository: TopicsListingRepository): ViewModel() {

    /**
     * Each call returns a new LiveData, so every call starts its own load once that LiveData is
     * observed.
     */
    suspend fun getTopicsListing(url: String) : LiveData<Resource<List<ArticleMainObject>>> {
        return liveData(Dispatchers.IO) {
            println("Topics listing !isfromsideMenu "+url);
            emit(Resource.loading(data = null))

            // The token is read once per load and passed to the repository together with the URL.
            val checkToken = RemoteDataSource.getinstance().checkToken()

            try
            {
                val list = repository.getTopicsListing(url,checkToken)
                emit(Resource.success(data = list))
            }
            catch (exception: Exception) {

                if (exception is HttpException) {
                    val response: Response<*>? = exception.response()
                    // If the response or its error body is absent, the fixed message is used
                    // instead.
                    val errorMessage= response?.errorBody()?.string() ?: "Error Occurred!"
                    emit(Resource.error(data = null, message = errorMessage ))
                }
                else
                {
                    emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
                }

            }

        }

    }

    /**
     * Follows the same flow as getTopicsListing, but fetches through repository.getArticles.
     */
    suspend fun getArticleListing(url: String) : LiveData<Resource<List<ArticleMainObject>>> {
        return liveData(Dispatchers.IO) {
            println("TopicsListingFromTopNews jordan "+url);
            emit(Resource.loading(data = null))

            val checkToken = RemoteDataSource.getinstance().checkToken()

            try
            {
                val list = repository.getArticles(url,checkToken)
                emit(Resource.success(data = list))
            }
            catch (exception: Exception) {

                if (exception is HttpException) {
                    val response: Response<*>? = exception.response()
                    val errorMessage= response?.errorBody()?.string() ?: "Error Occurred!"
                    emit(Resource.error(data = null, message = errorMessage ))
                }
                else
                {
                    emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
                }

            }

        }

    }

}
