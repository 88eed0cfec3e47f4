/*
 * Produces a cold flow that loads a channel feed listing either from the local response cache or
 * from the remote API, and reports the outcome as Result values. The caller passes separate keys
 * for the expiry lookup, the cached body to read, and the key under which a fresh remote response
 * is saved. Each collection first emits Loading, then decides between the two sources, and ends
 * with exactly one Success or Failure. On the remote path the response is written to the cache
 * before it is emitted.
 */
package com.online.androidJalratix.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.online.androidJalratix.JalratixApp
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

internal fun channelFeedListingHomeFlow(
    forceRefresh: Boolean,
    repository: FeedRepository,
    localExpiryKey: String,
    remoteUrl: String,
    localUrl: String,
    saveRemoteDataKey: String
): Flow<Result<ChannelFeedListingResponse>> {
    // The builder body runs again for every collector, so each collection repeats the expiry
    // lookup and the database or network I/O.
    return flow {
        emit(Result.Loading)

        // The cached expiry is only looked up when no refresh is forced
        val fetchFromRemote =
            forceRefresh || repository.isExpired(
                repository.responseDao.getExpiry(localExpiryKey).first() ?: 0L
            )

        // The cached body is read by localUrl, not by localExpiryKey or saveRemoteDataKey, so
        // those keys have to match for a fresh save to be read back here.
        if (!fetchFromRemote) {
            Logger.d("fetching from local")
            Logger.d("getting top news from local $localUrl")
            val localData = repository.responseDao.getResponse(url = localUrl).first()
            val shoes = try {
                val gson = Gson()
                // The anonymous TypeToken subclass captures ChannelFeedListingResponse as a
                // reflective Type for Gson.
                val listType = object : TypeToken<ChannelFeedListingResponse>() {}.type
                gson.fromJson<ChannelFeedListingResponse>(localData, listType)
            } catch (je: Exception) {
                je.printStackTrace()
                // Any parse error becomes Failure(false, 101, null), and the return stops the flow
                // so no Success follows.
                emit(Result.Failure(false, 101, null))
                Logger.i("network", "Fetching from local failure" + je.message)
                return@flow
            }
            emit(Result.Success(shoes))
            Logger.i("network", "Fetching from local success")
            return@flow

        } else {
            /**
             * Fetching from Remote
             */
            val remoteNews = try {
                Logger.d("fetching channel feed from remote $remoteUrl")
                // Fetch latest from remote
                val topNews = repository.api.getChannelFeedListing(remoteUrl)
                Logger.d("topnews $topNews")
                //Save remote data to local database
                Logger.d("saveRemoteDatafrom remote $saveRemoteDataKey")
                // The insert happens inside the try, so a database error is caught like a network
                // error and the fetched data is then not emitted.
                repository.responseDao.insert(
                    CachedResponse(
                        JalratixApp.get().lang,
                        saveRemoteDataKey,
                        DateUtils.getTopNewsExpiryTimeStamp(),
                        topNews
                    )
                )
                Logger.d("saving feed  $saveRemoteDataKey")
                topNews
            } catch (e: Throwable) {
                Logger.d(
                    "network",
                    "Fetching from remote ended with an exception ," + e.message
                )
                when (e) {
                    is HttpException -> {
                        Logger.d(
                            "network",
                            "Http Failure:" + (e).response() + "\n,Error code:" + e.code()
                        )
                        val response = e.response()
                        LensTracker.trackAppError(
                            "Http Failure:" + response?.message() + ":" + e.localizedMessage,
                            e.code().toString() + "",
                            "safeApicall"
                        )
                        // The HTTP status code and the error body text are passed to the
                        // collector, with false as the first argument.
                        emit(Result.Failure(false, e.code(), e.response()?.errorBody()?.string()))
                    }
                    else -> {
                        e.message?.let {
                            // A message equal to this cancellation text is not tracked, but a
                            // Failure is still emitted.
                            if (it != "StandaloneCoroutine was cancelled") {
                                LensTracker.trackAppError(
                                    it,
                                    "",
                                    "networkBoundResource"
                                )
                            }
                        }
                        Logger.e("network", "Failure-->" + e.message)
                        // Only non-HTTP remote errors emit true as the first argument, with no
                        // code or body.
                        emit(Result.Failure(true, null, null))
                    }
                }
                // Returning here keeps the caught path from reaching the Success emit below.
                return@flow
            }
            emit(Result.Success(remoteNews))
            Logger.i("network", "Fetching from remote ")
        }
    }
}
