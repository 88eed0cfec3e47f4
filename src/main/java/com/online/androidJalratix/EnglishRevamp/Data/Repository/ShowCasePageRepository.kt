/*
 * Forwards a URL and header map to ApiHelper.getShowCaseApi and returns a list of
 * ShowCasePageObject. VideoFeedsRepository makes the same call.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Repository

import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.ApiHelper
import com.online.AndroidJalratix.beans.ShowCasePageObject
import java.util.HashMap

class ShowCasePageRepository constructor(val apiHelper: ApiHelper) {

    suspend fun getShowCasePageArticle(url: String, headerMap: HashMap<String, String>): List<ShowCasePageObject> =
        apiHelper.getShowCaseApi(url, headerMap)

}
