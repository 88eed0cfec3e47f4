/*
 * Collects the readable names of app events as compile-time string constants. Because each is a
 * const val, its text is inlined into every caller at compile time, so a changed value only
 * reaches code that is recompiled.
 */
package com.online.androidJalratix.utils.lens

object LensEvents {

    /**
     * Push notification events: one for when a notification arrives and one for when the user taps
     * it.
     */
    const val RECIEVED_PUSH_NOTIFICATION_EVENT = "Received Push Notification"

    const val TAPPED_PUSH_NOTIFICATION_EVENT = "Tapped Push Notification"

    /**
     * App lifecycle events for launch and first install.
     */
    const val OPEN_APP_EVENT = "Opened App"

    const val INSTALL_APP_EVENT = "Installed App"

    /**
     * Session events for signing in and signing out.
     */
    const val LOGIN_EVENT = "Logged In"

    const val LOGOUT_EVENT = "Logged Out"

    const val WIDGET_ADDED_EVENT = "Added Widget"

    const val SET_ALERTS_EVENT = "Set Alerts"

    /**
     * Failure events, keeping a crash apart from a non-fatal error.
     */
    const val APP_CRASHED = "App Crashed"

    const val APP_ERROR = "App Error"

    /**
     * Screen view events, each named after the screen or widget the user viewed.
     */
    const val VIEWED_HOME = "Viewed Home"

    const val VIEWED_CHANNEL = "Viewed Channel"

    const val VIEWED_SECTION = "Viewed Section"

    const val VIEWED_NOTIFICATION_HUB = "Viewed Notifcation Hub"

    const val VIEWED_PHOTO = "Viewed Photo"

    const val VIEWED_VIDEO = "Viewed Videos"

    const val VIEWED_ARTICLE_VIDEO = "Viewed Article Video"

    const val VIEWED_COLLECTION = "Viewed Collection"

    const val VIEWED_INTERNAL_WIDGET = "Viewed Internal Widget"

    const val VIEWED_INTERNAL_ARTICLE = "Viewed Internal Article"

    /**
     * Views of Froomle articles and widgets have their own names, kept apart from the internal
     * ones above.
     */
    const val VIEWED_FROOMLE_ARTICLE = "Viewed Froomle Article"

    const val VIEWED_FROOMLE_WIDGET = "Viewed Froomle Widget"

    const val VIEWED_EMPTY_WIDGET = "Viewed Empty Widget"

    const val VIEWED_WEATHER = "Viewed Weather"

    const val VIEWED_ARTICLE = "Viewed Article"

    const val VIEWED_ARTICLE_COMMENTS = "Viewed Article Comments"

    const val DELETE_ACCOUNT_REQUEST = "Delete Account Request"

    const val POST_COMMENT = "Posted Comment"

    const val POST_RATING = "Posted Rating"

    const val SAVED_ARTICLE = "Saved Article"

    const val SETUP_OFFLINE = "Setup Offline"

    const val VIEWED_CURRENCY = "Viewed Currency"

    const val VIEWED_PROMO = "Viewed Promo"

    const val VIEWED_PROMO_CHANNEL = "Viewed Promo Channel"

    const val CLICKED_PROMO = "Clicked Promo Section"

    const val CUSTOMIZED_SECTIONS = "Customized Sections"

    const val BACKUP_SETTING_EVENT = "Backup Settings"

    /**
     * Ping events: three scoped to home, channel or section, plus a plain unscoped ping.
     */
    const val HOME_PING = "Home Ping"

    const val CHANNEL_PING = "Channel Ping"

    const val SECTION_PING = "Section Ping"

    const val PING = "Ping"

    const val SHARED_ARTICLE = "Shared Article"

    const val VIEWED_TAG_CLOUD = "Viewed Tag Cloud"

    const val VIEWED_TAG_CLOUD_CLICKED = "Clicked Tag Cloud"

    /**
     * Foreground and background transition events.
     */
    const val ENTER_FOREGROUND = "Foregrounded App"

    const val ENTER_BACKGROUND = "Backgrounded App"

    const val SWITCH_EDITION = "Switch Editions"

    const val CLICKED_WIDGET = "Clicked Widget"
}
