/*
 * Builds a LiveData stream for a showcase page. On the IO dispatcher it first emits a loading
 * state and fetches a map from checkToken. It then picks a path by the channel URL and the
 * language. Any exception raised along the way becomes an error Resource, including a failed
 * number parse of countString.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.ViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.RemoteDataSource
import com.online.AndroidJalratix.EnglishRevamp.Data.Repository.ShowCasePageRepository
import com.online.AndroidJalratix.EnglishRevamp.Utils.Resource

import kotlinx.coroutines.Dispatchers

import retrofit2.HttpException

class ShowCasePageFragmentViewModel(
    val showCasePageRepository: ShowCasePageRepository
): ViewModel() {

    suspend fun getShowCasePageArticles(channelClicked: String,
                                        lang:String,
                                        countString:String,
                                        currentPosString: String
    ):LiveData<Resource<*>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                val hashmap = RemoteDataSource.getinstance().checkToken()
                // An exact match on the video feed URL takes precedence over both the district
                // check and the language check.
                if (channelClicked == "https://feeds-tv.news.example/content/mm/mnews/public-feed-configurations/public-feed-videos-revised/jcr:content/col_top/feed_listing/par/feed_section.feed.json") {
                    // the video feed needs no further handling here
                } else if (channelClicked.contains("default_district_name")) {
                    // A channel such as "backend<>district<>x" splits into three parts; with two
                    // or fewer parts this branch does nothing.
                    val splitUrl: Array<String> = channelClicked.split("<>".toRegex()).toTypedArray()
                    if (splitUrl.size > 2) {
                        val backendName: String = splitUrl[0]
                        val districtName: String = splitUrl[1]
                        // A non-numeric countString such as "ten" throws NumberFormatException
                        // here, which the catch below turns into an error Resource carrying that
                        // exception's message.
                        countString.toInt()
                    }
                } else if (lang == "cy") {
                    countString.toInt()
                }
            } catch (exception: Exception) {
                when (exception) {
                    is HttpException -> {
                        // For HTTP failures the server's error body text is preferred; without a
                        // response or body, the fixed fallback message is used.
                        emit(
                            Resource.error(
                                data = null,
                                message = exception.response()?.errorBody()?.string()?:"Error Occurred!"
                            )
                        )
                    }
                    else -> emit(Resource.error(data = null, message = exception.message?:"Error Occurred!"))
                }
            }
        }
    }
}
