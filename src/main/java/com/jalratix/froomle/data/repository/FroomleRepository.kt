/*
 * Posts a batch of events to a remote events endpoint through an injected API service, returning
 * the outcome as a Result with no payload.
 */
package com.jalratix.froomle.data.repository

import com.jalratix.froomle.data.api.FroomleApiService
import com.jalratix.froomle.data.models.FroomleEvent
import com.jalratix.froomle.data.models.FroomleEvents
import com.online.commons.data.network.Result
import com.online.commons.data.repository.BaseRepository

import java.util.HashMap

import javax.inject.Inject

class FroomleRepository  @Inject constructor(
    private val api: FroomleApiService
): BaseRepository(api)
{
    /**
     * The list is wrapped as given in FroomleEvents, so an empty batch is still posted.
     */
    suspend fun postEventsApi(batch: List<FroomleEvent>): Result<Unit> =
        safeApiCall {
        var headers = HashMap<String,String>()
        // Every request carries this Path header value.
        headers.put("Path","sandbox")
        api.postFroomleEvents("https://asia-southeast1.froomle.com/api/renvofen/events", headers, FroomleEvents(batch))
    }
}
