/*
 * Runs the startup work behind a splash screen. It fetches a feed token, remote settings for ads
 * and base URLs, a push token and an ad-free check, and it records the language and first-launch
 * flags. Results go two ways: persisted through userPreferences and mirrored onto the JalratixApp
 * singleton for other code to read. Most network calls run on their own IO CoroutineScope rather
 * than viewModelScope, so they keep running after the ViewModel is cleared. Preference-only writes
 * use viewModelScope, and the two query methods hand results straight back to the caller.
 */
package com.online.androidJalratix.ui.splash

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.jalratix.evolok.EV
import com.jalratix.evolok.listeners.AdsListener
import com.jalratix.evolok.listeners.EvTYPES
import com.google.firebase.messaging.FirebaseMessaging
import com.jalratix.evolok.util.Coroutines
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.models.channelfeed.ChannelFeedListingResponse
import com.online.androidJalratix.data.repository.AdvertisementRepository
import com.online.androidJalratix.data.repository.AuthRepository
import com.online.androidJalratix.data.repository.ChannelRepository
import com.online.androidJalratix.data.repository.FeedRepository
import com.online.commons.data.network.Result
import com.online.commons.utils.DateUtils
import com.online.commons.utils.Logger
import com.online.commons.utils.UserPreferences
import com.online.quizGame.di.GameAnnotation
import com.online.quizGame.di.GameModuleDependencies
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Constructed by injection with four repositories and the preferences store; gamePrefs is filled
 * in afterwards by field injection.
 */
class SplashViewModel @Inject constructor(
    private val repository: AuthRepository,
    private val channelRepository: ChannelRepository,
    private val feedRepository: FeedRepository,
    private val advtRepository: AdvertisementRepository,
    internal val userPreferences: UserPreferences
) : ViewModel() {

    private val _dataLoading = MutableLiveData<Boolean>()
    val dataLoading: LiveData<Boolean> = _dataLoading

    private val _networkError = MutableLiveData<Boolean>()
    val networkError: LiveData<Boolean> = _networkError

    /**
     * Field injection happens after construction, so reading this before the injector runs throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    @GameAnnotation
    lateinit var gamePrefs: GameModuleDependencies

    private lateinit var mWorkManager: WorkManager

/**
 * Fire-and-forget: the caller gets no result; only the success path changes state, while Failure
 * and Loading leave earlier token values untouched.
 */
fun getFeedToken() {
    val aJalratixScope = CoroutineScope(Dispatchers.IO)
        aJalratixScope.launch {
            Logger.d("api", "viewmodel getFeedToken call starting @${DateUtils.getCurrentTimeStamp()}" )
            val result = repository.getFeedToken()
            when (result) {
                is Result.Success -> {
                    val data = result.value
                    // A null payload skips both the preference save and the singleton update.
                    data?.let{
                        userPreferences.saveFeedTokens(it.token, it.vendor, it.exp)

                        // Copies the same three values onto the app singleton so they can be read
                        // synchronously without going through preferences.
                        JalratixApp.instance.feedToken = it.token
                        JalratixApp.instance.feedVendor = it.vendor
                        JalratixApp.instance.feedExpiry = it.exp
                    }
                }

                is Result.Failure -> {
                }

                is Result.Loading -> {
                }
            }
            // The scope is created per call, so cancelling it here ends only this one job.
            aJalratixScope.cancel()
            Logger.d("api", "viewmodel getFeedToken call ending @${DateUtils.getCurrentTimeStamp()}" )
        }
    }

 fun getAdminApi(){
         val aJalratixScope = CoroutineScope(Dispatchers.IO)
                 aJalratixScope.launch {
                     Logger.d("api", "getAdvApi call starting @${DateUtils.getCurrentTimeStamp()}" )
                     // collectLatest restarts the block for each new emission and cancels any
                     // block still running from the previous one.
                     advtRepository.getAdvApi(true).collectLatest {
                         when (it) {
                             is Result.Success -> {
                                 val data = it.value
                                 JalratixApp.get().chuttuvattomBaseUrl = data.chuttuvattom
                                 JalratixApp.get().ePaperBaseUrl = data.epapper
                                 // A missing flag falls back to true, so the e-paper is treated as
                                 // external by default.
                                 JalratixApp.get().ePaperExternal = data.epapperExternal ?: true
                                 // Without an interstitial section or its count, the string "4" is
                                 // parsed, giving an interaction count of 4.
                                 JalratixApp.get().interstitialUserInteraction = (data.interstitial?.userIteractions ?: "4").toInt()
                                 JalratixApp.get().interstial = data.interstitial
                                 // Every branch cancels the scope, so collection stops after the
                                 // first emission of any kind.
                                 aJalratixScope.cancel()

                             }

                             is Result.Failure -> {
                                 aJalratixScope.cancel()
                             }

                             else -> {
                                 aJalratixScope.cancel()
                             }
                         }
                     }
                     Logger.d("api", "getAdvApi call ending @${DateUtils.getCurrentTimeStamp()}" )
                 }
    }

    /**
     * Only synchronous exceptions from getInstance or token are caught here; a failed task is
     * logged inside the listener and nothing is saved.
     */
    fun getFcmToken(){
        try {
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        Logger.d("notification", "getinstanceid failed " + task.exception )
                        return@addOnCompleteListener
                    }
                    // Saving moves to an IO coroutine because the completion listener is called
                    // outside any coroutine.
                    Coroutines.io {
                        userPreferences.saveFcmtoken(task.result)
                    }
                    Logger.d("notification", "token : ${task.result}")
                }
        }catch (e: Exception) {
        }
    }

    fun setDefaultLanguage(defaultLanguage: String){
        viewModelScope.launch(Dispatchers.Main) {
            userPreferences.storeString(UserPreferences.DEFAULT_LANGUAGE,defaultLanguage)
        }
    }

    fun getAds(context : Activity){
        val aJalratixScope = CoroutineScope(Dispatchers.IO)
        aJalratixScope.launch {
            // When EV.activity returns null, no ad check runs and the stored ad-free flag is left
            // unchanged.
            EV.activity(context)?.let {
                val c = userPreferences.getStoredString("country_code")
                val r = userPreferences.getStoredString("region_code")
                val ct = userPreferences.getStoredString("city")
                it.checkAds(c,r,ct ,object : AdsListener {
                    override fun adError(code: Int?, message: String?) {
                    }

                    // ALLOW_ACCESS stores ad-free as true; any other type stores false.
                    override fun adFree(types: EvTYPES) {
                        if (types == EvTYPES.ALLOW_ACCESS){
                            aJalratixScope.launch {
                                userPreferences.saveADfree(true)
                            }
                        }else{
                            aJalratixScope.launch {
                                userPreferences.saveADfree(false)
                            }
                        }

                    }

                })
            }
            aJalratixScope.cancel()
        }
    }

    /**
     * Reads only the first emission of the saved-channel flow for the current app language; it
     * suspends until that emission arrives.
     */
    suspend  fun isChannelsAvailable():Boolean {
        val lang = JalratixApp.instance.lang
      return  channelRepository.getSavedChannels(lang).first().isNotEmpty()
    }

    fun setIsFirstInstall() {
        viewModelScope.launch(Dispatchers.Main) {
            val isFirstLaunched =
                userPreferences.getStoredBoolean("firstLaunch", true)
            if (isFirstLaunched) {
                userPreferences.storeBoolean("firstLaunch", false)
            }
        }
    }

    /**
     * A null code becomes empty and every "<>" is removed, so "ab<>c" is requested as "abc".
     */
    suspend fun getChannelFeed(channel_code: String?): Flow<Result<ChannelFeedListingResponse>> {
        return feedRepository.getChannelFeedListingHome(
            channel_code.orEmpty().replace("<>", ""),
            false
        )
    }
}
