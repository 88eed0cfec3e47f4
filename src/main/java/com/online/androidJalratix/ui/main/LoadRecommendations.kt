/*
 * Fetches recommendations for the current session, merges the "TopNews" block into an existing
 * top-news feed, and passes the results to the caller's two callbacks. Sticky article IDs from the
 * given feed are sent with the request. On success, the feed's non-sticky articles are replaced by
 * recommended ones, the top-news list is cached on the JalratixApp singleton and both callbacks
 * fire. On failure, the unchanged feed is still displayed and the error code is sent to analytics,
 * while the recommendation callback is not called.
 */
package com.online.androidJalratix.ui.main

import android.content.Context
import com.jalratix.evolok.EV
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.models.channelfeed.ChannelFeedListingResponse
import com.online.androidJalratix.data.models.channelfeed.ChannelFeedResponseItem
import com.online.androidJalratix.firebase.FirebaseDataAnalytics
import com.online.androidJalratix.utils.FeedUtils
import com.online.commons.data.network.Result
import com.online.commons.utils.Logger

internal suspend fun MainViewModel.loadRecommendations(
    topNewsFeed: ChannelFeedResponseItem?,
    displayTopNewsCallback: (ChannelFeedResponseItem) -> Unit,
    displayRecommendationCallback: (Result.Success<ChannelFeedListingResponse>) -> Unit,
    context: Context
) {
    // If either the device id or the session id is missing, no request is made and neither
    // callback runs.
    val deviceId = EV.did ?: return
    val sessionId = EV.sid ?: return

    // Get sticky article IDs from topNewsFeed
    val sidCode = if (topNewsFeed != null && topNewsFeed.article.isNotEmpty())
        FeedUtils.getStickyArticleIds(topNewsFeed.article) else ""

    // Make the network request
    when (val result = getRecommendations(
        sessionId,
        deviceId,
        sidCode
    )) {
        is Result.Success -> {
            Logger.i("api Recommendation success")
            // The name match ignores case, so "topnews" also counts, and only the first matching
            // block is used.
            val topNewsRecommendations =
                result.value.filter { it.articles.name.equals("TopNews", true) }
            if (topNewsRecommendations.isNotEmpty()
                && topNewsRecommendations[0].article.isNotEmpty()
            ) {
                this.frTopNewsInfo = topNewsRecommendations[0].articles

                //set recommendations in singleton class and display it
                JalratixApp.get().topNewsRecommendation =
                    ArrayList(topNewsRecommendations[0].article)
                Logger.e(
                    "splash setting top news",
                    JalratixApp.get().topNewsRecommendation.toString()
                )
                try {
                    // Replace non-sticky articles and callback with updated feed
                    topNewsFeed?.let {
                        val newArticles = FeedUtils.replaceNonStickyArticles(
                            it.article,
                            topNewsRecommendations[0].article
                        )
                        // Any exception in this block, including a null merge result hitting the
                        // non-null assertion, is caught and printed, so the top-news callback is
                        // skipped but the recommendation callback still runs.
                        it.article = newArticles!!
                        displayTopNewsCallback(it)
                    } ?: run {
                        // If no initial feed, just display recommendations.
                        displayTopNewsCallback(topNewsRecommendations[0])
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // A result without a usable TopNews block still shows the original feed, if one
                // was given.
                topNewsFeed?.let {
                    displayTopNewsCallback(it)
                }
            }
            displayRecommendationCallback(result)
        }
        is Result.Failure -> {
            // The context must be a MainActivity, otherwise the cast two lines below throws.
            topNewsFeed?.let { displayTopNewsCallback(it) }
            Logger.e("api Recommendation failure" + result.errorBody)
            FirebaseDataAnalytics.trackFroomleRecommendationError(
                (context as MainActivity).mFirebaseAnalytics,
                "code:" + result.errorCode
            )
        }
        is Result.Loading -> {}
    }
}
