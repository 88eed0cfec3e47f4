/*
 * Passes a URL and header map straight to one of two ApiHelper calls: one gives a
 * NotificationDetailResponse and the other a NotificationArticleDetailResponse. Neither method
 * catches errors, so any exception from ApiHelper reaches the caller.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Repository

import com.online.AndroidJalratix.EnglishRevamp.Data.Models.EnglishNotification.NotificationDetailResponse
import com.online.AndroidJalratix.EnglishRevamp.Data.Models.NotificationArticleDetail.NotificationArticleDetailResponse
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.ApiHelper
import java.util.HashMap

class NotificationDetailRepository constructor(private val apiservice: ApiHelper) {

    suspend fun getNotificationDetail(url:String, headerMap:HashMap<String,String>): NotificationDetailResponse =
        apiservice.getNotificationDetail(url, headerMap)

    suspend fun getNotificationArticleDetail(url:String, headerMap:HashMap<String,String>): NotificationArticleDetailResponse =
        apiservice.getNotificationArticleDetail(url, headerMap)
}
