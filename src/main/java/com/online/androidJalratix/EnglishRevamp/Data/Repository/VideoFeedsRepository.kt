/*
 * Forwards a URL and header map to either ApiHelper.getVideoFeed, for a list of VideoFeed, or
 * getShowCaseApi, for a list of ShowCasePageObject. getShowCaseApi is the same call
 * ShowCasePageRepository uses.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Repository

import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.ApiHelper
import com.online.AndroidJalratix.beans.ShowCasePageObject
import com.online.AndroidJalratix.beans.videos.VideoFeed
import java.util.HashMap

class VideoFeedsRepository constructor(val apiHelper: ApiHelper) {

    suspend fun getVideoFeeds(url: String, headerMap: HashMap<String, String>): List<VideoFeed> =
        apiHelper.getVideoFeed(url, headerMap)

    suspend fun getShowCaseVideo(url: String, headerMap: HashMap<String, String>): List<ShowCasePageObject> =
        apiHelper.getShowCaseApi(url, headerMap)

}
