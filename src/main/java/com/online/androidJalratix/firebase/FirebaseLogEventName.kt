/*
 * Holds fixed string names for Firebase Analytics logging as compile-time constants, so every
 * caller logs exactly the same spelling. The values are not derived from the constant names, so
 * look up the string itself when matching logged data.
 */
package com.online.androidJalratix.firebase

/**
 * class that holds the Firebase event name values
 * These values cant be changed
 *
 */
 object FirebaseLogEventName {

    /**
     * SECTION and ORIGIN are bare lowercase words, unlike the prefixed entries below, so they read
     * as keys rather than events.
     */
    const val SECTION = "section"
    const val ORIGIN = "origin"
    /**
     * Const vals are inlined at each use site, so a changed value reaches callers only after they
     * are rebuilt.
     */
    const val SOCIALLY_TRENDING_EVENT = "clk_social_trend_home"
    const val TOP_NEWS_EVENT = "clk_topnews_home"
    const val CHANNEL_API = "channel_api_response"
    const val PREMIUM_API = "premium_api_response"
    const val NEWS_API = "top_news_api_response"
    const val MOST_POPULAR_EVENT = "clk_most_popular_home"
    const val API_ERROR = "api_error"
    const val ERROR = "error"
    const val RESPONSE_TIME = "response_time"
    const val SETTINGS_PAGE = "setting_screen"
    const val COMMENTS_SCREEN ="comments_screen"
    const val MY_ACCOUNT_PAGE ="my_account_screen"
    const val PREMIUM_ARTICLE ="premium_article_view"
    const val FROOMLE_ARTICLE ="froomle_article_view"
    const val INSTANCE_ID = "instance_id"
    const val EVOLOK_ERROR_CODE = "evolok_error_code"
    const val EVOLOK_ERROR = "evolok_error"
    const val EVOLOK_ERROR_MESSAGE = "evolok_error_message"
    const val EXCEPTION = "exception"
    const val PREMIUM_ARTICLE_OPEN = "premium_article_open"
    const val ARTICLE_VIEW = "article_view"
    const val QUICK_READ = "quick_read_view"
    const val QUICK_READ_PAGES_SWIPED = "quick_read_pages_swiped"
    const val QUICK_READ_CLICK = "quick_read_read_more_click"
    const val QUICK_READ_HOME_CLICK = "quick_read_home_click"
    const val SECTION_VIEWED = "section_viewed"
    const val FROOMLE_EVENT_ERROR = "froomle_event_error"
    const val FROOMLE_RECOMMENDATION_ERROR = "froomle_recommendation_error"
    const val CLICK_FROOMLE_ARTICLE = "clk_froomle_article"
    const val CLICK_INTERNAL_ARTICLE = "clk_internal_article"
    const val VIEW_FROOMLE_ARTICLE = "view_froomle_article"
    const val VIEW_INTERNAL_ARTICLE = "view_internal_article"
    const val VIEW_FROOMLE_WIDGET = "view_froomle_widget"
    const val VIEW_INTERNAL_WIDGET = "view_internal_widget"
    const val VIEW_EMPTY_WIDGET = "view_empty_widget"
    const val VIEW_ERROR_WIDGET = "view_error_widget"
    const val HOME_QUICK_READ_CLICK = "home_quickread_click"
    const val BUBBLE_QUICK_READ_CLICK = "bubble_quickread_click"
    /**
     * QUICK_READ_SCREEN logs "quick_read" while QUICK_READ logs "quick_read_view"; these are two
     * distinct names, not aliases.
     */
    const val QUICK_READ_SCREEN = "quick_read"
    /**
     * These two values carry an "_android" suffix that the constant names lack.
     */
    const val ENABLE_QUICK_READ = "enable_quickread_android"
    const val DISABLE_QUICK_READ = "disable_quickread_android"
    const val UNIQUE_EVENT = "unique_event"
    /**
     * The constant says device id and model, but the logged string is "unique_user_id". Keep it
     * apart from UNIQUE_USER's "unique_user_identifier".
     */
    const val UNIQUE_DEVICE_ID_MODEL = "unique_user_id"
    const val UNIQUE_USER = "unique_user_identifier"
    const val NOTIFICATION_TITLE = "notification_title"
    const val NOTIFICATION_RECEIVED = "notification_received"
    const val NOTIFICATION_OPENED = "notification_opened"

}
