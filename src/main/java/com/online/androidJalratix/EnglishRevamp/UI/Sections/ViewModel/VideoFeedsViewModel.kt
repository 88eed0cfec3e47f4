/*
 * Exposes two video feed loads as LiveData streams built with the liveData builder on
 * Dispatchers.IO, and the block runs once the returned LiveData gains an active observer. Each
 * stream emits a loading Resource first, then gets authorization headers from the RemoteDataSource
 * singleton, asks the repository for the list and emits a success Resource. Any exception becomes
 * an error Resource instead. An HttpException carries the server's error body text, and other
 * exceptions carry their message, with a fixed text as fallback.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.ViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.RemoteDataSource
import com.online.AndroidJalratix.EnglishRevamp.Data.Repository.VideoFeedsRepository
import com.online.AndroidJalratix.EnglishRevamp.Utils.Resource
import com.online.AndroidJalratix.beans.ShowCasePageObject
import com.online.AndroidJalratix.beans.videos.VideoFeed
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException

class VideoFeedsViewModel(val repository: VideoFeedsRepository) : ViewModel(){

    /**
     * Each call builds a new LiveData, so every call leads to its own request once observed.
     */
    suspend fun getVideoFeeds():
            LiveData<Resource<List<VideoFeed>>> = liveData(Dispatchers.IO){
        emit(Resource.loading(data = null))
        try {

            //for Authorization need remoteDataSource
            val headerMap = RemoteDataSource.getinstance().checkToken()

            emit(Resource.success(data = repository.getVideoFeeds("https://feeds.newsportal" +
                    ".example/content/mm/en/videos/videofeed/_jcr_content/col_top/brightcovejson.feed.json",headerMap)))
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

    /**
     * channelClicked goes to the repository unchanged, with headers from checkVideoToken rather
     * than the checkToken used for the general feed.
     */
    suspend fun getshowCaseVideoFeeds(channelClicked: String):
            LiveData<Resource<List<ShowCasePageObject>>> = liveData(Dispatchers.IO){
        emit(Resource.loading(data = null))
        try {

            //for Authorization need remoteDataSource
            @Suppress("UNCHECKED_CAST")
            val headerMap = RemoteDataSource.getinstance().checkVideoToken() as HashMap<String, String>

            emit(Resource.success(data = repository.getShowCaseVideo(channelClicked,headerMap)))
        }catch (exception:Exception){
            if(exception is HttpException) {
                val jObjError = exception.response()?.errorBody()?.string()?:"Error Occurred!"

                emit(Resource.error(data = null, message = jObjError))
            }else{
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }
}
