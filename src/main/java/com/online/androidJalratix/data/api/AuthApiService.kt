/*
 * Posts a form-encoded request to a caller-given address to get a feed token, taking the request
 * headers from one map and the form fields from the other.
 */
package com.online.androidJalratix.data.api

import com.online.androidJalratix.data.models.FeedTokenResponse

import java.util.HashMap

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface AuthApiService : com.online.commons.data.api.BaseApiService {
    @FormUrlEncoded
    @POST("")
    suspend fun getFeedToken(@Url feedUrl: String, @HeaderMap headerMap: HashMap<String, String>,@FieldMap params:HashMap<String, String>): FeedTokenResponse
}
