/*
 * Exposes the repository's paged editors' pick listing through one MediatorLiveData.
 * getEditorPickFeeds builds the listing on the IO dispatcher and caches it in viewModelScope. It
 * then switches to Main to attach that listing as a source, so each PagingData emission is
 * forwarded into currentArticleList. The mediator is returned at once, before its source is
 * attached, so observers receive data only after that later step.
 */
package com.online.androidJalratix.ui.editorspick

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.models.editorspick.EditorsPickJson
import com.online.androidJalratix.data.repository.FeedRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditorsPickViewModel @Inject constructor(private val feedRepository: FeedRepository) :
    ViewModel() {
    private val articleList = MutableLiveData<List<Article>>()
    private var _error: Boolean = false
    val feeds: LiveData<List<Article>> get() = articleList
    var channel: Channel? = null
    var channel_code: String? = null

    var test: MutableLiveData<String> = MutableLiveData()





    var currentArticleList: MediatorLiveData<PagingData<EditorsPickJson>> = MediatorLiveData()


    fun getEditorPickFeeds(): LiveData<PagingData<EditorsPickJson>> {
        var viewModelScope1= viewModelScope
        viewModelScope.launch (Dispatchers.IO){
             // cachedIn shares the paged stream within viewModelScope, so later observers of the
             // same listing reuse loaded pages instead of starting over.
             var res:LiveData<PagingData<EditorsPickJson>> = feedRepository.getEditorsPickFeedListing().cachedIn(viewModelScope1)
            // MediatorLiveData.addSource must run on the main thread, hence the switch away from
            // IO.
            viewModelScope.launch (Dispatchers.Main){
                val observable = Observer<PagingData<EditorsPickJson>> {
                    currentArticleList.postValue(it)
                }
                currentArticleList.addSource(res, observable)
            }
        }
        // Returned before either coroutine finishes, so the mediator starts empty.
        return currentArticleList

    }


}
