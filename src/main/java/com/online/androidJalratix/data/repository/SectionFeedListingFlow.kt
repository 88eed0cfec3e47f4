/*
 * Builds a flow that serves a channel feed listing from the local response cache or from the
 * network. It emits Loading, then reads the stored expiry. If that expiry has not passed and no
 * remote fetch is forced, it parses the cached JSON with Gson. Otherwise it fetches remotely,
 * stores the response with a fresh expiry, and emits it. Parse and network errors are emitted as
 * Result.Failure rather than thrown.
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

internal fun FeedRepository.sectionFeedListingFlow(
    expiryUrl: String,
    shouldFetchFromRemote: Boolean,
    remoteUrl: String,
    localUrl: String,
    lang: String,
    cacheKey: String
): Flow<Result<ChannelFeedListingResponse>> = flow {
    emit(Result.Loading)

    // A missing expiry entry becomes 0L.
    val expiryTime = responseDao.getExpiry(expiryUrl).first() ?: 0L
    // shouldFetchFromRemote overrides a valid expiry, so callers can force a network load.
    val shouldFetch = isExpired(expiryTime) || shouldFetchFromRemote

    if (!shouldFetch) {
        Logger.d("fetching from local")
        Logger.d("getting channel feed from local $localUrl")
        val localResponse = responseDao.getResponse(localUrl).first()
        // A parse failure emits a Failure and ends the flow without falling back to the network.
        val feedListingResponse = try {
            Gson().fromJson<ChannelFeedListingResponse>(
                localResponse,
                object : TypeToken<ChannelFeedListingResponse>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Result.Failure(false, 101, null))
            Logger.i("network", "Fetching from local failure${e.message}")
            return@flow
        }
        emit(Result.Success(feedListingResponse))
        Logger.i("network", "Fetching from local success")
        return@flow
    }

    var remoteResponse: ChannelFeedListingResponse? = null
    try {
        Logger.d("fetching top news from remote $remoteUrl")
        val response = api.getChannelFeedListing(remoteUrl)

        // The response is stored under lang and cacheKey with a new expiry before it is emitted,
        // so later calls within that expiry can read the cache.
        responseDao.insert(
            CachedResponse(
                lang,
                cacheKey,
                DateUtils.getTopNewsExpiryTimeStamp(),
                response
            )
        )

        remoteResponse = response
    } catch (e: Throwable) {
        Logger.d("network", "Fetching from remote ended with an exception ,${e.message}")
        // Every throwable from the fetch or the insert is turned into an emitted Failure.
        when (e) {
            is HttpException -> {
                Logger.d(
                    "network",
                    "Http Failure:${e.response()}\n,Error code:${e.code()}"
                )
                LensTracker.trackAppError(
                    "Http Failure:${e.response()?.message()}:${
                        e.localizedMessage
                    }", "${e.code()}", "safeApicall"
                )
                val statusCode = e.code()
                // errorBody().string() reads the body once, and its text goes to the collector.
                val errorBody = e.response()?.errorBody()?.string()
                emit(Result.Failure(false, statusCode, errorBody))
            }

            else -> {
                e.message?.let {
                    // Cancellation with this message is not sent to LensTracker.
                    if (it != "StandaloneCoroutine was cancelled") {
                        LensTracker.trackAppError(it, "", "networkBoundResource")
                    }
                }
                Logger.e("network", "Failure-->${e.message}")
                // A non-HTTP error emits Failure(true) with no code or body.
                emit(Result.Failure(true, null, null))
            }
        }
    }
    // This stays null if the fetch or insert threw, so only the Failure is emitted then.
    remoteResponse?.let {
        emit(Result.Success(it))
        Logger.i("network", "Fetching from remote ")
    }
}
