/*
 * Gathers the string keys, one Int and a few fixed text and URL values that other code uses by
 * name instead of as literals. Every member is a const val, so Kotlin copies each value into the
 * code that uses it, and a changed value only takes effect in modules that are recompiled. Several
 * names share one value, so once written under the same keyed structure they cannot be told apart.
 */
package com.online.androidJalratix.utils.lens

object LensParams {

    const val nuid = "nuid"
    const val events = "events"
    /**
     * "message" is also the value of ERROR_MESSAGE and APP_ERROR_MESSAGE, so any two of these used
     * in one map or object overwrite each other.
     */
    const val message="message"

    const val event = "event"
    /**
     * "name" is shared with DEVICE_NAME.
     */
    const val eventName = "name"
    /**
     * Same value as LANGUAGE.
     */
    const val APP_LANGUAGE = "language"
    const val source = "source"
    const val medium = "medium"

    /**
     * ARTICLE_TYPE and OS_TYPE hold this same "type" string; if two of them are put into one map,
     * only the last value is kept.
     */
    const val type = "type"
    const val campaignName = "cmpgName"
    const val dId = "dId"
    const val aId = "aId"

    const val text = "text"
    const val hasAdtrack = "hasAdtrack"
    const val AD_ID = "adId"
    const val AD_NAME = "adName"

    const val REF = "ref"
    const val ORIGIN = "origin"
    const val SHOWED_IN = "showedIn"

    const val SCREEN_X = "scrX"
    const val SCREEN_Y = "scrY"
    const val SCREEN_PPI = "scrPpi"

    const val ANDROID_IDFA = "advrtId"

    /**
     * Unlike the camelCase keys, this value uses a hyphen.
     */
    const val mobilepush = "mobile-push"

    const val lens = "lens"

    const val color="color"
    /**
     * SECTIONS holds the same "section" value despite its plural name.
     */
    const val SECTION="section"

    const val ARTICLE_TYPE = "type"
    /**
     * Same value as TITLE.
     */
    const val ARTICLE_TITLE = "title"
    const val PLATFORM = "plat"
    const val VERSION = "ver"
    const val CARRIER = "carrier"
    const val NETWORK_TYPE = "conn"
    const val DEVICE_MODEL = "model"
    const val DEVICE_MANUFACTURER = "mfr"
    const val DEVICE_NAME = "name"
    const val BLUETOOTH = "bluetooth"
    const val OS_TYPE = "type"
    const val OS_VERSION = "os"
    const val BUILD = "build"
    const val NETWORK = "net"

    const val WIFI="wifi"

    const val UID="uid"

    const val LOC = "loc"
    const val LANGUAGE = "language"
    const val PAGE = "page"

    const val DEPTH="scrollDepth"
    const val TIME_SPEND="engagementTime"

    const val TOPIC_NAME_NOTIFICATION_HUB = "topic"

    const val URL = "url"

    const val TITLE="title"

    const val CATAGORY="category"
    const val CATAGORIES="categories"

    const val AUTHOR="authors"

    const val ERROR_CODE="code"
    const val ERROR_MESSAGE="message"
    const val ERROR_SCREEN="screen"
    const val DATA="data"

    /**
     * The only numeric constant here; the underscore is just a digit separator, so the value is
     * 10000.
     */
    const val dbLimit = 10_000

    const val COLLECTION = "collection"

    const val APP_ERROR_CLASS_NAME = "crashClassName"
    const val APP_ERROR_STACK = "crashStackTrace"
    const val APP_ERROR_EXCEPTION_NAME = "crashExceptionName"
    const val APP_ERROR_LINE = "crashLineNumber"
    const val APP_ERROR_MESSAGE = "message"
    const val APP_ERROR_FATAL = "crashIsFatal"
    const val APP_ERROR_THREAD_NAME = "crashThreadName"
    const val APP_ERROR_THREAD_ID = "crashThreadId"

    /**
     * "id" is also held by ID and APP_ID.
     */
    const val EID = "id"
    const val DATE="date"

    const val EDITION="edition"
    const val EMAIL="email"
    const val GALLERY="gallery"
    const val STATUS="status"
    const val TRACKER="tracker"

    const val IS_PRIME="isPrime"

    const val VIDEO_ID="videoId"
    const val COLLECTION_TYPE="collectionType"

    const val VIDEO_TYPE="videoType"

    const val SUB_SECTION="subSection"

    const val SUB_LOCATION="subLocation"


    const val CHANNEL = "channel"
    /**
     * CONTEXT holds the same "ctx" value.
     */
    const val context = "ctx"


    const val COMMENT_TEXT = "comment"


    const val RATE_AGAINST = "rateAgainst"
    const val RATING_VALUE = "rating"

    const val NETWORK_TECHNOLOGY = "networkTechnology"


    const val APP = "app"
    const val ID = "id"

    const val SCHEMA_NAME_TEXT = "schema"

    const val Android = "android"
    const val Mobile = "mobile"

    const val APP_ID = "id"

    const val SITE="site"
    const val SECTIONS="section"

    const val OFFLINE_STATUS = "offlineSections"

    const val DEVICE = "device"
    const val USER = "user"
    const val LOCATION = "location"


    const val INDIAN_RUPEE="INDIAN RUPEE"
    /**
     * These four are complete https URLs rather than keys; ENG_HOME_SCREEN is on a different host
     * from the other three, so matching against them needs the exact full string.
     */
    const val ENG_HOME_SCREEN="https://www.english-news.example/mob-home.html"
    const val MAL_HOME_SCREEN="https://www.regional-news.example/mob-home.html"
    const val CURRENCY_SCREEN="https://www.regional-news.example/mob-currency.html"
    const val WEATHER_SCREEN="https://www.regional-news.example/mob-weather.html"

    const val LATITUDE="latitude"
    const val LONGITUDE="longitude"
    const val CITY="city"
    const val COUNTRY="country"
    const val CONTEXT="ctx"

    const val USERID="userid"

    const val SENT_TIMESTAMP ="sentAt"
    const val LAST_MODIFIED_AT ="lastModifiedAt"

    const val TAG_NAME = "tag"

}
