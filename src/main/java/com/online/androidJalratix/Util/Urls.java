/*
 * Holds the app's endpoint addresses as string constants for identity sign-in, comments and moods,
 * news and video feeds, ads, push topics and contests. Many are built once at class initialization
 * by joining a base constant with a path. Some end in "=", "?", "/" or a format specifier, so
 * callers must append a value or run String.format before use. Every field except feedTokenUrl is
 * final.
 */
package com.online.AndroidJalratix.Util;

public class Urls {
    /**
     * Private base for the identity endpoints. The public RENVOFEN constants spell out the same
     * host instead of deriving from it, so changing this base alone does not move them.
     */
    private static final String JALRATIX_BASE_URL = "https://id.newsportal.example/";
    /**
     * Joined into forgotPassword and LOGIN_URL while the class initializes, so those strings keep
     * whatever value it had then.
     */
    public static final String CLIENT_ID = "YOUR_CLIENT_ID";

    /**
     * Ends in an open continue parameter, so callers append its value.
     */
    public static final String RENVOFEN_LOGIN = "https://id.newsportal.example/login?continue=";
    public static final String RENVOFEN_AFTER_LOGIN = "https://id.newsportal.example/";
    public static final String RENVOFEN_LOGIN_EMAIL = "https://id.newsportal.example/verification/email";
    /**
     * The "_question" variants end in "?", ready for a query string. The plain email and mobile
     * constants have no query part.
     */
    public static final String RENVOFEN_LOGIN_EMAIL_question = "https://id.newsportal.example/verification/email?";
    public static final String RENVOFEN_LOGIN_MOBILE = "https://id.newsportal.example/verification/mobile";
    public static final String RENVOFEN_LOGIN_MOBILE_question = "https://id.newsportal.example/verification/mobile?";
    public static final String PROFILE_EDIT = "https://id.newsportal.example/user/edit";
    /**
     * Authorization-code redirect target. It is embedded unencoded in LOGIN_URL.
     */
    public static final String REDIRECT_URI = "mmnews://com.online.androidmanorama";

    /**
     * The sign-up and social entry points share the private base. SSO_FB_SIGNUP and
     * FACEBOOK_LOGIN_SSO produce the same string.
     */
    public static final String SSO_SIGNUP = JALRATIX_BASE_URL + "register";
    public static final String SSO_FB_SIGNUP = JALRATIX_BASE_URL + "facebook";
    public static final String SSO_FB_LOGIN = JALRATIX_BASE_URL + "facebook/login";
    public static final String FACEBOOK_LOGIN_SSO = JALRATIX_BASE_URL + "facebook";
    public static final String SSO_GOOGLE_SIGNUP = JALRATIX_BASE_URL + "google";
    /**
     * Ends with "continue=" after the client id, so a value must be appended.
     */
    public static final String forgotPassword = JALRATIX_BASE_URL + "forgotPassword?client_id=" + CLIENT_ID +
            "&continue=";

    /**
     * SCOPE includes "mobile", but LOGIN_URL spells out its own scope list without it, so editing
     * SCOPE does not change that request.
     */
    public static final String SCOPE = "email+openid+profile+offline_access+mobile";
    /**
     * The trailing %s must be filled with the S256 code challenge through String.format, for
     * example String.format(LOGIN_URL, challenge). The template has no other percent sign, so only
     * that slot is replaced. The nonce is a fixed literal.
     */
    public static final String LOGIN_URL = JALRATIX_BASE_URL + "authorize?" +
            "scope=email+openid+profile+offline_access&response_type=code&client_id=" + CLIENT_ID + "&redirect_uri=" +
            REDIRECT_URI + "&nonce=123456&prompt=consent&code_challenge_method=S256&code_challenge=%s";

    public static final String SSO_SOCIAL_ENDPOINT = JALRATIX_BASE_URL + "continue_id?prompt=consent";

    public static final String TOKEN_ENDPOINT = JALRATIX_BASE_URL + "token";
    public static final String GET_REPORTSPAM = "https://ireact.newsportal.example/report_abuse";
    public static final String POST_REPLIES = "https://ireact.newsportal.example/replies";
    /**
     * DELETE_REPLIES and GET_REPLIES end in "reply_id=" and "comment_id=", so an id is appended.
     * Both use the same path as POST_REPLIES.
     */
    public static final String DELETE_REPLIES = "https://ireact.newsportal.example/replies?reply_id=";
    public static final String GET_REPLIES = "https://ireact.newsportal.example/replies?comment_id=";
    public static final String GET_COMMENTS_POST = "https://ireact.newsportal.example/comments";

    public static final String GET_MOODS_COUNTS = "https://ireact.newsportal.example/cmcount";
    /**
     * Not an address, just a fixed label kept with the comment and mood constants.
     */
    public static final String COMMENTSANDMOODSTYPE = "ARTICLE";
    public static final String COMMENT_BASE = "https://ireact.newsportal.example/";
    public static final String MOOD_BASE = "https://ireact.newsportal.example/moods";
    public static final String GET_COMMENTS_COUNTS = "https://ireact.newsportal.example/ccount";
    public static final String MOBILE_NEWS = "http://mobilenews.newsportal.example/v3/channels/";
    /**
     * The English home feed has a v2 path segment and the Malayalam one does not, so changing only
     * the lang value does not switch between them.
     */
    public static final String LATEST_FEED_ENG = "https://apn.newsportal.example/v2/news/home?lang=eng";
    public static final String LATEST_FEED_MAL = "https://apn.newsportal.example/news/home?lang=mal";

    /**
     * Path fragments meant for joining elsewhere. Nothing in this class joins them.
     */
    public static final String SHOWCASE_PREFIX = ".feed.subsection.";
    public static final String SHOWCASE_SUFFIX = "";


    /**
     * This base ends with a slash, so the channel and showcase constants append a relative path.
     * MALAYALAM_CHANNEL_DETAIL is the same string as MALAYALAM_SHOWCASE.
     */
    public static final String MALAYALAM_BASE = "https://feeds-mm.newsportal.example/content/mm/ml/public-feed-configurations/public-feeds/_jcr_content/";
    public static final String MALAYALAM_CHANNEL = MALAYALAM_BASE + "col_top/feed_listing.feed.json";
    public static final String MALAYALAM_SHOWCASE = MALAYALAM_BASE + "col_top/feed_listing";
    public static final String MALAYALAM_CHANNEL_DETAIL = MALAYALAM_SHOWCASE;

    /**
     * The English base has no trailing slash, so ENGLISH_CHANNEL adds only ".feed.json". The
     * showcase and detail constants equal the base itself.
     */
    public static final String ENGLISH_BASE = "https://feeds.newsportal.example/content/mm/en/public-feed-configurtations/hybrid-feed/_jcr_content/sectionparsys/hybrid_feed_channel";
    public static final String ENGLISH_CHANNEL = ENGLISH_BASE + ".feed.json";
    public static final String ENGLISH_SHOWCASE = ENGLISH_BASE;
    public static final String ENGLISH_CHANNELS_DETAIL = ENGLISH_BASE;
    /**
     * Uses the same host and path prefix as MALAYALAM_BASE but is written out in full, so it does
     * not follow edits to that base.
     */
    public static final String BREAKING_STORIES = "https://feeds-mm.newsportal.example/content/mm/ml/public-feed-configurations/public-feeds/_jcr_content/col_top/feed_listing/par/feed_sub_section_1.feed.json";
    public static final String CRICKET = "http://m.newsportal.example/cricket/jsp/index.jsp";
    public static final String CRICKETURL = "https://feeds-mm.newsportal.example/content/mm/ml/public-feed-configurations/cricketfeed/_jcr_content/col_leftparaside/cricketblock.results.cricketBlock.json";


    public static final String VIDEO = "https://feeds-tv.tvnews.example/videos/jcr:content/col_top/feed_listing";
    public static final String VIDEO_FEED_BASE = "https://feeds-mm.newsportal.example";
    public static final String VIDEO_FEED_BASE_ENG = "https://feeds.newsportal.example";
    /**
     * Holds the same value as VIDEO_FEED_BASE_ENG.
     */
    public static final String VIDEO_FEED_BASE_ENG_STAG = "https://feeds.newsportal.example";
    /**
     * Each video feed joins one of the host bases above with a fixed content path.
     */
    public static final String VIDEO_FEED = VIDEO_FEED_BASE + "/content/mm/ml/videos/videofeed/_jcr_content/col_top/brightcovejson.feed.json";
    public static final String VIDEO_FEED_ENG = VIDEO_FEED_BASE_ENG + "/content/mm/en/videos/videofeed/_jcr_content/col_top/brightcovejson.feed.json";
    public static final String VIDEO_APEND = "https://feeds-tv.tvnews.example/content/mm/mnews/public-feed-configurations/public-feed-videos-revised/jcr:content/col_top/feed_listing/par/feed_section";
    /**
     * VIDEO_APEND has no file suffix. VIDEO_API is VIDEO_APEND with ".feed.json" appended.
     */
    public static final String VIDEO_API = VIDEO_APEND + ".feed.json";
    public static final String VIDEO_MODIFIED = "http://mobilenews.newsportal.example/v3/videos/getUrl/1?lang=eng";
    /**
     * DISTRICTS_URL ends in "userLang=" and DISTRICT_DETAIL ends in a slash, so both expect a
     * value appended.
     */
    public static final String DISTRICTS_URL = "http://mobilenews.newsportal.example/v3/districts?userLang=";
    public static final String DISTRICT_DETAIL = "http://mobilenews.newsportal.example/v3/articles/";
    public static final String TICKER_ENGLISH = "https://feeds.newsportal.example/mm/breakingnews/english.json";
    public static final String TICKER_MALAYALAM = "https://feeds-mm.newsportal.example/mm/breakingnews/malayalam.json";
    public static final String FLASH_NEWS_ENGLISH = "https://feeds.newsportal.example/content/mm/en/home/_jcr_content/flashnews.feed.json";
    public static final String EDITORSPICK = "https://feeds-mm.newsportal.example/content/mm/ml/home/_jcr_content/col_leftparaside/editorspick.results.json/feed";
    public static final String EDITORSPICKENGLISH = "https://feeds.newsportal.example/mm/en/home/slideshow.json";
    public static final String ADVT_BASE = "https://apn.newsportal.example/";
    public static final String adUrl = ADVT_BASE + "v5/getAdvts?type=android&appId=1";
    /**
     * Both tag bases end in "tagresults.feed." and need the rest appended. The search bases below
     * end in "search.feed" with no dot.
     */
    public static final String TAG_ENGLISH = "https://feeds.newsportal.example/content/mm/en/tag-result-page/jcr:content/col_leftparaside/tagresults.feed.";
    public static final String TAG_MALAYALAM = "https://feeds-mm.newsportal.example/content/mm/ml/tag-results/jcr:content/col_leftparaside/tagresults.feed.";
    public static final String SEARCHENG = "https://feeds.newsportal.example/content/mm/en/search-results-page/jcr:content/col_leftparaside/search.feed";
    public static final String SEARCHMAL = "https://feeds-mm.newsportal.example/content/mm/ml/searchresult/jcr:content/col_leftparaside/search.feed";
    public static final String CURRENCY = "http://mobilenews.newsportal.example/v3/currency";
    /**
     * The English deep-link base includes the scheme, while the Malayalam one is a bare host.
     */
    public static final String DeeplinkingEngBaseUrl = "https://feeds.newsportal.example";
    public static final String DeeplinkingMalBaseUrl = "feeds-mm.newsportal.example";

    /**
     * Same string as ADVT_BASE. Push, settings and most contest endpoints are built from it.
     */
    public static final String GCM_BASE = "https://apn.newsportal.example/";
    public static final String GCM_REGISTER = GCM_BASE + "topic/register";
    public static final String GCM_UNREGISTER = GCM_BASE + "topic/unregister";
    public static final String GCM_LANGUAGE = GCM_BASE + "language";
    public static final String GCM_TOPICS = GCM_BASE + "v2/topics";
    public static final String GCM_ARTICLE = GCM_BASE + "v2/notifications/detail?new=1&msgId=";
    public static final String GCM_STATUS = GCM_BASE + "topic/status";
    public static final String GCM_GET_SUBSCRIBED_TOPICS = GCM_BASE + "v2/token/info";
    public static final String SETTINGS_SYNC = GCM_BASE + "settings";
    /**
     * The only non-final field in the class. Any code can reassign it at runtime, so readers see
     * whatever value was last stored.
     */
    public static String feedTokenUrl = GCM_BASE + "token";
    /**
     * appId and device are fixed. The string ends with "lang=", so a language value must be
     * appended.
     */
    public static final String hubUrl = GCM_BASE + "v2/notifications?appId=YOUR_APP_ID&device=android&lang=";


    public static final String ARTICLE_DATA_BASE = "https://www.newsportal.example/";

    // Contest
    public static final String CONTEST_BASE = "https://dailycontest.newsportal.example/";
    /**
     * CONTEST, REPORT, CONTEST_JOIN_REQUEST and CONTEST_LIVE_DRAW use CONTEST_BASE. Every constant
     * from CONTEST_LOCALITIES onward uses GCM_BASE.
     */
    public static final String CONTEST = CONTEST_BASE + "v3/contest";
    public static final String REPORT = CONTEST_BASE + "v3/contest/report";
    public static final String CONTEST_JOIN_REQUEST = CONTEST_BASE + "v3/contest/join";
    public static final String CONTEST_LIVE_DRAW = CONTEST_BASE + "v3/contest/livedraw";
    /**
     * Must be filled through String.format with an integer. For example,
     * String.format(CONTEST_LOCALITIES, 5) gives GCM_BASE + "v4/5/localities". A non-integer
     * argument throws IllegalFormatConversionException.
     */
    public static final String CONTEST_LOCALITIES = GCM_BASE + "v4/%d/localities";
    public static final String CONTEST_DISTRICTS = GCM_BASE + "v4/districts";
    public static final String CONTEST_MYANSWERS = GCM_BASE + "v3/contest/myanswers";
    public static final String CONTEST_INITIAL_THEME_REQUEST = GCM_BASE + "v3/contest/info";
    public static final String CONTEST_INITIAL_POLL_API = GCM_BASE + "v3/contest/poll";
    public static final String CONTEST_PLAYED_LIST = GCM_BASE + "v3/mycontests";
    /**
     * CONTEST_REGISTRATION and CONTEST_USER_INFO share the path "contest/user" but differ in
     * version, v3 against v4. CONTEST_WINNERS and CONTEST_WINNERS_LISTS differ in the same way.
     */
    public static final String CONTEST_REGISTRATION = GCM_BASE + "v3/contest/user";
    public static final String CONTEST_USER_INFO = GCM_BASE + "v4/contest/user";
    public static final String CONTEST_USERINTRO_INFO = GCM_BASE + "v4/user/info";
    public static final String CONTEST_WINNERS = GCM_BASE + "v4/contest/winners";
    public static final String CONTEST_WINNERS_LISTS = GCM_BASE + "v3/contest/winners";
    public static final String CONTEST_PRIZE_INFO = GCM_BASE + "v4/contest/getprizeinfo";
    public static final String CONTEST_DASHBOARD = GCM_BASE + "v4/mycontests";
    public static final String CONTEST_WON_MORE = GCM_BASE + "v4/contests/won";
    /**
     * On the same host as the comment and mood constants, but written out in full rather than
     * built from COMMENT_BASE.
     */
    public static final String CAST_VOTES = "https://ireact.newsportal.example/votes";
}
