/*
 * Holds the shared vocabulary of the tracker: string keys that the event classes pass to
 * TrackerPayload.add when they fill the context and data parts of a payload, plus the event-type
 * names in the nested Type interface. Each key is a public static final String, so it is a
 * compile-time constant inlined at each place it is used. Several constants carry the same string,
 * among them "type", "id", "ctx", "title", "section", "message" and "language", so two differently
 * named constants can name one payload key. Before changing a value, check its twins as well.
 */
package com.renvofen.lens.constants;

public class Parameters {
    public static final String nuid = "nuid";
    public static final String TRACKER = "tracker";
    //event type
    public static final String type = "type";
    public static final String event = "event";
    public static final String APP = "app";
    //Schema
    public static final String SCHEMA_NAME_TEXT = "schema";
    public static final String aId = "aId";
    public static final String dId = "dId";
    /**
     * Same string as CONTEXT further down; either constant names the one "ctx" key.
     */
    public static final String context = "ctx";

    public static final String source = "source";
    public static final String medium = "medium";
    public static final String campaignName = "cmpgName";
    public static final String LAST_MODIFIED_AT = "lastModifiedAt";
    public static final String DATE = "date";
    //events
    public static final String events = "events";
    public static final String text = "text";
    public static final String USERID = "userid";
    public static final String EMAIL = "email";
    public static final String NETWORK = "net";
    public static final String WIFI = "wifi";
    public static final String BLUETOOTH = "bluetooth";
    public static final String CARRIER = "carrier";
    public static final String COUNTRY = "country";
    public static final String CITY = "city";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String UID = "uid";
    public static final String NETWORK_TYPE = "conn";
    public static final String SCREEN_PPI = "scrPpi";
    public static final String SCREEN_X = "scrX";
    public static final String SCREEN_Y = "scrY";
    public static final String USER = "user";

    //comment
    public static final String COMMENT_TEXT = "comment";
    //rate
    public static final String RATE_AGAINST = "rateAgainst";
    public static final String RATING_VALUE = "rating";
    //video
    public static final String VIDEO_ID = "videoId";
    public static final String VIDEO_TYPE = "videoType";
    public static final String SUB_LOCATION = "subLocation";
    //Article
    public static final String ARTICLE_TYPE = "type";
    /**
     * Shares "title" with TITLE. AdvEvents puts this key in its context payload, while the other
     * events put TITLE in the data payload, so the same key lands in a different part depending on
     * the event class.
     */
    public static final String ARTICLE_TITLE = "title";
    //ad
    public static final String AD_ID = "adId";
    public static final String AD_NAME = "adName";

    //Error
    public static final String ERROR_CODE = "code";
    public static final String ERROR_MESSAGE = "message";
    public static final String ERROR_SCREEN = "screen";


    public static final String CHANNEL = "channel";

    public static final String LOCATION = "location";
    public static final String COLLECTION_TYPE = "collectionType";
    public static final String COLLECTION = "collection";
    public static final String TIME_SPEND = "engagementTime";

    //Tag
    public static final String TAG_NAME = "tag";

    //App
    //device info
    public static final String DEVICE = "device";
    public static final String DEVICE_NAME = "name";
    public static final String DEVICE_MANUFACTURER = "mfr";
    public static final String DEVICE_MODEL = "model";
    public static final String ANDROID_IDFA = "advrtId";
    //operating system
    public static final String OS_TYPE = "type";
    public static final String OS_VERSION = "os";
    //site info
    public static final String SITE = "site";
    public static final String VERSION = "ver";
    public static final String BUILD = "build";
    public static final String PLATFORM = "plat";
    public static final String ORIGIN = "origin";
    public static final String STATUS = "status";

    //Page or Screen
    public static final String PAGE = "page";
    //url
    public static final String URL = "url";
    public static final String TITLE = "title";
    public static final String REF = "ref";
    //scroll depth for page or screen
    public static final String DEPTH = "scrollDepth";
    public static final String SECTION = "section";
    /**
     * SECTION and SECTIONS hold the same "section" string; MobileUsageEvent writes SECTION up to
     * three times into one context payload.
     */
    public static final String SECTIONS = "section";
    public static final String SENT_TIMESTAMP = "sentAt";
    //Error & Crash
    public static final String APP_ERROR_FATAL = "crashIsFatal";
    public static final String APP_ERROR_THREAD_ID = "crashThreadId";
    public static final String APP_ERROR_THREAD_NAME = "crashThreadName";
    public static final String APP_ERROR_LINE = "crashLineNumber";
    public static final String APP_ERROR_MESSAGE = "message";
    public static final String APP_ERROR_STACK = "crashStackTrace";
    public static final String APP_ERROR_EXCEPTION_NAME = "crashExceptionName";
    public static final String APP_ERROR_CLASS_NAME = "crashClassName";
    /**
     * APP_ID, EID and ID all resolve to "id" and differ only in name.
     */
    public static final String APP_ID = "id";
    /**
     * Same value as LANGUAGE, which MobileUsageEvent uses for its context payload.
     */
    public static final String APP_LANGUAGE = "language";

    public static final String NETWORK_TECHNOLOGY = "networkTechnology";

    public static final String EID = "id";
    public static final String CONTEXT = "ctx";

    public static final String mobilepush = "mobile-push";
    public static final String eventName = "name";
    public static final String hasAdtrack = "hasAdtrack";
    public static final String ID = "id";
    /**
     * Same "message" string as ERROR_MESSAGE and APP_ERROR_MESSAGE.
     */
    public static final String message = "message";
    public static final String lens = "lens";
    public static final String Android = "android";
    public static final String Mobile = "mobile";
    public static final String AUTHOR = "authors";
    public static final String SUB_SECTION = "subSection";
    public static final String CATAGORIES = "categories";
    public static final String color = "color";
    public static final String SHOWED_IN = "showedIn";
    public static final String LANGUAGE = "language";
    public static final String DATA = "data";
    public static final String TOPIC_NAME_NOTIFICATION_HUB = "topic";
    public static final String EDITION = "edition";
    public static final String GALLERY = "gallery";
    public static final String LOC = "loc";
    public static final String OFFLINE_STATUS = "offlineSections";
    public static final int dbLimit = 10000;


    /**
     * Event-type names. Each event class copies one into its EVENT_TYPE field and hands it to
     * putDefaultParams: AdvEvents uses AD, AuthenticationEvent AUTH, MobileUsageEvent GENERIC and
     * PingEvent PING. Fields of an interface are implicitly public static final, so these behave
     * like the outer constants.
     */
    public interface Type {
        String AD = "ad";
        String UGC = "ugc";
        String GENERIC = "generic";
        String AUTH = "auth";
        String PING = "ping";
        String PERFORMANCE = "performance";
        String VIEW = "view";
        String CAMPAIGN = "campaign";
    }

}
