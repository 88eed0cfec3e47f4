/*
 * Retrofit interface that posts a key to a caller-given URL with caller-given headers and parses
 * the reply as a token response.
 */
package com.jalratix.froomle.data.api

import com.jalratix.froomle.data.models.FroomleKey
import com.jalratix.froomle.data.models.FroomleTokenResponse
import com.online.commons.data.api.BaseApiService
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface FroomleAuthApiService : BaseApiService {
    @POST
    suspend fun getFroomleToken(@Url url: String, @HeaderMap headers: HashMap<String, String>, @Body key: FroomleKey): FroomleTokenResponse
}
