/*
 * Streams one channel feed listing as Result values: Loading first, then a Success or a Failure. A
 * stored expiry for the url, or the caller's force flag, decides whether the listing comes from
 * the api or from the response cache. A remote listing is cached with a fresh expiry before it is
 * emitted, and a cached one is parsed from JSON with Gson. Each failure path emits a Failure and
 * ends the flow.
 */
package com.online.androidJalratix.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.online.androidJalratix.data.database.dbModel.CachedResponse
import com.online.androidJalratix.data.models.channelfeed.ChannelFeedListingResponse
import com.online.androidJalratix.utils.lens.LensTracker
import com.online.commons.data.network.Result
import com.online.commons.utils.DateUtils
import com.online.commons.utils.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

fun FeedRepository.channelFeedListingFlow(
    url: String,
    shouldFetchFromRemote: Boolean,
    channelNamePath: String,
    channelListJson: String,
    lang: String,
    jsonPath: String
): Flow<Result<ChannelFeedListingResponse>> = flow {
    emit(Result.Loading)
    // With no stored expiry, 0L goes to isExpired, so the outcome for a never-cached url rests on
    // isExpired.
    val feedExpiryTime = responseDao.getExpiry(url).first() ?: 0L
    // shouldFetchFromRemote forces the network even when the cached entry has not expired.
    val mustFetchFromRemote = isExpired(feedExpiryTime) || shouldFetchFromRemote
    if (mustFetchFromRemote) {
        val apiResponse = try {
            Logger.d("fetching top news from remote $channelNamePath")
            val apiResponse = api.getChannelFeedListing(channelNamePath)
            // The cache write is inside the try, so a failing insert is reported like a failed
            // request.
            responseDao.insert(
                CachedResponse(
                    lang,
                    jsonPath,
                    DateUtils.getTopNewsExpiryTimeStamp(),
                    apiResponse
                )
            )
            apiResponse
        } catch (throwable: Throwable) {
            Logger.d("network", "Fetching from remote ended with an exception ,${throwable.message}")
            when (throwable) {
                is HttpException -> {
                    Logger.d(
                        "network",
                        "Http Failure:${throwable.response()}\n,Error code:${throwable.code()}"
                    )
                    LensTracker.trackAppError(
                        "Http Failure:${throwable.response()?.message()}:${throwable.localizedMessage}",
                        throwable.code().toString(),
                        "safeApicall"
                    )
                    // A 404, for example, emits Failure(false, 404, errorBody).
                    emit(Result.Failure(false, throwable.code(), throwable.response()?.errorBody()?.string()))
                }
                else -> {
                    throwable.message?.let {
                        // Coroutine cancellation is not tracked as an app error; other non-HTTP
                        // errors are.
                        if (it != "StandaloneCoroutine was cancelled")
                            LensTracker.trackAppError(it, "", "networkBoundResource")
                    }
                    Logger.e("network", "Failure-->${throwable.message}")
                    emit(Result.Failure(true, null, null))
                }
            }
            // Returning here ends the flow, so no Success follows a Failure.
            return@flow
        }
        emit(Result.Success(apiResponse))
        Logger.i("network", "Fetching from remote ")
    } else {
        Logger.d("fetching from local")
        Logger.d("getting channel feed from local $channelListJson")
        // The cached entry is looked up by channelListJson, not by url.
        responseDao.getResponse(channelListJson).first().also {
            val channelListingData = try {
                val type = object : TypeToken<ChannelFeedListingResponse>() {}.type
                Gson().fromJson<ChannelFeedListingResponse>(it, type)
            } catch (exception: Exception) {
                exception.printStackTrace()
                // Malformed cached JSON yields Failure(false, 101, null).
                emit(Result.Failure(false, 101, null))
                Logger.i("network", "Fetching from local failure${exception.message}")
                return@flow
            }
            emit(Result.Success(channelListingData))
            Logger.i("network", "Fetching from local success")
        }
    }
}
