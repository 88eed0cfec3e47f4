/*
 * Asks FeedRepository for the notification topic list, passing a fixed endpoint, a key name and a
 * language code taken from the app's current language. The repository's Result is returned as is.
 */
package com.online.androidJalratix.ui.notificationHub

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.models.notificationHub.NotificationHubTopicResponse
import com.online.androidJalratix.data.models.notificationHub.NotificationTopics
import com.online.androidJalratix.data.repository.FeedRepository
import com.online.commons.data.network.Result

import javax.inject.Inject

class NotificationHubViewModel @Inject constructor(
    private val feedRepository: FeedRepository
) : ViewModel() {

    var topicList:MutableLiveData<List<NotificationTopics>> = MutableLiveData()

    /**
     * Must be called from a coroutine. Nothing in this method writes topicList, so the caller
     * posts the result there if it wants observers to see it.
     */
    suspend fun getNotificationTopicList(): Result<NotificationHubTopicResponse> {

        val baseUrl = "https://api.news-hub.example/v2/topics"
        val apiKey = "NOTIFICATION_APP_ID"
        // "cy" maps to "mal"; every other value, including an unset or unknown one, falls back to
        // "eng".
        val lang = if (JalratixApp.instance.lang == "cy" ) "mal" else "eng"
        return feedRepository.getNotificationHubTopics(baseUrl,apiKey,lang)

    }
}
