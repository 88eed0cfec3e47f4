/*
 * Requests article recommendations for a session and device through GsmApiService, and wraps the
 * call in BaseRepository's safeApiCall so it returns a Result.
 */
package com.online.androidJalratix.data.repository

import android.util.Log
import com.online.androidJalratix.data.api.GsmApiService
import com.online.androidJalratix.data.models.channelfeed.ChannelFeedListingResponse
import com.online.commons.data.network.Result
import com.online.commons.data.repository.BaseRepository
import javax.inject.Inject

open class RecommendationRepository @Inject constructor(
    private val api: GsmApiService
) : BaseRepository(api) {
    suspend fun getRecommendations(
        sId: String?,
        did: String?,
        stickyArticles: String?
    ): Result<ChannelFeedListingResponse> =
        safeApiCall {

            Log.e("froomle", "sid:$sId,did:$did,exclude coming->$stickyArticles")
            var recommendationUrl =
                "https://apn.news-portal.example/app/recommendation" + "?sid=" + sId + "&did=" + did + "&channel=mobile-app-android"
            // The exclude parameter is added only for a non-null, non-empty value. With sid s1,
            // did d1 and stickyArticles a,b, the query ends with
            // &channel=mobile-app-android&exclude=a,b.
            if (!stickyArticles.isNullOrEmpty()) {
                recommendationUrl = recommendationUrl + "&exclude=" + stickyArticles
            }
            api.getRecommendationApi(recommendationUrl)
        }

}
