/*
 * Loads the home feed as a cold flow, either from the local response cache or from the API. It
 * always emits Loading first, then checks the stored expiry for expiryStatus. A valid cache with
 * no forced refresh is parsed from the entry for finalUrl. Otherwise the API is called with
 * actualUrl and the result is stored under homeUrl with a fresh expiry. Errors become
 * Result.Failure emissions rather than exceptions.
 */
package com.online.androidJalratix.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.database.dbModel.CachedResponse
import com.online.androidJalratix.data.models.home.HomeResp
import com.online.androidJalratix.utils.lens.LensTracker
import com.online.commons.data.network.Result
import com.online.commons.utils.DateUtils
import com.online.commons.utils.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

fun homeFeedNetworkCall(
    repository: FeedRepository,
    expiryStatus: String,
    shouldFetchFromRemote: Boolean,
    actualUrl: String,
    finalUrl: String,
    homeUrl: String
): Flow<Result<HomeResp>> = flow {
    emit(Result.Loading)

    // Only the first emitted expiry is read, and a missing expiry becomes 0 before the expiry
    // check.
    val expiry = repository.responseDao.getExpiry(expiryStatus).first()
    // True when the cached entry is still valid and no remote refresh is forced
    val isExpired = (repository.isExpired(expiry ?: 0).not()) && !shouldFetchFromRemote

    if (isExpired) {
        Logger.d("fetching from local")
        val localResponse = repository.responseDao.getResponse(finalUrl).first()
        val data = try {
            val type = object : TypeToken<HomeResp>() {}.type
            Gson().fromJson<HomeResp>(localResponse, type)
        }catch (e:Exception){
            e.printStackTrace()
            // A parse error emits Failure with code 101 and no body, then return@flow ends the
            // flow so no Success follows.
            emit(Result.Failure(false,101, null))
            Logger.i("network", "Fetching from local failure"+ e.message)
            return@flow
        }
        emit(
            Result.Success(data)
        )
        Logger.i("network", "Fetching from local success")

    } else {
        var remoteResponse: HomeResp? = null
        try {
            val response = repository.api.getHomeFeed(actualUrl)
            // The cache write runs before remoteResponse is set, so if insert throws, the catch
            // emits a Failure and no Success is sent.
            repository.responseDao.insert(
                CachedResponse(
                    lang = JalratixApp.get().lang,
                    url = homeUrl,
                    expiry = DateUtils.getResponseExpiryTimeStamp(),
                    response = response
                )
            )
            remoteResponse = response
            Logger.i("network", "Fetching from remote ")
        } catch (throwable: Throwable) {
            Logger.d(
                "network",
                "Fetching from remote ended with an exception ," + throwable.message
            )
            if (throwable is HttpException) {
                Logger.d("network", "Http Failure:" + throwable.response() + "\n,Error code:" + throwable.code())
                LensTracker.trackAppError(
                    "Http Failure:" + throwable.response()
                        ?.message() + ':' + throwable.localizedMessage,
                    throwable.code()
                        .toString(),
                    "safeApicall"
                )
                // HTTP errors pass the status code and the raw error body text to the collector,
                // with the first flag false.
                emit(Result.Failure(false, throwable.code(), throwable.response()?.errorBody()?.string()))
            } else {
                // A cancellation carrying exactly this message is not sent to LensTracker, though
                // it is still logged and emitted as a Failure.
                if (throwable.message != "StandaloneCoroutine was cancelled")
                    throwable.message?.let {
                        LensTracker.trackAppError(
                            it,
                            "",
                            "networkBoundResource"
                        )
                    }
                Logger.e("network", "Failure-->" + throwable.message)
                // Non-HTTP errors emit Failure with the first flag true and no code or body.
                emit(Result.Failure(true, null, null))
            }
        }
        // Null here means the catch ran, so Success is emitted only after both the fetch and the
        // cache write complete.
        remoteResponse?.let { emit(Result.Success(it)) }
    }
}
