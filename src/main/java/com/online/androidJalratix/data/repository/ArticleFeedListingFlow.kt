/*
 * Builds a flow that emits Loading and then a single Success or Failure carrying a channel feed
 * listing. Unless a remote fetch is forced, the expiry stored under url is checked, and if it has
 * not expired the cached JSON stored under localUrl is parsed with Gson. Otherwise the api is
 * called, and the response is cached under cacheUrl with lang and a fresh expiry before being
 * emitted. Three separate keys are involved: url for the expiry check, localUrl for the read and
 * cacheUrl for the write. They must point at the same row for a cached entry to be found again.
 */
package com.online.androidJalratix.data.repository

import com.google.gson.Gson
import com.online.androidJalratix.data.database.dbModel.CachedResponse
import com.online.androidJalratix.data.models.channelfeed.ChannelFeedListingResponse
import com.online.androidJalratix.utils.lens.LensTracker
import com.online.commons.data.network.Result
import com.online.commons.utils.DateUtils
import com.online.commons.utils.Logger
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

/**
 * Article feed listing Flow
 * @param shouldFetchFromRemote boolean on whether to fetch from server
 * @param repository: the [FeedRepository] for api and db
 * @param url: the url whose cache expiry is checked
 * @param remoteUrl: the server url
 * @param localUrl: the url used while reading from db
 * @param lang: the language stored with the cached response
 * @param cacheUrl the normal key url used while caching*/
fun articleFeedListingFlow(shouldFetchFromRemote:Boolean,
                           repository: FeedRepository,
                           url:String,
                           remoteUrl: String,
                           localUrl: String,
                           lang: String,
                           cacheUrl: String)=flow<Result<ChannelFeedListingResponse>>{
    // The local path is a candidate only when the caller does not force the server.
    var shouldFetchLocal = !shouldFetchFromRemote
    emit(Result.Loading)

    if (shouldFetchLocal) {
        // A missing expiry row is passed to isExpired as 0L. Only a non-expired entry keeps the
        // local path.
        shouldFetchLocal = !repository.isExpired(repository.responseDao.getExpiry(url).first()
            ?:0L)
    }

    if(shouldFetchLocal) {
        // fetch from local db
        Logger.d("fetching from local")
        Logger.d("feed getting from local $localUrl")

        // first() takes the value the DAO flow currently holds, so this reads once rather than
        // observing later changes.
        val data = repository.responseDao.getResponse(localUrl).first()

        val parsed = try
        {
            Gson().fromJson<ChannelFeedListingResponse>(data, ArticleFeedListingTypeToken().type)
        } catch (e:Exception)
        {
            e.printStackTrace()
            // A parse failure is reported as a non-network failure with code 101. The return below
            // keeps a Success from following it.
            emit(
                Result.Failure(
                isNetworkError = false,
                errorCode = 101,
                errorBody = null
            ))
            Logger.i("network","Fetching from local failure"+e.message)
            return@flow
        }
        emit(
            Result.Success(
            value = parsed
        ))
        Logger.i("network","Fetching from local success")
    }
    else {

        val remoteData = try{
            Logger.d("feed fetching from remote $remoteUrl")

            val data:ChannelFeedListingResponse = repository.api.getChannelFeedListing(remoteUrl)

            // The cache write sits inside the try, so a failing insert is caught below and
            // reported like any non-HTTP failure, and nothing is emitted as Success.
            repository.responseDao.insert(
                CachedResponse(
                    lang = lang,
                    url = cacheUrl,
                    expiry = DateUtils.getTopNewsExpiryTimeStamp(),
                    response = data
                )
            )

            Logger.d("feed db write complete $cacheUrl")

            data
        }catch (throwable: Throwable){
            Logger.d("network", "Fetching from remote ended with an exception ,${throwable.message}")
            // An HttpException yields isNetworkError = false with its HTTP code and error body
            // text. Any other throwable yields isNetworkError = true with no code or body.
            when(throwable)
            {
                is HttpException -> {
                    Logger.d("network", "Http Failure:${throwable.response()}\n" +
                            ",Error code:${throwable.code()}")
                    LensTracker.trackAppError("Http Failure:${throwable.response()?.message()}:${throwable.localizedMessage}", throwable.code().toString(),"safeApicall")


                    emit(Result.Failure(
                        isNetworkError = false,
                        errorCode = throwable.code(),
                        errorBody = throwable.response()?.errorBody()?.string()))
                }


                else ->{

                    throwable.message?.let {
                        // A cancellation with this exact message is not sent to LensTracker, but a
                        // Failure is still emitted.
                        if (it != "StandaloneCoroutine was cancelled")
                            LensTracker.trackAppError(it, "","networkBoundResource")

                    }
                    Logger.e("network", "Failure-->${throwable.message}")
                    emit(Result.Failure(
                        isNetworkError = true,
                        errorCode = null,
                        errorBody = null))

                }

            }
            // Ends the flow after the failure so that the Success emit below is reached only when
            // the fetch and the cache write both complete.
            return@flow
        }
        emit(Result.Success(
            value = remoteData
        ))
        Logger.i("network","Fetching from remote ")
    }

}
