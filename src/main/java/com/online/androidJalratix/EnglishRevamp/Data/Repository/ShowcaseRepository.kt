/*
 * Forwards a URL and header map to ApiHelper.getShowCaseListing and returns the list of
 * ShowCaseResponse it yields, adding no logic.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Repository

import com.online.AndroidJalratix.EnglishRevamp.Data.Models.showcase.ShowCaseResponse
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.ApiHelper
import java.util.HashMap

class ShowcaseRepository constructor(val apiHelper: ApiHelper) {

    suspend fun getShowCaseListing(url: String, headerMap: HashMap<String, String>): List<ShowCaseResponse> =
        apiHelper.getShowCaseListing(url, headerMap)

}
