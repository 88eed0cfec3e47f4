/*
 * Provides the programmes feed to the UI as LiveData of paging data. getProgramsFeed starts a
 * coroutine that gets the repository's paged stream and caches it in viewModelScope. It then adds
 * that stream on the main thread as a source of currentArticleList. The same MediatorLiveData is
 * returned at once, before any page arrives.
 */
package com.online.androidJalratix.ui.video.programmes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.online.androidJalratix.data.models.video.programmes.ProgrammesVideoRespItem
import com.online.androidJalratix.data.repository.FeedRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoProgrammesViewModel @Inject constructor(private val feedRepository: FeedRepository) :
    ViewModel() {

    var currentArticleList =
        MediatorLiveData<PagingData<ProgrammesVideoRespItem>>()


    fun getProgramsFeed(): LiveData<PagingData<ProgrammesVideoRespItem>> {
        viewModelScope.launch(Dispatchers.IO) {
            val items = feedRepository.getProgramsFeedListing()
                .cachedIn(viewModelScope)
           // The dispatcher is switched to Main because MediatorLiveData.addSource must be called
           // on the main thread.
           viewModelScope.launch(Dispatchers.Main) {
               currentArticleList.addSource(items) {
                   currentArticleList.postValue(it)
               }
            }
        }
        return currentArticleList
    }

}
