/*
 * Provides two LiveData streams that load news feeds on the IO dispatcher. Each stream emits a
 * loading resource, fetches a token from RemoteDataSource, asks TopNewsPageRepository for data
 * using a URL and that token, and then emits success or error. getArticles first turns a channel
 * value, language and count into a feed URL, while getFlashNews uses its URL unchanged. The token
 * is fetched before the try block, so only failures in URL building and the repository call become
 * error resources.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.ViewModel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.Gson
import com.online.AndroidJalratix.EnglishRevamp.Data.Models.FlashnewsResponse
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.RemoteDataSource
import com.online.AndroidJalratix.EnglishRevamp.Data.Repository.TopNewsPageRepository
import com.online.AndroidJalratix.EnglishRevamp.Utils.Resource
import com.online.AndroidJalratix.beans.ArticleMainObject
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException

class TopNewsPageinViewPagerViewModel (val repository: TopNewsPageRepository): ViewModel() {


    /**
     * Each call returns a new LiveData whose block runs once it is observed. currentPos and typ
     * play no part in the result.
     */
    suspend fun getArticles(channelClicked:String,lang:String,count:String,currentPos:String,typ:String): LiveData<Resource<List<ArticleMainObject>>> = liveData(Dispatchers.IO) {

        emit(Resource.loading(data = null))
        val   sampleToken = RemoteDataSource.getinstance().checkToken()
        try {
            // Every branch below assigns this, so the empty value is never requested.
            var articleUrl = ""

            // Full feed URLs are used as they are; channel paths are expanded into a feed URL
            if(channelClicked.contains("http://mobilenews.newsportal.example/v3/channels/")){
                articleUrl = channelClicked
            }else if(channelClicked.contains("https://feeds.newsportal.example/content/mm/en/tag-result-page/jcr:content/col_leftparaside/tagresults.feed.") || channelClicked.contains("https://feeds-mm.newsportal.example/content/mm/ml/tag-results/jcr:content/col_leftparaside/tagresults.feed.")){
                articleUrl = channelClicked
            }else{
                // "cy" builds from the ml host and always puts count in the file name. Other
                // languages build from the en hybrid feed.
                if(lang =="cy"){
                    if(channelClicked.contains("https://feeds-tv.newschannel.example/videos/jcr:content/col_top/feed_listing"  ) ||
                        channelClicked.contains("/par/feed_multimedia_sect" ) ||  channelClicked.contains("https://feeds-tv.newschannel.example/content/mm/mnews/public-feed-configurations/public-feed-videos-revised/jcr:content/col_top/feed_listing/par/feed_section")){
                        articleUrl = channelClicked
                    }else {
                        articleUrl = "https://feeds-mm.newsportal.example/content/mm/ml/public-feed-configurations/public-feeds/_jcr_content/col_top/feed_listing" + channelClicked + ".feed." + count + ".json"
                    }
                    // An exact "/par/feed_multimedia_sect" already matched the contains check
                    // above and was kept as a bare path, so this line replaces it with a full URL.
                    // For example, count "10" gives
                    // ...feed_listing/par/feed_multimedia_sect.feed.10.json.
                    if(channelClicked=="/par/feed_multimedia_sect")articleUrl = "https://feeds-mm.newsportal.example/content/mm/ml/public-feed-configurations/public-feeds/_jcr_content/col_top/feed_listing"+ channelClicked+".feed." +count +".json"
                }else{
                    if (channelClicked.contains("https://feeds-tv.newschannel.example/videos/jcr:content/col_top/feed_listing") ||
                        channelClicked.contains("/par/feed_multimedia_sect"  )) {
                        articleUrl = channelClicked
                    } else {
                        // For count "1" the count is left out. "/x" gives
                        // ...hybrid_feed_channel/x.feed.json, and count "20" gives
                        // ...hybrid_feed_channel/x.feed.20.json.
                        if (count == "1") {
                            articleUrl =
                                "https://feeds.newsportal.example/content/mm/en/public-feed-configurtations/hybrid-feed/_jcr_content/sectionparsys/hybrid_feed_channel" + channelClicked + ".feed.json"
                        } else {
                            articleUrl =
                                "https://feeds.newsportal.example/content/mm/en/public-feed-configurtations/hybrid-feed/_jcr_content/sectionparsys/hybrid_feed_channel" + channelClicked + ".feed." + count + ".json"
                        }
                    }
                    // For an exact multimedia path on this branch, the earlier bare-path value is
                    // replaced by a URL without a count, whatever count holds.
                    if(channelClicked=="/par/feed_multimedia_sect")articleUrl = "https://feeds.newsportal.example/content/mm/en/public-feed-configurtations/hybrid-feed/_jcr_content/sectionparsys/hybrid_feed_channel"+ channelClicked+".feed.json"
                }
            }
            Log.e("articleUrl",articleUrl)
            val responseStatus =
                repository.getArticles(articleUrl,sampleToken)
            emit(Resource.success(data = responseStatus))

        } catch (exception: Exception) {

            // For HTTP failures the server's error body text becomes the message. If there is no
            // response or body, the fixed fallback text is used.
            if (exception is HttpException) {
                val errorBody = exception.response()?.errorBody()?.string() ?: "Error Occurred!"
                emit(Resource.error(data = null, message = errorBody))
            } else {
                // Other exceptions use their own message, or the same fallback when it is null.
                val msg = exception.message ?: "Error Occurred!"
                emit(Resource.error(data = null, message = msg))
            }
        }
    }

    /**
     * Follows the same loading, token, fetch and success-or-error sequence as getArticles, but
     * passes url through unchanged.
     */
    suspend fun getFlashNews(url:String): LiveData<Resource<FlashnewsResponse>> = liveData(Dispatchers.IO) {

        emit(Resource.loading(data = null))
        // Gson serialises the string, so the URL is printed inside quotes.
        System.out.println("getFlashNews " + Gson().toJson(url))
        val   sampleToken = RemoteDataSource.getinstance().checkToken()
        try {
            val responseStatus =
                repository.getFlashNews(url,sampleToken)
            emit(Resource.success(data = responseStatus))

        } catch (exception: Exception) {

            if (exception is HttpException) {
                val errorBody = exception.response()?.errorBody()?.string() ?: "Error Occurred!"
                emit(Resource.error(data = null, message = errorBody))
            } else {
                val msg = exception.message ?: "Error Occurred!"
                emit(Resource.error(data = null, message = msg))
            }
        }
    }
}
