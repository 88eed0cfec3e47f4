/*
 * Gives subclasses a shared logout call on the injected BaseApiService, wrapping the raw response
 * body in a Result through SafeApiCall.
 */
package com.online.androidJalratix.data.repository

import com.online.commons.data.api.BaseApiService
import com.online.commons.data.network.Result
import com.online.commons.data.network.SafeApiCall
import okhttp3.ResponseBody

abstract class BaseRepository(private val api: BaseApiService) : SafeApiCall {

    suspend fun logout(): Result<ResponseBody> {
        return safeApiCall {
            api.logout()
        }
    }
}
