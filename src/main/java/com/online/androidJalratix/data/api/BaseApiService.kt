/*
 * Declares token refresh and logout calls on relative paths, so both resolve against whatever base
 * URL the Retrofit instance was built with.
 */
package com.online.androidJalratix.data.api

import com.online.androidJalratix.data.models.TokenResponse

import okhttp3.ResponseBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface BaseApiService {
    @FormUrlEncoded
    @POST("auth/refresh-token")
    suspend fun refreshAccessToken(@Field("refresh_token") refreshToken: String): TokenResponse

    @POST("logout")
    suspend fun logout(): ResponseBody
}
