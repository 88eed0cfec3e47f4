/*
 * Exposes three network fetches (home sections, article lists and flash news) as LiveData streams
 * that each run on the IO dispatcher. Every stream first emits a loading state. It then gets a
 * token from the RemoteDataSource singleton through checkToken and passes it, with a URL, to the
 * repository. Finally it emits either the repository result as success or an error message.
 * getArticles also builds a full feed URL from a channel path and the language before fetching.
 * Each call builds a new LiveData, so observers of an earlier call receive no later results.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.ViewModel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.Gson
import com.online.AndroidJalratix.EnglishRevamp.Data.Models.FlashnewsResponse
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.RemoteDataSource
import com.online.AndroidJalratix.EnglishRevamp.Data.Repository.HomeFeedsFragmentRepository
import com.online.AndroidJalratix.EnglishRevamp.Utils.Resource
import com.online.AndroidJalratix.beans.ArticleMainObject
import com.online.AndroidJalratix.beans.home.HomeSection
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException

/**
 * All data comes from the injected repository; the view model keeps no other state between calls.
 */
class HomeFeedsViewModel( private val repository: HomeFeedsFragmentRepository
) : ViewModel() {

    /**
     * The block starts once the returned LiveData gets an active observer, and observers see
     * loading first, then exactly one success or error.
     */
    suspend fun getHomeFeeds(url: String): LiveData<Resource<List<HomeSection>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            (RemoteDataSource.getinstance()).checkToken().also {
                emit(Resource.success(data = repository.getHomeFeeds(url, it)))
            }
        } catch (exception: Exception) {
            var errorResponse = exception.message ?: "Error Occurred!"
            // An HTTP failure reports the server's error body instead of the exception message; a
            // non-HTTP exception with a null message gets the fallback text.
            if (exception is HttpException) {
                val errorBody = exception.response()?.errorBody()
                // string() consumes the body stream, so it is read just once here; a missing body
                // yields the fallback text.
                errorResponse = errorBody?.string() ?: "Error Occurred!"
            }
            emit(Resource.error(data = null, message = errorResponse))
        }
    }
    suspend fun getArticles(channelClicked: String, lang: String, count: String, currentPos: String, typ: String): LiveData<Resource<List<ArticleMainObject>>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            val token = (RemoteDataSource.getinstance()).checkToken()

            try {
                // Full feed URLs are used as they are; channel paths get the feed prefix for the language
                val articleUrl = when {
                    channelClicked.contains("http://mobilenews.newsportal.example/v3/channels/")||
                    channelClicked.contains("https://feeds.newsportal.example/content/mm/en/tag-result-page/jcr:content/col_leftparaside/tagresults.feed.")||
                            channelClicked.contains("https://feeds-mm.newsportal.example/content/mm/ml/tag-results/jcr:content/col_leftparaside/tagresults.feed.") -> {
                        channelClicked
                    }
                    else -> {
                        // For lang "cy" the public-feeds prefix is used and count is embedded in
                        // the URL.
                        if (lang=="cy"){
                            // takeUnless gives null for the TV listing, multimedia-section and TV
                            // feed-section paths, sending them to the when below. Any other path
                            // is wrapped: "/news" with count "20" becomes
                            // …feed_listing/news.feed.20.json.
                            channelClicked.takeUnless { channelClicked.contains("https://feeds-tv.tvportal.example/videos/jcr:content/col_top/feed_listing") ||
                                    channelClicked.contains("/par/feed_multimedia_sect")|| channelClicked.contains("https://feeds-tv.tvportal.example/content/mm/mnews/public-feed-configurations/public-feed-videos-revised/jcr:content/col_top/feed_listing/par/feed_section")}?.let {
                                "https://feeds-mm.newsportal.example/content/mm/ml/public-feed-configurations/public-feeds/_jcr_content/col_top/feed_listing${channelClicked}.feed.${count}.json"
                            } ?:
                            when (channelClicked) {
                                "/par/feed_multimedia_sect" ->{
                                    "https://feeds-mm.newsportal.example/content/mm/ml/public-feed-configurations/public-feeds/_jcr_content/col_top/feed_listing$channelClicked${".feed."}$count${".json"}"
                                }
                                else -> {

                                    // A value that merely contains one of the excluded fragments,
                                    // such as a full TV feed URL, passes through unchanged. Only
                                    // the exact multimedia path gets the prefix.
                                    channelClicked
                                }
                            }

                        }else{
                            // Outside "cy" the hybrid-feed prefix is used and count is ignored:
                            // "/sports" becomes …hybrid_feed_channel/sports.feed.json.
                            channelClicked.takeUnless { channelClicked.contains("https://feeds-tv.tvportal.example/videos/jcr:content/col_top/feed_listing") ||
                                    channelClicked.contains("/par/feed_multimedia_sect")
                            }?.let {
                                "https://feeds.newsportal.example/content/mm/en/public-feed-configurtations/hybrid-feed/_jcr_content/sectionparsys/hybrid_feed_channel${channelClicked}.feed.json"
                            } ?:
                            when (channelClicked) {
                                "/par/feed_multimedia_sect" ->{
                                    "https://feeds.newsportal.example/content/mm/en/public-feed-configurtations/hybrid-feed/_jcr_content/sectionparsys/hybrid_feed_channel${channelClicked}.feed.json"
                                }
                                else -> {

                                    // Full TV listing URLs, or any value containing the multimedia
                                    // fragment without equalling it, are fetched as given.
                                    channelClicked
                                }
                            }

                        }

                    }
                }

                Log.e("articleUrl", articleUrl)
                emit(Resource.success(repository.getArticles(articleUrl, token)))
            } catch (exception: Exception) {
                var errorResponse = exception.message ?: "Error Occurred!"
                if (exception is HttpException) {
                    val errorBody = exception.response()?.errorBody()
                    errorResponse = errorBody?.string() ?: "Error Occurred!"
                }
                emit(Resource.error(data = null, message = errorResponse))
            }
        }

    suspend fun getFlashNews(url: String): LiveData<Resource<FlashnewsResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        // Gson serializes the URL as a quoted JSON string before it is printed.
        println("getFlashNews " + Gson().toJson(url))
        (RemoteDataSource.getinstance()).checkToken().also {
            try {
                emit(Resource.success(data = repository.getFlashNews(url, it)))
            } catch (exception: Exception) {
                var errorResponse = exception.message ?: "Error Occurred!"
                if (exception is HttpException) {
                    val errorBody = exception.response()?.errorBody()
                    errorResponse = errorBody?.string() ?: "Error Occurred!"
                }
                emit(Resource.error(data = null, message = errorResponse))
            }
        }
    }
}
