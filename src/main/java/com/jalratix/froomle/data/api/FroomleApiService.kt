/*
 * Retrofit interface that posts one batch of events to a URL given per call, with headers supplied
 * by the caller.
 */
package com.jalratix.froomle.data.api

import com.jalratix.froomle.data.models.FroomleEvents
import com.online.commons.data.api.BaseApiService
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface FroomleApiService : BaseApiService {
    @POST
    suspend fun postFroomleEvents(@Url url: String, @HeaderMap headers: HashMap<String, String>, @Body events: FroomleEvents)
}
