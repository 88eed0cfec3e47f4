/*
 * Fetches one page of the quick-read feed listing from a fixed remote URL through the repository's
 * API.
 */
package com.online.androidJalratix.data.repository

import com.online.androidJalratix.data.models.channelfeed.ChannelFeedListingResponse

class QuickReadMalRequest(private val page:Int,private val repository: FeedRepository) {
    suspend fun fetch(): ChannelFeedListingResponse {
        var feedUrl = "https://feeds.news.example/content/ml/public-feed-configurations/public-feeds/jcr:content/col_top/feed_listing/par/quickread_feed.feed.json"
        // Every page other than the first has its number in the feed URL.
        if(page != 1)
        {
            // Page 1 uses the base quickread_feed.feed.json, and any other value is inserted as
            // is, so page 3 becomes quickread_feed.feed.3.json.
            feedUrl = "https://feeds.news.example/content/ml/public-feed-configurations/public-feeds/jcr:content/col_top/feed_listing/par/quickread_feed.feed."+page+".json"
        }
        // Exceptions from the API call are not caught here and reach the caller.
        val listing =  repository.api.getQuickReadMal(feedUrl)
        println("quick>>"+listing)
        return listing
    }

}
