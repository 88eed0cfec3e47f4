/*
 * Emits a channel feed listing to a flow collector, taking it either from a cached JSON copy or
 * from a fresh remote call. Loading is emitted first, then one Success or one Failure. Freshness
 * comes from the expiry stored under tag, unless shouldFetchFromRemote forces the remote path. A
 * remote response is cached with a new expiry before Success is emitted.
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
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import retrofit2.HttpException

suspend fun FeedRepository.collectPremiumChannelFeed(collector: FlowCollector<Result<ChannelFeedListingResponse>>,shouldFetchFromRemote:Boolean,tag:String,url:String,urlString:String,urlString2: String){
    collector.emit(Result.Loading)
    // A missing expiry defaults to 0L before isExpired decides; a true shouldFetchFromRemote skips
    // the expiry lookup entirely.
    val hasExpired = if (shouldFetchFromRemote) true else isExpired(responseDao.getExpiry(tag).first()?:0L)
    when(!hasExpired){
        true ->{
            Logger.d("fetching from local")
            Logger.d("getting premium from local "+url)
            // The cached body is read by url, but the remote branch stores it under urlString2, so
            // a hit here depends on callers passing the same key for both.
            val localResp = responseDao.getResponse(url).first()
            val premiumChannelFeed = try {
                val gson = Gson()
                val type = object : TypeToken<ChannelFeedListingResponse>() {}.type
                gson.fromJson<ChannelFeedListingResponse>(localResp, type)
            }catch (ex:Exception){
                ex.printStackTrace()
                // Any exception thrown while parsing becomes a Failure with code 101 and no body,
                // and the return stops Success from also being emitted.
                collector.emit(Result.Failure(false,101,null))
                Logger.i("network","Fetching from local failure"+ex.message)
                return
            }
            collector.emit(Result.Success(premiumChannelFeed))
            Logger.i("network","Fetching from local success")
        }
        false ->{
            val response = try {
                Logger.d("fetching channel feed from remote $urlString")
                val response = api.getChannelFeedListing(urlString)
                Logger.d("premium $response")
                Logger.d("premium saveRemoteDatafrom remote $urlString2")
                // If this insert throws, the catch below emits a Failure even though the API call
                // itself succeeded.
                responseDao.insert(
                    CachedResponse(
                        JalratixApp.get().lang,
                        urlString2,
                        DateUtils.getTopNewsExpiryTimeStamp(),
                        response
                    )
                )
                Logger.d("saving premium feed  $urlString2")
                response
            }catch (ex:Throwable){
                Logger.d("network", "Fetching from remote ended with an exception ," + ex.message)
                // HTTP errors keep their status code and error body; any other Throwable,
                // cancellation included, becomes Failure(true) with no code.
                when(ex){
                    is HttpException ->{
                        Logger.d("network", "Http Failure:" + ex.response() + "\n,Error code:" + ex.code())
                        LensTracker.trackAppError(
                            "Http Failure:${ex.response()?.message()}:${ex.localizedMessage}", ex.code().toString(),
                            "safeApicall")
                        collector.emit(
                            Result.Failure(false, ex.code(), ex.response()?.errorBody()?.string()
                            ))
                    }
                    else ->{
                        // Cancellation messages are filtered out so they are not sent to the error
                        // tracker.
                        if (ex.message!=null && ex.message!="StandaloneCoroutine was cancelled"){
                            LensTracker.trackAppError(
                                ex.message!!, "", "networkBoundResource")
                        }
                        Logger.e("network", "Failure-->" + ex.message)
                        collector.emit(Result.Failure(true, null, null))
                    }
                }
                return
            }
            collector.emit(Result.Success(response))
            Logger.i("network","Fetching from remote ")
        }
    }
}
