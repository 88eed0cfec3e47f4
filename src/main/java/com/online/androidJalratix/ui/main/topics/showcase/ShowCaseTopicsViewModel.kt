/*
 * Exposes a paged article feed for one channel, loaded from ShowCaseTopicsRepository with
 * channel_code, which callers set before reading channelFeed.
 */
package com.online.androidJalratix.ui.main.topics.showcase

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.data.repository.ShowCaseTopicsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

@HiltViewModel
class ShowCaseTopicsViewModel @Inject constructor(
    val repository: ShowCaseTopicsRepository
) : ViewModel() {

    var channel_code: String? = null

    var channel: Channel? = null

    /**
     * Every read builds a new repository flow with its own viewModelScope cache; "<>" is stripped
     * and null becomes "", so "ab<>c" gives "abc".
     */
    val channelFeed:Flow<PagingData<ArticleItem>> get() = repository.getChannelFeedListing(channel_code?.replace("<>","")?:"").cachedIn(viewModelScope).flowOn(Dispatchers.IO)

}
