/*
 * Fetches notifications for one channel from FeedRepository. The request reads the mutable channel
 * field at call time, so callers set it before calling getNotificationList. notificationList
 * starts as an empty list instead of null, so observers can read it before any fetch finishes.
 */
package com.online.androidJalratix.ui.notificationHub.sub

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.models.notificationHub.Notification
import com.online.androidJalratix.data.models.notificationHub.NotificationHeader
import com.online.androidJalratix.data.models.notificationHub.NotificationListResponse
import com.online.androidJalratix.data.repository.FeedRepository
import com.online.commons.data.network.Result

import javax.inject.Inject

class NotificationHubSubViewModel @Inject constructor(
    private val feedRepository: FeedRepository
) : ViewModel() {

    /**
     * "all" is used until a caller picks a specific channel, so a fetch with no setup asks for
     * every channel.
     */
    var channel:String = "all"
    var notificationList: MutableLiveData<ArrayList<Notification>> = MutableLiveData(ArrayList())
    /**
     * Starts as a default-constructed header and is held here alongside the list. Nothing in this
     * class fills it.
     */
    var header = NotificationHeader()

    suspend fun getNotificationList(): Result<NotificationListResponse> {

        val baseUrl = "https://api.news-hub.example/v3/notifications"
        val apiKey = "NOTIFICATION_APP_ID"
        val lang = if (JalratixApp.instance.lang == "cy" ) "mal" else "eng"
        // Language uses the same "cy" to "mal", else "eng", mapping as the topic request.
        return feedRepository.getNotificationHubList(baseUrl,apiKey,lang,channel)

    }
}
