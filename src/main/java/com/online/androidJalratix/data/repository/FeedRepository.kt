/*
 * Supplies feed, search, video, editor's-pick, magazine and notification data using three
 * patterns: Paging 3 pagers (some read from Room while a remote mediator fills it), cache-aware
 * flows built with networkCall, and one-shot safeApiCall requests that return a Result. The
 * cache-aware flows share one scheme. Each response is stored through insertResponse in
 * responseDao, keyed by its full request URL and stamped with an expiry, and cached() with
 * isExpired() decides whether the network is hit again. Feed URLs are built from a
 * language-dependent host prefix, a code and a ".feed.json" suffix. The app language is read from
 * JalratixApp on each call.
 */
package com.online.androidJalratix.data.repository

import androidx.lifecycle.LiveData
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData

import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.api.ApiService
import com.online.androidJalratix.data.database.AppDatabase
import com.online.androidJalratix.data.database.ResponseDao
import com.online.androidJalratix.data.database.FeedDao
import com.online.androidJalratix.data.database.dbModel.CachedResponse
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.models.channelfeed.CachedArticles
import com.online.androidJalratix.data.models.channelfeed.ChannelFeedListingResponse
import com.online.androidJalratix.data.models.channelfeed.ChannelFeedResponseItem
import com.online.androidJalratix.data.models.channelfeed.ObituaryResponse
import com.online.androidJalratix.data.models.channelfeed.Section
import com.online.androidJalratix.data.models.editorspick.EditorsPickJson
import com.online.androidJalratix.data.models.editorspick.EditorsPickResp
import com.online.androidJalratix.data.models.emagazine.Magazine
import com.online.androidJalratix.data.models.home.HomeResp
import com.online.androidJalratix.data.models.home.flash.FlashResp
import com.online.androidJalratix.data.models.notificationHub.NotificationHubTopicResponse
import com.online.androidJalratix.data.models.notificationHub.NotificationListResponse
import com.online.androidJalratix.data.models.video.programmes.ProgrammesVideoResp
import com.online.androidJalratix.data.models.video.programmes.ProgrammesVideoRespItem
import com.online.androidJalratix.data.network.EditorspickPagingSource
import com.online.androidJalratix.data.network.FeedRemoteMediator
import com.online.androidJalratix.data.network.GalleryFeedPagingSource
import com.online.androidJalratix.data.network.ProgramsPagingSource
import com.online.androidJalratix.data.network.SearchPagingSource
import com.online.androidJalratix.data.network.ShowcaseRemoteMediator1
import com.online.androidJalratix.data.network.TagFeedPagingSource
import com.online.androidJalratix.data.network.networkCall
import com.online.commons.data.network.Result
import com.online.commons.data.repository.BaseRepository
import com.online.commons.utils.DateUtils
import com.online.commons.utils.Logger

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

/**
 * Repository class that works with local and remote data sources.
 */
class FeedRepository @Inject constructor(
    internal val api: ApiService,
    private val feedDao: FeedDao,
    private val appDatabase: AppDatabase,
    internal val responseDao: ResponseDao
) : BaseRepository(api) {

    /**
     * NETWORK_PAGE_SIZE is the page size for every pager except search, which uses
     * SEARCH_NETWORK_PAGE_SIZE.
     */
    companion object {
        const val TAG = "FeedRepository"
        const val TAG_CACHE = "network"
        const val NETWORK_PAGE_SIZE = 20
        const val SEARCH_NETWORK_PAGE_SIZE = 10
    }

    /**
     * Reads the stored articles for this code and the current app language directly from the
     * database, with no network request and no expiry check.
     */
    fun getChannelFeedListingDb(code: String):List<Article>{
        return appDatabase.channelFeedDao().getArticles(code, JalratixApp.get().lang)
    }

    /**
     * The UI reads only from the DAO paging source, while FeedRemoteMediator writes API pages into
     * the same tables. The factory lambda builds a new source each time Pager invalidates, because
     * a used PagingSource cannot be reloaded. The mediator gets the language once, when the pager
     * is built, but each new source reads it again. With prefetchDistance 10, the next page loads
     * once the user is within 10 items of the loaded end.
     */
    @ExperimentalPagingApi
    fun getChannelFeedListing1(code:String): Flow<PagingData<Article>> {
        val pagingSourceFactory = { appDatabase.channelFeedDao().getPosts(code,JalratixApp.get().lang) }

        return Pager(
            config = PagingConfig(
                pageSize = NETWORK_PAGE_SIZE,
                prefetchDistance = 10,
                enablePlaceholders = false
            ),
            remoteMediator = FeedRemoteMediator(api, code,  appDatabase, JalratixApp.get().lang),
            pagingSourceFactory = pagingSourceFactory
        ).flow.flowOn(Dispatchers.IO)
    }

    /**
     * Network-only paging with no mediator or database, fetching 10 results per page for the given
     * query.
     */
    @ExperimentalPagingApi
    fun getSearchFeedListing(query:String): Flow<PagingData<Article>> {
        return Pager(
            config = PagingConfig(pageSize = SEARCH_NETWORK_PAGE_SIZE, enablePlaceholders = false),
            pagingSourceFactory = { SearchPagingSource(api, query ) }
        ).flow.flowOn(Dispatchers.IO)
    }

    /**
     * Same database-plus-mediator layout as the channel pager, but for Section rows. Placeholders
     * are enabled, so the list may hold null slots for items not yet loaded. The wrapper lambda
     * logs each time Pager asks for a fresh source, which happens on every invalidation.
     */
    @ExperimentalPagingApi
    fun getShowcasePagingApi(code:String): Flow<PagingData<Section>> {
        val pagingSourceFactory = { appDatabase.sectionFeedDao().getSectionPosts(code, JalratixApp.get().lang) }

        return Pager(
            config = PagingConfig(pageSize = NETWORK_PAGE_SIZE, prefetchDistance = 10, enablePlaceholders = true),
            remoteMediator = ShowcaseRemoteMediator1(api, code, appDatabase, JalratixApp.get().lang),
            pagingSourceFactory = {
                Logger.e("showcase getting section feed dao from database")
                pagingSourceFactory.invoke()
            }
        ).flow.flowOn(Dispatchers.IO)
    }

    /**
     * Exposed as LiveData instead of a Flow, so it is observed with a lifecycle owner and has no
     * IO dispatcher applied here.
     */
    fun getProgramsFeedListing(): LiveData<PagingData<ProgrammesVideoRespItem>> {
        return Pager(
            config = PagingConfig(pageSize = NETWORK_PAGE_SIZE, enablePlaceholders = false),
            pagingSourceFactory = { ProgramsPagingSource(api, JalratixApp.get().lang) }
        ).liveData
    }

    /**
     * One-shot request that bypasses the response cache. For code "top", the URL is base +
     * "top.feed.json".
     */
    suspend fun getTopnewsFromSplash(code: String) : Result<ChannelFeedListingResponse> {
        return safeApiCall{api.getChannelFeedListing(base  + code + ".feed.json")}
    }

    /**
     * Fixed-URL request with no caching. The result comes back only as a Result.
     */
    suspend fun getMobHomePremium() : Result<ChannelFeedListingResponse>{
        val url = "https://feeds-mm.renvofen.com/content/mm/ml/tag-results/jcr:content/col_leftparaside/tagresults.feed.1.json?tagID=mo:news/common/mm-premium&page=1"
        return safeApiCall{api.getChannelFeedListing(url)}
    }

    /**
     * In the networkCall pattern, the local copy is read from responseDao by URL. A remote fetch
     * runs when no row exists, when the caller forces it, or when the row has expired; a
     * successful response is then saved with a fresh expiry. For example, with a stored expiry of
     * 1000 and a current time of 1001, isExpired is true and the network is called.
     */
    fun getChannelFeedListingHome(code: String, shouldFetchFromRemote: Boolean): Flow<Result<ChannelFeedListingResponse>> {
        val url = base  + code + ".feed.json"
        Logger.d("calling feed " + url)
        return networkCall(
            fetchFromLocal = { responseDao.getResponse(url) },
            shouldFetchFromRemote = { cached(url).let { it == null || shouldFetchFromRemote || isExpired(it.expiry) } },
            fetchFromRemote = { api.getChannelFeedListing(url) },
            saveRemoteData = { insertResponse(url, JalratixApp.get().lang, it, DateUtils.getResponseExpiryTimeStamp()) }
        ).flowOn(Dispatchers.IO)
    }

    /**
     * Same caching as getChannelFeedListingHome, but the caller's URL is used both as the request
     * and as the cache key.
     */
    fun getPremiumChannelFeedListingHome(url: String, shouldFetchFromRemote: Boolean): Flow<Result<ChannelFeedListingResponse>> {
        Logger.d("premium calling feed " + url)
        return networkCall(
            fetchFromLocal = { responseDao.getResponse(url) },
            shouldFetchFromRemote = { cached(url).let { it == null || shouldFetchFromRemote || isExpired(it.expiry) } },
            fetchFromRemote = { api.getChannelFeedListing(url) },
            saveRemoteData = { insertResponse(url, JalratixApp.get().lang, it, DateUtils.getResponseExpiryTimeStamp()) }
        ).flowOn(Dispatchers.IO)
    }

    /**
     * Uses getBase(lang), so the lang argument picks the host and also tags the cached row,
     * independent of the app-wide setting.
     */
    suspend fun getChannelFeedListing(lang:String, code: String, shouldFetchFromRemote:Boolean): Flow<Result<ChannelFeedListingResponse>> {
        val url = getBase(lang) + code + ".feed.json"
        Logger.d("calling channel feed " + url)
        return networkCall(
            fetchFromLocal = { responseDao.getResponse(url) },
            shouldFetchFromRemote = { cached(url).let { it == null || shouldFetchFromRemote || isExpired(it.expiry) } },
            fetchFromRemote = { api.getChannelFeedListing(url) },
            saveRemoteData = { insertResponse(url, lang, it, DateUtils.getResponseExpiryTimeStamp()) }
        ).flowOn(Dispatchers.IO)
    }

    suspend fun getArticleFeedListing(
        lang: String,
        code: String,
        shouldFetchFromRemote: Boolean,
        page : Int
    ): Flow<Result<ChannelFeedListingResponse>> {
        // Page 1 gets no page segment and later pages add one. For code "x", page 1 gives base +
        // "x.feed.json" and page 3 gives base + "x.feed.3.json". The host comes from base, so lang
        // here only tags the cached row.
        val url = base  + code + ".feed" + (if(page==1) "" else ".$page") + ".json"
        Logger.d("feed calling: $url")
        return networkCall(
            fetchFromLocal = { responseDao.getResponse(url) },
            shouldFetchFromRemote = { cached(url).let { it == null || shouldFetchFromRemote || isExpired(it.expiry) } },
            fetchFromRemote = { api.getChannelFeedListing(url) },
            saveRemoteData = { insertResponse(url, lang, it, DateUtils.getResponseExpiryTimeStamp()) }
        ).flowOn(Dispatchers.IO)
    }

    /**
     * For the same lang and code this builds the same URL as getChannelFeedListing, so the two
     * calls read and write the same cached row.
     */
    suspend fun getSectionFeedListing(lang:String,code:String, shouldFetchFromRemote:Boolean): Flow<Result<ChannelFeedListingResponse>> {
        val url = getBase(lang) + code + ".feed.json"
        Logger.d("calling channel feed " + url)
        return networkCall(
            fetchFromLocal = { responseDao.getResponse(url) },
            shouldFetchFromRemote = { cached(url).let { it == null || shouldFetchFromRemote || isExpired(it.expiry) } },
            fetchFromRemote = { api.getChannelFeedListing(url) },
            saveRemoteData = { insertResponse(url, lang, it, DateUtils.getResponseExpiryTimeStamp()) }
        ).flowOn(Dispatchers.IO)
    }

    /**
     * Network-only paging over editor's picks for the current language, exposed as LiveData.
     */
    fun getEditorsPickFeedListing(): LiveData<PagingData<EditorsPickJson>> {
        return Pager(
            config = PagingConfig(pageSize = NETWORK_PAGE_SIZE, enablePlaceholders = false),
            pagingSourceFactory = { EditorspickPagingSource(api, JalratixApp.get().lang) }
        ).liveData
    }

    /**
     * Here url serves only as the cache key, because api.getMagazines() takes no URL. There is no
     * force flag, so a remote fetch happens only when the row is missing or expired.
     */
    suspend fun getEmagazines( url:String = "https://feeds-mm.renvofen.com/etc/acs-commons/lists/app-menu/menu-list/jcr:content.list.json"): Flow<Result<Magazine>> {
        return networkCall(
            fetchFromLocal = { responseDao.getResponse(url) },
            shouldFetchFromRemote = { cached(url).let { it == null || isExpired(it.expiry) } },
            fetchFromRemote = { api.getMagazines() },
            saveRemoteData = { insertResponse(url, JalratixApp.get().lang, it, DateUtils.getResponseExpiryTimeStamp()) }
        ).flowOn(Dispatchers.IO)
    }

    /**
     * Deletes every cached table one after another without a transaction. If one delete throws,
     * the tables after it keep their rows.
     */
    suspend fun clearCache(){
        appDatabase.channelFeedDao().deleteAll()
        appDatabase.sectionFeedDao().deleteAll()
        appDatabase.programsFeedDao().deleteAll()
        appDatabase.editorPickFeedDao().deleteAll()
        appDatabase.responseDao().deleteAll()
    }

    /**
     * Network-only pager over the given URL; the return type is inferred from the Pager flow.
     */
    fun getChannelList(url: String) = Pager(
        config = PagingConfig(pageSize = NETWORK_PAGE_SIZE, enablePlaceholders = false),
        pagingSourceFactory = { GalleryFeedPagingSource(api, url ) }
    ).flow.flowOn(Dispatchers.IO)

    /**
     * Passes this repository itself into TagFeedPagingSource along with the API and code.
     */
    fun getTagsFeedListing(code:String):Flow<PagingData<Article>>{
        return Pager(
            config = PagingConfig(pageSize = NETWORK_PAGE_SIZE, enablePlaceholders = false),
            pagingSourceFactory = { TagFeedPagingSource(api, code, this) }
        ).flow.flowOn(Dispatchers.IO)
    }

    /**
     * Builds the same URL as getTopnewsFromSplash and also skips the cache.
     */
    suspend fun getFeedResponseForObituary(code: String):Result<ChannelFeedListingResponse>{
        return safeApiCall{api.getChannelFeedListing(base  + code + ".feed.json")}
    }

    /**
     * A getter, so it is evaluated on every access. Changing JalratixApp.isMalayalam affects all
     * URLs built after the change.
     */
    private val base: String get() {
        if(JalratixApp.isMalayalam){
            return "https://feeds-mm.renvofen.com/content/mm/ml/public-feed-configurations/public-feeds/_jcr_content/col_top/feed_listing"
        }else{
            return "https://feeds.renvofen.com/content/mm/en/public-feed-configurtations/hybrid-feed/_jcr_content/sectionparsys/hybrid_feed_channel"
        }
    }

    /**
     * Only the exact value "cy" selects the first host. Any other string, including an empty one,
     * selects the second.
     */
    private fun getBase(lang: String): String {
        return if(lang=="cy"){
            "https://feeds-mm.renvofen.com/content/mm/ml/public-feed-configurations/public-feeds/_jcr_content/col_top/feed_listing"
        }else{
            "https://feeds.renvofen.com/content/mm/en/public-feed-configurtations/hybrid-feed/_jcr_content/sectionparsys/hybrid_feed_channel"
        }
    }

    suspend fun getFeedResponseForTags(url:String) : Result<ChannelFeedListingResponse>{
        return safeApiCall{api.getTagListing(url)}
    }

    suspend fun getObituaryApi(url:String):Result<ObituaryResponse>{
        return safeApiCall{api.getObituaryListing(url)}
    }

    suspend fun getSubFeedList(url: String):Result<ChannelFeedListingResponse>{
        return safeApiCall{api.getChannelFeedListing(url)}
    }

    fun getSavedFeed(code: String): Flow<List<CachedArticles>> {
        return feedDao.getArticleListWithCode(code)
    }

    /**
     * The response is stored as an untyped payload under the category string, which callers pass
     * as the URL. When lang is null no row is written, so the next call finds no cache and goes to
     * the network again.
     */
    private suspend fun insertResponse(
        category: String,
        lang: String?,
        videos: Any?,
        expiry: Long
    ) {
        val responseCache = lang?.let {
            CachedResponse(it,category,expiry,videos)
        }
        responseCache?.let {
            responseDao.insert(it)
        }
    }

    /**
     * The host depends on whether the current language equals "cy".
     */
    suspend fun getEditorsPickApi(): Result<EditorsPickResp> {
        val url = if(JalratixApp.instance.lang=="cy"){
            "https://feeds-mm.renvofen.com/content/mm/ml/home/_jcr_content/col_leftparaside/editorspick.results.json/feed"
        }else{
            "https://feeds.renvofen.com/mm/en/home/slideshow.json"
        }
        // The response is written to the cache inside the same block, after the fetch succeeds. If
        // the fetch throws, nothing is stored. This method never reads the cache, so every call
        // goes to the network.
        return safeApiCall{

            val resp =api.getEditorsPick(url)
            insertResponse(url, JalratixApp.instance.lang,resp, DateUtils.getResponseExpiryTimeStamp())

            resp

        }
    }

    /**
     * Fixed URL cached through networkCall like the feed methods, refreshing when the row is
     * missing, forced or expired.
     */
    suspend fun getProgrammeVideos(shouldFetchFromRemote: Boolean): Flow<Result<ProgrammesVideoResp>> {
        val url = "https://feeds-mm.renvofen.com/content/mm/ml/videos/videofeed/_jcr_content/col_top/brightcovejson.feed.json"
        return networkCall(
            fetchFromLocal = { responseDao.getResponse(url) },
            shouldFetchFromRemote = { cached(url).let { it == null || shouldFetchFromRemote || isExpired(it.expiry) } },
            fetchFromRemote = { api.getProgrammeVideos(url) },
            saveRemoteData = { insertResponse(url, JalratixApp.get().lang, it, DateUtils.getResponseExpiryTimeStamp()) }
        ).flowOn(Dispatchers.IO)
    }

    suspend fun getFlashNewsMal() : Result<ChannelFeedListingResponse> {
        return safeApiCall{api.getFlashNewsMal()}
    }

    /**
     * Builds a new QuickReadMalRequest for each call with the page and this repository, and wraps
     * its fetch in safeApiCall.
     */
    suspend fun getQuickReadMal(page:Int) : Result<ChannelFeedListingResponse> {
        return safeApiCall{QuickReadMalRequest(page, this).fetch()}
    }

    suspend fun getTicker() : Result<ChannelFeedResponseItem> {
        // Appending the current timestamp as the query makes each request URL different from the
        // previous one.
        return safeApiCall{api.getTicker("https://feeds-mm.renvofen.com/mm/breakingnews/malayalam.json?" + DateUtils.getCurrentTimeStamp())}
    }

    suspend fun getFlashNewsEng() : Result<FlashResp> {
        return safeApiCall{api.getFlashNewsEng()}
    }

    /**
     * The URL, and so the cache key, depends on whether the current language equals "cy".
     * Switching languages therefore keeps a separate cached home response for each.
     */
    suspend fun getHomeFeeds(shouldFetchFromRemote: Boolean): Flow<Result<HomeResp>> {
        val url:String
        if(JalratixApp.instance.lang=="cy"){
             url = "https://apn.renvofen.com/app/home?lang=mal"
        }else{
            url = "https://feeds.renvofen.com/content/mm/en/public-feed-configurtations/hybrid-feed/jcr:content/sectionparsys/hybrid_feed_channel/par/hybrid_feed_section_1341273141.feed.json"
        }

        return networkCall(
            fetchFromLocal = { responseDao.getResponse(url) },
            shouldFetchFromRemote = { cached(url).let { it == null || shouldFetchFromRemote || isExpired(it.expiry) } },
            fetchFromRemote = { api.getHomeFeed(url) },
            saveRemoteData = { insertResponse(url, JalratixApp.get().lang, it, DateUtils.getResponseExpiryTimeStamp()) }
        ).flowOn(Dispatchers.IO)
    }

    /**
     * The endpoint is appended to a fixed host after a slash. The resulting URL is also the cache
     * key, so each endpoint is cached separately.
     */
    suspend fun getProgrammeVideosList(endPoint: String, shouldFetchFromRemote: Boolean): Flow<Result<ProgrammesVideoRespItem>> {
        val url = "https://feeds-mm.renvofen.com/$endPoint"
        return networkCall(
            fetchFromLocal = { responseDao.getResponse(url) },
            shouldFetchFromRemote = { cached(url).let { it == null || shouldFetchFromRemote || isExpired(it.expiry) } },
            fetchFromRemote = { api.getProgrammeVideosList(url) },
            saveRemoteData = { insertResponse(url, JalratixApp.get().lang, it, DateUtils.getResponseExpiryTimeStamp()) }
        ).flowOn(Dispatchers.IO)
    }

    /**
     * Takes only the first emission of the DAO flow, giving a one-time snapshot of the row for
     * this URL. The null checks in callers treat a missing row as null.
     */
    private suspend fun cached(url: String) = responseDao.getApi(url).first()

    /**
     * The comparison is strict, so a row whose expiry equals the current timestamp still counts as
     * fresh. For example, with an expiry of 5000, a time of 5000 returns false and 5001 returns
     * true.
     */
    internal fun isExpired(expiry: Long): Boolean {
        val currentTime = DateUtils.getCurrentTimeStamp()
        return currentTime > expiry
    }

    /**
     * Direct pass-through to the API, wrapped in safeApiCall and not cached.
     */
    suspend fun getNotificationHubTopics(url:String, appId: String, lang: String): Result<NotificationHubTopicResponse> {
        return safeApiCall{api.getNotificationHubTopics(url,appId,lang)}
    }

    suspend fun getNotificationHubList(
        url: String,
        appId: String,
        lang: String,
        channel: String
    ): Result<NotificationListResponse> {
        // The platform argument is always the fixed string "android"; the other values come from
        // the caller.
        return safeApiCall{api.getNotificationHubList(url,appId,"android",lang,channel)}
    }
}
