/*
 * Forwards a URL with separate header and field maps to ApiHelper.getNotification and returns its
 * list of ShowCaseResponse items unchanged.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Repository

import com.online.AndroidJalratix.EnglishRevamp.Data.Models.showcase.ShowCaseResponse
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.ApiHelper
import java.util.HashMap

class NotificationRepository constructor(val apiHelper: ApiHelper) {

    suspend fun getNotifications(url: String, headerMap: HashMap<String, String>, fieldMap:HashMap<String,String> ): List<ShowCaseResponse> =
        apiHelper.getNotification(url, headerMap, fieldMap)
}
