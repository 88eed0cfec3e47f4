/*
 * Supplies the paged article feed for one tag. The screen sets tagId and tagName, then calls
 * getChannelFeed, which requests a listing from FeedRepository and keeps the newest flow in
 * currentArticleList.
 */
package com.online.androidJalratix.ui.tagCloud

import androidx.lifecycle.ViewModel
import androidx.paging.PagingData

import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.repository.FeedRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

@HiltViewModel
class TagCloudListViewModel @Inject constructor(
    private val feedRepository: FeedRepository
) : ViewModel() {
    private var currentArticleList: Flow<PagingData<Article>>? = null
    var tagId: String = ""
    var tagName:String=""

    fun getChannelFeed(): Flow<PagingData<Article>>? {
        // Every "<>" is stripped from tagId before the request.
        val newArticleList = feedRepository.getTagsFeedListing(tagId.replace("<>", ""))
        currentArticleList = newArticleList
        return newArticleList
    }
}
