/*
 * Exposes an article-list fetch as LiveData. It emits a loading Resource first and then either the
 * repository's article list as success or an error Resource carrying a message. The work runs on
 * Dispatchers.IO inside the liveData builder.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.ArticleDetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.RemoteDataSource
import com.online.AndroidJalratix.EnglishRevamp.Data.Repository.TopNewsPageRepository
import com.online.AndroidJalratix.EnglishRevamp.Utils.Resource
import com.online.AndroidJalratix.beans.ArticleMainObject
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException

class FeedListingViewModel(val repository: TopNewsPageRepository) : ViewModel() {
    /**
     * The returned LiveData runs its block only once it is observed, so nothing is fetched until
     * then.
     */
    suspend fun getFeeds(url: String): LiveData<Resource<List<ArticleMainObject>>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            // The token map is read outside the try, so an exception here is not turned into an
            // error Resource.
            val checktoken:HashMap<String,String> = RemoteDataSource.getinstance().checkToken()
            try {
                emit(Resource.success(data = repository.getArticles(url,checktoken)))
            } catch (exception: Exception) {
                if (exception is  HttpException) {
                    // An HTTP failure reports the server's error body text, and falls back to
                    // "Error Occurred!" when the response or body is absent.
                    val errorResponse = exception.response()?.errorBody()?.string()
                    emit(Resource.error(data = null, message = errorResponse ?: "Error Occurred!"))
                } else
                    emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }
}
