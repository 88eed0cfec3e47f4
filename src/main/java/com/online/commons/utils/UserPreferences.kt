/*
 * Keeps the app's settings in one DataStore file. The companion's typed keys name its entries, and
 * each store or save call runs one suspending edit. Each getStored call blocks its thread in
 * runBlocking until a loader answers, and each flow getter wraps the shared data flow in a small
 * Flow class. Java reaches the properties through JvmName getters, so they do not clash with the
 * functions of the same name.
 */
package com.online.commons.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.lifecycle.LiveData
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/** The app's one preferences file. */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "user_preferences")

/**
 * The app's DataStore-backed preferences. Reads by tag block until the stored value is read;
 * writes suspend until they are stored; the flows emit on every change.
 */
class UserPreferences @Inject constructor(@ApplicationContext context: Context) {

    // Holding the application context keeps this injected instance from holding on to an activity
    // passed in, and the top-level delegate hands every instance the same DataStore.
    val appContext: Context = context.applicationContext
    // This is re-read on each access and returns the same store each time, so a flow built from it
    // at any point still sees every later write.
    private val data: Flow<Preferences> get() = appContext.dataStore.data

    // Each call is one DataStore transaction: the transform gets a mutable copy, its changes are
    // written together once it returns, and an exception inside it leaves the file as it was.
    private suspend fun edit(transform: suspend (MutablePreferences) -> Unit) {
        appContext.dataStore.edit(transform)
    }

    // runBlocking holds the calling thread, the main thread included, until the loader has read
    // the value.
    fun getStoredString(tag: String, default: String = ""): String =
        runBlocking { loadStoredString(this@UserPreferences, tag, default) }

    fun getStoredInt(tag: String, default: Int = 0): Int =
        runBlocking { loadStoredInt(this@UserPreferences, tag, default) }

    fun getStoredLong(tag: String, default: Long = 0L): Long =
        runBlocking { loadStoredLong(this@UserPreferences, tag, default) }

    // The loader writes its answer into the reference instead of returning it; BooleanRef starts
    // at false, which is the result if the loader sets nothing.
    fun getStoredBoolean(tag: String, default: Boolean = false): Boolean {
        val reference = Ref.BooleanRef()
        runBlocking { readStoredBoolean(reference, tag, default) }
        return reference.element
    }

    // The default here is 100, not 0, while a FloatRef that the loader leaves unset reads 0.
    fun getStoredFloat(tag: String, default: Float = 100f): Float {
        val reference = Ref.FloatRef()
        runBlocking { readStoredFloat(reference, tag, default) }
        return reference.element
    }

    // A null left in the reference falls back to the default, so the result is never null.
    fun getStoredStringSet(tag: String, default: Set<String> = emptySet()): Set<String> {
        val reference = Ref.ObjectRef<Set<String>?>()
        runBlocking { loadStoredStringSet(reference, this@UserPreferences, default, tag) }
        return reference.element ?: default
    }

    // There is no runBlocking here: the loader fills the reference directly, and the !! throws a
    // NullPointerException if it leaves it null.
    fun getStoredStringLiveData(tag: String): LiveData<String?> {
        val reference = Ref.ObjectRef<LiveData<String?>?>()
        loadStoredStringLiveData(reference, this, tag)
        return reference.element!!
    }

    fun getBoolean(tag: String): Flow<Boolean?> = BooleanFlow(data, tag)

    // Each store call suspends until its edit is written; the userPreferencesStore helpers build
    // the transform that edit runs.
    suspend fun storeString(tag: String, value: String) = edit(userPreferencesStoreString(tag, value))
    suspend fun storeBoolean(tag: String, value: Boolean) = edit(userPreferencesStoreBoolean(tag, value))
    suspend fun storeInt(tag: String, value: Int) = edit(userPreferencesStoreInt(tag, value))
    suspend fun storeLong(tag: String, value: Long) = edit(userPreferencesStoreLong(tag, value))
    suspend fun storeFloat(tag: String, value: Float) = edit(userPreferencesStoreFloat(tag, value))
    suspend fun storeStringSet(tag: String, value: Set<String>) = edit { it.setStringSetValue(tag, value) }
    suspend fun saveBoolean(tag: Preferences.Key<Boolean>, value: Boolean) = edit { saveBoolean(it, tag, value) }
    suspend fun clearStringKey(key: String) = edit { it.clearStringKey(key) }
    suspend fun clearLoginTokens() = edit { it.clearLoginTokens() }
    suspend fun clickedDontShowAlertTopics(choice: Boolean) = edit { it.clickedDontShowAlertTopics(choice) }
    suspend fun clickedDontShowSubscribedTopics(choice: Boolean) = edit { it.clickedDontShowSubscribedTopics(choice) }
    suspend fun saveADfree(value: Boolean) = edit { saveADfree(it, value) }
    suspend fun saveIconStatus(isAdFree: Boolean) = edit { it.putIconStatus(isAdFree) }
    suspend fun saveUserEligible(isUserEligible: String) = edit { it.putUserEligible(isUserEligible) }
    suspend fun saveUserAttended(attended: Boolean) = edit { it.putUserAttended(attended) }
    // Whatever saveFeedTokens writes lands in a single transaction, so each preferences snapshot
    // holds either all of the token, vendor and expiry or none of them.
    suspend fun saveFeedTokens(feedToken: String, vendor: String, expiry: Long) =
        edit { saveFeedTokens(it, feedToken, vendor, expiry) }
    suspend fun saveTVFeedTokens(feedToken: String, vendor: String, expiry: Long) =
        edit { it.putTVFeedTokens(feedToken, vendor, expiry) }
    suspend fun saveFcmtoken(token: String) = edit { saveFcmtoken(it, token) }
    suspend fun saveFirebaseToken(token: String) = edit { saveFirebaseToken(it, token) }
    suspend fun saveCurrentTimeRemindeMe(time: Long) = edit { saveCurrentTimeRemindeMe(it, time) }
    suspend fun saveCurrentAlertReminderMe(time: Long) = edit { saveCurrentAlertReminderMe(it, time) }
    suspend fun saveCurrentInAppRatingTime(time: Long) = edit { saveCurrentInAppRatingTime(it, time) }
    suspend fun lastNotificationReceivedTime(time: Long) = edit { lastNotificationReceivedTime(it, time) }

    fun isLoggedin(): Flow<Boolean?> = IsLoggedInFlow(data)
    // As a property named isLoggedin, its Java getter would be isLoggedin(), the same signature as
    // the function above; JvmName renames it to isLoggedinFlow() so both compile.
    @get:JvmName("isLoggedinFlow") val isLoggedin: Flow<Boolean?> get() = isLoggedin()
    // A missing entry becomes false here, so this flow never emits null, unlike what the Boolean?
    // type of the property below allows.
    fun isAdFree(): Flow<Boolean> = data.mapIsAdFree().map { it ?: false }
    @get:JvmName("isAdFreeFlow") val isAdFree: Flow<Boolean?> get() = AdFreeStatusFlow(data)
    // first() takes the store's current value and then cancels the collection, so the thread
    // blocks for one read only.
    fun getAdFreeStatus(): Boolean = runBlocking { isAdFree().first() }
    // Kotlin's getter name for this property, getAdFreeStatus(), already belongs to the function
    // above, hence adFreeStatus() for Java.
    @get:JvmName("adFreeStatus") val adFreeStatus: Boolean get() = getAdFreeStatus()
    fun isNightModeEnabled(): Flow<Boolean?> = NightModeEnabledFlow(data)
    @get:JvmName("isNightModeEnabledFlow") val isNightModeEnabled: Flow<Boolean?> get() = isNightModeEnabled()
    fun isNightModeAuto(): Flow<Boolean?> = NightModeAutoFlow(data)
    fun isQuickReadEnabled(): Flow<Boolean?> = QuickReadEnabledFlow(data)
    fun isDefaultFont(): Flow<Boolean?> = IsDefaultFontFlow(data)
    fun isDontShowAlerts(): Flow<Boolean?> = DontShowAlertsFlow(data)
    fun isDontShowSelected(): Flow<Boolean?> = DontShowSelectedFlow(data)
    fun isUserAttended(): Flow<Boolean?> = IsUserAttendedFlow(data)
    fun isUserEligible(): Flow<String?> = IsUserEligibleForCampaignFlow(data)
    @get:JvmName("isUserEligibleFlow") val isUserEligible: Flow<String?> get() = isUserEligible()
    val ssoIdToken: Flow<String?> get() = SsoIdTokenFlow(data)
    val sso_Id_Token: Flow<String?> get() = SsoTokenIdFlow(data)
    val ssoExpiry: Flow<Long?> get() = SsoExpiryFlow(data)
    val fcmToken: Flow<String?> get() = FcmTokenFlow(data)
    val inAppRatingTime: Flow<Long?> get() = InAppRatingTimeFlow(data)
    val firebaseDismissalCount: Flow<Long?> get() = FirebaseDismissalCountFlow(data)
    val firebaseGlobalUserCount: Flow<Long?> get() = FirebaseUserGlobalCountFlow(data)
    fun getFirebaseUniqueToken(): Flow<String?> = FirebaseUniqueTokenFlow(data)
    fun getRemindMeTime(): Flow<Long?> = RemindMeLaterTimeFlow(data)
    fun getRemindMeLaterAlertTime(): Flow<Long?> = RemindMeLaterAlertTimeFlow(data)
    fun getPermissionAlertTime(): Flow<Long?> = PermissionAlertTimeFlow(data)
    fun getLastNotificationReceivedTime(): Flow<Long?> = LastNotificationReceivedTimeFlow(data)
    fun getFeedToken(): Flow<String?> = FeedTokenFlow(data)
    fun getFeedVendor(): Flow<String?> = FeedVendorFlow(data)
    fun getFeedExpiry(): Flow<Long?> = FeedExpiryFlow(data)
    // Unrenamed, the Java getter would be getFeedToken(), which the function above already has;
    // the same holds for vendor and expiry on the next two lines.
    @get:JvmName("feedTokenFlow") val feedToken: Flow<String?> get() = getFeedToken()
    @get:JvmName("feedVendorFlow") val feedVendor: Flow<String?> get() = getFeedVendor()
    @get:JvmName("feedExpiryFlow") val feedExpiry: Flow<Long?> get() = getFeedExpiry()
    // This blocks for the first value that NewsFeedTokenFlow emits, on every read; nothing is
    // cached between reads.
    val tvFeedToken: String? get() = runBlocking { NewsFeedTokenFlow(data).first() }
    val tvFeedVendor: String? get() = runBlocking { NewsFeedVendorFlow(data).first() }

    companion object {
        /**
         * These are plain string names, not typed keys; QUICK_READ_ENABLED and DEFAULT_FONT also
         * give the names of IS_QUICK_READ_ENABLED and IS_DEFAULT_FONT below.
         */
        const val DEFAULT_LANGUAGE = "default_language"
        const val QUICK_READ_ENABLED = "quick_read_enabled"
        const val DEFAULT_FONT = "is_default_font"
        const val CHUTTUVATTOM_URL = "chuttuvattom_url"
        const val EPAPER_URL = "epaper_url"
        const val EPAPER_EXTERNAL = "epaper_external"
        const val MAL_MESSAGE_ID = "mal_message_id"
        const val ENG_MESSAGE_ID = "eng_message_id"

        /**
         * A stored entry is matched by its key's name, so renaming a string here leaves the values
         * already saved under the old name unread.
         */
        val ISLOGGEDIN = booleanPreferencesKey("is_logged_in")
        val SSO_ID_TOKEN = stringPreferencesKey("sso_id_token")
        /**
         * This has the same name as SSO_ID_TOKEN, so reads and writes through either key reach one
         * entry.
         */
        val SSO_TOKEN_ID = stringPreferencesKey("sso_id_token")
        val SSO_ACCESS_TOKEN = stringPreferencesKey("sso_access_token")
        val SSO_EXPIRY = longPreferencesKey("sso_expiry")
        val UNIQUE_ID = stringPreferencesKey("unique_id")
        val ACCESS_TOKEN = stringPreferencesKey("access_token")
        val REFRESH_TOKEN = stringPreferencesKey("refresh_token")
        val IS_AD_FREE = booleanPreferencesKey("is_ad_free")
        val LAST_ICON_AD_FREE = booleanPreferencesKey("last_icon_ad_free")
        val IS_NIGHT_MODE_ENABLED = booleanPreferencesKey("is_night_mode_enabled")
        val IS_NIGHT_MODE_AUTO = booleanPreferencesKey("is_night_mode_auto")
        val IS_QUICK_READ_ENABLED = booleanPreferencesKey(QUICK_READ_ENABLED)
        val IS_DEFAULT_FONT = booleanPreferencesKey(DEFAULT_FONT)
        val DONT_SHOW_ALERTS = booleanPreferencesKey("dont_show_alerts")
        val DONT_SHOW_SELECTED = booleanPreferencesKey("dont_show_selected")
        val IS_USER_SKIPPED = booleanPreferencesKey("is_user_skipped")
        val IS_USER_ATTENDED = booleanPreferencesKey("is_user_attended")
        val IS_USER_ELIGIBLE_FOR_CAMPAIGN = stringPreferencesKey("is_user_eligible_for_campaign")
        val DASHBOARD_DATA = stringPreferencesKey("dashboard_data")
        val FCM_TOKEN = stringPreferencesKey("fcm_token")
        val FIREBASE_UNIQUE_TOKEN = stringPreferencesKey("firebase_unique_token")
        val FIREBASE_DISMISSAL_COUNT = longPreferencesKey("firebase_dismissal_count")
        val FIRE_BASE_USER_GLOBAL_COUNT = longPreferencesKey("fire_base_user_global_count")
        val IN_APP_RATING_TIME = longPreferencesKey("in_app_rating_time")
        val LAST_NOTIFICATION_RECEIVED_TIME = longPreferencesKey("last_notification_received_time")
        val PERMISSION_ALERT_TIME = longPreferencesKey("permission_alert_time")
        val REMIND_ME_LATER_TIME = longPreferencesKey("remind_me_later_time")
        val REMIND_ME_LATER_ALERT_TIME = longPreferencesKey("remind_me_later_alert_time")
        /**
         * These are two separate sets of three keys: FeedTokenFlowCollector and its siblings read
         * the FEED_ keys, while NewsFeedExpiryFlowCollector reads NEWS_FEED_EXPIRY.
         */
        val FEED_TOKEN = stringPreferencesKey("feed_token")
        val FEED_VENDOR = stringPreferencesKey("feed_vendor")
        val FEED_EXPIRY = longPreferencesKey("feed_expiry")
        val NEWS_FEED_TOKEN = stringPreferencesKey("news_feed_token")
        val NEWS_FEED_VENDOR = stringPreferencesKey("news_feed_vendor")
        val NEWS_FEED_EXPIRY = longPreferencesKey("news_feed_expiry")
    }
}
