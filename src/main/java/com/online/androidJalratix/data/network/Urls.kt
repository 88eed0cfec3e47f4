/*
 * Holds the app's network addresses as compile-time string constants, so every value is fixed text
 * with no runtime lookup. Most constants are built by joining a base with a path, and because the
 * bases end in a slash the paths are written without a leading one. Some constants are complete
 * request URLs, some are prefixes that still need text appended, some are bare hosts or paths with
 * no scheme, and a few are only file names. Several bases hold identical text but are separate
 * constants, so changing one leaves the others as they are.
 */
package com.online.androidJalratix.data.network

object Urls {

    /**
     * Feed paths ending in this suffix contain "feed.json", which
     * VideoFeedEnglishDetailRemoteMediator rewrites to "feed.N.json" to request later pages.
     */
    const val API_SUFFIX = ".feed.json"
    const val MALAYALAM_BASE_URL = "https://feeds-ml.newsportal.example/"
    const val ADVT_BASE = "https://apn.newsportal.example/"
    const val HOME = "https://www.newsportal.example/"
    const val ARTICLE_DATA_BASE = "https://www.newsportal.example/"
    const val DETAIL_BASE1 = "https://www.englishnews.example"
    const val VIDEO_NEWS_URL = "https://feeds-tv.tvnews.example/content/mm/mnews/public-feed-configurations/public-feed-videos-revised/jcr:content/col_top/feed_listing/par/feed_section"
    private const val VIDEO_NEWS_BASE_URL = "https://feeds-tv.tvnews.example/"
    const val ADV_URL = "${ADVT_BASE}app/init?appId=1&type=android"
    const val OBITUARY_URL = "${MALAYALAM_BASE_URL}district-news/"
    /**
     * Same text as ADVT_BASE and GCM_BASE, but each is its own constant, so editing one does not
     * move the others.
     */
    const val TOKEN_BASE = "https://apn.newsportal.example/"
    const val VUKLE_TOKEN = "${TOKEN_BASE}torneren/hash"

    const val GCM_BASE = "https://apn.newsportal.example/"
    const val NOTIFICATION_TOKEN = "${GCM_BASE}token"
    const val NOTIFICATION_LANGUAGE = "${GCM_BASE}language"
    const val RECOMMENDATION_URL = "${GCM_BASE}app/recommendation"
    const val SETTINGS_SYNC = "${GCM_BASE}settings"
    const val NOTIFICATION_URL = "${GCM_BASE}v3/notifications"
    /**
     * Ends with "msgId=", so a message id must be appended to form a full request.
     */
    const val NOTIFICATION_ARTICLE = "${GCM_BASE}v3/notifications/detail?msgId="
    const val NOTIFICATION_STATUS = "${GCM_BASE}topic/status"
    const val NOTIFICATION_REGISTER = "${GCM_BASE}topic/register"
    const val NOTIFICATION_UNREGISTER = "${GCM_BASE}topic/unregister"
    const val NOTIFICATION_TOPIC_URL = "${GCM_BASE}v2/topics"
    const val SAVED_NEWS = "${GCM_BASE}user/news"
    const val DELETE_SAVEDNEWS = "${GCM_BASE}remove/news"
    /**
     * HOME ends in a slash, so the path is joined without a leading one.
     */
    const val MY_SUBSCRIBE_SUMMARY =
        "$HOME" + "mobhybrid/subscribe-summary-hybrid"
    const val SUBSCRIPTION_EXTERNAL_URL =
        "$HOME" + "myaccount/subscribe-plan.html"

    const val CAMPAIGN_DATA_SEND =
        "${GCM_BASE}campaign"

    const val EDITORS_PICK_MAL =
         MALAYALAM_BASE_URL +
            "content/mm/ml/home/_jcr_content/col_leftparaside/editorspick.results.json/feed"
    const val FLASH_NEWS_MAL = MALAYALAM_BASE_URL + "content/mm/ml/public-feed-configurations/public-feeds/_jcr_content/col_top/feed_listing/par/feed_sub_section_1$API_SUFFIX"
    const val ENGLISH_BASE_URL = "https://feeds.newsportal.example/"

    const val E_MAGAZINE_BASE = "https://feeds-ml.newsportal.example/"
    const val FLASH_NEWS_ENG = ENGLISH_BASE_URL + "content/mm/en/home/_jcr_content/flashnews$API_SUFFIX"
    /**
     * The language is carried as a query parameter rather than by a separate base, unlike the
     * other feed URLs.
     */
    const val HOME_FEED_MAL = GCM_BASE + "app/home?lang=mal"

    const val EDITORS_PICK_ENG =
        ENGLISH_BASE_URL + "mm/en/home/slideshow.json"

    const val HOME_FEED_ENG =
        ENGLISH_BASE_URL + "content/mm/en/public-feed-configurtations/hybrid-feed/jcr:content/sectionparsys/hybrid_feed_channel/par/hybrid_feed_section_1341273141$API_SUFFIX"

    const val VIDEO_PROGRAMMES_URL = MALAYALAM_BASE_URL + "content/mm/ml/videos/videofeed/_jcr_content/col_top/brightcovejson$API_SUFFIX"

    const val VIDEO_FEED_ENG = ENGLISH_BASE_URL + "content/mm/en/videos/videofeed/_jcr_content/col_top/brightcovejson$API_SUFFIX"

    /**
     * Ends with "feed.", so it is a prefix rather than a complete address and needs further text
     * appended before it names a file.
     */
    const val QUICK_READ_MAL = MALAYALAM_BASE_URL + "content/mm/ml/public-feed-configurations/public-feeds/jcr:content/col_top/feed_listing/par/quickread_feed.feed."
    /**
     * Fixed to a single tag and to page 1, so it always asks for the first page of that tag.
     */
    const val PREMIUM_LIST =  MALAYALAM_BASE_URL + "content/mm/ml/tag-results/jcr:content/col_leftparaside/tagresults.feed.1.json?tagID=mo:news/common/mm-premium&page=1"

    /**
     * Same prefix pattern as QUICK_READ_MAL; PREMIUM_LIST shows a completed form,
     * "feed.1.json?tagID=...&page=1".
     */
    const val TAG_MALAYALAM =  MALAYALAM_BASE_URL + "content/mm/ml/tag-results/jcr:content/col_leftparaside/tagresults.feed."
    const val TICKER_ENGLISH =
        "$ENGLISH_BASE_URL" + "mm/breakingnews/english.json"
    const val SEARCH_URL_ENG = ENGLISH_BASE_URL + "content/mm/en/search-results/jcr:content/sectionparsys/searchresults.feed.json"

    const val SEARCH_URL_MAL = MALAYALAM_BASE_URL + "content/mm/mo/search-results/jcr:content/mm-section-top-left/searchresults.feed.json"

    /**
     * Ends at "col_top/", so only the remaining feed path is appended to it.
     */
    const val FEED_BASE_URL =  MALAYALAM_BASE_URL + "content/mm/ml/public-feed-configurations/public-feeds/_jcr_content/col_top/"

    const val TICKER_MALAYALAM =
        MALAYALAM_BASE_URL + "mm/breakingnews/malayalam.json"

    const val FAQ_URL = "$HOME" + "mobhybrid/faq.html"
    const val MY_SUBSCRIPTION_PLANS = "${HOME}mobhybrid/subscribe-plan-hybrid.html"
    const val MY_SUBSCRIPTION = "${HOME}mobhybrid/mysubscription.html"
    const val MY_PROFILE = "${HOME}mobhybrid/myprofile.html"
    const val CHANGE_PASSWORD = "https://id.newsportal.example/changePassword"

    const val THANK_YOU = "$HOME" + "mobhybrid/subscribe-thankyou-hybrid.html"

    const val TABOOLA_SHARE_DEFAULT = "https://www.newsportal.example/"

    const val LENS_ENDPOINT = "https://scribe-news.analytics.example/t"

    const val E_MAGAZINE_URL = "${E_MAGAZINE_BASE}etc/acs-commons/lists/app-menu/menu-list/jcr:content.list.json"

    /**
     * These deep-link values have no scheme and no trailing slash, unlike the request bases above.
     */
    const val DeeplinkingMalBaseUrl = "feeds-ml.newsportal.example"

    const val DeeplinkingEngBaseUrl = "feeds.newsportal.example"

    const val DeeplinkingVideoMalBaseUrl = "feeds-ml.newsportal.example/content/mm/mo"

    const val DeeplinkingVideoEngBaseUrl = "feeds.newsportal.example/content/mm/en"

    /**
     * The weather bases have no trailing slash, so any path joined to them needs a leading slash.
     */
    const val WEATHER_BASE_URL = "https://api.accuweather.com/currentconditions/v1"

    const val WEATHER_LOCATION_URL = "https://api.accuweather.com/locations/v1"

    const val JALRATIX_BASE = "https://www.newsportal.example/"
    const val ENGLISH_BASE = "https://feeds.newsportal.example/content/mm/en/public-feed-configurtations/hybrid-feed/_jcr_content/sectionparsys/"

    /**
     * Only a file name; it forms an address only when joined to a base.
     */
    const val EXPLORE_PREMIUM = "explore-premium.html"

    const val CONTINUE_PREMIUM = "continue-read-premium.html"

    /**
     * No trailing slash, unlike most bases in this object.
     */
    const val CURRENCY_BASE_URL = "https://content.dionglobal.in/NewsOnline/forex_news"


}
