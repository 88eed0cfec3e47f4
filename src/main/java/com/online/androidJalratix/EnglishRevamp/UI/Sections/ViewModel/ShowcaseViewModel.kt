/*
 * Fetches a showcase listing as LiveData. It splices the given url fragment into a fixed feed
 * address and emits loading. It then passes that address and the checkToken map to
 * ShowcaseRepository, emitting the list as success or any failure as an error Resource.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.ViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.online.AndroidJalratix.EnglishRevamp.Data.Models.showcase.ShowCaseResponse
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.RemoteDataSource
import com.online.AndroidJalratix.EnglishRevamp.Data.Repository.ShowcaseRepository
import com.online.AndroidJalratix.EnglishRevamp.Utils.Resource

import kotlinx.coroutines.Dispatchers

import retrofit2.HttpException

class ShowcaseViewModel(
    val repository: ShowcaseRepository
): ViewModel() {
    suspend fun getShowCaseListing(url:String):LiveData<Resource<List<ShowCaseResponse>>> {

        return liveData(Dispatchers.IO) {
            // The argument is inserted with no separator, so "/sports" gives
            // "...hybrid_feed_channel/sports.feed.json".
            val newUrl="https://feeds.news.example/content/mm/en/public-feed-configurtations/hybrid-feed/_jcr_content/sectionparsys/hybrid_feed_channel"+url+".feed.json"
            emit(Resource.loading(data = null))
            // This call sits outside the try block, so an exception it throws is not converted to
            // an error Resource and instead leaves the liveData block.
            val hashMap = RemoteDataSource.getinstance().checkToken()
            try {
                emit(Resource.success(data = repository.getShowCaseListing(newUrl,hashMap)))
                // Runs only after the repository call returns and the success value has been
                // emitted.
                println("getShowCaseListing "+newUrl)
            }
            catch (exception: Exception) {
                // HTTP errors report the response error body when present; other exceptions report
                // their own message, with the same fallback text.
                when (exception) {
                    is HttpException -> {
                        emit(
                            Resource.error(
                                data = null,
                                message = exception.response()?.errorBody()?.string() ?: "Error Occurred!"
                            )
                        )
                    }
                    else -> emit(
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
