package com.online.commons.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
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

    val appContext: Context = context.applicationContext
    private val data: Flow<Preferences> get() = appContext.dataStore.data

    private suspend fun edit(transform: suspend (MutablePreferences) -> Unit) {
        appContext.dataStore.edit(transform)
    }

    fun getStoredString(tag: String, default: String = ""): String =
        runBlocking { loadStoredString(this@UserPreferences, tag, default) }

    fun getStoredInt(tag: String, default: Int = 0): Int =
        runBlocking { loadStoredInt(this@UserPreferences, tag, default) }

    fun getStoredLong(tag: String, default: Long = 0L): Long =
        runBlocking { loadStoredLong(this@UserPreferences, tag, default) }

    fun getStoredBoolean(tag: String, default: Boolean = false): Boolean {
        val reference = Ref.BooleanRef()
        runBlocking { readStoredBoolean(reference, tag, default) }
        return reference.element
    }

    fun getStoredFloat(tag: String, default: Float = 100f): Float {
        val reference = Ref.FloatRef()
        runBlocking { readStoredFloat(reference, tag, default) }
        return reference.element
    }

    fun getStoredStringSet(tag: String, default: Set<String> = emptySet()): Set<String> {
        val reference = Ref.ObjectRef<Set<String>?>()
        runBlocking { loadStoredStringSet(reference, this@UserPreferences, default, tag) }
        return reference.element ?: default
    }

    fun getStoredStringLiveData(tag: String): LiveData<String?> {
        val reference = Ref.ObjectRef<LiveData<String?>?>()
        loadStoredStringLiveData(reference, this, tag)
        return reference.element!!
    }

    fun getBoolean(tag: String): Flow<Boolean?> = BooleanFlow(data, tag)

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
    @get:JvmName("isLoggedinFlow") val isLoggedin: Flow<Boolean?> get() = isLoggedin()
    fun isAdFree(): Flow<Boolean> = data.mapIsAdFree().map { it ?: false }
    @get:JvmName("isAdFreeFlow") val isAdFree: Flow<Boolean?> get() = AdFreeStatusFlow(data)
    fun getAdFreeStatus(): Boolean = runBlocking { isAdFree().first() }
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
    fun getFeedToken(): Flow<String?> = UserPreferencesSpecialMap7(data)
    fun getFeedVendor(): Flow<String?> = UserPreferencesSpecialMap8(data)
    fun getFeedExpiry(): Flow<Long?> = UserPreferencesSpecialMap9(data)
    @get:JvmName("feedTokenFlow") val feedToken: Flow<String?> get() = getFeedToken()
    @get:JvmName("feedVendorFlow") val feedVendor: Flow<String?> get() = getFeedVendor()
    @get:JvmName("feedExpiryFlow") val feedExpiry: Flow<Long?> get() = getFeedExpiry()
    val tvFeedToken: String? get() = runBlocking { NewsFeedTokenFlow(data).first() }
    val tvFeedVendor: String? get() = runBlocking { NewsFeedVendorFlow(data).first() }

    /**
     * Collect the status of the IS_AD_FREE value in the datastore as a Flow, so that changes to it
     * can be collected.
     *
     * @property source The Flow of datastore preferences
     */
    class AdFreeStatusFlow(private val source: Flow<Preferences>) : Flow<Boolean?> {

        override suspend fun collect(collector: FlowCollector<Boolean?>) {
            source.collect(Collector(collector))
        }

        private class Collector(private val downstream: FlowCollector<Boolean?>) : FlowCollector<Preferences> {
            /**
             * Emits null while IS_AD_FREE is unset, and emits again on every preferences change, even
             * when this value is unchanged.
             */
            override suspend fun emit(value: Preferences) = downstream.emit(value[UserPreferences.IS_AD_FREE])
        }
    }

    /**
     * Collect the status of a given boolean key in the datastore as a Flow,
     * so that changes to it can be collected.
     *
     * @property tag A String used to retrieve the key of the property
     * @property source The Flow of datastore preferences
     */
    class BooleanFlow(private val source: Flow<Preferences>,private val tag: String) : Flow<Boolean?> {

        /**
         * Every collection of this flow starts a new collection of source.
         */
        override suspend fun collect(collector: FlowCollector<Boolean?>) {
            source.collect(Collector(collector, tag))
        }

        private class Collector(private val downstream: FlowCollector<Boolean?>, private val tag: String) : FlowCollector<Preferences> {
            /**
             * Emits null while nothing is stored under tag, and emits again on every preferences
             * change, even when this key is unchanged.
             */
            override suspend fun emit(value: Preferences) { downstream.emit(value[booleanPreferencesKey(name = tag)]) }
        }
    }

    /**
     * Clear all data in the datastore.
     */
    internal fun MutablePreferences.clearAll() {
        // Removes every key in this preferences instance, not only login or topic keys.
        this.clear()
    }

    /**
     * Reset all login-related tokens and login state in the datastore.
     */
    internal fun MutablePreferences.clearLoginTokens() {
        // Keys are overwritten rather than removed, so later reads see these values instead of null.
        this[UserPreferences.ISLOGGEDIN] = false
        this[UserPreferences.SSO_ACCESS_TOKEN] = ""
        this[UserPreferences.SSO_EXPIRY] = 0L
        this[UserPreferences.SSO_ID_TOKEN] = ""
    }

    /**
     * Remove a dynamic String key from the datastore.
     *
     * @param key The name of the key to remove
     */
    internal fun MutablePreferences.clearStringKey(key: String) {
        // Removing a name that is not present leaves the preferences unchanged.
        this.remove(stringPreferencesKey(name = key))
    }

    /**
     * Store the state of the dont-show-alert-topics checkbox in the datastore.
     *
     * @param subcribedTopicChoice has the user checked the box?
     */
    internal fun MutablePreferences.clickedDontShowAlertTopics(subcribedTopicChoice: Boolean) {
        // Both true and false overwrite any earlier value, so unchecking is stored too.
        this[UserPreferences.DONT_SHOW_ALERTS] = subcribedTopicChoice
    }

    /**
     * Store the state of the dont-show-subscribed-topics checkbox in the datastore.
     *
     * @param subcribedTopicChoice has the user checked the box?
     */
    internal fun MutablePreferences.clickedDontShowSubscribedTopics(subcribedTopicChoice: Boolean) {
        // Both true and false overwrite any earlier value, so unchecking is stored too.
        this[UserPreferences.DONT_SHOW_SELECTED] = subcribedTopicChoice
    }

    class DashboardDataFlow(
        private val flow: Flow<Preferences>
    ) : Flow<String?> {
        /**
         * Each collect call collects the upstream again; nothing filters out repeated values.
         */
        override suspend fun collect(collector: FlowCollector<String?>) {
            flow.collect(DashboardDataFlowCollector(collector))
        }
    }

    class DashboardDataFlowCollector(
        private val collector: FlowCollector<String?>
    ) : FlowCollector<Preferences> {
        /**
         * Forwards null when DASHBOARD_DATA is unset; unchanged values repeat on every snapshot.
         */
        override suspend fun emit(value: Preferences) {
            collector.emit(value[UserPreferences.DASHBOARD_DATA])
        }
    }

    /**
     * Emits one value per Preferences snapshot; each collect starts a new upstream collection.
     */
    class DontShowAlertsFlow(private val flow: Flow<Preferences>) : Flow<Boolean?> {

        override suspend fun collect(collector: FlowCollector<Boolean?>) {
            flow.collect(DontShowAlertsFlowCollector(collector))
        }

    }

    class DontShowAlertsFlowCollector(private val collector: FlowCollector<Boolean?>) : FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            // Null while the key is unset; repeats when other keys change.
            collector.emit(value[UserPreferences.DONT_SHOW_ALERTS])
        }

    }

    /**
     * A custom Flow implementation that collects Preferences
     * and retrieves the value of the key [UserPreferences.DONT_SHOW_SELECTED]
     * from the Preferences object. If the key is not found,
     * the value is null.
     */
    class DontShowSelectedFlow(private val flow: Flow<Preferences>) : Flow<Boolean?> {

        override suspend fun collect(collector: FlowCollector<Boolean?>) {
            // A fresh collector wraps each call, so every subscriber maps upstream emissions
            // independently and sees them in order.
            flow.collect(DontShowSelectedFlowCollector(collector))
        }
    }

    /**
     * A custom FlowCollector that is used by the [DontShowSelectedFlow]
     * class to collect Preferences and emit the value of the key [UserPreferences.DONT_SHOW_SELECTED]
     * to the [FlowCollector] of Boolean. If the key is not found, the value is null.
     */
    class DontShowSelectedFlowCollector(private val collector: FlowCollector<Boolean?>) :
        FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            // Emits once per upstream Preferences, even when this key is unchanged; absence yields
            // null rather than false.
            collector.emit(value[UserPreferences.DONT_SHOW_SELECTED])
        }
    }

    /**
     * A custom Flow implementation that collects Preferences
     * and retrieves the value of the key [UserPreferences.FCM_TOKEN]
     * from the Preferences object. If the key is not found,
     * the value is null.
     */
    class FcmTokenFlow(private val flow: Flow<Preferences>) : Flow<String?> {

        override suspend fun collect(collector: FlowCollector<String?>) {
            // Completes when the upstream completes, and any upstream exception passes straight
            // through to the caller uncaught.
            flow.collect(FcmTokenFlowCollector(collector))
        }
    }

    /**
     * A custom FlowCollector that is used by the [FcmTokenFlow]
     * class to collect Preferences and emit the value of the key [UserPreferences.FCM_TOKEN]
     * to the [FlowCollector] of String. If the key is not found, the value is null.
     */
    class FcmTokenFlowCollector(private val collector: FlowCollector<String?>) : FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            // Suspends until downstream handles the value, so a slow consumer slows collection of the
            // Preferences upstream.
            collector.emit(value[UserPreferences.FCM_TOKEN])
        }
    }

    class FirebaseDismissalCountFlow(
        private val flow: Flow<Preferences>
    ) : Flow<Long?> {
        /**
         * Cancellation or exceptions from the upstream flow pass straight through to this collector.
         */
        override suspend fun collect(collector: FlowCollector<Long?>) {
            flow.collect(FirebaseDismissalCountFlowCollector(collector))
        }
    }

    class FirebaseDismissalCountFlowCollector(
        private val collector: FlowCollector<Long?>
    ) : FlowCollector<Preferences> {
        /**
         * FIREBASE_DISMISSAL_COUNT is emitted as null until first stored, not as zero.
         */
        override suspend fun emit(value: Preferences) {
            collector.emit(value[UserPreferences.FIREBASE_DISMISSAL_COUNT])
        }
    }

    /**
     * Emits one value per Preferences snapshot; each collect starts a new upstream collection.
     */
    class FirebaseUniqueTokenFlow(private val flow: Flow<Preferences>) : Flow<String?> {

        override suspend fun collect(collector: FlowCollector<String?>) {
            flow.collect(FirebaseUniqueTokenFlowCollector(collector))
        }

    }

    class FirebaseUniqueTokenFlowCollector(private val collector: FlowCollector<String?>) : FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            // Null while the key is unset; repeats when other keys change.
            collector.emit(value[UserPreferences.FIREBASE_UNIQUE_TOKEN])
        }

    }

    class FirebaseUserGlobalCountFlow(
        private val flow: Flow<Preferences>
    ) : Flow<Long?> {
        /**
         * Re-emits the same count whenever any other preference in the snapshot changes.
         */
        override suspend fun collect(collector: FlowCollector<Long?>) {
            flow.collect(FirebaseUserGlobalCountFlowCollector(collector))
        }
    }

    class FirebaseUserGlobalCountFlowCollector(
        private val collector: FlowCollector<Long?>
    ) : FlowCollector<Preferences> {
        /**
         * A missing FIRE_BASE_USER_GLOBAL_COUNT emits null, so callers must choose their own default.
         */
        override suspend fun emit(value: Preferences) {
            collector.emit(value[UserPreferences.FIRE_BASE_USER_GLOBAL_COUNT])
        }
    }

    /**
     * A custom Flow implementation that collects Preferences
     * and retrieves the value of the key [UserPreferences.IN_APP_RATING_TIME]
     * from the Preferences object. If the key is not found,
     * the value is null.
     */
    class InAppRatingTimeFlow(private val flow: Flow<Preferences>) : Flow<Long?> {

        override suspend fun collect(collector: FlowCollector<Long?>) {
            // No deduplication happens; every Preferences snapshot upstream produces one emission,
            // even when the time is unchanged.
            flow.collect(InAppRatingTimeFlowCollector(collector))
        }
    }

    /**
     * A custom FlowCollector that is used by the [InAppRatingTimeFlow]
     * class to collect Preferences and emit the value of the key [UserPreferences.IN_APP_RATING_TIME]
     * to the [FlowCollector] of Long. If the key is not found, the value is null.
     */
    class InAppRatingTimeFlowCollector(private val collector: FlowCollector<Long?>) :
        FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            // Missing key emits null, not zero, so callers can tell an unset time from a stored 0L.
            collector.emit(value[UserPreferences.IN_APP_RATING_TIME])
        }
    }

    class IsDefaultFontFlow(private val flow: Flow<Preferences>) : Flow<Boolean?> {
        /**
         * The wrapper holds no state; each collector gets its own upstream collection.
         */
        override suspend fun collect(collector: FlowCollector<Boolean?>) {
            flow.collect(IsDefaultFontFlowCollector(collector))
        }
    }

    class IsDefaultFontFlowCollector(private val collector: FlowCollector<Boolean?>) :
        FlowCollector<Preferences> {
        /**
         * Null means IS_DEFAULT_FONT was never written, distinct from an explicit false.
         */
        override suspend fun emit(value: Preferences) {
            collector.emit(value[UserPreferences.IS_DEFAULT_FONT])
        }
    }

    class IsLoggedInCollector(private val downstream: FlowCollector<Boolean?>) :
        FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // Null means never stored, which is distinct from a stored false.
            downstream.emit(value[UserPreferences.ISLOGGEDIN])
        }
    }

    /**
     * Maps each preferences snapshot to one value; each collect subscribes to upstream again.
     */
    class IsLoggedInFlow(private val upstream: Flow<Preferences>) :
        Flow<Boolean?> {
        override suspend fun collect(collector: FlowCollector<Boolean?>) {
            upstream.collect(IsLoggedInCollector(collector))
        }
    }

    /**
     * A custom Flow implementation that collects Preferences
     * and retrieves the value of the key [UserPreferences.IS_USER_ATTENDED]
     * from the Preferences object. If the key is not found,
     * the value is null.
     */
    class IsUserAttendedFlow(private val flow: Flow<Preferences>) : Flow<Boolean?> {

        override suspend fun collect(collector: FlowCollector<Boolean?>) {
            // This suspends for as long as upstream is collected; it returns normally once the
            // upstream flow completes.
            flow.collect(IsUserAttendedFlowCollector(collector))
        }
    }

    /**
     * A custom FlowCollector that is used by the [IsUserAttendedFlow]
     * class to collect Preferences and emit the value of the key [UserPreferences.IS_USER_ATTENDED]
     * to the [FlowCollector] of Boolean. If the key is not found, the value is null.
     */
    class IsUserAttendedFlowCollector(private val collector: FlowCollector<Boolean?>) :
        FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            // Null means the key is absent from this snapshot; callers choose their default rather
            // than assuming false.
            collector.emit(value[UserPreferences.IS_USER_ATTENDED])
        }
    }

    /**
     * A custom Flow implementation that collects Preferences
     * and retrieves the value of the key [UserPreferences.IS_USER_ELIGIBLE_FOR_CAMPAIGN]
     * from the Preferences object. If the key is not found,
     * the value is null.
     */
    class IsUserEligibleForCampaignFlow(private val flow: Flow<Preferences>) : Flow<String?> {

        override suspend fun collect(collector: FlowCollector<String?>) {
            // Values arrive in upstream order, one for each Preferences snapshot, with no filtering,
            // buffering or thread switch.
            flow.collect(IsUserEligibleForCampaignFlowCollector(collector))
        }
    }

    /**
     * A custom FlowCollector that is used by the [IsUserEligibleForCampaignFlow]
     * class to collect Preferences and emit the value of the key [UserPreferences.IS_USER_ELIGIBLE_FOR_CAMPAIGN]
     * to the [FlowCollector] of String. If the key is not found, the value is null.
     */
    class IsUserEligibleForCampaignFlowCollector(private val collector: FlowCollector<String?>) :
        FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            // Stored String passes through unchanged; no Boolean parsing happens, and null appears
            // only for an absent key.
            collector.emit(value[UserPreferences.IS_USER_ELIGIBLE_FOR_CAMPAIGN])
        }
    }

    /**
     * Emits one value per Preferences snapshot; each collect starts a new upstream collection.
     */
    class IsUserSkippedFlow(private val flow: Flow<Preferences>) : Flow<Boolean?> {

        override suspend fun collect(collector: FlowCollector<Boolean?>) {
            flow.collect(IsUserSkippedFlowCollector(collector))
        }

    }

    class IsUserSkippedFlowCollector(private val collector: FlowCollector<Boolean?>) : FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            // Null while the key is unset; repeats when other keys change.
            collector.emit(value[UserPreferences.IS_USER_SKIPPED])
        }

    }

    /**
     * Collect the status of the LAST_ICON_AD_FREE value in the datastore as a Flow, so that changes to it
     * can be collected.
     *
     * @property source The Flow of datastore preferences
     */
    class LastIconAdStatusFlow(private val source: Flow<Preferences>) : Flow<Boolean?> {

        override suspend fun collect(collector: FlowCollector<Boolean?>) {
            source.collect(Collector(collector))
        }

        private class Collector(private val downstream: FlowCollector<Boolean?>) : FlowCollector<Preferences> {
            /**
             * Emits null until LAST_ICON_AD_FREE is written; any upstream preferences change causes an
             * emission, even if this value stayed the same.
             */
            override suspend fun emit(value: Preferences) = downstream.emit(value[UserPreferences.LAST_ICON_AD_FREE])
        }
    }

    /**
     * Emits one value per Preferences snapshot; each collect starts a new upstream collection.
     */
    class LastNotificationReceivedTimeFlow(private val flow: Flow<Preferences>) : Flow<Long?> {

        override suspend fun collect(collector: FlowCollector<Long?>) {
            flow.collect(LastNotificationReceivedTimeFlowCollector(collector))
        }

    }

    class LastNotificationReceivedTimeFlowCollector(private val collector: FlowCollector<Long?>) : FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            // Null while the key is unset; unchanged values repeat when other keys change.
            collector.emit(value[UserPreferences.LAST_NOTIFICATION_RECEIVED_TIME])
        }

    }

    internal suspend fun loadStoredInt(preferences: UserPreferences, tag: String, default: Int): Int {
        val context = preferences.appContext
        val domain = context.dataStore
        val key = intPreferencesKey(tag)
        // Only the first snapshot is taken, so later writes aren't seen; an absent key yields default.
        return domain.data.map { pref -> pref[key] }.first() ?: default
    }

    internal suspend fun loadStoredLong(preferences: UserPreferences, tag: String, default: Long): Long {
        val context = preferences.appContext
        val domain = context.dataStore
        val key = longPreferencesKey(tag)
        // One-shot read: first() stops after the current snapshot, and a missing key falls back to
        // default.
        return domain.data.map { pref -> pref[key] }.first() ?: default
    }

    internal suspend fun loadStoredString(preferences: UserPreferences, tag: String, default: String): String {
        val context = preferences.appContext
        val domain = context.dataStore
        val key = stringPreferencesKey(tag)
        // Suspends until the store's current data is read once; a missing tag returns default, never
        // null.
        return domain.data.map { pref -> pref[key] }.first() ?: default
    }

    @Suppress("unused")

    fun loadStoredStringLiveData(
        value: Ref.ObjectRef<LiveData<String?>?>,
        preferences: UserPreferences,
        tag: String
    ) {
        // The LiveData emits on every DataStore change and holds null while the key is absent.
        value.element = preferences.appContext.dataStore.data
            .map { preference ->
                preference[stringPreferencesKey(tag)]
            }.asLiveData()
    }

    @Suppress("unused")

    suspend fun loadStoredStringSet(
        value: Ref.ObjectRef<Set<String>?>,
        preferences: UserPreferences,
        defaultValue: Set<String>,
        tag: String
    ) {
        // Reads one snapshot via first(). A missing key gives defaultValue, so the result is never
        // null.
        value.element = preferences.appContext.dataStore.data
            .map { preference ->
                preference[stringSetPreferencesKey(tag)]
            }.first() ?: defaultValue
    }

    @Suppress("unused")

    fun loadStoredStringSetAsLiveData(
        value: Ref.ObjectRef<LiveData<Set<String>?>?>,
        preferences: UserPreferences,
        tag: String
    ) {
        // There is no default here, so observers get null while the set key is absent.
        value.element = preferences.appContext.dataStore.data
            .map { preference ->
                preference[stringSetPreferencesKey(tag)]
            }.asLiveData()
    }

    /**
     * Extension function to map the user's access token from a `Flow<Preferences>` object.
     *
     * This function transforms the flow of `Preferences` objects into a flow of `String?` by extracting
     * the value associated with the key `UserPreferences.ACCESS_TOKEN`. The access token may be null if not present.
     *
     * @return A `Flow<String?>` that emits the user's access token or `null` if not found.
     */
    internal fun Flow<Preferences>.mapAccessToken() = map { it[UserPreferences.ACCESS_TOKEN] }

    /**
     * Extension function to map the "Don't Show Selected" status from the `Preferences` flow.
     *
     * This function transforms a `Flow<Preferences>` object by mapping it to a flow of `Boolean?`,
     * retrieved using the key `UserPreferences.DONT_SHOW_SELECTED`.
     *
     * @return Flow<Boolean?> A flow that emits the value associated with the `UserPreferences.DONT_SHOW_SELECTED` key
     *                        in the `Preferences` object, or null if the key is not found.
     */
    internal fun Flow<Preferences>.mapDontShowSelected() = map { it[UserPreferences.DONT_SHOW_SELECTED] }

    /**
     * Extension function to map the flow of preferences to a flow that emits the user's ad-free status.
     *
     * This function transforms a `Flow<Preferences>` object by mapping it to a flow of `Boolean?`,
     * retrieved using the key `UserPreferences.IS_AD_FREE`.
     *
     * @return Flow<Boolean?> A flow that emits the value associated with the `UserPreferences.IS_AD_FREE` key
     *                        in the `Preferences` object, or null if the key is not found.
     */
    internal fun Flow<Preferences>.mapIsAdFree() = map { it[UserPreferences.IS_AD_FREE] }

    class NewsFeedTokenFlow(
        private val flow: Flow<Preferences>
    ) : Flow<String?> {
        /**
         * Every upstream snapshot yields one emission, even when the token is unchanged.
         */
        override suspend fun collect(collector: FlowCollector<String?>) {
            flow.collect(NewsFeedTokenFlowCollector(collector))
        }
    }

    class NewsFeedTokenFlowCollector(
        private val collector: FlowCollector<String?>
    ) : FlowCollector<Preferences> {
        /**
         * Emits null while NEWS_FEED_TOKEN is absent from the preferences snapshot.
         */
        override suspend fun emit(value: Preferences) {
            collector.emit(value[UserPreferences.NEWS_FEED_TOKEN])
        }
    }

    class NewsFeedVendorFlow(
        private val flow: Flow<Preferences>
    ) : Flow<String?> {
        /**
         * Collects upstream lazily; nothing is read until a collector subscribes here.
         */
        override suspend fun collect(collector: FlowCollector<String?>) {
            flow.collect(NewsFeedVendorFlowCollector(collector))
        }
    }

    class NewsFeedVendorFlowCollector(
        private val collector: FlowCollector<String?>
    ) : FlowCollector<Preferences> {
        /**
         * Forwards null when NEWS_FEED_VENDOR has no stored value in this snapshot.
         */
        override suspend fun emit(value: Preferences) {
            collector.emit(value[UserPreferences.NEWS_FEED_VENDOR])
        }
    }

    class NightModeAutoCollector(private val downstream: FlowCollector<Boolean?>) :
        FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // Null means the key is unset; unchanged values are still re-emitted downstream.
            downstream.emit(value[UserPreferences.IS_NIGHT_MODE_AUTO])
        }
    }

    /**
     * Collecting suspends until upstream completes, one mapped value per preferences snapshot.
     */
    class NightModeAutoFlow(private val upstream: Flow<Preferences>) : Flow<Boolean?> {
        override suspend fun collect(collector: FlowCollector<Boolean?>) {
            upstream.collect(NightModeAutoCollector(collector))
        }
    }

    class NightModeEnabledCollector(private val downstream: FlowCollector<Boolean?>) :
        FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // Emits null when the key is unset, and repeats whenever any other key changes.
            downstream.emit(value[UserPreferences.IS_NIGHT_MODE_ENABLED])
        }
    }

    /**
     * Each collect re-collects upstream; no value is cached or shared between collectors.
     */
    class NightModeEnabledFlow(private val upstream: Flow<Preferences>) :
        Flow<Boolean?> {
        override suspend fun collect(collector: FlowCollector<Boolean?>) {
            upstream.collect(NightModeEnabledCollector(collector))
        }
    }

    /**
     * Emits one value per Preferences snapshot; each collect starts a new upstream collection.
     */
    class PermissionAlertTimeFlow(private val flow: Flow<Preferences>) : Flow<Long?> {

        override suspend fun collect(collector: FlowCollector<Long?>) {
            flow.collect(PermissionAlertTimeFlowCollector(collector))
        }

    }

    class PermissionAlertTimeFlowCollector(private val collector: FlowCollector<Long?>) : FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            // Null while the key is unset; repeats when other keys change.
            collector.emit(value[UserPreferences.PERMISSION_ALERT_TIME])
        }

    }

    /**
     * Helper extension function to set the global Firebase user count in the MutablePreferences.
     *
     * This function stores the count value under the key `FIRE_BASE_USER_GLOBAL_COUNT`
     * in the MutablePreferences object.
     *
     * Usage:
     * ```
     * preferences.putGlobalFirebaseCount(1234L)
     * ```
     *
     * @param count The count value to be stored, represented as a `Long`.
     */
    internal fun MutablePreferences.putGlobalFirebaseCount(count: Long) {
        // Overwrites any earlier count under this key; the value is stored as given, negatives
        // included.
        this[UserPreferences.FIRE_BASE_USER_GLOBAL_COUNT] = count
    }

    /**
     * Helper extension function to set the icon status in MutablePreferences.
     *
     * This function updates the `LAST_ICON_AD_FREE` key in the MutablePreferences
     * with the given Boolean value.
     *
     * Usage:
     * ```
     * preferences.putIconStatus(true)
     * preferences.putIconStatus(false)
     * ```
     *
     * @param isAdFree The Boolean value to store under `LAST_ICON_AD_FREE`.
     */
    internal fun MutablePreferences.putIconStatus(isAdFree: Boolean) {
        // Replaces any earlier value, so only the most recent status is kept, with no history.
        this[UserPreferences.LAST_ICON_AD_FREE] = isAdFree
    }

    /**
     * Helper extension function to update the last shown time of the permission alert.
     *
     * This function stores the given timestamp under UserPreferences.PERMISSION_ALERT_TIME
     * in the `MutablePreferences` context.
     *
     * Usage:
     * ```
     * preferences.putPermissionAlertLastShown(System.currentTimeMillis())
     * ```
     *
     * @param currentTime The time to be stored.
     */
    internal fun MutablePreferences.putPermissionAlertLastShown(currentTime: Long) {
        // No clock is read here; the caller picks the time and its unit, and earlier values are
        // overwritten.
        this[UserPreferences.PERMISSION_ALERT_TIME] = currentTime
    }

    /**
     * Extension function to save TV feed-related tokens into the `MutablePreferences` context.
     *
     * This function stores the following information related to a news feed in UserPreferences keys:
     * - The news feed token (`NEWS_FEED_TOKEN`).
     * - The vendor providing the news feed (`NEWS_FEED_VENDOR`).
     * - The calculated expiry time of the token (`NEWS_FEED_EXPIRY`), based on the provided expiry value.
     *
     * Usage:
     * ```
     * preferences.putTVFeedTokens(
     *     feedToken = "abc123",
     *     vendor = "VendorA",
     *     expiry = 3600L
     * )
     * ```
     *
     * @param feedToken The token associated with the TV feed.
     * @param vendor The vendor providing the TV feed.
     * @param expiry The expiry value. It is passed to [DateUtils.getExpiry]
     *               to calculate the expiry timestamp for storage.
     */
    internal fun MutablePreferences.putTVFeedTokens(feedToken: String, vendor: String, expiry: Long) {
        // If getExpiry throws, token and vendor are already set on this object.
        this[UserPreferences.NEWS_FEED_TOKEN] = feedToken
        this[UserPreferences.NEWS_FEED_VENDOR] = vendor
        // NEWS_FEED_EXPIRY holds the result of DateUtils.getExpiry, not the raw argument, so readers
        // must not treat it as the given value.
        this[UserPreferences.NEWS_FEED_EXPIRY] = DateUtils.getExpiry(expiry)
    }

    /**
     * Extension function to save the user's attended status into the `MutablePreferences` context.
     *
     * The value is stored under the key `UserPreferences.IS_USER_ATTENDED`.
     *
     * Usage:
     * ```
     * preferences.putUserAttended(true)
     * preferences.putUserAttended(false)
     * ```
     *
     * @param saveUserAttended The attended status to store.
     */
    internal fun MutablePreferences.putUserAttended(saveUserAttended: Boolean) {
        // Overwrites any earlier status under this key; false is stored as a value, unlike removing
        // the key.
        this[UserPreferences.IS_USER_ATTENDED] = saveUserAttended
    }

    /**
     * Extension function to save the user's eligibility status for a campaign into `MutablePreferences`.
     *
     * This function stores the given string under the `UserPreferences.IS_USER_ELIGIBLE_FOR_CAMPAIGN` key
     * within `MutablePreferences`.
     *
     * Usage:
     * ```
     * preferences.putUserEligible("true")
     * ```
     *
     * @param isUserEligible A string representing the user's campaign eligibility.
     */
    internal fun MutablePreferences.putUserEligible(isUserEligible: String) {
        // Stored as a String, not a Boolean, so readers must compare text; any string is accepted
        // unchecked.
        this[UserPreferences.IS_USER_ELIGIBLE_FOR_CAMPAIGN] = isUserEligible
    }

    class QuickReadEnabledCollector(private val downstream: FlowCollector<Boolean?>) :
        FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // One emission per upstream snapshot, unset reads as null, with no duplicate filtering.
            downstream.emit(value[UserPreferences.IS_QUICK_READ_ENABLED])
        }
    }

    /**
     * Cold wrapper: every collector starts its own upstream collection and sees every emission.
     */
    class QuickReadEnabledFlow(private val upstream: Flow<Preferences>) :
        Flow<Boolean?> {
        override suspend fun collect(collector: FlowCollector<Boolean?>) {
            upstream.collect(QuickReadEnabledCollector(collector))
        }
    }

    @Suppress("NOTHING_TO_INLINE")
    internal suspend inline fun UserPreferences.readStoredBoolean(
        reference: Ref.BooleanRef, tag: String, default: Boolean
    ) {
        // first() reads one current snapshot and stops collecting; an absent key stores default
        // instead.
        reference.element = appContext.dataStore.data.map {
            it[booleanPreferencesKey(tag)]
        }.first() ?: default
    }

    @Suppress("NOTHING_TO_INLINE")
    internal suspend inline fun UserPreferences.readStoredFloat(
        reference: Ref.FloatRef, tag: String, default: Float
    ) {
        // Reads the stored value once; a missing key stores default rather than null.
        reference.element = appContext.dataStore.data.map {
            it[floatPreferencesKey(tag)]
        }.first() ?: default
    }

    @Suppress("NOTHING_TO_INLINE")
    internal inline fun UserPreferences.readStoredFloatAsLiveData(
        reference: Ref.ObjectRef<LiveData<Float?>>,
        tag: String
    ) {
        // Stays live: emits on every store change, and null while the key is absent.
        reference.element = appContext.dataStore.data.map {
            it[floatPreferencesKey(tag)]
        }.asLiveData()
    }

    class RefreshTokenCollector(private val downstream: FlowCollector<String?>) :
        FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // Unset token emits null; identical tokens repeat when unrelated preferences change.
            downstream.emit(value[UserPreferences.REFRESH_TOKEN])
        }
    }

    /**
     * Each collect re-collects upstream, so concurrent collectors each run their own collection.
     */
    class RefreshTokenFlow(private val upstream: Flow<Preferences>) :
        Flow<String?> {
        override suspend fun collect(collector: FlowCollector<String?>) {
            upstream.collect(RefreshTokenCollector(collector))
        }
    }

    /**
     * Emits one value per Preferences snapshot; each collect starts a new upstream collection.
     */
    class RemindMeLaterAlertTimeFlow(private val flow: Flow<Preferences>) : Flow<Long?> {

        override suspend fun collect(collector: FlowCollector<Long?>) {
            flow.collect(RemindMeLaterAlertTimeFlowCollector(collector))
        }

    }

    class RemindMeLaterAlertTimeFlowCollector(private val collector: FlowCollector<Long?>) : FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            // Null while the key is unset; unchanged values repeat when other keys change.
            collector.emit(value[UserPreferences.REMIND_ME_LATER_ALERT_TIME])
        }

    }

    /**
     * Emits one value per Preferences snapshot; each collect starts a new upstream collection.
     */
    class RemindMeLaterTimeFlow(private val flow: Flow<Preferences>) : Flow<Long?> {

        override suspend fun collect(collector: FlowCollector<Long?>) {
            flow.collect(RemindMeLaterTimeFlowCollector(collector))
        }

    }

    class RemindMeLaterTimeFlowCollector(private val collector: FlowCollector<Long?>) : FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            // Null while the key is unset; repeats when other keys change.
            collector.emit(value[UserPreferences.REMIND_ME_LATER_TIME])
        }

    }

    @Suppress("unused")

    fun setUserSkippedTopic(
        preferences: MutablePreferences,
        subcribedTopicChoice: Boolean
    ) {
        // Changes only the given MutablePreferences; saving them is up to the caller.
        preferences[UserPreferences.IS_USER_SKIPPED] = subcribedTopicChoice
    }

    class SsoAccessTokenFlow(
        private val flow: Flow<Preferences>
    ) : Flow<String?> {
        /**
         * Emits once per Preferences snapshot, including when other keys changed.
         */
        override suspend fun collect(collector: FlowCollector<String?>) {
            flow.collect(SsoAccessTokenFlowCollector(collector))
        }
    }

    class SsoAccessTokenFlowCollector(
        private val collector: FlowCollector<String?>
    ) : FlowCollector<Preferences> {
        /**
         * An unset SSO_ACCESS_TOKEN reaches the downstream collector as null, not an error.
         */
        override suspend fun emit(value: Preferences) {
            collector.emit(value[UserPreferences.SSO_ACCESS_TOKEN])
        }
    }

    class SsoExpiryCollector(private val downstream: FlowCollector<Long?>) :
        FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // Unset expiry arrives as null; other key writes re-emit the same value.
            downstream.emit(value[UserPreferences.SSO_EXPIRY])
        }
    }

    /**
     * Fresh upstream collection per collect call; nothing is shared or buffered here.
     */
    class SsoExpiryFlow(private val upstream: Flow<Preferences>) : Flow<Long?> {
        override suspend fun collect(collector: FlowCollector<Long?>) {
            upstream.collect(SsoExpiryCollector(collector))
        }
    }

    class SsoIdTokenCollector(private val downstream: FlowCollector<String?>) :
        FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // Null when unset; emits once per upstream snapshot even if the token is unchanged.
            downstream.emit(value[UserPreferences.SSO_ID_TOKEN])
        }
    }

    /**
     * No caching: each collector triggers a separate upstream collection with its own emissions.
     */
    class SsoIdTokenFlow(private val upstream: Flow<Preferences>) : Flow<String?> {
        override suspend fun collect(collector: FlowCollector<String?>) {
            upstream.collect(SsoIdTokenCollector(collector))
        }
    }

    /**
     * A custom Flow implementation that collects Preferences
     * and retrieves the value of the key [UserPreferences.SSO_TOKEN_ID]
     * from the Preferences object. If the key is not found,
     * the value is null.
     */
    class SsoTokenIdFlow(private val flow: Flow<Preferences>) : Flow<String?> {

        override suspend fun collect(collector: FlowCollector<String?>) {
            // Cancelling the collecting coroutine cancels the upstream collection too, since both run
            // in the same call.
            flow.collect(SsoTokenIdFlowCollector(collector))
        }
    }

    /**
     * A custom FlowCollector that is used by the [SsoTokenIdFlow]
     * class to collect Preferences and emit the value of the key [UserPreferences.SSO_TOKEN_ID]
     * to the [FlowCollector] of String. If the key is not found, the value is null.
     */
    class SsoTokenIdFlowCollector(private val collector: FlowCollector<String?>) :
        FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            // Exceptions thrown by the downstream collector propagate back through upstream collection
            // and end it for this subscriber.
            collector.emit(value[UserPreferences.SSO_TOKEN_ID])
        }
    }

    /**
     * A custom Flow implementation that collects Preferences
     * and retrieves the value of the key [UserPreferences.UNIQUE_ID]
     * from the Preferences object. If the key is not found,
     * the value is null.
     */
    class UniqueIdFlow(private val flow: Flow<Preferences>) : Flow<String?> {

        override suspend fun collect(collector: FlowCollector<String?>) {
            // Nothing is read until collect is called, and each call starts its own separate upstream
            // collection.
            flow.collect(UniqueIdFlowCollector(collector))
        }
    }

    /**
     * A custom FlowCollector that is used by the [UniqueIdFlow]
     * class to collect Preferences and emit the value of the key [UserPreferences.UNIQUE_ID]
     * to the [FlowCollector] of String. If the key is not found, the value is null.
     */
    class UniqueIdFlowCollector(private val collector: FlowCollector<String?>) :
        FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            // Null signals an absent key; no id is generated here, so absence reaches downstream as
            // null.
            collector.emit(value[UserPreferences.UNIQUE_ID])
        }
    }

    /**
     * Each collect subscribes to source again, and repeated equal values still pass through.
     */
    internal class UserPreferencesSpecialMap6(
        private val source: Flow<Preferences>
    ) : Flow<Long?> {
        override suspend fun collect(collector: FlowCollector<Long?>) =
            source.collect(UserPreferencesSpecialMap6Collector(collector))
    }

    internal class UserPreferencesSpecialMap6Collector(
        private val collector: FlowCollector<Long?>
    ) : FlowCollector<Preferences> {
        /**
         * Emits null when the key is absent, once for every preferences snapshot.
         */
        override suspend fun emit(value: Preferences) = collector.emit(value[UserPreferences.NEWS_FEED_EXPIRY])
    }

    /**
     * Each collect subscribes to source again, and repeated equal values still pass through.
     */
    internal class UserPreferencesSpecialMap7(
        private val source: Flow<Preferences>
    ) : Flow<String?> {
        override suspend fun collect(collector: FlowCollector<String?>) =
            source.collect(UserPreferencesSpecialMap7Collector(collector))
    }

    internal class UserPreferencesSpecialMap7Collector(
        private val collector: FlowCollector<String?>
    ) : FlowCollector<Preferences> {
        /**
         * Emits null while no token is stored, once for every preferences snapshot.
         */
        override suspend fun emit(value: Preferences) = collector.emit(value[UserPreferences.FEED_TOKEN])
    }

    /**
     * Each collect subscribes to source again, and repeated equal values still pass through.
     */
    internal class UserPreferencesSpecialMap8(
        private val source: Flow<Preferences>
    ) : Flow<String?> {
        override suspend fun collect(collector: FlowCollector<String?>) =
            source.collect(UserPreferencesSpecialMap8Collector(collector))
    }

    internal class UserPreferencesSpecialMap8Collector(
        private val collector: FlowCollector<String?>
    ) : FlowCollector<Preferences> {
        /**
         * Emits null while no vendor is stored, once for every preferences snapshot.
         */
        override suspend fun emit(value: Preferences) = collector.emit(value[UserPreferences.FEED_VENDOR])
    }

    /**
     * Each collect subscribes to source again, and repeated equal values still pass through.
     */
    internal class UserPreferencesSpecialMap9(
        private val source: Flow<Preferences>
    ) : Flow<Long?> {
        override suspend fun collect(collector: FlowCollector<Long?>) =
            source.collect(UserPreferencesSpecialMap9Collector(collector))
    }

    internal class UserPreferencesSpecialMap9Collector(
        private val collector: FlowCollector<Long?>
    ) : FlowCollector<Preferences> {
        /**
         * Emits null when the key is absent, once for every preferences snapshot.
         */
        override suspend fun emit(value: Preferences) = collector.emit(value[UserPreferences.FEED_EXPIRY])
    }

    /**
     * Generates lambda which stores preference in store.
     *
     * @param tag      the name of the key which identifies the preference.
     * @param value    the value of preference.
     */
    internal fun userPreferencesStoreBoolean(
        tag: String,
        value: Boolean
    ): suspend (MutablePreferences) -> Unit = { preferences: MutablePreferences ->
        preferences[booleanPreferencesKey(tag)] = value
    }

    /**
     * Generates lambda which stores preference in store.
     *
     * @param tag      the name of the key which identifies the preference.
     * @param value    the value of preference.
     */
    internal fun userPreferencesStoreFloat(
        tag: String,
        value: Float
    ): suspend (MutablePreferences) -> Unit = { preferences: MutablePreferences ->
        preferences[floatPreferencesKey(tag)] = value
    }

    /**
     * Generates lambda which stores preference in store.
     *
     * @param tag      the name of the key which identifies the preference.
     * @param value    the value of preference.
     */
    internal fun userPreferencesStoreInt(
        tag: String,
        value: Int
    ): suspend (MutablePreferences) -> Unit = { preferences: MutablePreferences ->
        preferences[intPreferencesKey(tag)] = value
    }

    /**
     * Generates lambda which stores preference in store.
     *
     * @param tag      the name of the key which identifies the preference.
     * @param value    the value of preference.
     */
    internal fun userPreferencesStoreLong(
        tag: String,
        value: Long
    ): suspend (MutablePreferences) -> Unit = { preferences: MutablePreferences ->
        preferences[longPreferencesKey(tag)] = value
    }

    /**
     * Generates lambda which stores preference in store.
     *
     * @param tag      the name of the key which identifies the preference.
     * @param value    the value of preference.
     */
    internal fun userPreferencesStoreString(
        tag: String,
        value: String
    ): suspend (MutablePreferences) -> Unit = { preferences: MutablePreferences ->
        preferences[stringPreferencesKey(tag)] = value
    }

    /**
     * Replaces any set already stored under the string-set key built from tag.
     */
    fun MutablePreferences.setStringSetValue(tag: String, value : Set<String>){
        this[stringSetPreferencesKey(tag)] = value
    }

    /**
     * Replaces any earlier time; the caller picks the clock and unit.
     */
    fun lastNotificationReceivedTime(preferences: MutablePreferences, lastNotifyTime: Long) {
        preferences[UserPreferences.LAST_NOTIFICATION_RECEIVED_TIME] = lastNotifyTime
    }

    /**
     * Writes into the given preferences only; persisting is left to caller.
     */
    fun saveADfree(preferences: MutablePreferences, value: Boolean) {
        preferences[UserPreferences.IS_AD_FREE] = value
    }

    fun saveAccessTokens(
        preferences: MutablePreferences,
        accessToken: String,
        refreshToken: String
    ) {
        // Both tokens are set in one call so they stay paired.
        preferences[UserPreferences.ACCESS_TOKEN] = accessToken
        preferences[UserPreferences.REFRESH_TOKEN] = refreshToken
    }

    /**
     * Stores the flag under UserPreferences.IS_AD_FREE, overwriting any previous value.
     */
    fun saveAllowAccess(preferences: MutablePreferences, value: Boolean) {
        preferences[UserPreferences.IS_AD_FREE] = value
    }

    /**
     * Any Boolean key works; the key's type rejects non-Boolean values.
     */
    fun saveBoolean(preferences: MutablePreferences, tag: Preferences.Key<Boolean>, value: Boolean) {
        preferences[tag] = value
    }

    /**
     * Overwrites the stored remind-me alert time; no earlier value kept.
     */
    fun saveCurrentAlertReminderMe(preferences: MutablePreferences, currentTime: Long) {
        preferences[UserPreferences.REMIND_ME_LATER_ALERT_TIME] = currentTime
    }

    /**
     * Overwrites the rating time; unit and clock come from the caller.
     */
    fun saveCurrentInAppRatingTime(preferences: MutablePreferences, currentTime: Long) {
        preferences[UserPreferences.IN_APP_RATING_TIME] = currentTime
    }

    /**
     * Replaces the previous remind-me time; earlier values are not kept.
     */
    fun saveCurrentTimeRemindeMe(preferences: MutablePreferences, currentTime: Long) {
        preferences[UserPreferences.REMIND_ME_LATER_TIME] = currentTime
    }

    /**
     * Stores the token as given; an empty string is saved too.
     */
    fun saveFcmtoken(preferences: MutablePreferences, token: String) {
        preferences[UserPreferences.FCM_TOKEN] = token
    }

    fun saveFeedTokens(
        preferences: MutablePreferences,
        feedToken: String,
        vendor: String,
        expiry: Long
    ) {
        preferences[UserPreferences.FEED_TOKEN] = feedToken
        preferences[UserPreferences.FEED_VENDOR] = vendor
        // Stores the result of DateUtils.getExpiry(expiry), not the raw expiry argument.
        preferences[UserPreferences.FEED_EXPIRY] = DateUtils.getExpiry(expiry)
    }

    fun saveFirebaseToken(preferences: MutablePreferences, token: String) {
        // Stores the token unchanged, replacing whatever token was stored before.
        preferences[UserPreferences.FIREBASE_UNIQUE_TOKEN] = token
    }

    fun saveGlobalDismissalCount(preferences: MutablePreferences, count: Long) {
        // Sets the count outright; callers must compute any increment themselves.
        preferences[UserPreferences.FIREBASE_DISMISSAL_COUNT] = count
    }

    companion object {
        const val DEFAULT_LANGUAGE = "default_language"
        const val QUICK_READ_ENABLED = "quick_read_enabled"
        const val DEFAULT_FONT = "is_default_font"
        const val CHUTTUVATTOM_URL = "chuttuvattom_url"
        const val EPAPER_URL = "epaper_url"
        const val EPAPER_EXTERNAL = "epaper_external"
        const val MAL_MESSAGE_ID = "mal_message_id"
        const val ENG_MESSAGE_ID = "eng_message_id"

        val ISLOGGEDIN = booleanPreferencesKey("is_logged_in")
        val SSO_ID_TOKEN = stringPreferencesKey("sso_id_token")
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
        val FEED_TOKEN = stringPreferencesKey("feed_token")
        val FEED_VENDOR = stringPreferencesKey("feed_vendor")
        val FEED_EXPIRY = longPreferencesKey("feed_expiry")
        val NEWS_FEED_TOKEN = stringPreferencesKey("news_feed_token")
        val NEWS_FEED_VENDOR = stringPreferencesKey("news_feed_vendor")
        val NEWS_FEED_EXPIRY = longPreferencesKey("news_feed_expiry")
    }
}
