/*
 * Holds the article pager's state: a WebView refresh flag starting at false, and a token map. It
 * also exposes the session-data request as LiveData. The token map is fetched from the
 * RemoteDataSource singleton in a viewModelScope coroutine, both at construction and on every
 * getToken call. getSessionData builds a new LiveData on each call, and that LiveData runs the
 * repository request on the IO dispatcher. It emits loading first, then either success or error.
 */
package com.renvofen.English.UI.ArticleDetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.online.AndroidJalratix.EnglishRevamp.Data.Models.ArticleDetailResponse
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.RemoteDataSource
import com.online.AndroidJalratix.EnglishRevamp.Data.Repository.HomeRepository
import com.online.AndroidJalratix.EnglishRevamp.Utils.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException

class ArticlePagerViewModel(val homeRepository: HomeRepository) : ViewModel() {


    var updateWebView: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Nullable even though it starts set; the ?. writes below do nothing if it is ever set to
     * null.
     */
    var tokenLiveData: MutableLiveData<HashMap<String, String>>? = MutableLiveData()

    init {
        viewModelScope.launch {
            tokenLiveData?.value = RemoteDataSource.getinstance().checkToken()
        }
    }
    /**
     * The block runs only once the returned LiveData has an active observer, and each call makes
     * another request.
     */
    fun getSessionData(url: String, map: HashMap<String, String>): LiveData<Resource<ArticleDetailResponse>> {
        return liveData(Dispatchers.IO) {
            println("shareUrl NN $url")
            emit(Resource.loading(null))
            try {
                emit(Resource.success(homeRepository.getSessionData(url, map)))
            } catch (exception: Exception) {
                if (exception is HttpException) {
                    // For HTTP failures, the raw error body text becomes the message, falling back
                    // to "Error Occurred!" when there is no response or body.
                    val errorMessage =
                        exception.response()?.errorBody()?.string() ?: "Error Occurred!"
                    emit(Resource.error(data = null, message = errorMessage))
                } else {
                    emit(
                        Resource.error(
                            data = null,
                            message = exception.message ?: "Error Occurred!"
                        )
                    )
                }
            }
        }
    }


    /**
     * Repeats the fetch done in init; each call overwrites the previous token map.
     */
    fun  getToken() {
        viewModelScope.launch {
            tokenLiveData?.value = RemoteDataSource.getinstance().checkToken()
        }
    }

}
