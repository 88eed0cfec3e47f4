/*
 * Sends the topic request for an app id and language through safeApiCall, inherited from
 * BaseRepository, and returns the response body or null.
 */
package com.online.androidJalratix.data.repository

import com.online.androidJalratix.data.api.GsmApiService
import com.online.androidJalratix.data.models.topics.TopicResponse
import com.online.commons.data.network.Result
import com.online.commons.data.repository.BaseRepository
import javax.inject.Inject

open class IntroRepository @Inject constructor(private val api: GsmApiService) :
    BaseRepository(api) {

    /**
     * Fetches the GCM topics for the given app id and language.
     */
    suspend fun getGcmTopics(appId:String, language:String): Result<TopicResponse?> {
        return safeApiCall {
            // execute() runs the Retrofit call synchronously on the current thread, so the request
            // finishes inside safeApiCall.
            val response = api.getGcmTopics(appId, language).execute()
            // A non-2xx status or an empty body gives null instead of an error.
            if (response.isSuccessful && response.body() != null) response.body() else null
        }
    }
}
