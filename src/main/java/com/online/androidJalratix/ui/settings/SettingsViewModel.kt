/*
 * Backs a settings screen by mirroring stored user preferences into LiveData fields, writing each
 * toggle or picker change back to UserPreferences, and clearing cached channels and feeds. The
 * init block loads the stored values once, mostly inside a viewModelScope coroutine, so the
 * declared defaults are visible until that coroutine assigns them. Cloud backup runs in two steps:
 * cloudSync reads the current preferences, serializes them as CloudSettings JSON and sends them
 * through SettingsRepository. getSettingsData fetches the server copy and either offers a restore
 * or applies it through restoreSettings, which writes every preference back and then sets
 * restartApp. The progress, restore and restartApp LiveData fields are the only signals this class
 * sends to the UI about those network calls.
 */
package com.online.androidJalratix.ui.settings

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.jalratix.evolok.util.Coroutines
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.R
import com.online.androidJalratix.data.models.backup.CloudSettings
import com.online.androidJalratix.data.models.backup.Settings
import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.data.repository.ChannelRepository
import com.online.androidJalratix.data.repository.FeedRepository
import com.online.androidJalratix.data.repository.SettingsRepository
import com.online.androidJalratix.ui.main.MainActivity
import com.online.androidJalratix.utils.TimeUtils
import com.online.androidJalratix.utils.lens.LensTracker
import com.online.commons.data.network.Result
import com.online.commons.utils.Logger
import com.online.commons.utils.UserPreferences
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * All four dependencies are injected; userPreferences and channelRepo are internal, so other code
 * in the same module can reach them through this view model.
 */
class SettingsViewModel @Inject constructor(
    internal val userPreferences: UserPreferences,
    internal val channelRepo: ChannelRepository,
    private val feedRepository: FeedRepository,
    private val settingsRepository: SettingsRepository): ViewModel() {

    /**
     * These initial values are what observers see until the init coroutine has read the stored
     * preferences and replaced them.
     */
    var enableNightmodeAuto = MutableLiveData<Boolean>(false)
    var enableNightmode = MutableLiveData<Boolean>(false)
    /**
     * Starts with no value, so the non-null assertion in onChangeFontClicked holds only after init
     * has loaded the stored font flag.
     */
    var enableChangeFont = MutableLiveData<Boolean>()
    var weatherVisibility = MutableLiveData<Boolean>(true)
    var districtVisibility = MutableLiveData<Boolean>(true)
    var campaignVisibility = MutableLiveData<Boolean>(false)
    var enablecampaign = MutableLiveData<Boolean>(false)
    var enableQuickRead = MutableLiveData<Boolean>(true)
    var enableSaveSettings = MutableLiveData<Boolean>(false)
    var restoreVisibility = MutableLiveData<Boolean>(false)
    var restoreProgressVisibility = MutableLiveData<Boolean>(false)
    var backupProgressVisibility = MutableLiveData<Boolean>(false)
    var restartApp = MutableLiveData<Boolean>(false)
    var districtList =  MutableLiveData<List<Channel>>(ArrayList())
    val defaultDistrict = MutableLiveData<String>("")
    val enableDoNotDisturb = MutableLiveData<Boolean>(false)
    val doNotDisturbStartTime = MutableLiveData<String>("10:00 PM")
    val doNotDisturbEndTime = MutableLiveData<String>("06:00 AM")
    /**
     * Built once, at construction, from the start time's initial value; afterwards only
     * setDoNotDisturbTime rewrites it.
     */
    val displayStartTime = MutableLiveData<String>("Starts : " + doNotDisturbStartTime.value)
    val displayEndTime = MutableLiveData<String>("Ends : " + doNotDisturbEndTime.value)

    val enableVibrate = MutableLiveData<Boolean>(false)
    val enableSound = MutableLiveData<Boolean>(false)
    /**
     * The two weather spinner selections are plain fields rather than LiveData; init and the two
     * setters keep them equal to the stored "weather_main_postion" and "weather_subn_postion"
     * values.
     */
    var selectedMainSpinnerIndex: Int = 0
    var selectedSubSpinnerIndex: Int = 0
    init {
        viewModelScope.launch {
            // Flow-backed preferences are read with first(), and the elvis operator supplies a
            // default when a flow emits null.
            enableNightmodeAuto.value = userPreferences.isNightModeAuto().first() ?: false
            enableNightmode.value = userPreferences.isNightModeEnabled().first() ?: false
            enableQuickRead.value = userPreferences.isQuickReadEnabled().first() ?: true
            enablecampaign.value = userPreferences.getBoolean("settings_campaign").first() ?: false
            enableChangeFont.value = userPreferences.isDefaultFont().first() ?: false
            enableSound.value = userPreferences.getStoredBoolean("push_notification_sounds", false)
            enableSaveSettings.value = userPreferences.getStoredBoolean("settings_sync", false)
            enableDoNotDisturb.value = userPreferences.getStoredBoolean("push_notification_disabled_time", false)
            Logger.e("userPreferences.getStoredString(UserPreferences.PUSH_NOTIFICATION_TIME1 " + userPreferences.getStoredString("push_notification_time1", "notset"))
           // The stored start time replaces the default only when the read value differs from
           // "notset"; the end time follows the same rule below.
           if(userPreferences.getStoredString("push_notification_time1", "10:00 PM") != "notset") {
               doNotDisturbStartTime.value = userPreferences.getStoredString("push_notification_time1", "10:00 PM")
           }
            if (userPreferences.getStoredString("push_notification_time2", "06:00 AM") != "notset"){
                doNotDisturbEndTime.value = userPreferences.getStoredString("push_notification_time2", "06:00 AM")
            }
            Logger.e("userPreferences.getStoredString(UserPreferences.PUSH_NOTIFICATION_TIME1 " +displayStartTime.value)
            Logger.e("userPreferences.getStoredString(UserPreferences.PUSH_NOTIFICATION_TIME2 " +displayEndTime.value)
            enableVibrate.value = userPreferences.getStoredBoolean("push_notification_vibration", false)
        }
        // These calls run synchronously in the constructor, but district loading and the default
        // district lookup start their own coroutines, so their results arrive later.
        getDistrictChannelList()
        selectedMainSpinnerIndex = userPreferences.getStoredInt("weather_main_postion", 0)
        selectedSubSpinnerIndex = userPreferences.getStoredInt("weather_subn_postion", 0)
        getDefaultDistrict()
        districtVisibility()
    }

    /**
     * Toggles the font flag and blocks the calling thread with runBlocking until the new value is
     * saved, so the preference is written by the time the click handler returns.
     */
    fun onChangeFontClicked(view: View?){
        enableChangeFont.value = !enableChangeFont.value!!
        runBlocking {
            userPreferences.saveBoolean(UserPreferences.IS_DEFAULT_FONT, enableChangeFont.value == true)
        }
    }

    //get list of districts and save
    private fun getDistrictChannelList(){
        Log.e("arlo", "getDistrictChannelList")
        // The work starts on the IO dispatcher, but loadDistrictChannelList itself is called
        // through Coroutines.main, so it runs on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            Coroutines.main {
                loadDistrictChannelList()
            }
        }
    }

    /**
     * The field changes at once and the index is persisted in the background under the same key
     * that init reads.
     */
    fun setSelectedMainIndex(index: Int) {
        selectedMainSpinnerIndex = index
        viewModelScope.launch {
            userPreferences.storeInt("weather_main_postion", index)
        }
    }

    fun setSelectedSubIndex(index: Int) {
        selectedSubSpinnerIndex = index
        viewModelScope.launch {
            userPreferences.storeInt("weather_subn_postion", index)
        }
    }

    /**
     * Stores an empty channel selection for both languages on the IO dispatcher; await makes the
     * caller suspend until both writes are done.
     */
    suspend fun resetChannelCustomization() {
        val defaultSelectionEnglish = mutableSetOf<String>()
        val defaultSelectionMalayalam = mutableSetOf<String>()
        viewModelScope.async(Dispatchers.IO) {
            userPreferences.storeStringSet("custom_channel_english", defaultSelectionEnglish)
            userPreferences.storeStringSet("custom_channel_malayalam", defaultSelectionMalayalam)
        }.await()
    }
     /**
      * Deletes the channels for the current app language and then clears the feed cache. The toast
      * and the restartApp signal follow only after both calls have returned inside the coroutine.
      */
     fun onClearCacheClicked(view: View) {
        viewModelScope.launch{
            channelRepo.deleteAllChannels(JalratixApp.instance.lang)
            feedRepository.clearCache()
            Toast.makeText(view.context,view.context.resources.getString(R.string.txt_cache_cleared), Toast.LENGTH_SHORT).show()
            restartApp.postValue(true)
        }
    }


     private fun weatherVisibility(){
         viewModelScope.launch {
             if (channelRepo.getChannelsWithName("Weather", JalratixApp.instance.lang) == null){
                 weatherVisibility.value  = false
                 return@launch
             }
             weatherVisibility.value = channelRepo.getChannelsWithName("Weather", JalratixApp.instance.lang)!!.first()!=null
         }
    }

    /**
     * Shows the district section only when the channel title map held by MainActivity contains the
     * key "chuttuvattom", as it stands when the coroutine runs.
     */
    private fun districtVisibility(){
        viewModelScope.launch {
            districtVisibility.value = MainActivity.channelTitleNameMap.containsKey("chuttuvattom")
            Logger.e("district"+ districtVisibility.value)
        }
    }

    /**
     * Uses the application-wide scope, so the write keeps running after this view model is
     * cleared. defaultDistrict is not updated here; getDefaultDistrict has to be called to refresh
     * it.
     */
    fun setDefaultDistrict(title: String) {
        Log.d("arlo","setDefaultDistrict: " + title)
        JalratixApp.get().applicationScope.launch(Dispatchers.IO) {
            userPreferences.storeString("default_district_name",title)
        }
    }
    fun getDefaultDistrict() {
        viewModelScope.launch {
            defaultDistrict.value = userPreferences.getStoredString("default_district_name")
            Log.d("arlo","getDefaultDistrict: " +defaultDistrict.value )
        }
    }

    /**
     * Scans the whole district list, so when several channels share the default title the last
     * match wins: with titles [A, B, A] and default A the result is 2. It returns 0 when the list
     * is null or empty or nothing matches, which cannot be told apart from a match on the first
     * item.
     */
    fun getDefaultDistrictPosition(): Int {
        var mDefaultDistrictPosition =0
        Log.d("arlo","setUpDistrictSpinner size: " + (districtList.value?.size ?: 0))
        districtList.value?.let {distictList ->
            distictList.mapIndexed {index, channel ->
                Log.d("arlo","setUpDistrictSpinner:defaultDistrict.value " + defaultDistrict.value
               + ",channel.title ;" + channel.title)
                if (channel.title == defaultDistrict.value){
                    mDefaultDistrictPosition = index
                }
            }
        }
        Log.d("arlo","setUpDistrictSpinner: "+ mDefaultDistrictPosition)
        return mDefaultDistrictPosition
    }

    /**
     * Persists the do-not-disturb flag before it updates the LiveData, both inside one main-scope
     * coroutine.
     */
    fun doNotDisturb(isDisturb: Boolean) {
        Logger.e("time:do not disturb "+  isDisturb)
        viewModelScope.launch {
            userPreferences.storeBoolean("push_notification_disabled_time", isDisturb)
            enableDoNotDisturb.value = isDisturb
            }
    }

    /**
     * Turns a 24-hour picker value into 12-hour English text: hour 22 and minute 5 give "22:5",
     * which "HH:mm" parses, and "hh:mm a" formats it as "10:05 PM". The time LiveData is updated
     * with postValue, so it changes later, while the display text is set at once. The same string
     * is then stored as "push_notification_time1" for a start time or "push_notification_time2"
     * for an end time.
     */
    fun setDoNotDisturbTime(hour: Int, min: Int,isStartTime:Boolean) {
        Logger.e("time getting "+  hour+ " minute:" +min)
        var formattedTime = "$hour:$min"
        var sdf = SimpleDateFormat("HH:mm")
        val date = sdf.parse(formattedTime)
        Logger.e("time parsed "+  date)
        sdf = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
        formattedTime = sdf.format(date)
        Logger.e("time getting after conversion "+  formattedTime + " ")
        if (isStartTime) {
            if(formattedTime.isNotEmpty()){
                doNotDisturbStartTime.postValue(formattedTime)
                displayStartTime.value = "Starts"+" : "+ formattedTime
            }
        }else{
            if(formattedTime.isNotEmpty()) {
                doNotDisturbEndTime.postValue(formattedTime)
                displayEndTime.value = "Ends"+" : "+ formattedTime
            }
        }
        viewModelScope.launch {
            userPreferences.storeString(
                if (isStartTime) "push_notification_time1" else "push_notification_time2",
                formattedTime
            )
        }
    }

    /**
     * Returns the held 12-hour text without converting it, or "notset" when the LiveData has no
     * value.
     */
    internal fun getDoNotDisturbFormattedTime(
        isStart: Boolean
    ): String {
        Logger.e("time doNotDisturbStartTime.value " + doNotDisturbStartTime.value  + " + doNotDisturbEndTime.value: " + doNotDisturbEndTime.value+ ",isStartTime:"+ isStart+ " ")
        val time= if (isStart) {
            doNotDisturbStartTime.value
        } else {
           doNotDisturbEndTime.value
        }
        return time ?: "notset"
    }

    /**
     * Does the reverse of setDoNotDisturbTime: "10:05 PM" is parsed with "hh:mm a" and returned as
     * "22:05". A value that does not match that pattern makes parse throw a ParseException, which
     * is not caught here.
     */
    fun getDoNotDisturbFormattedTimeDefault(
        isStart: Boolean
    ): String {
        Logger.e("time doNotDisturbStartTime.value " + doNotDisturbStartTime.value  + " + doNotDisturbEndTime.value: " + doNotDisturbEndTime.value+ ",isStartTime:"+ isStart+ " ")
        val time =  if (isStart) {
            doNotDisturbStartTime.value
        } else {
            doNotDisturbEndTime.value
        }
        var sdf = SimpleDateFormat("hh:mm a",Locale.ENGLISH)
        val date = sdf.parse(time)
        sdf = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        val formattedTime = sdf.format(date)
        Logger.e("time formated "+  formattedTime + ", " + isStart)
        return formattedTime
    }

    /**
     * The argument is the current state, not the wanted one: vibrate(true) stores false and shows
     * false. notificationSound below follows the same rule.
     */
    fun vibrate(enableVibrate:Boolean) {
        viewModelScope.launch {
            userPreferences.storeBoolean("push_notification_vibration" , !enableVibrate)
            this@SettingsViewModel.enableVibrate.value = !enableVibrate
        }
    }
    fun notificationSound(enableSound:Boolean) {
        viewModelScope.launch {
            userPreferences.storeBoolean("push_notification_sounds" , !enableSound)
            this@SettingsViewModel.enableSound.value = !enableSound
        }
    }
    /**
     * Acts as a toggle. When sync is off, the toggle tracks the event and uploads;
     * enableSaveSettings becomes true only after the upload succeeds. Any other value, including
     * no value at all, turns sync off locally without contacting the server.
     */
    fun enableCloudSync(){
        if (enableSaveSettings.value == false){
            LensTracker.trackBackupSettings(JalratixApp.get())
            cloudSync()
        }else{
            viewModelScope.launch {
                enableSaveSettings.value = false
                    userPreferences.storeBoolean("settings_sync",false)
            }

        }

    }
    fun cloudSyncIfEnabled(){
        if (enableSaveSettings.value == true){
            cloudSync()
        }
    }

    /**
     * The try block catches only exceptions thrown while cloudSync runs synchronously, such as
     * while reading preferences or serializing. Failures inside its launched coroutine are outside
     * this try.
     */
    fun checkCloudSync() {
        try {
            if (enableSaveSettings.value == true){
                cloudSync()
            }
        }catch (e: Exception){
        }
    }

    /**
     * Every preference is read on the calling thread before the request is launched, so the upload
     * holds the values as they were at call time. postValue lets the progress flag be set from any
     * thread.
     */
    fun cloudSync() {
        backupProgressVisibility.postValue(true)
        val pushLanguage = userPreferences.getStoredString("push_language","cy")
        val isPushEnabled = userPreferences.getStoredBoolean("enable_push")
        val selectedChannelsMALFactor = userPreferences.getStoredStringSet("custom_channel_malayalam")
        val selectedChannelsENGFactor = userPreferences.getStoredStringSet("custom_channel_english")
        val disName =  userPreferences.getStoredString("default_district_name")
        val mal_font = userPreferences.getStoredFloat("text_size_malayalam")
        val eng_font = userPreferences.getStoredFloat("text_size_english")
        val isSystemFont = userPreferences.getStoredBoolean(UserPreferences.DEFAULT_FONT)
        val isdisabledTime = userPreferences.getStoredBoolean("push_notification_disabled_time")
        val isSounds = userPreferences.getStoredBoolean("push_notification_sounds", false)
        val isVibrate = userPreferences.getStoredBoolean("push_notification_vibration",true)
        val weatherRegion = userPreferences.getStoredInt("weather_main_postion")
        val weatherCity = userPreferences.getStoredInt("weather_subn_postion")
        val notification_time1 = userPreferences.getStoredString("push_notification_time1")
        val notification_time2 = userPreferences.getStoredString("push_notification_time2")
        // Timestamps the backup in the "dd-MM-yyyy HH:mm:ss" pattern, using the device's default
        // time zone and locale. getSettingsData later checks this date field to decide whether a
        // restore can be offered.
        val ci = Calendar.getInstance()
        val sdf = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
        val currentDate = sdf.format(ci.time)

        // CloudSettings is built positionally, so this argument order has to stay in line with its
        // constructor parameter order. The fixed false flags and empty lists are sent unchanged on
        // every backup.
        val settings = CloudSettings(selectedChannelsMALFactor.toMutableSet(),selectedChannelsENGFactor.toMutableSet(),false,false,false,
            false,ArrayList(),ArrayList(),isVibrate,isSounds, isdisabledTime, isSystemFont,eng_font ,
            mal_font ,disName ,weatherRegion ,weatherCity ,currentDate,isPushEnabled,pushLanguage,notification_time1,notification_time2)

        // The JSON is sent as a single string under the "settings" key, which getSettingsData and
        // restoreSettings parse back into CloudSettings.
        val jsonWeatherCard = Gson().toJson(settings)
        val params : HashMap<String, String> = HashMap()
        params["settings"] = jsonWeatherCard
        viewModelScope.launch{
                val response = settingsRepository.setSettings(params)
                // Only a successful response marks sync as enabled, both in LiveData and in the
                // stored "settings_sync" flag. A failure only hides the progress indicator.
                if (response is Result.Success){
                    backupProgressVisibility.postValue(false)
                    enableSaveSettings.postValue(true)
                    userPreferences.storeBoolean("settings_sync",true)
               }else{
                    backupProgressVisibility.postValue(false)
                }
        }

    }
    fun isUserLoggedIn(): Boolean {
        return userPreferences.getStoredBoolean("is_logged_in",false)
    }

    /**
     * With isInialSync true, nothing is written locally. The restore prompt is shown when the
     * server copy has a date and this device has not synced yet; a missing server copy triggers an
     * upload of the local settings instead. With isInialSync false, the server copy is applied
     * directly. The outer try catches only exceptions thrown while launching the coroutine.
     */
    fun getSettingsData(isInialSync: Boolean) {
        restoreProgressVisibility.value = true
        try {
            viewModelScope.launch{
                val response = settingsRepository.getSettings()
                        if (response is Result.Success) {
                            restoreProgressVisibility.value = false
                            if (isInialSync) {
                                try {
                                    val gson = Gson()
                                    Logger.e("settings", "it.value.settings" + response.value?.settings)
                                    if (response.value!!.settings != null){
                                        val settings = gson.fromJson(
                                            response.value!!.settings,
                                            CloudSettings::class.java
                                        )
                                        val alreadySynced = userPreferences.getStoredBoolean("settings_sync", false)
                                        if (settings.date != null && !alreadySynced) {
                                            restoreVisibility.value = true
                                        }
                                    }else{
                                        cloudSync()
                                    }
                                    // A restore prompt dismissed earlier through dissmissRestore
                                    // stays hidden, even when the checks above would show it.
                                    if (userPreferences.getStoredBoolean("push_notification_dismiss", false)){
                                        restoreVisibility.value = false
                                    }
                                } catch (e: Exception) {
                                    restoreProgressVisibility.value = false
                                }

                            } else {
                                restoreSettings(response.value!!)
                            }

                        } else {
                            Logger.e("settings", "it.value.settings failure")
                            restoreProgressVisibility.value = false
                        }
                    }
        }catch (e:Exception){
            restoreProgressVisibility.value = false
        }


    }

    /**
     * The JSON is parsed on the calling thread before any write starts. The preference writes then
     * run in order inside one coroutine, and restartApp is set only after all of them have been
     * issued.
     */
    private fun restoreSettings(settingsData: Settings) {
        val settings = Gson().fromJson(
            settingsData.settings,
            CloudSettings::class.java
        )

        viewModelScope.launch {
            userPreferences.storeString("push_language",settings.pushLanguage ?: "cy")
            // times already in 24-hour form are converted before they are stored
            val pattern = Regex("^([0-1]?\\d|2[0-3])(?::([0-5]?\\d))?(?::([0-5]?\\d))?\$")
            val time1 = settings.notification_time1
            val notificationTimeStart = if (time1.isNullOrEmpty()) "10:00 PM" else time1
            if (!notificationTimeStart.matches(pattern)){
                userPreferences.storeString("push_notification_time1",notificationTimeStart)
            }else{
                settings.notification_time1?.let {
                    // When the conversion yields null, nothing is stored for this key, and the
                    // previous value stays in place.
                    TimeUtils.getConvertedtime(it)?.let { it1 ->
                        userPreferences.storeString("push_notification_time1",
                            it1
                        )
                    }
                }
            }
            val time2 = settings.notification_time2
            val notificationTimeEnd = if (time2.isNullOrEmpty()) "06:00 AM" else time2
            if (!notificationTimeEnd.matches(pattern)){
                userPreferences.storeString("push_notification_time2",notificationTimeEnd)
            }else{
                settings.notification_time2?.let {
                    TimeUtils.getConvertedtime(it)?.let { it1 ->
                        userPreferences.storeString("push_notification_time2",
                            it1
                        )
                    }
                }
            }
            // Any field missing from the backup is written with a fixed default, so every restored
            // key is overwritten even when the server copy lacks it.
            userPreferences.storeBoolean("enable_push",settings.isPushEnabled ?: false)
            userPreferences.storeStringSet("custom_channel_malayalam",settings.selectedChannelsMAL)
            userPreferences.storeStringSet("custom_channel_english",settings.selectedChannelsENG)
            userPreferences.storeString("default_district_name",settings.disName ?: "")
            userPreferences.storeFloat("text_size_malayalam",settings.mal_font ?: 100f)
            userPreferences.storeFloat("text_size_english",settings.eng_font ?: 100f)
            userPreferences.storeBoolean(UserPreferences.DEFAULT_FONT,settings.isSystemFont ?: false)
            userPreferences.storeBoolean("push_notification_disabled_time",settings.isdisabledTime ?: false)
            userPreferences.storeBoolean("push_notification_sounds",settings.isSounds ?: false)
            userPreferences.storeBoolean("push_notification_vibration"  ,settings.isVibrate ?: true)
            userPreferences.storeInt("weather_main_postion",settings.weatherRegion ?: 0)
            userPreferences.storeInt("weather_subn_postion", settings.weatherCity ?: 0)
            // Marks this device as synced, so a later initial sync no longer offers a restore.
            userPreferences.storeBoolean("settings_sync", true)
            restartApp.value = true
        }
    }

    /**
     * The prompt is hidden at once, while the stored dismiss flag is written in the background;
     * getSettingsData reads that flag to keep the prompt hidden on later checks.
     */
    fun dissmissRestore(){
        viewModelScope.launch {
            userPreferences.storeBoolean("push_notification_dismiss", true)
        }
        restoreVisibility.value = false
    }

    /**
     * The flag is written in the background, so isUserClickedRateMe may still return false if it
     * is called before that write completes.
     */
    fun updateUserClickedRateMe(){

        viewModelScope.launch {
            userPreferences.storeBoolean("rate_added", true)
        }

    }
    fun isUserClickedRateMe():Boolean{
       return userPreferences.getStoredBoolean("rate_added", false)
    }
    /**
     * Flips the quick-read flag and persists the new value. The non-null assertion relies on the
     * field having a value, which it does from its initial value and from what init assigns.
     */
    fun changeQuickReadStatus(){
        enableQuickRead.value = !enableQuickRead.value!!
        viewModelScope.launch {
            userPreferences.storeBoolean(UserPreferences.QUICK_READ_ENABLED,  enableQuickRead.value ?: true)
        }
    }
}
