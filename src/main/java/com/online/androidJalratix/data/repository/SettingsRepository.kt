/*
 * Reads and writes the user's settings through the SSO service. Each operation is one suspend call
 * passed through safeApiCall, so the caller gets a Result. The class is a singleton, so every
 * injection point shares one instance.
 */
package com.online.androidJalratix.data.repository

import com.online.androidJalratix.data.api.ApiService
import com.online.androidJalratix.data.api.SSOApiService
import com.online.androidJalratix.data.models.backup.Settings
import com.online.androidJalratix.data.models.savedNews.SavedNewsPostResponse
import com.online.commons.data.network.Result
import com.online.commons.data.repository.BaseRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SettingsRepository @Inject constructor(val ssoApi: SSOApiService, val api : ApiService): BaseRepository(api) {

    suspend fun setSettings(param: Map<String, String>): Result<SavedNewsPostResponse>{
        return safeApiCall(apiCall={
            ssoApi.setSettingsData(param)
        })
    }

    suspend fun getSettings(): Result<Settings>{
        return safeApiCall(apiCall={
            ssoApi.getSettingsData()
        })
    }
}
