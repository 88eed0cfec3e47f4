/*
 * Sends article analytics events (detail views, page visits, recommendation clicks and
 * impressions) to FroomleAnalytics, each tagged with a device identifier from getUniqueId and a
 * fixed Android app id. The two routing methods at the end check that analytics are enabled, pick
 * the recommendation metadata stored on MainViewModel, and call trackImpression or
 * trackClickOnRecommendation. Impressions are deduplicated through article id lists on the view
 * model, so each id yields at most one impression per list; clicks are sent every time. The
 * lower-level track methods catch any exception and print it, so a failed event is not thrown back
 * to the caller.
 */
package com.online.androidJalratix.utils.froomle

import android.provider.Settings

import com.jalratix.evolok.EV
import com.jalratix.froomle.data.models.FroomleEvent
import com.jalratix.froomle.event.FroomleAnalytics
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.models.channelfeed.Articles
import com.online.androidJalratix.ui.main.MainViewModel
import com.online.commons.utils.Logger

object FroomleEventTracker {

    private var isInitilized: Boolean = false

    fun init() {
        isInitilized = true
    }

    /**
     * An empty frUserGroup sends the event without a user group; otherwise the group is attached.
     * A null or empty itemId sends nothing.
     */
    fun trackDetailView(itemId: String?, userId: String?, frUserGroup: String){
        try {
            Logger.e("froomle trackDetailView $itemId ," + frUserGroup)
            itemId?.apply {
                // Because apply is inline, this return leaves trackDetailView itself, not just the
                // lambda.
                if (itemId.isEmpty()) return
                if (frUserGroup.isEmpty())
                    FroomleAnalytics.get().trackEvent(
                        FroomleEvent(
                            eventType = "detail_pageview",
                            uniqueId = getUniqueId(),
                            entityType = "article",
                            pageType = "article_detail",
                            userId = userId,
                            appId = "mobile-app-android",
                            itemId = itemId
                        ), true
                    )
                else
                    FroomleAnalytics.get().trackEvent(
                        FroomleEvent(
                            eventType = "detail_pageview",
                            uniqueId = getUniqueId(),
                            entityType = "article",
                            pageType = "article_detail",
                            userId = userId,
                            appId = "mobile-app-android",
                            itemId = itemId,
                            userGroup = frUserGroup
                        ), true
                    )
            }
        }catch (e: Exception){
            e.printStackTrace()
            Logger.e("froomle" ,":$Unit")
            e.printStackTrace()
        }
    }

    /**
     * The default EV.sid is read at each call, and a null userId is sent as an empty string.
     */
    fun trackPageVisit(pageType: String?, userId: String? = EV.sid){
        try {
            // Only "home" in any letter case maps to "home"; anything else, including null,
            // becomes "category". For example, "Home" gives "home", "sports" gives "category", and
            // null gives "category" because a null receiver's equals returns false.
            var page_type = if (pageType.equals("home", true)) "home" else "category"
            if(page_type.isNotEmpty())
            FroomleAnalytics.get().trackEvent(
                FroomleEvent(
                    eventType = "page_visit",
                    uniqueId = getUniqueId(),
                    pageType = page_type,
                    userId = userId ?: "",
                    appId = "mobile-app-android"
                ), true
            )
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Nothing is sent when info is null or articleId is null or empty. The user group, list name,
     * request id and version are copied from info, and a null pageType falls back to "home".
     */
    fun trackClickOnRecommendation(info: Articles?, articleId: String?, pageType: String? = "home"){
        try {
            Logger.e("froomle click on recommendation $articleId ," + info?.user_group)
            info?.apply {
                if (articleId.isNullOrEmpty()) return
                FroomleAnalytics.get().trackEvent(
                    FroomleEvent(
                        eventType = "click_on_recommendation",
                        uniqueId = getUniqueId(),
                        entityType = "article",
                        pageType = pageType ?: "home",
                        userId = EV.sid,
                        appId = "mobile-app-android",
                        itemId = articleId,
                        userGroup = info.user_group,
                        listName = info.list_name,
                        reqId = info.request_id,
                        version = info.version
                    ), true
                )
            }
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Works like trackClickOnRecommendation with the same null checks and metadata, but sends
     * eventType "impression" and passes false instead of true as the second argument.
     */
    fun trackImpression(info: Articles?, articleId: String?, pageType: String? = "home"){
        try {
            Logger.e("froomle impression $articleId " + info?.user_group)
            info?.apply {
                if (articleId.isNullOrEmpty()) return
                FroomleAnalytics.get().trackEvent(
                    FroomleEvent(
                        eventType = "impression",
                        uniqueId = getUniqueId(),
                        entityType = "article",
                        pageType = pageType ?: "home",
                        userId = EV.sid,
                        appId = "mobile-app-android",
                        itemId = articleId,
                        userGroup = info.user_group,
                        listName = info.list_name,
                        reqId = info.request_id,
                        version = info.version
                    ), false
                )
            }
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Uses EV.did when it is non-empty; a null or empty value falls back to the platform
     * ANDROID_ID.
     */
    fun getUniqueId(): String {
        return if (EV.did.isNullOrEmpty()) {
            getSystemUniqueId()
        } else {
            EV.did ?: ""
        }
    }

    /**
     * Reads ANDROID_ID through the application's content resolver, so JalratixApp.get() must
     * already return the running app.
     */
    private fun getSystemUniqueId(): String {
        val androidId = Settings.Secure.getString(
            JalratixApp.get()
                .contentResolver, Settings.Secure.ANDROID_ID)
        return androidId
    }


    /**
     * An article in the "Recommendations" channel (any case) uses frRecommendInfo. Otherwise an
     * article with articleType "froomle" uses frTopNewsInfo, and any other article sends nothing.
     * Only actiontype "view" sends an impression; any other value, such as "click", sends a click
     * with the default page type "home".
     */
    fun trackHomeFroomleArticle(actiontype: String, article: Article, viewModel: MainViewModel) {
        if (FroomleAnalytics.get().isAnalyticsEnabled()) {
            if (article.channelName.equals("Recommendations", true)) {
                if (actiontype == "view") {
                    // The id is added even when trackImpression sends nothing because of null
                    // info. A later view of the same article then sends no impression either.
                    if (!viewModel.froomleHomeArticleIdImpressionList.contains(article.articleId)) {
                        FroomleEventTracker.trackImpression(
                            viewModel.frRecommendInfo,
                            article.articleId,
                            "home"
                        )
                        viewModel.froomleHomeArticleIdImpressionList.add(article.articleId)
                    }
                } else
                    FroomleEventTracker.trackClickOnRecommendation(
                        viewModel.frRecommendInfo,
                        article.articleId
                    )
            } else if (article.articleType.equals("froomle", true)) {
                // This branch runs the same view/click logic as above, but with the top-news
                // metadata instead of the recommendation metadata.
                if (actiontype == "view") {
                    if (!viewModel.froomleHomeArticleIdImpressionList.contains(article.articleId)) {
                        FroomleEventTracker.trackImpression(
                            viewModel.frTopNewsInfo,
                            article.articleId,
                            "home"
                        )
                        viewModel.froomleHomeArticleIdImpressionList.add(article.articleId)
                    }
                } else
                    FroomleEventTracker.trackClickOnRecommendation(
                        viewModel.frTopNewsInfo,
                        article.articleId
                    )
            }
        }
    }

    /**
     * Uses froomleFeedArticleIdImpressionList, which is separate from the home list. As a result,
     * one article can produce one impression on home and another in the feed. Both impressions and
     * clicks here are sent with page type "category".
     */
    fun trackFeedFroomleArticle(actionType: String, article: Article, viewModel: MainViewModel) {
        if (FroomleAnalytics.get().isAnalyticsEnabled()) {
            if (article.articleType.equals("froomle", true)) {
                if (actionType == "view") {
                    if (!viewModel.froomleFeedArticleIdImpressionList.contains(article.articleId)) {
                        FroomleEventTracker.trackImpression(
                            viewModel.frTopNewsInfo,
                            article.articleId,
                            "category"
                        )
                        viewModel.froomleFeedArticleIdImpressionList.add(article.articleId)
                    }
                } else
                    FroomleEventTracker.trackClickOnRecommendation(
                        viewModel.frTopNewsInfo,
                        article.articleId,
                        "category"
                    )
            }
        }
    }
}
