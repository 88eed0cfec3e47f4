/*
 * Gives every repository subclass two calls routed through safeApiCall, so each returns a Result:
 * logout on the injected api service, and fetching the id token from the SSO configuration.
 */
package com.online.commons.data.repository

import com.miteria.ssolib.Model.ModelToken
import com.miteria.ssolib.SSO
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

    suspend fun getSSOToken(): Result<ModelToken?> {
        return safeApiCall {
            SSO.getSsoConfig().getIdToken()
        }
    }

}
