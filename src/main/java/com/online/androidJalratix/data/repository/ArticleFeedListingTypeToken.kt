/*
 * Gives Gson the full ChannelFeedListingResponse type, which the feed flow uses when parsing
 * cached JSON.
 */
package com.online.androidJalratix.data.repository

import com.google.gson.reflect.TypeToken
import com.online.androidJalratix.data.models.channelfeed.ChannelFeedListingResponse

internal class ArticleFeedListingTypeToken : TypeToken<ChannelFeedListingResponse>()
