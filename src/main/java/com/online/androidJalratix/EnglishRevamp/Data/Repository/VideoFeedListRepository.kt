/*
 * Forwards a URL and header map to ApiHelper.getVideoFeedList and returns the single
 * VideoFeedListing object it yields.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Repository

import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.ApiHelper
import com.online.AndroidJalratix.beans.VideoFeedListing
import java.util.HashMap

class VideoFeedListRepository constructor(val apiHelper: ApiHelper) {

    suspend fun getVideoFeedList(url: String, headerMap: HashMap<String, String>): VideoFeedListing =
        apiHelper.getVideoFeedList(url, headerMap)

}
