/*
 * Holds the article whose feed a gallery detail screen shows, builds a paged article flow for that
 * article's URL, logs the view with LensTracker, and passes sub-feed requests straight to the
 * repository. The article must be set before getChannelFeed is called, because the URL is read
 * from it at call time.
 */
package com.online.androidJalratix.ui.gallery.detail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.models.channelfeed.ChannelFeedListingResponse
import com.online.androidJalratix.data.repository.FeedRepository
import com.online.androidJalratix.utils.lens.LensTracker
import com.online.commons.data.network.Result
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GalleryDetailFragmentViewModel @Inject constructor(private val feedRepository: FeedRepository) : ViewModel() {


    /**
     * Stays null until getChannelFeed runs, and each call replaces it with a new flow, so
     * collectors must read it again after every call.
     */
    var currentArticleList: Flow<PagingData<Article>>? = null

    var article: MutableLiveData<Article> = MutableLiveData()

    /**
     * If article or its articleUrl is null, an empty string goes to getChannelList. cachedIn keeps
     * the loaded pages in viewModelScope until the ViewModel is cleared.
     */
    fun getChannelFeed(context:Context) {
        val url = article.value?.articleUrl?:""
        currentArticleList =feedRepository.getChannelList(url).cachedIn(viewModelScope)
        LensTracker.trackViewedCollection("Multimedia",article.value,context)
    }

    /**
     * Suspends for the repository call and returns its Result unchanged.
     */
    suspend fun getSubFeeds(url:String):Result<ChannelFeedListingResponse>{
        return feedRepository.getSubFeedList(url)
    }
}
