/*
 * Loads one page of the video feed through the repository on the IO dispatcher and exposes the
 * outcome as LiveData. Each run emits a loading state, then either the fetched listing as success
 * or an error message. The page number selects the feed file, relative paths get a fixed host, and
 * a token header from RemoteDataSource goes with the request.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.ViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.RemoteDataSource
import com.online.AndroidJalratix.EnglishRevamp.Data.Repository.VideoFeedListRepository
import com.online.AndroidJalratix.EnglishRevamp.Utils.Resource
import com.online.AndroidJalratix.beans.VideoFeedListing
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException

class VideoFeedListViewModel(val respository: VideoFeedListRepository) : ViewModel() {

    /**
     * Each call returns a new LiveData whose block starts only once it has an active observer.
     */
    suspend fun getVideoFeedList(urls: String, count: Int?):
            LiveData<Resource<VideoFeedListing>> {
        val postUrl = urls
        return liveData(Dispatchers.IO) {
            var localurl = postUrl
            emit(Resource.loading(null))
            try {

                // Pages other than the first are served from "feed.<page>.json"
                if (count != 1) {
                    // With count 3, a path ending in feed.json becomes feed.3.json; a URL lacking
                    // that name stays unchanged.
                    localurl = postUrl.replace("feed.json", ("feed.${count}.json"))
                }

                val header = RemoteDataSource.getinstance().checkToken()

                emit(
                    Resource.success(
                        if (localurl.contains("https://", false)) {
                            respository.getVideoFeedList(localurl, header)
                        } else {
                            respository.getVideoFeedList(("https://feeds.newsapp.example" + localurl), header)
                        }
                    ),
                )

            } catch (exception: Exception) {
                // HTTP failures report the raw error body; other exceptions, including a failed
                // token check, report their message.
                if (exception is HttpException) {
                    val error =
                        exception.response()?.errorBody()?.string() ?: "Error Occurred!"
                    emit(
                        Resource.error(
                            data = null,
                            message = error
                        )
                    )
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


}
