/*
 * A Retrofit interface with one suspending POST to the relative path logout, which returns the raw
 * response body.
 */
package com.online.commons.data.api

import okhttp3.ResponseBody
import retrofit2.http.POST

interface BaseApiService {

        @POST("logout")
        suspend fun logout(): ResponseBody


}
