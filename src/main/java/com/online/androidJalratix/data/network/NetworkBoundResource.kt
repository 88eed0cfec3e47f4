/*
 * Builds a cold Flow that emits Loading and then a result, taken either from the remote source or
 * from locally cached JSON. On the remote path, fetched data is saved before Success is emitted.
 * On the local path, the first cached string is parsed with Gson into the reified type. Errors
 * caught inside the try blocks are emitted as Result.Failure instead of being thrown.
 */
package com.online.androidJalratix.data.network

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.online.androidJalratix.utils.lens.LensTracker
import com.online.commons.data.network.Result
import com.online.commons.utils.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

/**
 * REMOTE is reified so the TypeToken on the local path can capture the full generic type. The
 * lambdas run inside the flow builder's lambda, so they cannot be inlined.
 */
inline fun <reified REMOTE>networkCall (
    noinline fetchFromLocal:suspend ()->Flow<String?>,
    noinline shouldFetchFromRemote:suspend ()->Boolean = {true},
    noinline fetchFromRemote:suspend ()->REMOTE,
    noinline saveRemoteData:suspend (REMOTE)->Unit ={}
) = flow<Result<REMOTE>> {
    emit(Result.Loading)

    if(shouldFetchFromRemote()){
        // Success is emitted after the try, so exceptions thrown by collectors stay out of this
        // catch. If saveRemoteData throws, fetched stays null and only the Failure is emitted.
        var fetched: Result<REMOTE>? = null
        try{
            val data = fetchFromRemote()

            saveRemoteData(data)
            fetched = Result.Success(data)

            Logger.i("network","Fetching from remote ")
        }catch (error :Throwable){
            Logger.d("network","Fetching from remote ended with an exception ,${error.message}")
            if (error is HttpException){
                Logger.d("network","Http Failure:${error.response()}\n,Error code:${error.code()}")

                LensTracker.trackAppError("Http Failure:${error.response()?.message()}:${error.localizedMessage}",error.code().toString(),"safeApicall")

                // An HTTP error emits flag false, the status code and the raw error body.
                emit(Result.Failure(false,error.code(), error.response()?.errorBody()?.string()))
            }else {
                error.message?.let{message->
                    if(message!="StandaloneCoroutine was cancelled") {
                        LensTracker.trackAppError(message, "","networkBoundResource")
                    }
                }
                Logger.e("network","Failure-->${error.message}")
                // Any other error, including cancellation, emits flag true with no code or body.
                // The cancellation message is only excluded from tracking.
                emit(Result.Failure(true,null,null))
            }

        }
        fetched?.let { emit(it) }
    }else{
        Logger.d("fetching from local")
        // Only the first value is read, so later emissions from the local Flow are ignored.
        val jsonData = fetchFromLocal().first()
        var parsed: Result<REMOTE>? = null
        try {
            val type = object : TypeToken<REMOTE>() {}.type
            val data:REMOTE = Gson().fromJson(jsonData,type)
            parsed = Result.Success(data)
            Logger.i("network","Fetching from local success")

        }catch (e:Exception){
            e.printStackTrace()
            // A parse failure emits flag false with code 101.
            emit(Result.Failure(false,101,null))
            Logger.i("network","Fetching from local failure${e.message}")
        }
        parsed?.let { emit(it) }
    }
}
