/*
 * Builds a cold flow that serves the magazine feed either from a local cache or from the network.
 * Collection emits Loading first, then reads the expiry stamp stored under expiryUrl. While
 * isExpired says the cache is still valid, the JSON stored under localUrl is parsed with Gson.
 * Otherwise api.getMagazines is called and its result is saved under cacheUrl with a fresh expiry.
 * After Loading, each path emits exactly one Success or Failure unless an exception escapes.
 */
package com.online.androidJalratix.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.database.dbModel.CachedResponse
import com.online.androidJalratix.data.models.emagazine.Magazine
import com.online.androidJalratix.utils.lens.LensTracker
import com.online.commons.data.network.Result
import com.online.commons.utils.DateUtils
import com.online.commons.utils.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

fun FeedRepository.emagazinesFlow(
    expiryUrl: String,
    localUrl: String,
    cacheUrl: String
): Flow<Result<Magazine>> = flow {
    emit(Result.Loading)

    // first() takes a single snapshot of the expiry, so later database changes do not re-trigger
    // this flow.
    val expiryTable = responseDao.getExpiry(expiryUrl).first()
    val cacheExpired = isExpired(expiryTable ?: 0L)
    if (!cacheExpired) {
        //CACHE STILL VALID, FETCH FROM LOCAL
        Logger.d("fetching from local")
        val response = responseDao.getResponse(localUrl).first()
        // Set just before emit, so an exception thrown by the collector during emit is rethrown
        // instead of becoming a second, Failure emission, which would break flow exception
        // transparency.
        var parsed = false
        try {
            val gson = Gson()
            val type = object : TypeToken<Magazine>() {}.type
            val data = gson.fromJson<Magazine>(response, type)
            parsed = true
            emit(
                Result.Success(data)
            )
            Logger.i("network", "Fetching from local success")
        } catch (exception: Exception) {
            if (parsed) throw exception
            exception.printStackTrace()
            emit(
                Result.Failure(
                    isNetworkError = false,
                    errorCode = 101, errorBody = null
                )
            )
            Logger.i("network", "Fetching from local failure" + exception.message)
        }
    } else {
        //TRY FETCHING FROM REMOTE
        var emitted = false
        try {

            val response = api.getMagazines()
            // The response is cached before it is emitted, so a failed insert is reported as a
            // failure and nothing is shown from an unsaved response.
            responseDao.insert(
                CachedResponse(
                    lang = JalratixApp.get().lang,
                    url = cacheUrl,
                    expiry = DateUtils.getMagazineExpiryTimeStamp(),
                    response = response
                )
            )
            emitted = true
            emit(
                Result.Success(response)
            )
            Logger.i("network", "Fetching from remote ")
        } catch (ex: Throwable) {
            // Cancellation is rethrown so the coroutine stops instead of emitting a Failure;
            // emitted guards collector exceptions in the same way parsed does above.
            if (emitted || ex is CancellationException) throw ex
            //UPDATE STATE TO ERROR
            Logger.d(
                "network",
                "Fetching from remote ended with an exception ," + ex.message
            )
            if (ex is HttpException) {
                Logger.d("network", "Http Failure:" + ex.response() + "\n,Error code:" + ex.code())
                LensTracker.trackAppError(
                    "Http Failure:" + ex.response()?.message() + ':' + ex.getLocalizedMessage(),
                    ex.code().toString(), "safeApicall"
                )
                // The HTTP status and the error body text go into the Failure with isNetworkError
                // false; reading the errorBody string consumes that body.
                emit(
                    Result.Failure(
                        isNetworkError = false,
                        errorCode = ex.code(), errorBody = ex.response()?.errorBody()?.string()
                    )
                )
            } else {
                // A cancellation message is kept out of error
                // tracking.
                if (ex.message!=null && ex.message!="StandaloneCoroutine was cancelled"){
                    LensTracker.trackAppError(
                        ex.message!!,
                        "", "networkBoundResource"
                    )}
                Logger.e("network", "Failure-->" + ex.message)
                // Any other non-HTTP throwable is reported as a network error with no code.
                emit(
                    Result.Failure(
                        isNetworkError = true,
                        errorCode = null, errorBody = null
                    )
                )
            }
        }
    }
}
