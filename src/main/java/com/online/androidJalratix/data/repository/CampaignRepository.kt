/*
 * Posts and reads campaign data through the SSO API service, wrapping each call in safeApiCallE so
 * callers get a Result. The injected ApiService is only passed to the base repository.
 */
package com.online.androidJalratix.data.repository

import com.online.androidJalratix.data.api.ApiService
import com.online.androidJalratix.data.api.SSOApiService
import com.online.androidJalratix.data.models.savedNews.CampaignData
import com.online.androidJalratix.data.models.savedNews.CampaignDetails
import com.online.commons.data.network.Result
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CampaignRepository @Inject constructor(private val api: ApiService,private val ssoApi:SSOApiService) :
    com.online.commons.data.repository.BaseRepository(api) {

    /**
     * Forwards the map unchanged to the SSO service as the campaign payload.
     */
    suspend fun postCampaign(map: Map<String, String>): Result<CampaignData> = safeApiCallE {
        ssoApi.postCampaignData(map)
    }

    suspend fun getCampaign(campId: String): Result<CampaignDetails> = safeApiCallE {
        ssoApi.getCampaignDetails(campId)
    }
}
