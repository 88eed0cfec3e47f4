/*
 * Captures the ChannelFeedListingResponse type for Gson, the same type that
 * ArticleFeedListingTypeToken captures.
 */
package com.online.androidJalratix.data.repository

import com.google.gson.reflect.TypeToken
import com.online.androidJalratix.data.models.channelfeed.ChannelFeedListingResponse

internal class ChannelFeedListingTypeToken : TypeToken<ChannelFeedListingResponse>()
