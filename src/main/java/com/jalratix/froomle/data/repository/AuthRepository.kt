/*
 * Requests an access token from a remote OAuth token endpoint through an injected auth API
 * service, sending the configured client id and secret.
 */
package com.jalratix.froomle.data.repository

import com.jalratix.froomle.FroomleConstants
import com.jalratix.froomle.data.api.FroomleAuthApiService
import com.jalratix.froomle.data.models.FroomleKey
import com.jalratix.froomle.data.models.FroomleTokenResponse
import com.online.commons.data.network.Result
import com.online.commons.data.repository.BaseRepository
import com.online.commons.utils.Logger

import java.util.HashMap

import javax.inject.Inject

/**
 * Open for subclassing; the injected service goes to BaseRepository and is also kept for the
 * direct call below.
 */
open class AuthRepository  @Inject constructor(
    private val api: FroomleAuthApiService
): BaseRepository(api){
     /**
      * Suspends while the request runs inside safeApiCall, and the caller gets that call's Result
      * wrapping the token response.
      */
     suspend fun getFroomleToken(): Result<FroomleTokenResponse> = safeApiCall{
         Logger.e("froomle token current thread"+Thread.currentThread())
         Logger.d("token","getFroomleToken");
         // The headers and the full endpoint address are supplied per call.
         val headers = HashMap<String,String>()
         headers.put("content-type","application/json")
         val credentials = HashMap<String,String>()
         credentials.put("client_id",FroomleConstants.CLIENT_ID)
         credentials.put("client_secret",FroomleConstants.CLIENT_SECRET)
         Logger.d("token","safeApiCall");
         // Credentials travel in the FroomleKey body built from the id and secret constants.
         api.getFroomleToken("https://asia-southeast1.froomle.com/oauth/token",headers,key = FroomleKey(
             FroomleConstants.CLIENT_ID,FroomleConstants.CLIENT_SECRET))
    }
}
