/*
 * Fetches a news video listing from the full address passed in by the caller.
 */
package com.online.androidJalratix.data.api

import com.online.androidJalratix.data.models.channelfeed.ChannelFeedListingResponse

import retrofit2.http.GET
import retrofit2.http.Url

interface NewsLiveTVApiService: com.online.commons.data.api.BaseApiService {
    @GET("")
    suspend fun getNewsVideoList(@Url baseUrl: String) : ChannelFeedListingResponse
}
