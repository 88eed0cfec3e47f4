package com.online.androidJalratix.data.repository

import com.google.gson.reflect.TypeToken
import com.online.androidJalratix.data.models.channelfeed.ChannelFeedListingResponse

// Gson type token for deserializing cached section feed listings.
class SectionFeedListingTypeToken : TypeToken<ChannelFeedListingResponse?>() {}
