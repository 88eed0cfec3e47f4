/*
 * Declares the Retrofit GET calls for news feeds, channels, videos, tags, notifications and
 * magazines, each parsed by the converter into the named model. Most take the whole address
 * through @Url; a few carry a fixed absolute address and take no parameters. Every call is a
 * suspend function, so Retrofit returns the parsed body directly and throws HttpException on a
 * non-2xx status instead of returning an error object.
 */
package com.online.androidJalratix.data.api

import com.online.androidJalratix.data.models.channel.ChannelFeedResponse
import com.online.androidJalratix.data.models.channelfeed.ChannelFeedListingResponse
import com.online.androidJalratix.data.models.channelfeed.ChannelFeedResponseItem
import com.online.androidJalratix.data.models.channelfeed.ObituaryResponse
import com.online.androidJalratix.data.models.detail.NotificationDetailResponse
import com.online.androidJalratix.data.models.editorspick.EditorsPickResp
import com.online.androidJalratix.data.models.emagazine.Magazine
import com.online.androidJalratix.data.models.home.HomeResp
import com.online.androidJalratix.data.models.home.flash.FlashResp
import com.online.androidJalratix.data.models.notificationHub.NotificationHubTopicResponse
import com.online.androidJalratix.data.models.notificationHub.NotificationListResponse
import com.online.androidJalratix.data.models.singleChannelDetail.EngSingleDetailResponse
import com.online.androidJalratix.data.models.singleChannelDetail.SingleChannelDetailResponse
import com.online.androidJalratix.data.models.video.VideoFeedEngItem
import com.online.androidJalratix.data.models.video.VideoFeedListingEngResponse
import com.online.androidJalratix.data.models.video.programmes.ProgrammesVideoResp
import com.online.androidJalratix.data.models.video.programmes.ProgrammesVideoRespItem
import com.online.androidJalratix.ui.main.topics.showcase.ShowCaseResponse

import java.util.HashMap

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Extends the BaseApiService from the commons package, not the one declared in this package, so
 * the inherited calls are whatever that interface declares.
 */
interface ApiService : com.online.commons.data.api.BaseApiService{

    @GET("")
    suspend fun getHomeFeed(@Url feedUrl: String): HomeResp
    @GET("")
    suspend fun getChannelFeedListing(@Url feedUrl: String): ChannelFeedListingResponse

    /**
     * An absolute address overrides the Retrofit base URL, so this call needs no arguments.
     */
    @GET("https://feeds-ml.news-site.example/content/news/ml/public-feed-configurations/public-feeds/_jcr_content/col_top/feed_listing/par/feed_sub_section_1.feed.json")
    suspend fun getFlashNewsMal(): ChannelFeedListingResponse

    @GET("")
    suspend fun getQuickReadMal(@Url feedUrl: String): ChannelFeedListingResponse

    @GET("https://feeds-ml.news-site.example/content/news/ml/public-feed-configurations/public-feeds/_jcr_content/col_top/feed_listing.feed.json")
    suspend fun getChannels(): ChannelFeedResponse

    @GET
    suspend fun getSingleChannelDetail(@Url url: String): SingleChannelDetailResponse

    @GET
    suspend fun getEngSingleChannelDetail(@Url url: String ): EngSingleDetailResponse

    @GET("https://feeds.news-site.example/content/news/en/public-feed-configurtations/hybrid-feed/_jcr_content/sectionparsys/hybrid_feed_channel.feed.json")
    suspend fun getEngChannels(): ChannelFeedResponse

    @GET("https://feeds.news-site.example/content/news/en/home/_jcr_content/flashnews.feed.json")
    suspend fun getFlashNewsEng(): FlashResp
    /**
     * q and page are appended as query parameters to the given URL, e.g. .../search.json with
     * query "kerala" and page 2 becomes .../search.json?q=kerala&page=2.
     */
    @GET
    suspend fun searchFeed(@Url feedUrl: String, @Query("q") query: String, @Query("page") currentLoadingPageKey: Int): ChannelFeedListingResponse

    @GET("")
    suspend fun getProgrammeVideos(@Url feedUrl: String): ProgrammesVideoResp

    /**
     * Unlike getProgrammeVideos, this parses the response as a single ProgrammesVideoRespItem.
     */
    @GET("")
    suspend fun getProgrammeVideosList(@Url feedUrl: String): ProgrammesVideoRespItem

    @GET("")
    suspend fun getObituaryListing(@Url feedUrl: String): ObituaryResponse

    @GET("")
    suspend fun getTicker(@Url feedUrl: String): ChannelFeedResponseItem

    @GET("")
    suspend fun getTagsFeedListing( @Url feedUrl: String): ChannelFeedListingResponse

    @GET("")
    suspend fun getTagListing( @Url baseUrl: String): ChannelFeedListingResponse

    @GET
    suspend fun getEnglishVideoFeedList(@Url baseUrl: String): VideoFeedListingEngResponse

    @GET("")
    suspend fun getEditorsPick(@Url baseUrl: String): EditorsPickResp

    @GET("")
    suspend fun getShowCaseFeedListing(@Url baseUrl: String): ChannelFeedListingResponse

    /**
     * appId and language go out as query parameters after the given address.
     */
    @GET("")
    suspend fun getNotificationHubTopics(@Url baseUrl: String, @Query("appId") appId: String, @Query("language") language: String) : NotificationHubTopicResponse

    @GET("")
    suspend fun getNotificationHubList(@Url baseUrl: String, @Query("appId") appId: String, @Query("device") device: String, @Query("lang") language: String, @Query("channel") channel: String) : NotificationListResponse

    @GET
    suspend fun getNotificationDetail(@Url baseUrl: String): NotificationDetailResponse

    /**
     * Same fixed address and model as MagazineApiService.getMagazines.
     */
    @GET("https://feeds-ml.news-site.example/etc/acs-commons/lists/app-menu/menu-list/jcr:content.list.json")
    suspend fun getMagazines(): Magazine

    /**
     * Returns the raw OkHttp body unparsed, with the map's entries added as request headers; the
     * caller must read and close the body to free the connection.
     */
    @GET
    suspend fun getDataFromUrl(@HeaderMap hashMap: HashMap<String, String>, @Url url: String) : ResponseBody

    /**
     * Expects a top-level JSON array, parsed straight into a list.
     */
    @GET
    suspend fun getEnglishVideosList(@Url baseUrl: String): List<VideoFeedEngItem>

    @GET
    suspend fun getShowCaseTopicsListing(@Url url: String): List<ShowCaseResponse>
}
