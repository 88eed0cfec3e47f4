/*
 * Serves channel lists per language from a local DAO cache, falling back to the network and
 * refreshing the cache. Each loader reads the first emission of the cached flow and stores the
 * language on JalratixApp. Freshness is decided from the first channel's expiryTime alone. Network
 * results pass through saveChannels, which replaces that language's rows, and results are wrapped
 * by BaseRepository's safeDbCall or safeApiCall. Sub-channel helpers walk a cached channel's sub
 * lists, by code, by name, or along a "<>"-separated path.
 */
package com.online.androidJalratix.data.repository

import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.api.ApiService
import com.online.androidJalratix.data.database.ChannelDao
import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.data.models.channel.ChannelFeedResponse
import com.online.androidJalratix.data.models.channel.Header
import com.online.commons.data.network.Result
import com.online.commons.data.repository.BaseRepository
import com.online.commons.utils.DateUtils
import com.online.commons.utils.Logger

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

@Singleton
class ChannelRepository @Inject constructor(
    private val api: ApiService,
    private val channelDao: ChannelDao
) : BaseRepository(api) {

    /**
     * Returns the cache without a network call when shouldFetch is false and the first cached
     * channel has not expired. When the token failed, the cache is still accepted until expiryTime
     * plus the large channel expiry offset passes. Every other case, including an empty cache,
     * goes to the network.
     */
    suspend fun getChannels(
        lang: String,
        shouldFetch: Boolean,
        isTokenSuccess: Boolean
    ): Result<ChannelFeedResponse> {
            Logger.v("channel debug inside getchannels ")
            val myFlow = getSavedChannels(lang)
            // Must be set before the network branch, because saveChannels deletes rows by
            // JalratixApp's lang rather than by the lang argument.
            JalratixApp.get().lang = lang
            val allChannels = myFlow.first()

            if (!shouldFetch) {
                // Only the first channel's expiry is checked; e.g. an expiryTime of 1000 against a
                // current timestamp of 900 serves the cache, while 800 falls through.
                if (allChannels.isNotEmpty() && allChannels.get(0).expiryTime > DateUtils.getCurrentTimeStamp()) {
                    Logger.log("channels getting from db channel exp:${allChannels.get(0).expiryTime} crt:${DateUtils.getCurrentTimeStamp()} ")
                    val header = Header()
                    return safeDbCall( ChannelFeedResponse(
                        channel = allChannels,
                        header = header
                    ))
                }
            }
            // Without a valid token, cached channels are accepted for an extended period
if (!isTokenSuccess) {
    if (allChannels.isNotEmpty() && (allChannels.get(0).expiryTime + DateUtils.getLargeChannelExpiryTimeStamp()) > DateUtils.getCurrentTimeStamp()) {
        val header = Header()
        return safeDbCall( ChannelFeedResponse(
            channel = allChannels,
            header = header
        ))
    }
}
            return safeApiCall {
                Logger.log("channels trying to load from network")
                // "cy" selects getChannels; every other value, including an empty string, uses
                // getEngChannels.
                val response =  if (lang.equals("cy")){
                     api.getChannels()
                }else{
                    api.getEngChannels()
                }
                saveChannels(response.channel)
                response
            }
    }

    suspend fun getChannelsFromSplash(
        lang: String,
        shouldFetch: Boolean
    ): Result<ChannelFeedResponse> {
        Logger.v("channel debug inside getchannels ")
        val myFlow = getSavedChannels(lang)
        JalratixApp.get().lang = lang
        val allChannels = myFlow.first()


        // Unlike getChannels there is no token fallback: shouldFetch, an empty cache or an expired
        // first channel always leads to a network call.
        if (shouldFetch ||  allChannels.isEmpty() || (allChannels.get(0).expiryTime ) < DateUtils.getCurrentTimeStamp()) {
            return safeApiCall {
                val response = if (lang.equals("cy")) {
                    api.getChannels()
                } else {
                    api.getEngChannels()
                }
                saveChannels(response.channel)
                response
            }
        }

        val header = Header()
        val channelFeedResponse = ChannelFeedResponse(
            channel = allChannels,
            header = header
        )
        return safeDbCall(channelFeedResponse)


    }




    suspend fun getChannelsOld(
        lang: String,
    ): Result<ChannelFeedResponse> {
        val myFlow = getSavedChannels(lang)
        JalratixApp.get().lang = lang
        // Only emptiness matters here; cached rows are served with no expiry check, and the flow
        // is collected again below for the returned list.
        if ( myFlow.first().isEmpty()) {
            return safeApiCall {
                val response =
                    if (lang.equals("cy")){
             api.getChannels()
                    }else{
                        api.getEngChannels()
                    }

                saveChannels(response.channel)
                response
            }

        } else {
            val header = Header()
            return safeDbCall( ChannelFeedResponse(
                channel = myFlow.first(),
                header = header
            ))
        }
    }

    /**
     * Deleting before inserting replaces the language's old rows; the delete uses the app-wide
     * lang that the loaders set before calling.
     */
    private suspend fun saveChannels(channels: List<Channel>) {
        val appLang = JalratixApp.get().lang
        channelDao.deleteChannel(appLang)
        channelDao.insertAll(channels)
        Logger.e("channel debug insert channels to db")
    }

    fun getSavedChannels(lang: String): Flow<List<Channel>> {
        Logger.e("getting channel from db to get count")
        return channelDao.getChannels(lang)
    }


    suspend fun getSavedSubChannels(code: String) = getSubChannels(code)?.first()?.sub

    /**
     * A null flow, a null first channel or an exception while reading its sub list all give an
     * empty list; exceptions from the two earlier reads are not caught here.
     */
    suspend fun getSavedSubChannelsWithName(name: String): List<Channel>? {
        val channelFlow = getChannelsWithName(name)
        if (channelFlow == null) {
            return ArrayList()
        }
        if (channelFlow.first() == null) {
            return ArrayList()
        }
        try {
            return channelFlow.first()?.sub ?: ArrayList()
        }catch (ex : Exception){
            return ArrayList()
        }
    }

    suspend fun getSavedSubChannelsLooped(code: String): List<Channel>? {
        var savedSubChannels: List<Channel>? = ArrayList()
        try {
            // showcase code format: parent <> child <> grandchild

            Logger.e("showcase code " + code)
            // For example, "a<>b<>c" loads a's sub list, then takes the first child coded b and
            // its sub list, then child c's sub list.
            val codelist = code?.split("<>")
            if (codelist != null) {
                Logger.e("codelist", codelist.toString())
            }
            if (codelist != null) {
                for ((index, code) in codelist.withIndex()
                ) {
                    if (index == 0) {
                        savedSubChannels = getSubChannels(codelist[0]).first()?.sub
                    } else {
                        // If no child matches, indexing [0] throws and the catch returns the
                        // previous level's list; if that list is null, !! throws and the result
                        // stays null.
                        val filteredChannelList = savedSubChannels!!.filter { it.code == code }
                        savedSubChannels = filteredChannelList[0].sub
                    }

                }
            }
        }catch (ex : java.lang.Exception){
            ex.printStackTrace()
        }
        return savedSubChannels
    }

    fun getSubChannels(code: String): Flow<Channel> = channelDao.getChannel(code)

    fun getChannelsWithName(name: String): Flow<Channel> = channelDao.getChannelWithName(name)
    fun getChannelsWithName(name: String, lang: String): Flow<Channel> = channelDao.getChannelWithName(name, lang)

    /**
     * Removes cached rows for the given language, not for JalratixApp's lang.
     */
    suspend fun deleteAllChannels(lang: String) {
        channelDao.deleteChannel(lang)
    }
}
