/*
 * Describes the admin configuration payload that Gson turns into one AdminApiResponse. It covers
 * navigation items, ad slots, channel ads, news channels, version info, polls, the game dashboard,
 * geo data, campaigns, and a long run of string ad switches. Annotated properties read JSON keys
 * under other names, for example homeNav into homeBarItems and game into dashboard. The
 * unannotated switches read keys spelled exactly as the property names.
 */
package com.online.commons.data.model.advts

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.online.androidJalratix.data.models.advts.AdminNewsChannel
import com.online.androidJalratix.data.models.advertisement.ChannelAdvt
import com.online.androidJalratix.data.models.advts.Interstitial
import com.online.androidJalratix.data.models.advertisement.Versions

/**
 * advts stays a map of raw JsonObject values, so each slot's shape is left to whoever reads it.
 * Most flags are strings, but quickRead and froomle arrive as Int with default 1, and showpolls is
 * a nullable Boolean. Because geo and campaign have no defaults, Kotlin generates no no-argument
 * constructor. With Gson's default setup, instances are then built without running the
 * constructor, and keys absent from the JSON leave fields null, zero or false rather than the
 * defaults shown, even where the type is non-null. campaign is the only var.
 */
data class AdminApiResponse(
    @SerializedName("homeNav") val homeBarItems: ArrayList<HomeBarItem> = ArrayList(),
    @SerializedName("advts") val advts: Map<String, JsonObject> = emptyMap(),
    @SerializedName("channelAdvts") val channelAdvts: ArrayList<ChannelAdvt> = ArrayList(),
    @SerializedName("sponsored") val sponsoredAdvts: List<AdminSponsored> = emptyList(),
    @SerializedName("news") val news: Map<String, AdminNewsChannel> = emptyMap(),
    @SerializedName("interstitial") val interstitial: Interstitial? = Interstitial(),
    @SerializedName("versions") val versions: Versions = Versions(),
    @SerializedName("showpolls") val showpolls: Boolean? = false,
    @SerializedName("quickRead") val isQuickReadEnable:Int = 1,
    @SerializedName("froomle")  val isFroomle: Int =1,
    @SerializedName("poll") val poll: Poll = Poll(),
    @SerializedName("purgeCache") val purgeCache: String? = "",
    @SerializedName("msg") val msg: Message? = null,
    @SerializedName("chuttuvattom") val chuttuvattom: String = "",
    @SerializedName("epapper") val epapper: String = "",
    @SerializedName("epapperExternal")  val epapperExternal: Boolean? = null,
    @SerializedName("game") val dashboard: Dashboard = Dashboard(),
    @SerializedName("homeSub") val homeSub: HomeSub? = HomeSub(),
    @SerializedName("geo") val geo: GeoInfo,
    @SerializedName("campaigns") var campaign: Campaign?,
    // The ad configuration that SplashApiHandler.getAdminApi reads: "false" turns the first three
    // off, "1" turns a switch on.
    val adStatus: String? = null,
    val popupAdStatus: String? = null,
    val type: String? = null,
    val inhouseEndDate: String? = null,
    val inhouseStartDate: String? = null,
    val adRefreshtime: String = "",
    val exclude_live: String? = null,
    val imu_tracker_trace: String? = null,
    val ibu_tracker_trace: String? = null,
    val sdk_logger: String? = null,
    val ads_tracker_report: String? = null,
    val imu_tracker: String? = null,
    val ibu_tracker: String? = null,
    val imu_amzn_dap: String? = null,
    val ibu_amzn_dap: String? = null,
    val adswitch_free: String? = null,
    val adswitch_susbcribers: String? = null,
    val adswitch_live: String? = null,
    val adswitch_carousel: String? = null,
    val adswitch_listing: String? = null,
    val adswitch_detailspage: String? = null,
    val adswitch_photoStory: String? = null,
    val adswitch_nativelisting: String? = null,
    val adswitch_nativedetails: String? = null,
    val adswitch_largead: String? = null,
    val adswitch_search: String? = null,
    val adswitch_splash: String? = null,
    val adswitch_leadgenad: String? = null,
    val adswitch_videorelatedad: String? = null,
    val adswitch_autoplayonvideo: String? = null,
    val adswitch_returnnavigation: String? = null,
    val adswitch_interstitialad: String? = null,
    val adswitch_rewardedad: String? = null,
    val adswitch_ownRewarded: String? = null,
    val adwswitchSkipDate: String? = null,
)
