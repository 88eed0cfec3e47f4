/*
 * Manages push-notification topic choices for two languages, with isMalayalam picking which of the
 * cached lists malList and englishList most methods act on. getTopicList fills the cache from the
 * repository and exposes the current list through topicList. When not in intro mode, it also runs
 * updateSettings to mark topics already stored in preferences. The UI then toggles topics with
 * setSubscription or setAllSubscribed and keeps enableAllCategories in step. topicSubscribe
 * finally subscribes or unsubscribes every topic through NotificationUtils and persists the chosen
 * set for one language only.
 */
package com.online.androidJalratix.ui.intro

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalratix.evolok.util.Coroutines
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.data.models.topics.Topics
import com.online.androidJalratix.data.repository.IntroRepository
import com.online.androidJalratix.firebase.NotificationUtils
import com.online.androidJalratix.utils.lens.LensTracker
import com.online.commons.data.network.Result
import com.online.commons.utils.UserPreferences
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IntroNotificationViewModel @Inject constructor(
        private val introRepository: IntroRepository,
        private val userPreferences: UserPreferences,
) : ViewModel() {

    /**
     * Starts true, then is replaced from the "push_notification_enable" preference;
     * saveMalSelectedList reads it and stores it under "enable_push".
     */
    val enableAlerts = MutableLiveData(true)
    /**
     * Checked with == true throughout, so a null value acts like the second language. In
     * getTopicList a null value falls through to a fetch with "eng" that fills englishList.
     */
    val isMalayalam = MutableLiveData(true)
    val categoryList = MutableLiveData<List<Channel>>()
    val enableAllCategories = MutableLiveData(true)
    /**
     * isMalAllCategories and isEngAllCategories keep each language's "all topics" state, so
     * switching language does not lose it; enableAllCategories only shows the current one.
     */
    var isMalAllCategories = true
    var isEngAllCategories = true
    /**
     * While true, updateSettings does nothing, so stored selections are not applied to freshly
     * fetched topics.
     */
    var isIntro = true
    val topicList = MutableLiveData<ArrayList<Topics>>(ArrayList())
    /**
     * A non-empty list counts as a cache hit in getTopicList; an empty list always triggers a
     * network fetch.
     */
    var englishList: ArrayList<Topics> = ArrayList()
    var malList: ArrayList<Topics> = ArrayList()

    init {
        // postValue applies on the main thread later, so code that reads isMalayalam.value right
        // after construction can still see the initial true.
        enableAlerts.postValue(userPreferences.getStoredBoolean("push_notification_enable", true))
        isMalayalam.postValue( userPreferences.getStoredString("push_language", "cy") == "cy")

    }

    /**
     * Returns the launched Job on the IO dispatcher. Cached lists are assigned through
     * Coroutines.main, while fetched lists use postValue. Failure and Loading results leave
     * topicList unchanged. Example: Malayalam is selected and malList is empty, so it requests
     * "mal", stores the topics in malList, runs updateSettings(true, fromClick) and posts the
     * list.
     */
    suspend fun getTopicList(fromClick:Boolean) = viewModelScope.launch(Dispatchers.IO) {
        if (isMalayalam.value == true && malList.size > 0)
        {
            Coroutines.main {
                    topicList.value = malList
            }

        }

        else if (isMalayalam.value == false && englishList.size > 0)
        {
            Coroutines.main {
              topicList.value = englishList
            }
        }

        else{
            val response = introRepository.getGcmTopics("MMAP39",if(isMalayalam.value == true) "mal" else "eng")
            when (response) {
                is Result.Success -> {
                    response.value?.let {

                        if (isMalayalam.value == true)
                        {
                            // A null topics field caches an empty list, so the next call fetches
                            // again.
                            malList = it.topics?:ArrayList()
                            updateSettings(true,fromClick)
                            topicList.postValue(it.topics?: ArrayList())
                        }
                        else{
                            englishList = it.topics?:ArrayList()
                            updateSettings(false,fromClick)
                            topicList.postValue(it.topics?:ArrayList())
                        }

                    }
                }
                is Result.Failure -> {

                }
                is Result.Loading -> {

                }
            }
        }
    }

    /**
     * Marks each topic selected when its fcmName is in the stored set for that language, then sets
     * the all flag. Example with 5 topics: 5 saved names gives all on, 2 saved gives off, and 0
     * saved selects all 5 when fromClick and none otherwise. Only counts are compared, not names.
     */
    private fun updateSettings(isMal:Boolean,fromClick: Boolean) {
        if (!isIntro){
            if (isMal)
            {
                // Launched on the application scope, so it finishes even if this ViewModel is
                // cleared. It may run after topicList was posted, and then changes the same list's
                // items in place.
                JalratixApp.get().applicationScope.launch (Dispatchers.Main){
                    val savedTopics = userPreferences.getStoredStringSet("push_saved_topics_mal")
                    malList.map {
                        it.isSelected = savedTopics.contains(it.fcmName)
                    }
                    if (savedTopics.size == malList.size){
                        isMalAllCategories = true
                        enableAllCategories.postValue(true)
                    }
                    else if(savedTopics.isEmpty())
                    {
                        if (fromClick){
                            malList.map {
                                it.isSelected = true
                            }
                            isMalAllCategories = true
                            enableAllCategories.postValue(true)
                        }else{
                            malList.map {
                                it.isSelected = false
                            }
                            isMalAllCategories = false
                            enableAllCategories.postValue(false)
                        }

                    }
                    else{
                        isMalAllCategories = false
                        enableAllCategories.postValue(false)
                    }


                }

            }

            else{
                JalratixApp.get().applicationScope.launch (Dispatchers.Main){
                    val savedTopics = userPreferences.getStoredStringSet("push_saved_topics_eng")
                    englishList.map {
                        it.isSelected = savedTopics.contains(it.fcmName)

                    }
                    if (savedTopics.size == englishList.size){
                        isEngAllCategories = true
                        enableAllCategories.postValue(true)
                    }
                    else if(savedTopics.isEmpty())
                    {
                        if (fromClick){
                            englishList.map {
                                it.isSelected = true
                            }
                            isEngAllCategories = true
                            enableAllCategories.postValue(true)
                        }else{
                            englishList.map {
                                it.isSelected = false
                            }
                            isEngAllCategories = false
                            enableAllCategories.postValue(false)
                        }


                    }
                    else{
                        isEngAllCategories = false
                        enableAllCategories.postValue(false)
                    }


                }
            }
        }

    }

    /**
     * Sets every topic of the current language to the same state and records it in that language's
     * all flag. It leaves enableAllCategories unchanged and posts the same list object again so
     * observers redraw.
     */
    fun setAllSubscribed(isSubscribed: Boolean) {
        if (isMalayalam.value == true)
            isMalAllCategories = isSubscribed
        else
            isEngAllCategories = isSubscribed
        if (isMalayalam.value == true)
        {
            malList.map {
                it.isSelected = isSubscribed
            }
        }
        else
        {
            englishList.map {
                it.isSelected = isSubscribed
            }
        }
        topicList.postValue(if(isMalayalam.value == true) malList else englishList)

    }

    /**
     * Updates the topic whose fcmName matches code; an unknown code changes nothing. Deselecting
     * always turns the all toggle off. Selecting turns it on only when no topic of the current
     * list is still false. Example: 3 topics, 2 selected, select the third and the filter is
     * empty, so it posts true. The per-language all flags are not touched here.
     */
    fun setSubscription(code: String, isSelected: Boolean) {
        var languageBool = isMalayalam.value == true
        if(languageBool&&malList.size>0)
        {
             malList.firstOrNull { it.fcmName == code }?.isSelected=isSelected
        }
        else if(isMalayalam.value == false && englishList.size>0)
        {
            englishList.firstOrNull{ it.fcmName == code }?.isSelected=isSelected
        }

        if (!isSelected)
        {
            enableAllCategories.postValue(false)
        }
        else{
            val isAllcat =  if(isMalayalam.value == true) {
                val filterList = malList.filter {
                     it.isSelected == false
                }
                filterList.isEmpty()
            }
            else{
                val filterList = englishList.filter {
                    it.isSelected == false
                }
                filterList.isEmpty()
            }
            if (isAllcat)
            {
                enableAllCategories.postValue(true)
            }
        }
        topicList.postValue(if(isMalayalam.value == true) malList else englishList)

    }


 /**
  * Clears selections and unsubscribes each named topic of the current language right away. It
  * saves nothing to preferences and does not post topicList.
  */
 fun unsubscribeAll(){
     if (isMalayalam.value == true)
     {
         malList.map {
             it.isSelected = false
             it.fcmName?.let { fcmName ->
                 NotificationUtils.unSubscribeToTopic(fcmName)
             }
         }
     }
     else{
         englishList.map {
             it.isSelected = false
             it.fcmName?.let { fcmName ->
                 NotificationUtils.unSubscribeToTopic(fcmName)
             }

         }
     }

 }

    /**
     * Runs on the IO dispatcher in the application scope. It subscribes each selected topic,
     * unsubscribes the rest, and unsubscribes every topic of the other language. It gathers the
     * selected fcmNames for storage and the selected names for tracking.
     */
    fun topicSubscribe(){
        JalratixApp.get().applicationScope.launch(Dispatchers.IO) {
            // Set's plus operator builds a new set on each +=, which is why this is a var. A topic
            // with a null fcmName adds one "" entry.
            var savedList: Set<String> = HashSet<String>()

            var subscribedIds = ""
            if (isMalayalam.value == true)
            {
                malList.map {

                    if(it.isSelected==true)
                    {
                        it.fcmName?.let { fcmName ->
                            NotificationUtils.subscribeToTopic(fcmName)

                        }
                        savedList += it.fcmName ?: ""
                        subscribedIds += "${it.name},"
                    }
                    else{
                        it.fcmName?.let { fcmName ->
                            NotificationUtils.unSubscribeToTopic(fcmName)

                        }
                    }
                }

                // Only one language's topics stay subscribed
                englishList.map {
                    it.fcmName?.let { fcmName ->
                        NotificationUtils.unSubscribeToTopic(fcmName)

                    }
                }

            }
            else{
                englishList.map {
                    if(it.isSelected==true)
                    {
                        it.fcmName?.let { fcmName ->
                            NotificationUtils.subscribeToTopic(fcmName)

                        }
                        savedList += it.fcmName ?: ""
                        subscribedIds += "${it.name},"
                    }
                    else{
                        it.fcmName?.let { fcmName ->
                            NotificationUtils.unSubscribeToTopic(fcmName)

                        }
                    }
                }
                malList.map {
                    it.fcmName?.let { fcmName ->
                        NotificationUtils.unSubscribeToTopic(fcmName)

                    }
                }
            }
            // Removes the trailing comma, for example "A,B," becomes "A,B"; an empty string stays
            // empty.
            subscribedIds = subscribedIds.dropLast(1)
            LensTracker.trackSetAlerts(isMalayalam.value == true,subscribedIds)
            saveMalSelectedList(savedList, isMalayalam.value == true)
        }


    }


    /**
     * Stores the language code and saves the set under the current language's key. It clears the
     * other language's key, so at most one stored set is non-empty, which is the set
     * updateSettings later reads.
     */
    private suspend fun saveMalSelectedList(list: @JvmSuppressWildcards Set<String>, isMal: Boolean) {

        val enablePush = enableAlerts.value == true
        userPreferences.storeBoolean("enable_push", enablePush)
        if (!isMal) {

            userPreferences.storeString("push_language", "us")
            userPreferences.storeStringSet("push_saved_topics_eng", list)
            userPreferences.storeStringSet("push_saved_topics_mal", HashSet())
        } else {

            userPreferences.storeString("push_language", "cy")
            userPreferences.storeStringSet("push_saved_topics_mal", list)
            userPreferences.storeStringSet("push_saved_topics_eng", HashSet())
        }

    }

    /**
     * Returns true when no topic's isSelected equals false, including when the list is empty. The
     * nullable return type is never null here.
     */
    fun isAllEnglishCategoriesSelected():Boolean?
    {
        val filterList = englishList.filter {
            it.isSelected == false
        }
        return filterList.isEmpty()
    }

    fun isAllMalCategoriesSelected() : Boolean?
    {
        val filterList = malList.filter {
            it.isSelected == false
        }
        return filterList.isEmpty()
    }

    /**
     * Returns true only for a non-empty list in which every topic's isSelected equals false; an
     * empty list gives false.
     */
    fun isNoCategrorySelectedEnglish():Boolean
    {
        val filterList = englishList.filter {
            it.isSelected == false
        }
        return (filterList.isNotEmpty()&&filterList.size==englishList.size)
    }

    fun isNoCategrorySelectedMalayalam():Boolean
    {
        val filterList = malList.filter {
            it.isSelected == false
        }
        return (filterList.isNotEmpty()&&filterList.size==malList.size)
    }
}
