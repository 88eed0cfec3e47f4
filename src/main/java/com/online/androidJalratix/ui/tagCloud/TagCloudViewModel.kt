/*
 * Fetches a channel's tags in one suspend call. The caller sets channelCode first;
 * getTagsArticleFeeds places it, with each "<>" removed, between a fixed feed prefix and the
 * ".feed.tags.json" suffix.
 */
package com.online.androidJalratix.ui.tagCloud

import androidx.lifecycle.ViewModel

import com.online.androidJalratix.data.models.channelfeed.ChannelFeedListingResponse
import com.online.androidJalratix.data.repository.FeedRepository
import com.online.commons.data.network.Result

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class TagCloudViewModel @Inject constructor(
    private val feedRepository: FeedRepository
): ViewModel() {

    /**
     * Left empty, the request path ends right after the prefix.
     */
    var channelCode : String = ""

    suspend fun getTagsArticleFeeds(): Result<ChannelFeedListingResponse> {
        return feedRepository.getFeedResponseForTags("https://feeds.example/content/mm/ml/public-feed-configurations/public-feeds/_jcr_content/col_top/feed_listing" + channelCode.replace("<>", "") + ".feed.tags.json")
    }
}
