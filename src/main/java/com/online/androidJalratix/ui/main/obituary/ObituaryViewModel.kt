/*
 * Holds the obituary screen's channel state and forwards two feed requests to FeedRepository. One
 * request uses a given URL and the other uses the stored channel code.
 */
package com.online.androidJalratix.ui.main.obituary

import androidx.lifecycle.ViewModel
import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.data.models.channelfeed.ChannelFeedListingResponse
import com.online.androidJalratix.data.models.channelfeed.ObituaryResponse
import com.online.androidJalratix.data.repository.FeedRepository
import com.online.commons.data.network.Result
import javax.inject.Inject

class ObituaryViewModel  @Inject constructor(
    private val feedRepository: FeedRepository,
) : ViewModel() {

    /**
     * Read by getObituaryArticleFeeds. A null code is sent as an empty string, and a code of
     * "ab<>cd" would be sent as "abcd".
     */
    var channelCode: String? = null

    var channel: Channel? = null

    var obituaryUrl: String? = null

    /**
     * The url is passed through unchanged.
     */
    suspend fun getObituaryFeeds(url: String): Result<ObituaryResponse> = feedRepository.getObituaryApi(url)

    // Deep-link codes carry "<>" markers that the feed API does not accept
    suspend fun getObituaryArticleFeeds(): Result<ChannelFeedListingResponse> = feedRepository.getFeedResponseForObituary(channelCode?.replace("<>", "") ?: "")
}
