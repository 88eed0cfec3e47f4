/*
 * Loads the advertisement configuration as a flow, either from the response cache or from the
 * remote API. The app language picks a query value, and the built URL is also the cache key for
 * reading the expiry, reading the stored JSON and inserting a new entry. Each collection emits
 * Loading, then one Success or Failure. A remote response is stored with a fresh expiry before it
 * is emitted, and remote errors are logged, tracked and turned into Failure results. All of the
 * work runs on the IO dispatcher.
 */
package com.online.androidJalratix.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.api.GsmApiService
import com.online.androidJalratix.data.database.ResponseDao
import com.online.androidJalratix.data.database.dbModel.CachedResponse
import com.online.androidJalratix.utils.lens.LensTracker
import com.online.commons.data.model.advts.AdminApiResponse
import com.online.commons.data.network.Result
import com.online.commons.data.repository.BaseRepository
import com.online.commons.utils.DateUtils
import com.online.commons.utils.Logger
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException

class AdvertisementRepository @Inject constructor(
    private val api: GsmApiService, private val responseDao: ResponseDao
) : BaseRepository(api) {

    /**
     * Passing true skips the cache even when its entry has not expired, so the call always goes to
     * the API and rewrites the cache.
     */
    suspend fun getAdvApi(shouldFetchFromRemote: Boolean): Flow<Result<AdminApiResponse>> {
        val data = HashMap<String, String>()
        // Only the language "cy" maps to "m"; any other value maps to "e".
        if (JalratixApp.instance.lang == "cy"){
            data["lang"] = "m"
        }else{
            data["lang"] = "e"
        }
        Logger.e("advertisement api lang:"+data["lang"])
        // Because the language is part of the URL, each language value has its own cache entry.
        val url = "https://ads.example/app/init?appId=1&type=android&lang=${data["lang"]}"
        return flow {
            emit(Result.Loading)
            // Serve the cached response while it is still valid, unless a remote fetch is forced
            if (!isExpired(responseDao.getExpiry(url).first() ?: 0) && !shouldFetchFromRemote) {
                Logger.d("fetching from local")
                Logger.v("admin ad", "from local")
                val json = responseDao.getResponse(url).first()

                // A cached entry that cannot be parsed ends the flow with a Failure; it does not
                // fall back to the API.
                val data = try {
                    Gson().fromJson<AdminApiResponse>(
                        json,
                        object : TypeToken<AdminApiResponse>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    emit(Result.Failure(false, 101, null))
                    Logger.i("network", "Fetching from local failure" + e.message)
                    return@flow
                }
                emit(Result.Success(data))
                Logger.i("network", "Fetching from local success")
                return@flow
            }
            val response = try {
                Logger.v("admin ad", "from remote")
                val response = api.getAdvApi(url)
                Logger.v("admin ad", "saving to local")
                // The insert comes before the emit, so if it throws, the fetched response is
                // dropped and handled by the catch below as a failure.
                responseDao.insert(
                    CachedResponse(
                        JalratixApp.get().lang,
                        url,
                        DateUtils.getResponseExpiryTimeStamp(),
                        response
                    )
                )
                response
            } catch (throwable: Throwable) {
                Logger.d(
                    "network",
                    "Fetching from remote ended with an exception ," + throwable.message
                )
                // HTTP errors keep their status code and error body. Any other throwable becomes a
                // Failure flagged true with no code or body.
                when (throwable) {
                    is HttpException -> {
                        Logger.d(
                            "network",
                            "Http Failure:" + throwable.response() + "\n,Error code:" + throwable.code()
                        )
                        LensTracker.trackAppError(
                            "Http Failure:" + throwable.response()?.message() + ":" + throwable.localizedMessage,
                            throwable.code().toString(),
                            "safeApicall"
                        )
                        emit(
                            Result.Failure(
                                false,
                                throwable.code(),
                                throwable.response()?.errorBody()?.string()
                            )
                        )
                        return@flow
                    }

                    else -> {
                        if (throwable.message != null) {
                            // A throwable with exactly this message is not tracked, but it is
                            // still logged and emitted as a Failure.
                            if (throwable.message != "StandaloneCoroutine was cancelled")
                                LensTracker.trackAppError(
                                    throwable.message.orEmpty(),
                                    "",
                                    "networkBoundResource"
                                )
                        }
                        Logger.e("network", "Failure-->" + throwable.message)
                        emit(
                            Result.Failure(true, null, null)
                        )
                        return@flow
                    }
                }

            }
            // This line is only reached after the try succeeds, because every catch branch returns
            // from the flow.
            emit(Result.Success(response))
            Logger.i("network", "Fetching from remote ")
        }.flowOn(Dispatchers.IO)
    }

    /**
     * A timestamp equal to the expiry still counts as valid. With an expiry of 1000, a current
     * time of 1000 gives false and 1001 gives true.
     */
    private fun isExpired(expiry: Long): Boolean {
        return DateUtils.getCurrentTimeStamp() > expiry
    }
}
