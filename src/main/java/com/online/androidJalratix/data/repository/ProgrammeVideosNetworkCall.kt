/*
 * Emits the loading state and then the result for a programme video list into a flow collector. It
 * uses either a cached copy or a remote call. It reads the stored expiry through the repository's
 * responseDao. If the entry is unexpired and no refresh is forced, it parses the cached JSON with
 * Gson. Otherwise it calls the api and stores the response as a CachedResponse with the app
 * language and a new expiry timestamp. Failures are split into parse errors, HTTP errors and other
 * throwables.
 */
package com.online.androidJalratix.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.database.dbModel.CachedResponse
import com.online.androidJalratix.data.models.video.programmes.ProgrammesVideoResp
import com.online.androidJalratix.utils.lens.LensTracker
import com.online.commons.data.network.Result
import com.online.commons.utils.DateUtils
import com.online.commons.utils.Logger
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import retrofit2.HttpException

/**
 * This must run inside a flow builder because it emits into the collector. courceKey keys the
 * expiry lookup, rootKey keys the cached body read, and cacheKey keys the row written after a
 * remote fetch.
 */
private suspend fun FlowCollector<Result<ProgrammesVideoResp>>.fetchProgrammeVideos(repository: FeedRepository,courceKey: String,shouldFetchFromRemote: Boolean,rootKey:String,cacheKey:String,apiUrl:String,) {

    emit(com.online.commons.data.network.Result.Loading)
    // first() takes only the current value, and a missing expiry becomes 0 for the check below.
    val expiryStatus = repository.responseDao.getExpiry(courceKey).first()
    // Serve the cached response while it is still valid, unless a remote fetch is forced
    if (!repository.isExpired(expiryStatus ?: 0) && !shouldFetchFromRemote) {
        Logger.d("fetching from local")
        val cachedResponse = repository.responseDao.getResponse(rootKey).first()
        try {
            val data= Gson().fromJson<ProgrammesVideoResp>(
                cachedResponse, object : TypeToken<ProgrammesVideoResp>() {}.type
            )

            emit(com.online.commons.data.network.Result.Success(data))
            Logger.i("network", "Fetching from local success")
        } catch (ee: java.lang.Exception) {
            ee.printStackTrace()
            // A cached body that Gson cannot parse is reported as a non-network failure with code
            // 101 and no body.
            emit(com.online.commons.data.network.Result.Failure(false, 101, null))
            Logger.i("network", "Fetching from local failure${ee.message}")
        }
    } else {
        try {
            val networkResponse = repository.api.getProgrammeVideos(apiUrl)
            // The insert runs before the emit, so if it fails the catch below emits a Failure
            // instead of Success.
            repository.responseDao.insert(
                CachedResponse(
                    JalratixApp.get().lang,
                    cacheKey,
                    DateUtils.getResponseExpiryTimeStamp(),
                    networkResponse
                )
            )
            emit(com.online.commons.data.network.Result.Success(networkResponse))
            Logger.i("network", "Fetching from remote ")
        } catch (exception: Throwable) {
            Logger.d(
                "network",
                "Fetching from remote ended with an exception ,${exception.message}"
            )
            when (exception) {
                is HttpException -> {
                    Logger.d(
                        "network",
                        "Http Failure:${exception.response()}\n,Error code:${exception.code()}"
                    )
                    LensTracker.trackAppError(
                        "Http Failure:${exception.response()?.message()}:${exception.localizedMessage}",
                        exception.code().toString(),
                        "safeApicall"
                    )
                    // For example, a 404 becomes Failure(false, 404, body), where body is the raw
                    // error text.
                    val error = exception.response()?.errorBody()?.string()
                    emit(com.online.commons.data.network.Result.Failure(false, exception.code(), error))

                }

                else -> {
                    // A throwable with exactly this message is not tracked, but it still emits a
                    // Failure.
                    if (exception.message != "StandaloneCoroutine was cancelled") {
                        exception.message?.let {
                            LensTracker.trackAppError(
                                it,
                                "",
                                "networkBoundResource"
                            )
                        }
                    }

                    Logger.e("network", "Failure-->${exception.message}")
                    // Non-HTTP throwables are flagged with true and carry no code or body.
                    emit(com.online.commons.data.network.Result.Failure(true, null, null))
                }
            }

        }
    }
}
