/*
 * Backs an article detail pager screen. It keeps screen state in LiveData and plain fields: the
 * current article, text size, full-screen and data-wall flags, saved articles and analytics
 * source. It reads and writes user preferences, and it passes network and saved-news calls to
 * DetailFragmentRepository. Feed-API headers come from getToken, which keeps the token, vendor and
 * expiry both in preferences and on the JalratixApp singleton. Callers then pass the returned map
 * to getDataFromURl. The init coroutine fills textSize and isSSologined asynchronously, so both
 * hold their defaults until it completes.
 */
package com.online.androidJalratix.ui.main.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.analytics.FirebaseAnalytics
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.database.NotificationsDao
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.repository.AuthRepository
import com.online.androidJalratix.data.repository.DetailFragmentRepository
import com.online.androidJalratix.firebase.FirebaseDataAnalytics
import com.online.androidJalratix.utils.TextSizeUtils
import com.online.commons.data.network.Result
import com.online.commons.utils.Logger
import com.online.commons.utils.UserPreferences

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

class DetailPagerActivityViewModel @Inject constructor(
    val res: DetailFragmentRepository,
    val repository: AuthRepository,
    val userPreferences: UserPreferences,
    val notificationsDao: NotificationsDao
) : ViewModel() {
    /**
     * Set by getToken(Boolean) from the stored feed expiry; a value of 0 is treated as no token at
     * all.
     */
    var expiry: Long? = 0L

    fun updateNotificationStatus(messageId: String?) {
        try {
            viewModelScope?.launch(Dispatchers.IO) {
                // Ids that are null or not numeric are skipped without touching the database.
                messageId?.toLongOrNull()?.let {
                    notificationsDao.updateStatusById(it, true)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    var nextArticleClick = MutableLiveData<Int>()
    var isSSologined = false
    /**
     * Reads only the first value of the login preference flow; a null value counts as logged out.
     */
    fun getUpdatedLoggedInStatus() {
        viewModelScope.launch {
            var uiModelTemp = userPreferences.isLoggedin().first() ?: false
            if (uiModelTemp!= isSSologined){
                isSSologined = uiModelTemp
            }
         }
    }

    var dataString = ""
    var articleItem = MutableLiveData<Article>()
    var category: String? = null
    var section: String? = null
    var textSizePercentage = MutableLiveData<Int>()
    var savedNewsArticleList = ArrayList<Article>()
    var isFullScreen = MutableLiveData<Boolean>(false)
    var dataWallGlobalStatus = MutableLiveData<Boolean>(false)
    var textSize: Float? = null
    /**
     * Scales a text-size percentage to a font size. For example, 100 gives 20f, and 25f when
     * JalratixApp.isMalayalam is set.
     */
    fun getModifiedFontSize(actualSize:Float):Float{
        if (JalratixApp.isMalayalam){
            return 5f + actualSize / 5f
        }else{
           return actualSize/5f
        }
    }
    var isTextSizeChanged = MutableLiveData<Float>()
     /**
      * Runs once per view model, off the caller's stack, so reads of textSize right after
      * construction may still see null.
      */
     init {
        viewModelScope.launch {
            textSize = getModifiedFontSize(TextSizeUtils.getTextSizePercentage(userPreferences).toFloat())
            Logger.e("fontsize:$textSize")
            isSSologined = userPreferences.isLoggedin().first() ?: false

        }

    }

    /**
     * Stores an expiry of 1L, which is long past, so the next getToken(false) takes the fetch
     * branch.
     */
    fun setOldTokens() {
        viewModelScope.launch {
            userPreferences.saveFeedTokens(
                "YOUR_FEED_TOKEN",
                "YOUR_FEED_VENDOR",
                1L
            )
            Logger.e("after saving dummy tokens")
        }
    }

    // Reuses the stored feed token until it expires, otherwise fetches a new one.
    suspend fun getToken(override: Boolean): HashMap<String, String> {
        val headers = HashMap<String, String>()

        // Only the first emission of the expiry flow is used, so later changes are not observed
        // here.
        expiry = userPreferences.getFeedExpiry().first()
        Logger.e("detail token expiry $expiry")
        val diff = System.currentTimeMillis()
        val diffDuration = expiry?.minus(diff)
        Logger.e("token diff$diffDuration")
        // The token is refetched when forced, when the stored expiry is 0 or null, or when it has
        // passed. For example, an expiry 60000 ms ahead gives diffDuration 60000, and the stored
        // token is reused.
        if (override || expiry == 0L || diffDuration == null || diffDuration <= 0L) {
            when (val response = repository.getFeedToken()) {
                is Result.Success -> {
                    // Only a success updates preferences and the singleton. On failure or loading,
                    // the headers below carry whatever token and vendor the singleton already
                    // held.
                    response.value?.let { role ->
                        userPreferences.saveFeedTokens(role.token, role.vendor, role.exp)
                        Logger.e("detail token expiry ${role.exp}")
                        JalratixApp.get().feedExpiry = role.exp
                        JalratixApp.get().feedToken = role.token
                        JalratixApp.get().feedVendor = role.vendor

                    }
                }
                is Result.Failure -> {
                }
                is Result.Loading -> {
                }
            }
            Logger.e("detail map new \ntoken:${JalratixApp.get().feedToken}\nfeed expiry:${JalratixApp.get().feedExpiry}\ncurrent:${System.currentTimeMillis()}")
            headers["X-MMONLINE-API-KEY"] = JalratixApp.get().feedToken
            headers["X-MMONLINE-API-VENDOR"] = JalratixApp.get().feedVendor
        } else {
            // Copies the stored token and vendor onto the singleton so other code reading
            // JalratixApp sees the same values as these headers.
            JalratixApp.get().feedToken =
                userPreferences.getFeedToken().first().toString()
            JalratixApp.get().feedVendor =
                userPreferences.getFeedVendor().first().toString()
            Logger.i("detail map existing \ntoken :${JalratixApp.get().feedToken}\nfeed expiry:${JalratixApp.get().feedExpiry}\ncurrent:${System.currentTimeMillis()}")
            headers["X-MMONLINE-API-KEY"] = JalratixApp.get().feedToken
            headers["X-MMONLINE-API-VENDOR"] = JalratixApp.get().feedVendor
        }

        return headers
    }

    /**
     * Always requests a fresh token for the given language, falling back to the app language.
     * Nothing is stored, and the map is empty unless the request succeeds.
     */
    suspend fun getToken(lang: String?): HashMap<String, String> {
        val headers = HashMap<String, String>()
        var sss = JalratixApp.get().feedExpiry
        var diff = System.currentTimeMillis()
        when (val response = repository.getFeedToken(lang ?: JalratixApp.get().lang)) {
            is Result.Success -> {
                response.value?.let { role ->
                    headers["X-MMONLINE-API-KEY"] = role.token
                    headers["X-MMONLINE-API-VENDOR"] = role.vendor
                }
            }
            is Result.Failure -> {
            }
            is Result.Loading -> {
            }
        }
        return headers
    }

    suspend fun getDataFromURl(
        url: String,
        hashMap: HashMap<String, String>
    ) = res.getDataFromUrl(url, hashMap)

    /**
     * Saving and listing saved news both use the same fixed endpoint; deletion goes by article id
     * alone.
     */
    suspend fun postSavedNews(data: Article) =
        res.postSavedNews("https://api.news.example/user/news", data)

    suspend fun getSavedNews() =
        res.getSavedNews("https://api.news.example/user/news")

    suspend fun getNotificationDetail(url: String) = res.getNotificationDetail(url)
    suspend fun deleteSavedNews(articleId: String) = res.deleteSavedNews(articleId)

    suspend fun getSingleChannelDetail(url: String) = res.getSingleChanneldDetail(url)

    /**
     * Counts detail page views in preferences under a fixed key by reading, incrementing and
     * writing the value back.
     */
    fun updateReadCount() {
        viewModelScope.launch {
            var count = userPreferences.getStoredInt("detail_page_view_count")
            count++
            userPreferences.storeInt("detail_page_view_count", count)
        }
    }

    var isVideoShown = false
    suspend fun getEngSingleChannelDetail(url: String) = res.getEngSingleChannelDetail(url)

    var from: String = "Direct"

    var origin: String = "Direct"
    var fr_page_type: String = ""
    var fr_user_group: String = ""
    /**
     * The analytics source is origin, unless origin equals "Direct" ignoring case, in which case
     * from is used. For example, origin "Direct" with from "Top Stories" tracks "top_stories".
     */
    fun trackArticleView(firebaseAnalytics: FirebaseAnalytics) {
        val articleFrom =
            if (origin.equals("Direct", true)) {
                from
            } else origin
        val trackFrom =
            articleFrom.replace(" ", "_")
                .lowercase()
        Logger.e("trackArticleView", ":$origin, $from")
        FirebaseDataAnalytics.trackArticleView(firebaseAnalytics, trackFrom)
    }
}
