/*
 * Concrete list type for feed items; Gson can fill it through the empty constructor, and the
 * second constructor copies a given list.
 */
package com.online.androidJalratix.data.models.channelfeed

class ChannelFeedListingResponse : ArrayList<ChannelFeedResponseItem>{
    constructor()
    constructor(recommendedTopnews: List<ChannelFeedResponseItem>) : super(recommendedTopnews)
}
