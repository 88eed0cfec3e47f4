/*
 * Keeps push-notification topic state for a screen and switches the device between two topic
 * lists. On creation it loads a Malayalam and an English topic list from the repository on the IO
 * dispatcher. enableMalyalam and enableEnglish subscribe every named topic in one list,
 * unsubscribe the other list, and then persist the chosen set and flags through UserPreferences.
 * Later reads such as getAllTheTopicsSubscribed and checkUserAlreadySubscribedOrNot depend on that
 * persisted state. Because the lists fill asynchronously from init, an enable call made before
 * loading finishes sees empty lists and stores an empty set.
 */
package com.online.androidJalratix.ui.main

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.models.topics.Topics
import com.online.androidJalratix.data.repository.IntroRepository
import com.online.androidJalratix.firebase.NotificationUtils
import com.online.androidJalratix.utils.lens.LensTracker
import com.online.commons.data.network.Result
import com.online.commons.utils.UserPreferences

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Injected with the repository that supplies the topic lists and the preferences store that holds
 * every flag, topic set and timestamp used here.
 */
class FirebaseSubscriberViewModel @Inject constructor(
    private val introRepository: IntroRepository,
    @JvmField var userPreferences: UserPreferences,
    ) : ViewModel() {

    /**
     * Written only by checkUserAlreadySubscribedOrNot through value, so that method must run on
     * the main thread; liveSubscribers exposes it read-only.
     */
    val subscribedUsers = MutableLiveData<Boolean>()
    val liveSubscribers: LiveData<Boolean> = subscribedUsers

    /**
     * Each list is replaced whole by getTopics, and a null topics field becomes an empty list; the
     * enable methods read both lists.
     */
    var englishList: ArrayList<Topics> = arrayListOf()
    var malList: ArrayList<Topics> = arrayListOf()

    init {
        getTopics()
    }

    fun getTopics() {
        // The Malayalam request completes before the English one starts. A non-success result or a
        // null value leaves the previous list unchanged.
        viewModelScope.launch(Dispatchers.IO) {
            val malayalam = introRepository.getGcmTopics("MMAP39","mal")
            if (malayalam is Result.Success) {
                malayalam.value?.let {
                    malList = it.topics ?: arrayListOf()
                    Log.d("Malayalam list",malList.toString())
                }
            }
            val english = introRepository.getGcmTopics("MMAP39","eng")
            if (english is Result.Success) {
                english.value?.let {
                    englishList = it.topics ?: arrayListOf()
                    Log.d("English list",englishList.toString())
                }
            }
        }
    }

    fun selectedSubscribersDontShow() {
        viewModelScope.launch {
            userPreferences.clickedDontShowSubscribedTopics(true)
            userPreferences.saveCurrentTimeRemindeMe(System.currentTimeMillis())
        }
    }

    fun selectedAlertsDontShow() {
        viewModelScope.launch {
            userPreferences.clickedDontShowAlertTopics(true)
            userPreferences.saveCurrentAlertReminderMe(System.currentTimeMillis())
        }
    }

    /**
     * Suspends until the flow emits its first value and returns only that value.
     */
    suspend fun isUserSelectedDontShowOption() = viewModelScope.async { userPreferences.isDontShowSelected().first() }.await()

    suspend fun isUserSelectedDontShowAlertOptions() = viewModelScope.async { userPreferences.isDontShowAlerts().first() }.await()

    fun checkWhetherUserEnabledPushNotification() : Boolean {
        return userPreferences.getStoredBoolean("enable_push")
    }

    /**
     * Each local is true when its stored set is empty. The LiveData becomes true if either set has
     * entries, and false only when both are empty; for example, mal={"x"} and eng={} gives true.
     */
    fun checkUserAlreadySubscribedOrNot(languageCheck : Boolean) {
        val malayalamSubscribed: Boolean = userPreferences.getStoredStringSet("push_saved_topics_mal").isEmpty()
        val engSubscribed = userPreferences.getStoredStringSet("push_saved_topics_eng").isEmpty()
        if (!malayalamSubscribed || !engSubscribed) {
            subscribedUsers.value = true
        } else {
            subscribedUsers.value = false
        }
    }

    /**
     * Chooses the set from the app-wide language flag at the moment of the call.
     */
    fun getAllTheTopicsSubscribed() : Set<String> {
        return if (JalratixApp.isMalayalam) {
            userPreferences.getStoredStringSet("push_saved_topics_mal")
        } else {
            userPreferences.getStoredStringSet("push_saved_topics_eng")
        }
    }

    /**
     * runBlocking blocks the caller until the first stored value arrives. A null time gives false.
     * The test is strict: a time saved 31 days ago gives true, and one saved exactly 30 days ago
     * gives false.
     */
    fun checkRemindMeTime() : Boolean {
        var isMoreThan30Days = false
        runBlocking {
            val currentTime = System.currentTimeMillis()
            val savedRemindTime = userPreferences.getRemindMeTime().first()
            if (savedRemindTime != null) {
                if (currentTime - savedRemindTime > TimeUnit.DAYS.toMillis(30)) {
                    isMoreThan30Days = true
                }
            }
        }
        return isMoreThan30Days
    }

    /**
     * Same 30-day rule as checkRemindMeTime, applied to the alert reminder time.
     */
    fun checkRemindMeTimeAlert() : Boolean {
        var isMoreThan30Days = false
        runBlocking {
            val currentTime = System.currentTimeMillis()
            val savedRemindTime = userPreferences.getRemindMeLaterAlertTime().first()
            if (savedRemindTime != null) {
                if (currentTime - savedRemindTime > TimeUnit.DAYS.toMillis(30)) {
                    isMoreThan30Days = true
                }
            }
        }
        return isMoreThan30Days
    }

    /**
     * Same 30-day rule, applied to the stored permission-alert time.
     */
    fun checkPermissionDialogueAlert() : Boolean {
        var isMoreThan30Days = false
        runBlocking {
            val currentTime = System.currentTimeMillis()
            val savedRemindTime = userPreferences.getPermissionAlertTime().first()
            if (savedRemindTime != null) {
                if (currentTime - savedRemindTime > TimeUnit.DAYS.toMillis(30)) {
                    isMoreThan30Days = true
                }
            }
        }
        return isMoreThan30Days
    }

    /**
     * Resubscribes only when a last-received time exists and is more than 2 days old; a null time
     * does nothing.
     */
    fun checkLastNotificationReceived() {
        viewModelScope.launch {
            val lastReceivedTime = userPreferences.getLastNotificationReceivedTime().first()
            val currentTime = System.currentTimeMillis()
            if (lastReceivedTime != null) {
                if (currentTime - lastReceivedTime > TimeUnit.DAYS.toMillis(2)) {
                    autoSubscribeAllEvents()
                }
            }
        }
    }

    /**
     * Uses the set for the language chosen by JalratixApp.isMalayalam(), not both sets.
     */
    private fun autoSubscribeAllEvents() {
        getAllTheTopicsSubscribed().forEach {
            NotificationUtils.subscribeToTopic(it)
        }
    }

    /**
     * A topic with a null fcmName is not subscribed, but it still adds "" to the returned and
     * saved set. Names are joined with trailing commas that are trimmed later.
     */
    suspend fun enableMalyalam() : Set<String> = viewModelScope.async {
            var indexList: Set<String> = mutableSetOf()
            var names = ""
            malList.forEach {
                it.fcmName?.let { name -> NotificationUtils.subscribeToTopic(name) }
                indexList = indexList + (it.fcmName ?: "")
                names += it.name + ","
            }
            englishList.forEach {
                it.fcmName?.let { name -> NotificationUtils.unSubscribeToTopic(name) }
            }
            // Removes the final comma, so "A,B," becomes "A,B"; an empty string stays empty.
            names = names.dropLast(1)
            saveMalSelectedList(indexList, isMalayalam = true)
            LensTracker.trackSetAlerts(true, names)
            indexList
        }.await()


    /**
     * Mirror of enableMalyalam with the two lists swapped; it saves the English set and clears the
     * Malayalam one.
     */
    suspend fun enableEnglish() : Set<String> = viewModelScope.async {
            var indexList: Set<String> = mutableSetOf()
            var names = ""
            englishList.forEach {
                it.fcmName?.let { name -> NotificationUtils.subscribeToTopic(name) }
                indexList = indexList + (it.fcmName ?: "")
                names += it.name + ","
            }
            malList.forEach {
                it.fcmName?.let { name -> NotificationUtils.unSubscribeToTopic(name) }
            }
            names = names.dropLast(1)
            saveMalSelectedList(indexList, isMalayalam = false)
            LensTracker.trackSetAlerts(false, names)
            indexList
        }.await()


    /**
     * Always stores enable_push as true and empties the other language's set. After either enable
     * call, only the chosen language's set can hold topics.
     */
    private suspend fun saveMalSelectedList(selectedList: Set<String>, isMalayalam : Boolean) {
        userPreferences.storeBoolean("enable_push",true)

        if (!isMalayalam) {
            userPreferences.storeString("push_language","us")
            userPreferences.storeStringSet("push_saved_topics_eng",selectedList)
            userPreferences.storeStringSet("push_saved_topics_mal", setOf())
        } else {
            userPreferences.storeString("push_language","cy")
            userPreferences.storeStringSet("push_saved_topics_mal",selectedList)
            userPreferences.storeStringSet("push_saved_topics_eng", setOf())
        }
    }


}
