/*
 * Captures ChannelFeedListingResponse as a reusable Gson TypeToken subclass for deserialization.
 */
package com.online.androidJalratix.data.repository

import com.google.gson.reflect.TypeToken
import com.online.androidJalratix.data.models.channelfeed.ChannelFeedListingResponse

class PremiumChannelFeedListingHomeTypeToken :
    TypeToken<ChannelFeedListingResponse>()
