/*
 * Forwards a URL and a string map to ApiHelper.getSessionData and returns the
 * ArticleDetailResponse it yields, with nothing added.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Repository

import com.online.AndroidJalratix.EnglishRevamp.Data.Models.ArticleDetailResponse
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.ApiHelper
import java.util.HashMap

class HomeRepository constructor(private val apiHelper: ApiHelper) {

    suspend fun getSessionData(url: String, map: HashMap<String, String>): ArticleDetailResponse =
        apiHelper.getSessionData(url, map)

}
