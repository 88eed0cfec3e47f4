/*
 * Hands a URL to ApiHelper.getCricket and returns the raw ResponseBody, leaving any parsing to the
 * caller.
 */
package com.online.AndroidJalratix.EnglishRevamp.Data.Repository

import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.ApiHelper
import okhttp3.ResponseBody

class CricketRepository constructor(val apiHelper: ApiHelper) {

    suspend fun getCricket(url: String): ResponseBody =
        apiHelper.getCricket(url)

}
