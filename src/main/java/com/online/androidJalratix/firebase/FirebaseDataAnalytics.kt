/*
 * Sends app analytics events to Firebase Analytics through one stateless object whose methods each
 * build an optional Bundle of string, int or boolean parameters and call logEvent on the
 * FirebaseAnalytics instance the caller passes in. Some methods chain: addEvolokErrorMessage can
 * log a second, code-specific event, and addSectionNamesVisited also logs a screen_view through
 * trackScreenView. addDeviceIdAndModelName is the one method with side effects beyond logging,
 * writing the chosen identifier to UserPreferences on an IO coroutine of the application scope.
 * The methods keep no state between calls, so they can be called in any order.
 */
package com.online.androidJalratix.firebase

import android.os.Bundle
import android.provider.Settings
import android.util.Log

import com.google.firebase.analytics.FirebaseAnalytics
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.ui.main.MainViewModel
import com.online.androidJalratix.utils.AppUtils
import com.online.commons.utils.Logger
import com.online.commons.utils.UserPreferences

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object FirebaseDataAnalytics {
    private const val FIREBASE_ANALYTICS_TRIGGERED = "Firebase triggered"
    /**
     * Prefix placed in front of the log messages written by these methods.
     */
    private const val TAG = "FA:"

    fun addAnalyticsData(
        mFirebaseAnalytics: FirebaseAnalytics,
        eventName: String,
        executionTime: Long
    ) {
        println("${TAG}Api section triggered")
        val bundle = Bundle()
        // The time is stored as a string, not a number, so 350 is sent as "350".
        bundle.putString("response_time", executionTime.toString() + "")
        mFirebaseAnalytics.logEvent(eventName, bundle)
    }

    fun addNotificationReceivedandOpened(
        mFirebaseAnalytics: FirebaseAnalytics,
        title: String?,
        notififcationType: String,
        token: String?
    ) {
        Logger.i("${TAG}Notification triggered")
        val bundle = Bundle()
        // The instance_id parameter is added only for a non-null, non-empty token; otherwise the
        // event carries just the title.
        if (!token.isNullOrEmpty()) {
            bundle.putString("instance_id", token.toString())
        }

        // A null title is sent as an empty string so the parameter is always present.
        bundle.putString("notification_title", title ?: "")
        // The event name is whatever notification type the caller gives, so each type becomes its
        // own event.
        mFirebaseAnalytics.logEvent(notififcationType, bundle)
    }

    fun addEvolokErrorMessage(
        mFirebaseAnalytics: FirebaseAnalytics,
        message: String?,
        code: Int?
    ) {
        Logger.g("${TAG}Evoloke error triggered $message,code:$code")
        val bundle = Bundle()
        // Long messages are cut down to their first 20 characters
        var messageSubString = message?.let {
            // Only messages longer than 21 characters are cut: a 21-character message is kept
            // whole, while a 25-character one is sent as its first 20.
            if (it.count() > 21) {
                it.substring(0, 20)
            } else {
                it
            }
        }
        bundle.putString("evolok_error_message", messageSubString ?: "")
        // A null code becomes an empty string; 404 becomes "404".
        bundle.putString("evolok_error_code", (code ?: "").toString())
        mFirebaseAnalytics.logEvent("evolok_error", bundle)
        // The check is strictly greater than 400, so 400 itself logs only the generic event, while
        // 401 also logs "evolok_error_401".
        if (code != null && code > 400) {
            // The already shortened message is passed on, so both events carry the same text.
            addEvolok400ErrorMessage(mFirebaseAnalytics, messageSubString, code)
        }
    }

    private fun addEvolok400ErrorMessage(
        mFirebaseAnalytics: FirebaseAnalytics,
        message: String?,
        code: Int
    ) {
        val bundle = Bundle()
        bundle.putString("evolok_error_message", message ?: "")
        // Every distinct code yields its own event name, such as "evolok_error_503".
        mFirebaseAnalytics.logEvent("evolok_error" + "_" + code, bundle)
    }

    fun sendUniqueUserEvent(mFirebaseAnalytics: FirebaseAnalytics, uniqueId: String?) {
        Logger.i("${TAG}UniqueError Required")
        val bundle = Bundle()
        bundle.putString("unique_user_identifier", uniqueId ?: "")
        mFirebaseAnalytics.logEvent("unique_user_identifier", bundle)
    }

    fun addSectionNamesVisited(mFirebaseAnalytics: FirebaseAnalytics, sectionName: String) {
        Logger.i("${TAG}Firebase section triggered:$sectionName")
        val bundle = Bundle()
        bundle.putString("section_viewed", sectionName)
        // The section name itself is used as the event name, and the call below logs a second,
        // screen_view event, so each call produces two events.
        mFirebaseAnalytics.logEvent(sectionName, bundle)
        trackScreenView(mFirebaseAnalytics,sectionName)
    }

    fun addEvent(mFirebaseAnalytics: FirebaseAnalytics, event: String) {
        Logger.i("${TAG}Firebase event triggered:")
        // An empty event name is skipped; a non-empty one is logged with no parameters.
        if (event.count() > 0) {
            mFirebaseAnalytics.logEvent(event, null)
        }
    }

    fun addPremiumNewsOpened(mFirebaseAnalytics: FirebaseAnalytics) {
        Logger.i("${TAG}Premium article triggered")
        val bundle = Bundle()
        bundle.putBoolean("premium_article_open", true)
        mFirebaseAnalytics.logEvent("premium_article_view", bundle)
    }

    fun addFroomleArticleOpened(mFirebaseAnalytics: FirebaseAnalytics) {
        mFirebaseAnalytics.logEvent("froomle_article_view", null)
    }

    fun trackApiError(
        mFirebaseAnalytics: FirebaseAnalytics,
        url: String,
        errorcode: String,

        ) {
        val bundle = Bundle()
        // The URL is the bundle key and the error code its value, so each URL appears as a
        // separate parameter name on api_error.
        bundle.putString(url, errorcode)
        mFirebaseAnalytics.logEvent("api_error", bundle)
    }

    fun trackException(
        mFirebaseAnalytics: FirebaseAnalytics,
        url: String,
        errorcode: String
    ) {
        val bundle = Bundle()
        // Same key/value layout as trackApiError, but logged under the exception event.
        bundle.putString(url, errorcode)
        mFirebaseAnalytics.logEvent("exception", bundle)
    }

    fun trackArticleView(mFirebaseAnalytics: FirebaseAnalytics, origin: String) {
        Logger.i("${TAG}trackArticleView :$origin")
        val bundle = Bundle()
        bundle.putString("origin", origin)
        mFirebaseAnalytics.logEvent("article_view", bundle)
    }

    fun trackSwipedPagesInQuickRead(mFirebaseAnalytics: FirebaseAnalytics, pages: Int) {
        Logger.i("${TAG}swiped page event firing")
        val bundle = Bundle()
        // Sent as an int, unlike the counts elsewhere, which are sent as strings.
        bundle.putInt("quick_read_pages_swiped", pages)
        mFirebaseAnalytics.logEvent("quick_read_view", bundle)
    }

    fun trackReadMoreClickInQuickRead(mFirebaseAnalytics: FirebaseAnalytics) {
        mFirebaseAnalytics.logEvent("quick_read_read_more_click", null)
    }

    fun trackHomeClickInQuickRead(mFirebaseAnalytics: FirebaseAnalytics) {
        mFirebaseAnalytics.logEvent("quick_read_home_click", null)
    }

    fun trackEnableQuickRead(mFirebaseAnalytics: FirebaseAnalytics) {
        mFirebaseAnalytics.logEvent("enable_quickread_android", null)
    }

    fun trackDisableQuickRead(mFirebaseAnalytics: FirebaseAnalytics) {
        mFirebaseAnalytics.logEvent("disable_quickread_android", null)
    }

    fun trackQuickReadClickFromHome(mFirebaseAnalytics: FirebaseAnalytics) {
        mFirebaseAnalytics.logEvent("home_quickread_click", null)
    }

    fun trackQuickReadClickFromBubble(mFirebaseAnalytics: FirebaseAnalytics) {
        mFirebaseAnalytics.logEvent("bubble_quickread_click", null)
    }

    fun trackFroomleWidgetHome(mFirebaseAnalytics: FirebaseAnalytics) {
        mFirebaseAnalytics.logEvent("view_froomle_widget", null)
    }

    fun trackInternalWidgetHome(mFirebaseAnalytics: FirebaseAnalytics) {
        mFirebaseAnalytics.logEvent("view_internal_widget", null)

    }

    fun trackEmptyWidgetHome(mFirebaseAnalytics: FirebaseAnalytics) {
        Logger.e("froomle empty widget")

        mFirebaseAnalytics.logEvent("view_empty_widget", null)

    }

    fun trackErrorHome(mFirebaseAnalytics: FirebaseAnalytics) {
        mFirebaseAnalytics.logEvent("view_error_widget", null)

    }

    fun trackFroomleRecommendationClick(mFirebaseAnalytics: FirebaseAnalytics) {
        mFirebaseAnalytics.logEvent("clk_froomle_article", null)

    }

    fun trackInternalArticleClick(mFirebaseAnalytics: FirebaseAnalytics) {
        mFirebaseAnalytics.logEvent("clk_internal_article", null)

    }

    fun trackFroomleRecommendationView(mFirebaseAnalytics: FirebaseAnalytics) {
        mFirebaseAnalytics.logEvent("view_froomle_article", null)

    }

    fun trackInternalArticleView(mFirebaseAnalytics: FirebaseAnalytics) {
        mFirebaseAnalytics.logEvent("view_internal_article", null)

    }

    fun trackFroomleRecommendationError(mFirebaseAnalytics: FirebaseAnalytics, error: String) {
        val bundle = Bundle()
        bundle.putString("error", error)
        // The error text is added to the event name as well as the parameter, so "timeout" logs
        // "froomle_event_error-timeout".
        mFirebaseAnalytics.logEvent("froomle_event_error" + "-" + error, bundle)
    }

    fun trackFroomleEventsError(mFirebaseAnalytics: FirebaseAnalytics, error: String) {
        val bundle = Bundle()
        bundle.putString("error", error)
        // Builds the same event name and parameter as trackFroomleRecommendationError.
        mFirebaseAnalytics.logEvent("froomle_event_error" + "-" + error, bundle)
    }

    fun trackLatestNewsEventClick(mFirebaseAnalytics: FirebaseAnalytics) {
        mFirebaseAnalytics.logEvent("clk_topnews_home", null)
    }

    fun trackSociallyTrendingEventClick(mFirebaseAnalytics: FirebaseAnalytics) {
        mFirebaseAnalytics.logEvent("clk_social_trend_home", null)
    }

    fun trackMostPopularEventClick(mFirebaseAnalytics: FirebaseAnalytics) {
        mFirebaseAnalytics.logEvent("clk_most_popular_home", null)
    }

    fun trackScreenView(mFirebaseAnalytics: FirebaseAnalytics, screenName: String) {
        Logger.i("${TAG}trackScreenView :$screenName")
        val bundle = Bundle()
        bundle.putString("screen_name", screenName)
        // The screen name fills both screen_name and screen_class, so the two values always match.
        bundle.putString("screen_class", screenName)
        mFirebaseAnalytics.logEvent("screen_view", bundle)
    }

    fun addDeviceIdAndModelName(
        mFirebaseAnalytics: FirebaseAnalytics,
        idToken: String?,
        userPreferences: UserPreferences
    ) {
        //Get device id and device model name
        val deviceName = AppUtils.getDeviceModelsandId()
        // Reads the platform ANDROID_ID through the application's content resolver; it is needed
        // only when no idToken is given.
        val deviceId = Settings.Secure.getString(
            JalratixApp.instance.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        Log.d("Device model name:", deviceName)
        Log.d("Device id:", deviceId)

        // Joins model and id with a colon and space, as "model: id".
        val uniqueid = "${deviceName}: ${deviceId}"

        // A non-empty idToken takes precedence; the device-based identifier is used only when the
        // token is null or empty.
        if (!idToken.isNullOrEmpty()) {
            val bundle = Bundle()

            bundle.putString("unique_user_id", idToken)
            mFirebaseAnalytics.logEvent("unique_event", bundle)
            // The preference write runs on Dispatchers.IO in the application scope, so this method
            // returns before "unique_id" is stored, while the event is logged right away.
            JalratixApp.get().applicationScope.launch(Dispatchers.IO) {
                userPreferences.storeString("unique_id", idToken)
            }

        } else {
            val bundle = Bundle()
            bundle.putString("unique_user_id", uniqueid)
            mFirebaseAnalytics.logEvent("unique_event", bundle)
            JalratixApp.get().applicationScope.launch(Dispatchers.IO) {
                userPreferences.storeString("unique_id", uniqueid)
            }

        }
    }

    fun trackGlobalEnablePopCount(
        ssoIdToken: String?, overallCount: Long?,
        mFirebaseAnalytics: FirebaseAnalytics
    ) {
        // Nothing is logged when the count is null; a null token is sent as an empty USER_ID.
        overallCount?.let {
            val bundle = Bundle()
            bundle.putString("USER_ID", ssoIdToken ?: "")
            // The count goes as a string, so 3 is sent as "3".
            bundle.putString("COUNT", it.toString())
            mFirebaseAnalytics.logEvent("SHOWN_NOTIFICATION_ENABLE_POPUP", bundle)
        }
    }

    fun trackOverallDismissCount(count: Long, mFirebaseAnalytics: FirebaseAnalytics) {
        val bundle = Bundle()
        // Logs the given dismissal count as a string; the method does no counting itself.
        bundle.putString("COUNT", count.toString())
        mFirebaseAnalytics.logEvent("DISMISSAL_NOTIFICATION_ENABLE_POPUP", bundle)
    }

    fun trackOverallEnableCount(mFirebaseAnalytics: FirebaseAnalytics) {
        mFirebaseAnalytics.logEvent("ENABLE_NOTIFICATION_FROM_POPUP", null)
    }

    fun trackFirebaseClicks(
        mFirebaseAnalytics: FirebaseAnalytics,
        article: Article,
        viewModel: MainViewModel
    ) {
        // True only when the view model's recommendation info and its pageType are both present
        // and pageType equals "froomle" in any letter case; a null at either level counts as an
        // internal click.
        val isFroomle =
            viewModel.frRecommendInfo?.pageType?.equals("froomle", ignoreCase = true) == true

        if (isFroomle) {

            trackFroomleRecommendationClick(mFirebaseAnalytics)
        } else {
            trackInternalArticleClick(mFirebaseAnalytics)
        }
    }
}
