/*
 * Drives the intro screen of a timed quiz contest: it fetches contest info, user details and poll
 * data through GameRepository and posts each result on LiveData, alongside many plain flags that
 * the activity reads and writes. The contest id cid and the contest hash cidHash must be set
 * before any request, since every repository call is keyed by one of them. Joining runs through
 * CheckJoinCriterias, which reads UserPreferences entries for a stored join response, a
 * limit-reached hash and a per-hash boolean, and then shows or hides the join request on the
 * activity. callJoinRequest saves a successful join as JSON under GAME_RANDOM_HASH, and
 * inValidateCidHash, hasRandomHash and CheckJoinCriterias read that entry back. The class also
 * plays a Brightcove video and sends join reports.
 */
package com.online.quizGame.ui.timerQuizIntro

import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brightcove.player.edge.Catalog
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.event.EventType
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveVideoView
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.online.commons.data.network.Result
import com.online.commons.utils.Logger
import com.online.commons.utils.UserPreferences
import com.online.quizGame.Constants
import com.online.quizGame.R
import com.online.quizGame.data.model.info.GameInitialResponseWithoutLogin
import com.online.quizGame.data.model.poll.GamePollResponse
import com.online.quizGame.data.model.report.GameReport
import com.online.quizGame.data.model.user.JoinResponse
import com.online.quizGame.data.model.user.RegistrationResponse
import com.online.quizGame.data.model.user.UserIntroInfo
import com.online.quizGame.data.repository.GameRepository
import com.online.quizGame.di.GameAnnotation
import com.online.quizGame.di.GameModuleDependencies
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The repository and preferences come through the constructor, but gamePrefs is field-injected, so
 * getLoggedinStatus and callGameFcmRegister must not run before injection fills it, or the
 * lateinit access throws.
 */
class TimedQuizIntroViewModel @Inject constructor(
    private val repository: GameRepository,
    private val userPreferences: UserPreferences
) : ViewModel() {
    @Inject
    @GameAnnotation
    lateinit var gamePrefs: GameModuleDependencies
    /**
     * Lets sendGameRequests send its requests only once per ViewModel instance.
     */
    var isRequestSend = false
    /**
     * Set by requestGameInfo before its follow-up getUserDetails, so each successful game-info
     * response adds at most one user lookup from that path.
     */
    var isUserInfoRequestSend = false
    var isTimerRunning = false
    /**
     * Cached by getLoggedinStatus, and getUserDetails and sendReport do nothing while it is false,
     * so it must be refreshed before sendGameRequests.
     */
    var isLoggedIn = false
    var lastClickTime = 0L
    /**
     * Receives the join outcome from both CheckJoinCriterias and callJoinRequest.
     */
    internal var joinStatus = MutableLiveData<TimerQuizIntroActivity.JOINSTATUS>()
    /**
     * sendReport adds this to a report only when it is positive.
     */
    var backgroundTime: Long = 0L
    var isContestGameReqCompleted = false
    var showProgress = true
    private var isJoinSuccessFull = false
    var timeDelay: Int? = 0
    var isTimerEnded = false
    var isRegShown = false
    var isNewUser = false
    var onpauseTime = 0L
    var isSkiped = false
    var isJoinDoubleTapCheck = false
    /**
     * Keys the join request, the report call and the per-device boolean lookup; while it is null,
     * callJoinRequest and the report network call are skipped.
     */
    var cidHash: String? = null
    var studentContest = false
    /**
     * Passed to the contest-info, user-details and poll requests.
     */
    var cid = ""
    var showVideoLoader = true
    var isBrightCoveStarted = false
    /**
     * Starts true; only a successful game-info response clears it, and a failed game-info or poll
     * request sets it again.
     */
    var showError = true
    private val _gameInfo = MutableLiveData<GameInitialResponseWithoutLogin>()
    val gameInfo: LiveData<GameInitialResponseWithoutLogin>
        get() = _gameInfo
    private val _userInfo = MutableLiveData<UserIntroInfo>()
    val userInfo: LiveData<UserIntroInfo>
        get() = _userInfo
    private val _pollInfo = MutableLiveData<GamePollResponse>()
    val pollInfo: LiveData<GamePollResponse>
        get() = _pollInfo
    private val _joinInfo = MutableLiveData<JoinResponse>()
    val joinInfo: LiveData<JoinResponse>
        get() = _joinInfo
    private val _networkError = MutableLiveData<Boolean>()
    private val _joinErrorInfo = MutableLiveData<Int>()
    val joinErrorInfo: LiveData<Int>
        get() = _joinErrorInfo
    val networkError: LiveData<Boolean> get() = _networkError
    /**
     * Holds the whole Result rather than the unwrapped value, so observers also see failed
     * registrations.
     */
    private var _regInfo = MutableLiveData<Result<RegistrationResponse>>()
    val regInfo: LiveData<Result<RegistrationResponse>>
        get() = _regInfo

    /**
     * @desc -> Get Game Information from API Request
     */
    private fun requestGameInfo() {
        Logger.d("inside getGameInfo")
        // viewModelScope cancels this request when the ViewModel is cleared, so late responses are
        // dropped.
        viewModelScope.launch {
            when (val result: Result<GameInitialResponseWithoutLogin> =
                repository.getContestInitialRequest(cid)) {
                is Result.Success -> {
                    _networkError.value = false
                    _gameInfo.value = result.value!!
                    // studentContest changes only when the field is present: "1" gives true and
                    // any other value, such as "0", gives false.
                    result.value?.studentContest?.let {
                        studentContest = it == "1"
                    }
                    // sendGameRequests has already called getUserDetails directly; this flag only
                    // limits the repeat from this path to one.
                    if (isLoggedIn) {
                        if (!isUserInfoRequestSend) {
                            isUserInfoRequestSend = true
                            getUserDetails()
                        }
                    }
                    showError = false
                }
                is Result.Failure -> {
                    // Only game-info failures post to networkError; the poll and user-detail
                    // requests never touch it.
                    _networkError.value = true
                    showError = true
                }

                is Result.Loading -> {
                }
            }
        }
    }

    /**
     * The token is sent even when empty; the emptiness check only controls the log line.
     */
    fun callGameFcmRegister(fcmToken: String){
        Logger.d("fcm token received "+fcmToken)
        if (fcmToken.isNotEmpty()){
            Logger.d("fcm token received "+gamePrefs.fcmToken)
        }
        viewModelScope.launch {
            // Sends liveRegistration "true" with the token and posts the Result, success or
            // failure, to regInfo.
            _regInfo.value = repository.callGameRegistration(hashMapOf("liveRegistration" to "true","fcmToken" to fcmToken))
        }
    }
    /**
     * Send the game requests only once
     */
    fun sendGameRequests() {
        if (!isRequestSend) {
            isRequestSend = true
            showProgress = true
            getUserDetails()
            requestGameInfo()
        }
    }

    /**
     * @desc -> Get Userinfo for contest game from API Request
     */
    fun getUserDetails() {
        // Does nothing when logged out, and a failure leaves userInfo at its previous value.
        if (isLoggedIn) {
            viewModelScope.launch {
                when (val result: Result<UserIntroInfo> = repository.getUserDetails(cid)) {
                    is Result.Success -> {
                        _userInfo.value = result.value!!
                    }
                    is Result.Failure -> {

                    }
                    is Result.Loading -> {
                    }

                }
            }
        }

    }

    /**
     * Validate the Cid Hash is changed
     */
    fun inValidateCidHash() {
        // Clears the stored join response when it belongs to another contest, so
        // CheckJoinCriterias no longer treats the user as joined; for example, stored cidHash "a"
        // and current "b" clear it, and a null current cidHash also clears it. Malformed JSON is
        // only logged and the entry is kept.
        try {
            val storedHash = userPreferences.getStoredString(Constants.GAME_RANDOM_HASH, "")
            if (storedHash.isNotEmpty()) {
                val gson: Gson = Gson()
                val joinResponse: JoinResponse = gson.fromJson(storedHash, JoinResponse::class.java)
                if (cidHash != joinResponse.cidHash) {
                    runBlocking { userPreferences.storeString(Constants.GAME_RANDOM_HASH, "") }
                }
            }
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }
    }

    /**
     * Check contest Game Criterias
     */

    suspend fun CheckJoinCriterias(activity: TimerQuizIntroActivity) {
        // Checks run in this order: a stored join response gives SUCCESS; otherwise a true boolean
        // stored under cidHash gives DECLINED; otherwise a limit-reached hash equal to cidHash
        // gives LIMITREACHED; otherwise the join request is shown. A null or empty cidHash goes
        // straight to showing the join request. LiveData setValue is used, so it must be called on
        // the main thread.
        val randomHash = userPreferences.getStoredString(Constants.GAME_RANDOM_HASH, "")
        if (randomHash.isEmpty()) {
            val storedHash = getLimitReachedHash()
            val hash = cidHash
            if (!hash.isNullOrEmpty()) {
                Logger.g("game  if (!cidHash.isNullOrEmpty()) ")
                // The boolean's key is the contest hash itself, and this class never writes it.
                val stored=userPreferences.getStoredBoolean(hash, false)
                if (stored) {
                    activity.showGameAlert(
                        "Join",
                        "You have joined the game on another device",
                        "Ok",
                        true,
                        false
                    );
                    joinStatus.value = TimerQuizIntroActivity.JOINSTATUS.DECLINED
                    activity.hideJoinRequest();
                } else {
                    // Equality with cidHash selects the branch: a saved "x" with cidHash "x" means
                    // this contest's limit was reached earlier.
                    when (storedHash) {
                        cidHash -> {
                            activity.showGameJoinedAlert(
                                "Limit Reached",
                                "Sorry you are late for the game. Limit Reached.",
                                "Ok",
                                false
                            )
                            joinStatus.value = TimerQuizIntroActivity.JOINSTATUS.LIMITREACHED
                            activity.hideJoinRequest();
                        }
                        else -> {
                            Logger.g("game join 1")
                            activity.showJoinRequest();
                        }
                    }
                }
            } else {
                Logger.g("game join 2")
                activity.showJoinRequest()
            }
        } else {
            // A non-empty stored join response counts as joined without any network call.
            Logger.g("game join 3")
            joinStatus.value = TimerQuizIntroActivity.JOINSTATUS.SUCCESS
            activity.hideJoinRequest();
            isJoinSuccessFull = true
        }
    }


    /**
     * @desc -> Play Brightcove video with videoid
     * @param String -> videoId to be played
     * @param String -> accountId the video belongs to
     */
    fun playVideoWithId(
        videoId: String,
        accountId: String,
        brightcoveVideoView: BrightcoveVideoView
    ) {
        // The policy key is chosen by a case-insensitive match of accountId against the account1
        // resource; any other account uses policyKey2.
        showBrightLoader(true)
        val policyKey =
            if (accountId.equals(brightcoveVideoView.context.getString(R.string.account1), true))
                brightcoveVideoView.context.getString(R.string.policyKey1)
            else {
                brightcoveVideoView.context.getString(R.string.policyKey2)
            }

        val eventEmitter = brightcoveVideoView.eventEmitter
        val catalog =
            Catalog(
                eventEmitter,
                accountId, policyKey
            )
        // The catalog lookup is asynchronous, so the video is only added to the view when onVideo
        // fires.
        catalog.findVideoByID(videoId, object : VideoListener() {
            override fun onVideo(video: Video) {
                Log.v("hai", "onVideo: video = " + video)
                brightcoveVideoView.add(video)
            }
        })
        // Buffering completed, video size known, ad completed and did-play each hide the loader
        // and mark playback started, whichever comes first.
        eventEmitter.on(EventType.BUFFERING_COMPLETED) {
            showBrightLoader(false)
            isBrightCoveStarted = true
        }
        // Playback starts here, once the size is known, and the still view is hidden at the same
        // time.
        eventEmitter.on(EventType.VIDEO_SIZE_KNOWN) {
            brightcoveVideoView.stillView.visibility = View.INVISIBLE
            brightcoveVideoView.visibility = View.VISIBLE
            brightcoveVideoView.start()
            showBrightLoader(false)
            isBrightCoveStarted = true
        }
        // Restarting on completion makes the video loop.
        eventEmitter.on(EventType.COMPLETED) {
            brightcoveVideoView.start()
        }
        eventEmitter.on(EventType.AD_COMPLETED) {
            showBrightLoader(false)
            isBrightCoveStarted = true
        }
        eventEmitter.on(EventType.DID_PLAY) {
            showBrightLoader(false)
            isBrightCoveStarted = true
        }
    }
    private fun showBrightLoader(bool: Boolean) {
        showVideoLoader = bool
    }

    /**
     * True when any non-empty join response is stored, whatever contest it came from.
     */
    fun hasRandomHash(): Boolean {
        return userPreferences.getStoredString(Constants.GAME_RANDOM_HASH, "") != "";
    }

    fun storeRandomHash(hash: String) {
        viewModelScope.launch {
            userPreferences.storeString(Constants.GAME_RANDOM_HASH, hash)
        }
    }

    /**
     * Written by saveLimitReachedGame and read by CheckJoinCriterias.
     */
    fun getLimitReachedHash(): String {
        return userPreferences.getStoredString(Constants.GAME_LIMIT_REACHED, "");
    }

    fun getStoredCidHash(): String {
        return userPreferences.getStoredString(Constants.CID_HASH, "");
    }
    fun saveFcmStatus(boolean: Boolean){
        // runBlocking holds the calling thread until the write finishes.
        runBlocking { userPreferences.storeBoolean(Constants.GAME_FCM_REGISTER,boolean) }
    }

    /**
     * A null or empty hash is skipped and leaves the stored value as it was.
     */
    fun saveCidHash() {
        cidHash?.let {
            if (it.isNotEmpty()) {
                runBlocking { userPreferences.storeString(Constants.CID_HASH, it) }
            }
        }
    }

    /**
     * Also refreshes the cached isLoggedIn that the request methods check.
     */
    fun getLoggedinStatus(): Boolean {
        isLoggedIn = gamePrefs.isUserLoggedIn;
        return (gamePrefs.isUserLoggedIn)
    }

    /**
     * @desc -> Get Game poll Information from API Request
     */
    fun sendPollingRequest() {
        viewModelScope.launch {
            when (val result: Result<GamePollResponse> =
                repository.getGameInitialPoll(cid)) {
                is Result.Success -> {
                    _pollInfo.value = result.value!!
                }
                is Result.Failure -> {
                    // A poll failure only sets showError and posts nothing to an observer.
                    showError = true
                }
                is Result.Loading -> {
                }
            }
        }
    }

    fun callJoinRequest(
        androidId: String?,
    ) {
        // No request is made unless both cidHash and androidId are non-null.
        cidHash?.let { hash ->
            viewModelScope.launch {
                androidId?.let {
                    when (val result: Result<JoinResponse> =
                        repository.callJoinRequest(hash, it)) {
                        is Result.Success -> {
                            showProgress = false
                            isJoinDoubleTapCheck = true
                            // SUCCESS is posted as soon as the call succeeds, even if the response
                            // carries no randomHash.
                            joinStatus.value = TimerQuizIntroActivity.JOINSTATUS.SUCCESS
                            result.value!!.let {
                                // Stamps the response with the current contest hash so that
                                // inValidateCidHash can later tell whether the stored join belongs
                                // to this contest.
                                it.cidHash = cidHash as String
                                val gson = Gson()
                                val storedString = gson.toJson(result.value)
                                // The response is published and stored only when it has a
                                // randomHash, so CheckJoinCriterias sees a joined state only in
                                // that case.
                                if (it.randomHash != null) {
                                    _joinInfo.value = it
                                    userPreferences.storeString(Constants.GAME_RANDOM_HASH, storedString)
                                }
                            }
                        }
                        is Result.Failure -> {
                            isJoinDoubleTapCheck = false
                            showProgress = false
                            try {
                                // A server error code is posted as it stands; with no code,
                                // FAILED_UNKNOWN and the value 1000 are posted instead.
                                result.errorCode?.let {
                                    Logger.e("onGameJoinErrorEvent" + result.errorCode)
                                    _joinErrorInfo.value = result.errorCode!!
                                } ?: run {
                                    joinStatus.value =
                                        TimerQuizIntroActivity.JOINSTATUS.FAILED_UNKNOWN
                                    _joinErrorInfo.value = 1000
                                }
                            } catch (e: Exception) {
                                joinStatus.value =
                                    TimerQuizIntroActivity.JOINSTATUS.FAILED_UNKNOWN
                            }

                        }
                        is Result.Loading -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a one-element array holding action "join", the message, os "android" and, when
     * positive, backgroundTime as text (1500 gives "1500"). It is sent only when the user is
     * logged in, the array was built and cidHash is set; exceptions are only logged.
     */
    fun sendReport(message: String) {
        try {
            val gameReport: GameReport = GameReport()
            gameReport.action = "join"
            gameReport.mesage = message
            gameReport.os = "android"
            if (backgroundTime > 0L) {
                gameReport.background = "" + backgroundTime
            }
            val reportArray = generateReportArray(gameReport)
            if (isLoggedIn && reportArray != null) {
                viewModelScope.launch {
                    cidHash?.let {
                        repository.callGameReport(it, reportArray.toString())
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    /**
     * Records the current contest as limit-reached, replacing any earlier one, and blocks until
     * the write completes.
     */
    fun saveLimitReachedGame() {
        if (!cidHash.isNullOrEmpty()) {
            cidHash?.let { runBlocking { userPreferences.storeString(Constants.GAME_LIMIT_REACHED, it) } }
        }
    }

    /**
     * Serialises with Gson, then reparses the JSON into a JSONObject and wraps it in an array;
     * returns null if reparsing throws.
     */
    fun generateReportArray(gameReport: GameReport): JSONArray? {
        val gson: Gson = Gson()
        val json = gson.toJson(gameReport);
        try {
            val jsonObject = JSONObject(json)
            val JArray = JSONArray().put(jsonObject)
            return JArray;
        } catch (e: JSONException) {
            e.printStackTrace()
            return null;
        }
    }
}
