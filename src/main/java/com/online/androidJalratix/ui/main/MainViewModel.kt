package com.online.androidJalratix.ui.main

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.database.NotificationsDao
import com.online.androidJalratix.data.models.advts.AdminNewsChannel
import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.data.models.channelfeed.Articles
import com.online.androidJalratix.data.repository.AdvertisementRepository
import com.online.androidJalratix.data.repository.AuthRepository
import com.online.androidJalratix.data.repository.ChannelRepository
import com.online.androidJalratix.data.repository.DetailFragmentRepository
import com.online.androidJalratix.data.repository.EmagazineRepository
import com.online.androidJalratix.data.repository.FeedRepository
import com.online.androidJalratix.data.repository.RecommendationRepository
import com.online.androidJalratix.utils.NavigationUtils
import com.online.commons.data.model.advts.AdminApiResponse
import com.online.commons.data.model.advts.Advt
import com.online.commons.data.model.advts.Poll
import com.online.commons.data.network.Result
import com.online.commons.utils.UserPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Shared by MainActivity and the pages of its pager: the channel list, the admin config and the
 * home/feed ad maps.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    private val channelRepository: ChannelRepository,
    private val authRepository: AuthRepository,
    private val feedRepository: FeedRepository,
    private val advtRepository: AdvertisementRepository,
    private val magazineRepository: EmagazineRepository,
    val userPreferences: UserPreferences,
    private val detailFragmentRepository: DetailFragmentRepository,
    private val recommendationRepository: RecommendationRepository,
    private val notificationsDao: NotificationsDao
) : ViewModel() {

    /** The pager's pages, one a channel; MOMainPagerAdapter fills it from filteredChannel. */
    val channelsM: MutableList<Channel> = mutableListOf()
    var pageIds: MutableList<Long> = mutableListOf()
    var filteredChannel: MutableList<Channel> = mutableListOf()
    // The getter is renamed on the JVM so that getAdminApiResp() can hand the same LiveData to Java-style callers.
    @get:JvmName("getAdminApiRespLiveData")
    val adminApiResp: LiveData<AdminApiResponse> = MutableLiveData()
    val advtMap = MutableLiveData<Map<String, JsonObject>>()
    val magazineList = MutableLiveData<MutableList<Channel>>()
    val selectedIndex = MutableLiveData<Int>()
    val unreadNotificationCount = MutableLiveData<Int>()
    var pollFields: Poll? = null
    var homeMap: LinkedHashMap<String, Advt>? = null
    val homeAdminAdPositions: MutableList<Int> = mutableListOf()
    var nameCodeMap: HashMap<String, String>? = null
    var latestNewsCode: String? = null
    var frTopNewsInfo: Articles? = null
    var frRecommendInfo: Articles? = null
    val froomleHomeArticleIdImpressionList: MutableList<String> = mutableListOf()
    val froomleFeedArticleIdImpressionList: MutableList<String> = mutableListOf()
    val viewPool = RecyclerView.RecycledViewPool()
    private var allChannels: List<Channel> = listOf()
    private var nightModeEnabled = false

    /** The saved channels of the app language, as the channel API stored them. */
    fun getChannels(): LiveData<List<Channel>> = channelRepository.getSavedChannels(JalratixApp.get().lang).asLiveData()

    fun setChannels(channels: List<Channel>) {
        allChannels = channels
        updateChannel(adminApiResp.value?.news ?: emptyMap())
    }

    /**
     * Rebuilds the pages from the saved channels. The admin "news" map's entries carry no fields
     * that this reads, so every saved channel stays.
     */
    fun updateChannel(news: Map<String, AdminNewsChannel>) {
        filteredChannel = allChannels.toMutableList()
        nameCodeMap = HashMap(allChannels.associate { it.name to it.code })
        latestNewsCode = nameCodeMap?.get("LatestNews") ?: allChannels.firstOrNull { it.name != "Home" }?.code
        MainActivity.channelTitleNameMap.clear()
        allChannels.forEach { MainActivity.channelTitleNameMap[it.name.lowercase()] = it.title }
    }

    fun getAdminApiResp() = adminApiResp

    suspend fun getAdminApi(): Flow<Result<AdminApiResponse>> = advtRepository.getAdvApi(false)

    suspend fun getAdvertisement(isRefresh: Boolean): Flow<Result<AdminApiResponse>> = advtRepository.getAdvApi(isRefresh)

    fun getMagazines() = viewModelScope.launch { handleMagazineResult(magazineRepository.getEmagazines()) }

    fun loadUnreadNotificationCount() = viewModelScope.launch {
        unreadNotificationCount.postValue(notificationsDao.getCountOfItemsWithStatusTrue())
    }

    suspend fun getRecommendations(sessionId: String?, deviceId: String?, stickyArticles: String?) =
        recommendationRepository.getRecommendations(sessionId, deviceId, stickyArticles)

    fun saveDashBoardData(dashboard: String) = viewModelScope.launch {
        userPreferences.storeString("dashboard", dashboard)
    }

    fun setNightModeEnabled(enabled: Boolean) {
        nightModeEnabled = enabled
    }

    fun isNightModeEnabled() = nightModeEnabled

    /** A failed home feed drops the home ad slots, so a reload does not repeat them. */
    fun removeHome() {
        homeMap = null
        homeAdminAdPositions.clear()
    }

    /** "See all" on a home section moves the main pager to that section's channel. */
    fun onSeeAllClick(position: Int) {
        if (position >= 0) selectedIndex.value = position
    }

    /** A home bar item moves the main pager to the page of the channel with that code. */
    fun setPageWithTitle(code: String?) {
        val position = filteredChannel.indexOfFirst { it.code == code }
        if (position >= 0) selectedIndex.value = position
    }

    /** A tapped ad opens its link, in the app for the publisher's own sites, else in the browser. */
    fun setAdListeners(context: Context, advt: Advt, viewModel: MainViewModel) {
        NavigationUtils.openLink(context, if (JalratixApp.isMalayalam) advt.url else advt.engUrl)
    }
}
