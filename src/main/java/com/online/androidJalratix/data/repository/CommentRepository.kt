/*
 * Requests a Vukle token from a fixed hash URL on the SSO API service, wrapped by safeApiCall into
 * a Result. The injected ApiService is only handed to the base repository.
 */
package com.online.androidJalratix.data.repository

import com.online.androidJalratix.data.api.ApiService
import com.online.androidJalratix.data.api.SSOApiService
import com.online.androidJalratix.data.models.VukleTokenResponse
import com.online.commons.data.network.Result
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CommentRepository @Inject constructor(private val api: ApiService,private val ssoApi:SSOApiService) :
    com.online.commons.data.repository.BaseRepository(api) {

    suspend fun getVukleToken(): Result<VukleTokenResponse> =safeApiCall{
        ssoApi.getVukleToken("https://apn.newsapp.example/torneren/hash")
    }
}
