/*
 * Emits a loading state, then one programme-video list wrapped in a Result, either parsed from
 * locally cached JSON or fetched from the API and written back to the cache. The expiry lookup,
 * the cached read and the cache write use three separately supplied keys (url, localUrl and
 * cacheUrl), so callers must pass matching values for the cache to be reused. Every failure path
 * emits a single Failure and returns.
 */
package com.online.androidJalratix.data.repository

import com.google.gson.Gson
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.database.dbModel.CachedResponse
import com.online.androidJalratix.data.models.video.programmes.ProgrammesVideoRespItem
import com.online.androidJalratix.utils.lens.LensTracker
import com.online.commons.data.network.Result
import com.online.commons.utils.DateUtils
import com.online.commons.utils.Logger
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import retrofit2.HttpException

class ProgrammesVideosListFlow(
    private val repository: FeedRepository,
    private val url:String,
    private val shouldFetchFromRemote: Boolean,
    private val remoteUrl:String,
    private val localUrl:String,
    private val cacheUrl: String
    ) {
    /**
     * Emits exactly Loading, then either one Success or one Failure; each catch block returns
     * right after emitting, so a Success never follows a Failure.
     */
    suspend fun collectInto(collector: FlowCollector<Result<ProgrammesVideoRespItem>>) {
        collector.emit(Result.Loading)
        // first() reads only the current expiry value, and a null expiry is passed on as 0; when
        // shouldFetchFromRemote is true the remote branch runs whatever the expiry says.
        val response = repository.responseDao.getExpiry(url).first()
        // Serve the cached copy while it is still fresh, unless a remote fetch is forced.
        if (!repository.isExpired(response ?: 0) && !shouldFetchFromRemote) {
            Logger.d("fetching from local")
            val response = repository.responseDao.getResponse(localUrl).first() as String?
            val data = try {
                // A parse exception is caught below and turned into a non-network Failure; a null
                // cached string reaches Gson as null, which yields a null result instead of an
                // exception.
                Gson().fromJson<ProgrammesVideoRespItem>(response,ProgrammesVideoRespItemTypeToken().type)
            }catch (ex:Exception){
                ex.printStackTrace()
                collector.emit(Result.Failure(isNetworkError = false, errorCode = 101, errorBody = null))
                Logger.i("network", "Fetching from local failure"+ex.message)
                return
            }
            collector.emit(Result.Success(value=data))
            Logger.i("network", "Fetching from local success")
        } else {
            val data = try {
                // The response is stored under cacheUrl with the current app language and a fresh
                // expiry before it is returned, so an exception from insert also discards the
                // fetched data and leads to a Failure.
                val data=repository.api.getProgrammeVideosList(remoteUrl)
                val lang = JalratixApp.get().lang
                val expiry = DateUtils.getResponseExpiryTimeStamp()
                val response= CachedResponse(lang,cacheUrl, expiry,data)
                repository.responseDao.insert(response)
                data
            }catch (exception: Throwable) {
                Logger.d(
                    "network",
                    "Fetching from remote ended with an exception ,"+exception.message
                )
                // HTTP errors report isNetworkError as false, with the status code and the error
                // body read as a string; for example, a 404 emits Failure(false, 404, body).
                if (exception is HttpException) {
                    Logger.d(
                        "network",
                        "Http Failure:${exception.response()}\n,Error code:${exception.code()}"
                    )
                    LensTracker.trackAppError(
                        "Http Failure:" + exception.response()
                            ?.message() + ":" + exception.localizedMessage,
                        exception.code().toString(),
                        "safeApicall"
                    )
                    collector.emit(Result.Failure(false,exception.code(), exception.response()?.errorBody()?.string()))
                } else {
                    if (exception.message != null) {
                        // Cancellation, recognised only by this exact message, is left out of
                        // tracking but still emits the network Failure below.
                        if (!exception.message.equals("StandaloneCoroutine was cancelled")) {
                            LensTracker.trackAppError(
                                exception.message!!,
                                "",
                                "networkBoundResource"
                            )
                        }
                    }
                    Logger.e("network", "Failure-->" + exception.message)
                    collector.emit(Result.Failure(true, null, null))
                }
                return
            }
            collector.emit(Result.Success(value=data))
            Logger.i("network", "Fetching from remote ")

        }
    }
}
