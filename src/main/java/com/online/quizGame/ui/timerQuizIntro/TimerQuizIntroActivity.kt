/*
 * Runs the pre-game screen of a timed quiz: it shows contest details, handles login, registration
 * and joining, and counts down into gameplay. onCreate reads the cid extra, sets up views,
 * animations, audio and video, then registers LiveData observers and click listeners, and every
 * onResume syncs login state and asks the view model to send game requests. Game-info and poll
 * responses choose between an upcoming-schedule text with background polling and the countdown
 * started by showTimer. CountDownAnimation callbacks then drive the digits, the video, the
 * final-seconds animation and, at the end, the move to TimedQuizGameActivity once a join has
 * stored a random hash. Login state is written to the view model, gameModuleDependencies and
 * GameVariables together, and isTimerRunning pauses polling and request resends while a countdown
 * runs.
 */
package com.online.quizGame.ui.timerQuizIntro

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.media.MediaPlayer
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewAnimationUtils
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.brightcove.player.view.BaseVideoView
import com.online.commons.brightcove.BrightCoveActivity
import com.online.commons.data.network.Result
import com.online.commons.login.OnSSOActionListener
import com.online.commons.login.SSOUtil
import com.online.commons.models.User
import com.online.commons.utils.Logger
import com.online.commons.utils.htmlText
import com.online.commons.utils.visible
import com.online.quizGame.Constants
import com.online.quizGame.R
import com.online.quizGame.data.model.GameInitialResponse
import com.online.quizGame.data.model.LiveDetails
import com.online.quizGame.data.model.info.GameInitialResponseWithoutLogin
import com.online.quizGame.data.model.user.ContestUser
import com.online.quizGame.databinding.ActivityTimerQuizIntroBinding
import com.online.quizGame.di.FcmAnnotation
import com.online.quizGame.di.GameAnnotation
import com.online.quizGame.di.GameModuleDependencies
import com.online.quizGame.ui.dashboard.ContestDashBoardActivity
import com.online.quizGame.ui.gameRules.GameRulesDialogFragment
import com.online.quizGame.ui.registeration.CompleteGameRegistrationActivity
import com.online.quizGame.ui.registeration.CompleteGameRegistrationActivityNew
import com.online.quizGame.ui.timedQuizGame.TimedQuizGameActivity
import com.online.quizGame.utils.GameVariables
import com.online.quizGame.utils.GlideUtils
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * Hilt-injected activity built on the generated Hilt_ base class. It acts as the CountDownListener
 * of the CountDownAnimation it creates in startAnimation, so every countdown callback below is
 * driven by that one object.
 */
@AndroidEntryPoint
class TimerQuizIntroActivity : Hilt_TimerQuizIntroActivity(),
    CountDownAnimation.CountDownListener {
    /**
     * Assigned in onCreate before any observer or listener is registered, and every view update
     * below goes through it.
     */
    lateinit var binding: ActivityTimerQuizIntroBinding
    private val viewModel: TimedQuizIntroViewModel by viewModels()
    /**
     * Registered as a field initializer because an activity result launcher must be registered
     * before the activity reaches STARTED. Both registration screens report back here. On
     * RESULT_OK the user details are refetched and an explicit skip=true extra marks registration
     * skipped. Any other result code also marks it skipped, so showRegistration will not relaunch
     * the non-student screen afterwards.
     */
    var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val resultintent = result.data
                // Refetching before the skip check re-runs the userInfo observer with data that
                // may now include the completed registration.
                viewModel.getUserDetails()
                if (resultintent != null) {
                    if (resultintent.hasExtra("skip")) {
                        if (resultintent.getBooleanExtra("skip", false)) {
                            viewModel.isSkiped = true
                        }
                    }
                }
            } else {
                //when fails
                viewModel.isSkiped = true
            }
        }
    /**
     * Device identifier read once in initSetup and sent with every join request.
     */
    private var androidId: String? = null
    var alphaAnimation: Animation? = null
    /**
     * Created only once, in startAnimation, so later showTimer calls from polls or game info do
     * not restart a running countdown. It is cancelled on join errors, on a late countdown end and
     * in onDestroy.
     */
    private var countDownAnimation: CountDownAnimation? = null
    private var isEditMode = false
    private var helpBrightCoveVideoId: String? = null
    private var helpBrightcoveAccountId: String? = null
    var mp: MediaPlayer? = null
    var mAnimation: Animation? = null
    var anim: Animator? = null
    /**
     * Once true, createCircularReveal does nothing, even though each secondary tick calls it
     * again.
     */
    private var isRevealed: Boolean = false
    private var isBrightCoveStarted: Boolean = false
    var dlg: BrightcoveDialog? = null
    /**
     * Set true by any tick or fade-out callback and false only in onCountDownEnd. While it is
     * true, PollTask skips its poll and manageGameRequest does not resend game requests.
     */
    var isTimerRunning = false
    /**
     * Becomes true when the countdown starts. From then on showRegistration no longer opens the
     * non-student registration screen.
     */
    private var isAnimationStarted = false

    /**
     * Stops showUpcomingTime from starting a second 30-second poller each time game info is
     * re-delivered.
     */
    private var isPolling = false
    /**
     * Single-thread scheduler that runs PollTask. showTimer shuts down the instance it holds at
     * that moment, and onDestroy shuts down the last one.
     */
    var exec: ScheduledThreadPoolExecutor? = null
    private var mResponse: GameInitialResponse? = null
    private var isJoinDoubleTapCheck: Boolean = false
    /**
     * Time of the last accepted join tap, used for the 500 ms debounce in callJoinRequest.
     */
    var lastClickTime: Long = 0
    private var isGameFcmRegistered = false

    /**
     * Shared holder of login flag, user, id token, cid hash, random hash and game details. Fields
     * here are written in step with GameVariables so other screens see the same state.
     */
    @GameAnnotation
    @Inject
    lateinit var gameModuleDependencies: GameModuleDependencies

    /**
     * Injected push token, handed to callGameFcmRegister from getIntentData.
     */
    @FcmAnnotation
    @Inject
    lateinit var fcmToken: String

    /**
     * Used only by showLoginAlert to start the SSO login flow.
     */
    @Inject
    lateinit var ssoUtil: SSOUtil

    /**
     * Steps run in order: the secure flag before content, the cid from the intent before setup,
     * and views and animations before observers, so joinStatus is already INIT when its observer
     * attaches.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays for the
        // whole screen.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        binding = ActivityTimerQuizIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getIntentData()
        initSetup()
        setupObservers()
        handleClickListeners()
        Logger.d(Constants.LOG + "gamemoduledependencies hashcode in intro:" + gameModuleDependencies.hashCode())
    }

    /**
     * Runs on every return to the screen, including back from login, registration or the help
     * video, so views and game data are re-synced each time.
     */
    override fun onResume() {
        super.onResume()
        manageGameRequest()
    }

    /**
     * Pause time kept in the view model; manageGameRequest turns it into backgroundTime on the
     * next resume.
     */
    override fun onPause() {
        super.onPause()
        viewModel.onpauseTime = System.currentTimeMillis()
    }

    /**
     * Copies the login flag from gameModuleDependencies, restarts inline video if stopped, and
     * shows either the logged-in name with the join button or the login button. It resends game
     * requests unless a countdown is running. Example: paused at 1,000,000 ms and resumed at
     * 1,045,000 ms gives backgroundTime 45,000. onpauseTime stays above zero after the first
     * pause, so each later resume recomputes it.
     */
    private fun manageGameRequest() {
        viewModel.isLoggedIn=gameModuleDependencies.isUserLoggedIn
        Logger.d(Constants.LOG + "viewmodel loggedin status ${viewModel.isLoggedIn}")
        Logger.d(Constants.LOG + "id token getting ${gameModuleDependencies.id_token}")
        Logger.d(Constants.LOG + "is logged in ${gameModuleDependencies.isUserLoggedIn}")
        // Resets only the activity's own flag; ShowVideoAdsView reads
        // viewModel.isBrightCoveStarted instead.
        isBrightCoveStarted = false
        if (!binding.bvvVideo.isPlaying)
            binding.bvvVideo.start()
        if (viewModel.isLoggedIn) {
            binding.loginNow.visibility = View.GONE
            // The join button only makes sense when logged in, so its visibility is recomputed
            // from the current join status here.
            showJoinVisibility(viewModel.joinStatus.value)
            val user = gameModuleDependencies.user
            user.let { User ->
                GameVariables.user = user
                GameVariables.isLoggedIn=true
                binding.tvLoggedInUser.htmlText("You are logged in as <b>" + user?.name + "</b>")
            }
        } else {
            GameVariables.isLoggedIn=false
            binding.loginNow.visibility = View.VISIBLE
            binding.tvLoggedInUser.text = "You are not logged in"
        }

        // Skipping while the countdown runs keeps a resume mid-countdown from refetching game info
        // and re-entering the timer logic.
        if (!isTimerRunning) viewModel.sendGameRequests()
        if (viewModel.onpauseTime > 0) viewModel.backgroundTime = System.currentTimeMillis() - viewModel.onpauseTime
    }

    /**
     * With no cid extra, viewModel.cid keeps its current value; an extra holding null becomes the
     * empty string. The login check reads whatever the view model already holds, since
     * manageGameRequest assigns isLoggedIn only on resume.
     */
    private fun getIntentData() {
        if (intent.hasExtra(EXTRA_CID)) {
            viewModel.cid = intent.getStringExtra(EXTRA_CID) ?: ""
        }
        if (viewModel.isLoggedIn && !isGameFcmRegistered) {
            viewModel.callGameFcmRegister(fcmToken)
        }
    }

    /**
     * One-time setup. joinStatus starts at INIT, which hides the join button until a timer or a
     * failure changes it. setAnimation must run before any secondary tick because those ticks
     * start mAnimation. The networkError observer swaps the error layout and the scroll view.
     */
    private fun initSetup() {
        //underline the textviews
        binding.howtoPlayTimer.paintFlags = binding.howtoPlayTimer.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.prizeInfoText.paintFlags = binding.prizeInfoText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.btnGameRules.paintFlags = binding.btnGameRules.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        countDownAnimation = null
        viewModel.joinStatus.value = JOINSTATUS.INIT
        setAnimation()
        startAudio()
        val bvvVideo = binding.bvvVideo
        initBrightCoveVideo(bvvVideo)
        viewModel.networkError.observe(this) {
            binding.errorRelative.visible(it)
            binding.nestedScrlView.visible(!it)
        }
    }

    /**
     * Every enum value is listed: ONGOING and FAILED_UNKNOWN show the join button, and the other
     * five hide it. Only a null status reaches the else branch, which leaves visibility unchanged.
     */
    private fun showJoinVisibility(joinstatus: JOINSTATUS?) {
        when (joinstatus) {
            JOINSTATUS.FAILED_UNKNOWN, JOINSTATUS.ONGOING -> binding.joinGame.visibility = View.VISIBLE
            JOINSTATUS.INIT, JOINSTATUS.SUCCESS, JOINSTATUS.DECLINED, JOINSTATUS.LIMITREACHED, JOINSTATUS.FAILED -> binding.joinGame.visibility = View.GONE
            else -> {}
        }
    }

    /**
     * Called once from onCreate. All observers are bound to this activity's lifecycle, so they
     * stop on destroy.
     */
    private fun setupObservers() {
        handleGameInfo()
        handleregInfo()
        handleGameInitialPollResp()
        handleJoinInfo()
    }

    private fun handleJoinInfo() {
        handleJoinVisibility()
        handleJoinSuccess()
        handleJoinError()
    }

    /**
     * Keeps the join button in step with every joinStatus change, from whichever path sets it.
     */
    private fun handleJoinVisibility() {
        viewModel.joinStatus.observe(this@TimerQuizIntroActivity, Observer { joinstatus ->
            showJoinVisibility(joinstatus)
        })
    }

    /**
     * Maps a join error code to status, UI and report text. 409 marks FAILED, cancels the
     * countdown, saves the cid hash and shows a non-cancelable dialog whose Ok finishes the
     * activity. 429 also saves the limit-reached game, which onCountDownShowAlert later compares
     * against. 410 hides the timer and shows the late message. Any other code gives FAILED after
     * the countdown has ended. Before that it gives FAILED_UNKNOWN, which keeps the join button
     * visible for a retry. Each branch sets error exactly once before sendReport.
     */
    private fun handleJoinError() {
        viewModel.joinErrorInfo.observe(this@TimerQuizIntroActivity, Observer {
            var error = ""
            when (it) {
                409 -> {
                    viewModel.joinStatus.value = JOINSTATUS.FAILED
                    showGameJoinedAlert("Already joined", "You have joined the game on another device.", "Ok", false)
                    countDownAnimation?.cancel()
                    viewModel.saveCidHash()
                    error = "409 Already joined"
                }
                429 -> {
                    viewModel.joinStatus.value = JOINSTATUS.FAILED
                    showGameJoinedAlert("Limit Reached", "Sorry you are late for the game. Limit Reached.", "Ok", false)
                    viewModel.saveLimitReachedGame()
                    countDownAnimation?.cancel()
                    error = "429 Limit Reached"
                }
                410 -> {
                    viewModel.joinStatus.value = JOINSTATUS.FAILED
                    binding.clTimer.visibility = View.GONE
                    countDownAnimation?.cancel()
                    binding.tvGamesStartsIn.visibility = View.VISIBLE
                    binding.tvGamesStartsIn.text = "Sorry you are late for the game."
                    error = "410  late for the game."
                }
                else -> {
                    if (viewModel.isTimerEnded) {
                        viewModel.joinStatus.value = JOINSTATUS.FAILED
                        binding.tvGamesStartsIn.visibility = View.VISIBLE
                        binding.tvGamesStartsIn.text = "This game has ended"
                    } else {
                        viewModel.joinStatus.value = JOINSTATUS.FAILED_UNKNOWN
                        Toast.makeText(this@TimerQuizIntroActivity, "Problem while joining the game", Toast.LENGTH_SHORT)
                                .show()
                    }
                    // Code 1000 is reported with the text "Network response null"; every other
                    // unlisted code is reported as its number.
                    error = if (it == 1000) "Network response null" else it.toString()
                }
            }
            viewModel.sendReport(error)
        })
    }

    /**
     * A null join result is ignored. A success stores the random hash in the view model,
     * gameModuleDependencies and GameVariables, then hides the join button via hideJoinRequest. If
     * the countdown has already ended, it goes straight to gameplay; otherwise onCountDownEnd does
     * so once it finds the hash.
     */
    private fun handleJoinSuccess() {
        viewModel.joinInfo.observe(this@TimerQuizIntroActivity, Observer {
            when (it) {
                null -> {
                   return@Observer
                }
                else -> {
                    Toast.makeText(this@TimerQuizIntroActivity, "Successfully joined the game", Toast.LENGTH_SHORT).show()
                    viewModel.joinStatus.value = JOINSTATUS.SUCCESS
                    hideJoinRequest()
                    viewModel.storeRandomHash(it.randomHash)
                    gameModuleDependencies.randomHash = it.randomHash
                    GameVariables.randomHash = it.randomHash
                    if (viewModel.isTimerEnded){
                        navigateToGamePlay()
                    }
                }
            }
        })
    }

    /**
     * Passes the current cid hash and finishes this screen, so Back from gameplay does not return
     * to the intro.
     */
    private fun navigateToGamePlay() {
        Logger.d(Constants.LOG + "in navigateToGamePlay" + viewModel.cidHash)
        val intent = Intent(this@TimerQuizIntroActivity, TimedQuizGameActivity::class.java)
        intent.putExtra(Constants.CID_HASH, viewModel.cidHash)
        startActivity(intent)
        finish()
    }

    /**
     * Handles each poll response. A changed cid hash first invalidates the old one, then is stored
     * in three places. startGame=true forces a 2-second countdown whether or not showTimer is set.
     * Otherwise a countdown starts only when showTimer is true and timeElapsed is non-null, using
     * timeElapsed as seconds (45 gives a 45,000 ms countdown). Because the countdown object is
     * created once, later polls cannot change a countdown already running.
     */
    private fun handleGameInitialPollResp() {
        viewModel.pollInfo.observe(this, Observer {
            if (it != null) {
                if (viewModel.cidHash != it.cidHash) {
                    viewModel.inValidateCidHash()
                    viewModel.cidHash = it.cidHash
                    gameModuleDependencies.cid_hash = it.cidHash
                    GameVariables.cid_hash = it.cidHash
                }

                if (it.startGame == true) {
                    viewModel.timeDelay = 2
                    if (it.showTimer) {
                    } else {
                        Logger.g("inside showtimer new")
                    }
                    showTimer()
                } else {
                    if (it.showTimer) {
                        if (it.timeElapsed != null) {
                            viewModel.timeDelay = it.timeElapsed
                            showTimer()
                        }
                    }
                }
            }
        })
    }

    /**
     * The join button requires student status for student contests. Otherwise it resets isRegShown
     * so the student registration screen opens even if shown before. The dashboard button asks for
     * login first when logged out. Share sends a plain-text ACTION_SEND intent, and the rules
     * dialog is non-cancelable. handleUserInfo is registered from here as well.
     */
    private fun handleClickListeners() {
        binding.loginNow.setOnClickListener {
            showLoginAlert("")
        }
        binding.joinGame.setOnClickListener {
            if (viewModel.studentContest) {
                if (viewModel.userInfo.value?.student == true) {
                    callJoinRequest()
                } else {
                    viewModel.isRegShown = false
                    showStudentRegistration()
                }
            } else {
                callJoinRequest()
            }
        }
        binding.howtoPlayTimer.setOnClickListener {
            showBrightCoveHelpVideo()
        }
        binding.btnDashBoard.setOnClickListener {
            if (GameVariables.isLoggedIn) {
                goToContestDashBoard()
            } else {
                showLoginAlert("gameDlgIntro")
            }
        }
        binding.ivShare.setOnClickListener {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_SUBJECT, "Participate and Win Prizes")
            intent.putExtra(Intent.EXTRA_TEXT,
                    """
                        Grab instant prizes everyday with ${viewModel.gameInfo.value?.title}
                        
                        Download the Example News app to participate in the daily contest.
                         https://play.google.com/store/apps/details?id=com.example.news&hl=en
                """.trimIndent()
            )
            intent.type = "text/plain"
            startActivity(intent)
        }
        binding.btnGameRules.setOnClickListener {
            // Missing rules or help text is passed as an empty string rather than null.
            val contestRules = viewModel.gameInfo.value?.contestRules ?: ""
            val contestHelp = viewModel.gameInfo.value?.contestHelp ?: ""
            val alert: GameRulesDialogFragment = GameRulesDialogFragment.getInstance(contestRules, contestHelp)
            alert.isCancelable = false
            alert.show(supportFragmentManager, "alert")

        }
        binding.ivAddToCalander.setOnClickListener {
            if (viewModel.gameInfo.value != null) {
                // Missing times become empty strings, which fail to parse inside addToCalander;
                // the exception is caught there and no calendar screen opens.
                val startTime: String? = viewModel.gameInfo.value?.liveDetails?.startTime ?: ""
                val endTime: String? = viewModel.gameInfo.value?.liveDetails?.endTime ?: ""
                val description = viewModel.gameInfo.value?.descriptions ?: ""
                val eventName = viewModel.gameInfo.value?.title ?: ""
                addToCalander(description, eventName, startTime.toString(), endTime.toString())
            }
        }
        binding.prizeInfoText.setOnClickListener {
            showPrizeInfo()
        }
        handleUserInfo()
    }

    /**
     * For each game-info emission, handleGameInfoCoroutine runs to completion via runBlocking
     * before any view is updated. "Start game" sets a 2-second countdown, but only a user who
     * already holds a random hash gets the timer plus 10-second polling; others see the
     * already-started text. Any other schedule with showTimer true is parsed as seconds ("120"
     * gives 120 s), and a non-numeric value falls back to the upcoming text. The calendar icon
     * appears only when both start and end times are non-empty.
     */
    private fun handleGameInfo() {
        viewModel.gameInfo.observe(this@TimerQuizIntroActivity, Observer {
            runBlocking {
                handleGameInfoCoroutine(this@TimerQuizIntroActivity,it)
            }
            Logger.e("gamedetails gettig after setting"+ gameModuleDependencies.gameDetails)
            Logger.e("gameModuleDependencies gettig after setting, hashCode"+ gameModuleDependencies.hashCode())
            binding.title.htmlText(it?.title)
            if (it!=null && it.liveDetails != null) {
                binding.tvGamesStartsIn.htmlText(it.liveDetails.description)
                helpBrightCoveVideoId = it.liveDetails.help?.video
                helpBrightcoveAccountId =it.liveDetails.help?.account
                viewModel.cidHash = it.liveDetails.cid_hash
                gameModuleDependencies.cid_hash = it.liveDetails.cid_hash
                if (it.liveDetails.schedule == "Start game") {
                    viewModel.timeDelay = 2
                    if (viewModel.hasRandomHash()) {
                        showTimer()
                        // showTimer has just shut down the existing executor, so this creates a
                        // fresh poller at a 10-second period.
                        startPolling(10)
                    }else{
                        Logger.g("don't have any random hash")
                        binding.tvGamesStartsIn.text="The game has already started!"
                        binding.tvGamesStartsIn.visibility = View.VISIBLE
                    }

                } else {
                    if (it.liveDetails.showTimer == true) {
                        try {
                            viewModel.timeDelay = Integer.parseInt(it.liveDetails.schedule)
                            showTimer()
                        } catch (e: NumberFormatException) {
                            showUpcomingTime(it.liveDetails)
                        }
                    } else {
                        showUpcomingTime(it.liveDetails)
                    }
                }
                if (!it.liveDetails.startTime.isNullOrEmpty()) {
                    binding.ivAddToCalander.visible(!it.liveDetails.endTime.isNullOrEmpty())
                } else {
                    binding.ivAddToCalander.visible(false)
                }

                bindUi(it)
            }
        })
    }

    /**
     * A logged-in user whose countdown has ended sees either the late message, when there is no
     * cid hash, or a join-now prompt. A logged-out result clears login state in all three holders.
     * Student contests open student registration for non-students; isRegShown guards it from
     * repeating. Other contests open registration for new users only after
     * isContestGameReqCompleted.
     */
    private fun handleUserInfo() {
        viewModel.userInfo.observe(this@TimerQuizIntroActivity,  {
            if (it.login!!) {
                if (viewModel.isTimerEnded) {
                    // isEmpty on a null hash gives null, which is not true, so a null hash takes
                    // the join-now branch.
                    if (viewModel.cidHash?.isEmpty() == true) {
                        binding.joinGame.visibility = View.INVISIBLE
                        binding.tvGamesStartsIn.text = "Sorry you are late for the game."
                    } else {
                        countDownAnimation?.cancel()
                        binding.tvGamesStartsIn.text = "The game has already started. Join now"
                    }
                    binding.clTimer.visibility = View.GONE
                    binding.tvGamesStartsIn.visibility = View.VISIBLE
                }
            } else {
                gameModuleDependencies.user = null
                gameModuleDependencies.isUserLoggedIn = false
                GameVariables.isLoggedIn = false
                viewModel.isLoggedIn = false
                binding.loginNow.visibility = View.VISIBLE
            }
            showJoinVisibility(viewModel.joinStatus.value)
            if (viewModel.studentContest) {
                if (it.isNew == true) {
                    viewModel.isNewUser = true
                }
                if (it.student!=true){
                    showStudentRegistration()
                }
            } else {
                if (it.isNew == true) {
                    viewModel.isNewUser = true
                    if (viewModel.isContestGameReqCompleted)
                        showRegistration()
                }
            }

        })
    }

    /**
     * Debounce: a tap under 500 ms after the last accepted tap is ignored. Accepted at 10,000 ms,
     * a tap at 10,300 is dropped and one at 10,600 goes through. A null or empty cid hash only
     * logs, yet still counts as an accepted tap.
     */
    private fun callJoinRequest() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime < 500) {
        } else {
            if (viewModel.cidHash?.isNotEmpty() == true) {
                viewModel.isJoinDoubleTapCheck = true
                showJoinProgress()
                showJoinVisibility(viewModel.joinStatus.value)
                viewModel.callJoinRequest(androidId)
            } else {
                Logger.e("Cid hash Empty")
            }
            lastClickTime = currentTime
        }
    }

    /**
     * The transparent background keeps the progress overlay from hiding the screen while the view
     * model shows progress.
     */
    private fun showJoinProgress() {
        binding.progressBarRelative.setBackgroundColor(Color.TRANSPARENT)
        viewModel.showProgress = true
    }

    /**
     * ONGOING makes the join button visible. The hash invalidation and join-criteria check finish
     * before any view changes. No countdown starts once the timer has ended. Only the executor
     * held at this moment is shut down, which stops its polling.
     */
    private fun showTimer() {
        Logger.g("inside showTimer")
        viewModel.joinStatus.value = JOINSTATUS.ONGOING
        runBlocking {
            viewModel.inValidateCidHash()
            viewModel.CheckJoinCriterias(this@TimerQuizIntroActivity)
        }
        binding.tvGamesStartsIn.visibility = View.GONE
        viewModel.showError = true
        if (!viewModel.isTimerEnded)
            startAnimation()
        if (exec != null) {
            if (!exec?.isShutdown!!) {
                exec?.shutdown()
            }
        }
    }

    /**
     * The countdown length is timeDelay seconds with a 1-second interval, so timeDelay 45 gives
     * 45,000 ms; timeDelay must be set before this runs. The 600 ms fade built here hides the
     * linear layout when it ends and then starts the circular reveal.
     */
    private fun startAnimation() {
        Logger.d("inside startAnimation")
        binding.clTimer.visibility = View.VISIBLE
        if (countDownAnimation == null) {
            countDownAnimation = CountDownAnimation(viewModel.timeDelay!! * 1000L, 1000)
            countDownAnimation!!.setCountDownListener(this)
            countDownAnimation!!.start()
            isAnimationStarted = true
        }
        //circular reveal alpha animation
        alphaAnimation = AlphaAnimation(1.0f, 0.0f)
        alphaAnimation?.duration = 600
        alphaAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                binding.linear.setVisibility(View.INVISIBLE)
                createCircularReveal()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * The reveal is centred on the dummy view and grows from half its width to 1.1 times its
     * larger side; a 400 x 300 view ends at radius 440. The animator is created in a posted block
     * so it starts after the now-visible view is laid out. The flag is set right away, so repeated
     * calls before the animation starts do nothing.
     */
    private fun createCircularReveal() {
        if (!isRevealed) {
            binding.dummy.setVisibility(View.VISIBLE)
            val cx: Int = binding.dummy.measuredWidth / 2
            val cy: Int = binding.dummy.measuredHeight / 2
            val initialRadius: Int = binding.dummy.width / 2
            val finalRadius = (Math.max(binding.dummy.width, binding.dummy.height) * 1.1).toFloat()
            binding.dummy.post {
                anim = ViewAnimationUtils.createCircularReveal(binding.dummy, cx, cy, initialRadius.toFloat(), finalRadius)
                anim?.addListener(CircularRevealListener(this))
                anim?.setDuration(400)
                anim?.start()
            }
            isRevealed = true
        }
    }

    /**
     * New users are offered registration first. The schedule text replaces the timer, and polling
     * every 30 s starts only for a game today that is not already being polled.
     */
    private fun showUpcomingTime(ld: LiveDetails) {
        if (viewModel.isNewUser) {
            showRegistration()
        }
        viewModel.showError = false
        binding.tvGamesStartsIn.text = """${ld.schedule}"""
        binding.textViewLets.visibility = View.GONE
        binding.clTimer.visibility = View.GONE
        if (ld.gameToday == true) {
            if (!isPolling)
                startPolling(30)
        }
    }

    /**
     * The sponsor slot is always visible, showing the loaded image or a placeholder. The coupon
     * image loads only when a URL is present.
     */
    private fun bindUi(gameResp: GameInitialResponseWithoutLogin) {
        binding.title.text = gameResp.title
        if (gameResp.liveDetails != null) {
            if (!gameResp.liveDetails.sponsor?.sponsorImage.isNullOrBlank()) {
                binding.ivQuizSponsor.visibility = View.VISIBLE
                GlideUtils.loadImagesWithGlide(binding.ivQuizSponsor, gameResp.liveDetails.sponsor?.sponsorImage!!)
            } else {
                binding.ivQuizSponsor.visibility = View.VISIBLE
                binding.ivQuizSponsor.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.noimage))
            }

            if (!gameResp.liveDetails.coupon?.image.isNullOrEmpty()) {
                GlideUtils.loadImagesWithGlideWithoutCorner(binding.GiftImageIntro, gameResp.liveDetails.coupon?.image!!)
            }
        }
    }

    /**
     * Handles the FCM registration result. Success records the registered status; error 402 shows
     * the blocked message and closes the screen. Other failures and Loading are ignored.
     */
    private fun handleregInfo() {
        viewModel.regInfo.observe(this@TimerQuizIntroActivity, Observer {
            if (it != null) {
                when (it) {
                    is Result.Success -> {
                        viewModel.saveFcmStatus(true)
                    }
                    is Result.Failure -> {
                        if (it.errorCode != null) {
                            if (it.errorCode == 402) {
                                Toast.makeText(this@TimerQuizIntroActivity, "User is Blocked. Please contact Administrator", Toast.LENGTH_SHORT).show()
                                finish()
                            }
                        }
                    }
                    is Result.Loading -> {

                    }
                }
            }
        })
    }

    /**
     * The positive button repeats the join button's checks: it asks a logged-out user to log in,
     * and for student contests non-students get the student registration screen. With
     * alreadyJoined it shows a toast and closes instead. Cancel only dismisses the dialog.
     */
    fun showGameAlert(title: String, message: String, positiveText: String, alreadyJoined: Boolean, isCancelable: Boolean) {
        val builder = AlertDialog.Builder(this,  R.style.MyAlertDialogTheme)
        builder.setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText) { dialog, id ->
                if (alreadyJoined) {
                    Toast.makeText(applicationContext, "Already joined", Toast.LENGTH_LONG).show()
                    finish()
                } else {
                    if (viewModel.isLoggedIn) {
                        if (viewModel.studentContest) {
                            if (viewModel.userInfo.value?.student == true) {
                                callJoinRequest()
                            } else {
                                viewModel.isRegShown = false
                                showStudentRegistration()
                            }
                        } else {
                            callJoinRequest()
                        }
                    } else {
                        showLoginAlert("gameDlgIntro")
                    }
                }
            }
            .setNegativeButton("Cancel") { dialog, id -> }
            .setCancelable(isCancelable)
        val diag = builder.show()
    }

    /**
     * The positive button always finishes the activity; callers pass isCancelable=false so
     * dismissal goes through it.
     */
    fun showGameJoinedAlert(title: String, message: String, positiveText: String, isCancelable: Boolean) {
        val builder = AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
        builder.setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText) { dialog, id ->
                finish()
            }
            .setCancelable(isCancelable)
        val diag = builder.show()
    }

    /**
     * On the SSO callback the token, user and login flag go to gameModuleDependencies,
     * GameVariables and the view model together. Then the login views are updated and user details
     * refetched, which re-runs the userInfo observer.
     */
    private fun showLoginAlert(functionName: String) {
        ssoUtil.callSSOLogin(this@TimerQuizIntroActivity, object :OnSSOActionListener{
            override fun onCallback(user: User?, isFreshLogin: Boolean) {
                gameModuleDependencies.id_token = user?.id_token
                gameModuleDependencies.isUserLoggedIn = true
                gameModuleDependencies.user = user
                GameVariables.isLoggedIn=true
                viewModel.isLoggedIn = true
                GameVariables.user = user
                binding.loginNow.visibility = View.GONE
                showJoinVisibility(viewModel.joinStatus.value)
                binding.tvLoggedInUser.htmlText("You are logged in as <b>" + user?.name + "</b>")
                viewModel.getUserDetails()
            }
        })
    }

    /**
     * Both times are parsed in "yyyy-MM-dd HH:mm:ss" using the device's default time zone and
     * passed to the calendar insert screen as epoch milliseconds. Any parse or launch failure is
     * caught and only printed, so nothing opens.
     */
    fun addToCalander(description: String, event_title: String, startDate: String, endDate: String) {
        try {
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val start = formatter.parse(startDate)
            val end = formatter.parse(endDate)
            val intent = Intent(Intent.ACTION_EDIT)
            intent.type = "vnd.android.cursor.item/event"
            intent.putExtra("title", event_title)
            intent.putExtra("beginTime", start.time)
            intent.putExtra("endTime", end.time)
            intent.putExtra("eventTimezone", TimeZone.getDefault().id)
            intent.putExtra("calendar_id", 1)
            intent.putExtra("calendar_id", 4002)
            intent.putExtra("description", description)
            intent.putExtra("hasAlarm", true)
            startActivityForResult(intent, RESULT_CALENDER_EVENT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Account and video ids are reread from the current game info each time. The help player opens
     * only when both are present, after inline playback is stopped.
     */
    private fun showBrightCoveHelpVideo() {
        helpBrightcoveAccountId=viewModel.gameInfo.value?.liveDetails?.help?.account
        helpBrightCoveVideoId=viewModel.gameInfo.value?.liveDetails?.help?.video
        Logger.d("showbrightcove video "+helpBrightCoveVideoId+",account "+ helpBrightcoveAccountId)
        if (helpBrightCoveVideoId != null && helpBrightcoveAccountId != null) {
            binding.bvvVideo.stopPlayback()
            val intent = Intent(this, BrightCoveActivity::class.java)
            intent.putExtra("brightCodeAccountId", helpBrightcoveAccountId)
            intent.putExtra("brightId", helpBrightCoveVideoId)
            intent.putExtra(BrightCoveActivity.FROM, "game")
            intent.putExtra("Genre", "VIDEOS")
            intent.putExtra("adEnabled", false)
            startActivity(intent)
        }
    }

    /**
     * isShown is false if any ancestor is hidden, so the card toggles on real visibility. The
     * scroll is posted so it runs after layout includes the card's new size.
     */
    private fun showPrizeInfo() {
        if (binding.cvPrizeInfo.isShown) {
            binding.cvPrizeInfo.visibility = View.GONE
        } else {
            binding.cvPrizeInfo.visibility = View.VISIBLE
        }
        binding.nestedScrlView.post { binding.nestedScrlView.fullScroll(View.FOCUS_DOWN) }
    }

    /**
     * Builds the final-seconds effect: scale from 2x to 0 about the centre while fading from
     * opaque to clear. AnimationSet(false) lets each child keep its own interpolator. A new set
     * has duration 0, so 1000 ms is applied, matching one countdown second. The listener shows the
     * number text only while the effect plays.
     */
    private fun setAnimation() {
        val scaleAnimation = ScaleAnimation(
            2f,
            0f,
            2f,
            0f,
            Animation.RELATIVE_TO_SELF,
            .5f,
            Animation.RELATIVE_TO_SELF,
            .5f
        )
        val alphaAnimation = AlphaAnimation(1f, 0f)
        val animSet = AnimationSet(false)
        animSet.addAnimation(scaleAnimation)
        animSet.addAnimation(alphaAnimation)
        mAnimation = animSet
        animSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding.finalanimText.setVisibility(View.VISIBLE)
            }

            override fun onAnimationEnd(animation: Animation) {
                binding.finalanimText.setVisibility(View.GONE)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        if (animSet.duration == 0L) {
            animSet.duration = 1000
        }
    }


    /**
     * Looping background track. It is started during final-second ticks, stopped in onCountDownEnd
     * and released in onDestroy. Any exception during setup is caught and printed.
     */
    private fun startAudio() {
        mp = MediaPlayer.create(this, R.raw.gamebg2)
        try {
            mp?.setOnPreparedListener(MediaPlayer.OnPreparedListener { })
            mp?.isLooping = true
            mp?.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * No playback controls are attached, and the black background shows while nothing is playing.
     */
    private fun initBrightCoveVideo(brightCoveVideoView: BaseVideoView) {
        brightCoveVideoView.setMediaController(null)
        brightCoveVideoView.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
    }

    /**
     * Acts only for a user holding a random hash. It hides the digits, sets the fade on the linear
     * layout for logged-in users, and swaps the video back to the sponsor image.
     */
    override fun onCountDownFadeOut(mSeconds: Long) {
        if (viewModel.hasRandomHash()) {
            binding.clTimer.visibility = View.GONE
            if (viewModel.isLoggedIn) {
                isTimerRunning = true
                binding.linear.animation = alphaAnimation
            }
            ShowVideoAdsView(false)
        }
    }

    override fun onCountDownPrimaryTick(mHour: Long, mMinutes: Long, mSeconds: Long) {
        Logger.d("inside onCountDownPrimaryTick")
        // While isTimerRunning is true, PollTask skips polls and onResume does not resend game
        // requests.
        isTimerRunning = true
        ShowVideoAdsView(true)
        // Shows the inline video before writing the digits; ShowVideoAdsView starts playback only
        // while the view model reports it has not started.
        setTimerTexts(mHour, mMinutes, mSeconds)
    }

    /**
     * Pads each unit below 10 with a leading zero, so 5 shows as "05" while 12 stays "12".
     */
    private fun setTimerTexts(mHour: Long, mMinutes: Long, mSeconds: Long) {
        Logger.d("inside setTimerTexts")
        if (mHour < 10) {
            binding.tvHour.setText("0$mHour")
        } else {
            binding.tvHour.setText("" + mHour)
        }
        if (mMinutes < 10) {
            binding.tvMinute.setText("0$mMinutes")
        } else {
            binding.tvMinute.setText("" + mMinutes)
        }
        if (mSeconds < 10) {
            binding.tvSeconds.setText("0$mSeconds")
        } else {
            binding.tvSeconds.setText("" + mSeconds)
        }
    }

    /**
     * Setting isRegShown first stops registration screens from opening over the prompt. The join
     * dialog appears only when the user has no random hash, a cid hash exists, and this game is
     * not the one saved as limit-reached.
     */
    override fun onCountDownShowAlert() {
        viewModel.isRegShown = true
        if (!viewModel.hasRandomHash()) {
            if (viewModel.cidHash?.isNotEmpty() == true && viewModel.getLimitReachedHash() != viewModel.cidHash)
                showGameAlert("Join", "Game is getting ready, Please join to play", "Join", false, true)
        }
    }

    /**
     * isTimerEnded lets a later join success navigate at once and changes how join errors and user
     * info are shown. A logged-in user with a random hash goes to gameplay; one without it sees
     * the join-now text. Clearing isTimerRunning lets polls and resume requests go out again.
     */
    override fun onCountDownEnd() {
        Logger.d(Constants.LOG + "onCountDownEnd")
        viewModel.isTimerEnded = true
        binding.finalanimText.setText("0")
        binding.finalanimText.setVisibility(View.GONE)
        Logger.d(Constants.LOG + "logged in status:" + viewModel.isLoggedIn + ", random hash:" + gameModuleDependencies.randomHash + ",viewModel.hasRandomHash():" + viewModel.hasRandomHash())
        if (GameVariables.isLoggedIn) {
            when {
                viewModel.hasRandomHash() -> {
                    Logger.d(Constants.LOG + "has random hash and moving to play")
                    navigateToGamePlay()
                }
                else -> {
                    countDownAnimation?.cancel()
                    binding.clTimer.visibility = View.GONE
                    binding.tvGamesStartsIn.text = "The game has already started. Join now"
                    binding.tvGamesStartsIn.visibility = View.VISIBLE
                }
            }
        } else {
            Toast.makeText(this, "To play this game, you must login first.", Toast.LENGTH_SHORT).show()
        }
        isTimerRunning = false
        mp?.stop()
    }

    /**
     * Logged-out users see only the digits. For logged-in users a countdown of 15 s or less shows
     * the final-seconds animation with the seconds value, or "You have not joined the game" when
     * no random hash is held. A longer countdown updates the digits and also plays the animation
     * once a hash is held. With timeDelay 10, every tick takes the short branch.
     */
    override fun onCountDownSecondaryTick(mHour: Long, mMinutes: Long, mSeconds: Long) {
        isTimerRunning = true
        if (viewModel.isLoggedIn) {
            if (viewModel.timeDelay!! <= 15) {
                if (viewModel.hasRandomHash()) {
                    binding.linear.setVisibility(View.INVISIBLE)
                    createCircularReveal()
                    binding.finalanimText.startAnimation(mAnimation)
                    binding.finalanimText.setVisibility(View.VISIBLE)
                    binding.finalanimText.setText("" + mSeconds)
                    ShowVideoAdsView(false)
                    mp?.let { if (!it.isPlaying) it.start() }
                } else {
                    binding.clTimer.visibility = View.GONE
                    binding.tvGamesStartsIn.visibility = View.VISIBLE
                    binding.tvGamesStartsIn.text = "You have not joined the game"
                }
            } else {
                setTimerTexts(mHour, mMinutes, mSeconds)
                if (viewModel.hasRandomHash()) {
                    binding.linear.setVisibility(View.INVISIBLE)
                    createCircularReveal()
                    binding.finalanimText.startAnimation(mAnimation)
                    binding.finalanimText.setVisibility(View.VISIBLE)
                    binding.finalanimText.setText("" + mSeconds)
                    mp?.let { if (!it.isPlaying) it.start() }
                    ShowVideoAdsView(false)
                }
            }
        } else {
            setTimerTexts(mHour, mMinutes, mSeconds)
        }
    }

    /**
     * Runs on the executor's thread each period and sends a poll only when no countdown is
     * running.
     */
    inner class PollTask : Runnable {
        override fun run() {
            if (!isTimerRunning) {
                Logger.d(Constants.LOG + " ", "MyTask")
                viewModel.sendPollingRequest()
            }
        }
    }

    /**
     * After a successful join, calendar and share become visible, and the join button hides
     * because the status is SUCCESS.
     */
    fun hideJoinRequest() {
        binding.ivAddToCalander.setVisibility(View.VISIBLE)
        binding.ivShare.setVisibility(View.VISIBLE)
        showJoinVisibility(viewModel.joinStatus.value)
    }

    /**
     * Sets login and join buttons from the login flag, and hides calendar and share until the join
     * status is SUCCESS.
     */
    fun showJoinRequest() {
        Logger.g("game_status" + viewModel.joinStatus.getValue())
        setLoginJoinVisibilityBasedOnLoggedInStatus()
        if (viewModel.joinStatus.value != JOINSTATUS.SUCCESS) {
            binding.ivAddToCalander.setVisibility(View.GONE)
            binding.ivShare.setVisibility(View.GONE)
        }
    }

    private fun setLoginJoinVisibilityBasedOnLoggedInStatus() {
        if (!viewModel.isLoggedIn) {
            binding.loginNow.setVisibility(View.VISIBLE)
            binding.joinGame.setVisibility(View.GONE)
        } else {
            binding.joinGame.setVisibility(View.VISIBLE)
            binding.loginNow.setVisibility(View.GONE)
        }
    }

    /**
     * Cancelling the countdown stops callbacks from reaching views of the destroyed screen. The
     * player is released and polling stops; any exception is caught and printed.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            countDownAnimation?.cancel()
            mp?.release()
            exec?.shutdown()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each call makes a new executor. The first poll runs after 5 s, then one every period
     * seconds, so period 30 polls at 5, 35 and 65 s. With a fixed-rate schedule, a run that throws
     * suppresses every later run.
     */
    private fun startPolling(period: Int) {
        Logger.d(Constants.LOG + " ", "start polling")
        isPolling = true
        exec = ScheduledThreadPoolExecutor(1)
        exec?.scheduleAtFixedRate(PollTask(), 5L, period.toLong(), TimeUnit.SECONDS)
    }

    /**
     * Showing plays the game-info video ids through the view model into the inline player and
     * hides the sponsor image, only while viewModel.isBrightCoveStarted is false. Hiding pauses
     * the player and brings the sponsor image back.
     */
    private fun ShowVideoAdsView(isShow: Boolean) {
        if (isShow) {
            if (viewModel.isBrightCoveStarted){

            }else{
                val brightcove = viewModel.gameInfo.value?.liveDetails?.brightcove
                if (brightcove!=null){
                    viewModel.playVideoWithId(brightcove.brightcoveVdoId
                    ,brightcove.brightcoveAccId
                    ,binding.bvvVideo)
                }
                binding.bvvVideo.visibility = View.VISIBLE
                binding.ivQuizSponsor.visibility = View.GONE
            }
        } else {
            binding.bvvVideo.pause()
            binding.bvvVideo.visibility = View.GONE
            binding.ivQuizSponsor.visibility = View.VISIBLE
        }
    }

    /**
     * Student contests always use the student screen. Otherwise registration opens only if not
     * already shown, not skipped, the countdown not started and the user not yet joined;
     * isRegShown is set before launching so it opens once.
     */
    private fun showRegistration() {
        if (viewModel.studentContest) {
            showStudentRegistration()
        } else {
            if (!viewModel.isRegShown && !viewModel.isSkiped) {
                if (!isAnimationStarted) {
                    if (viewModel.joinStatus.value != JOINSTATUS.SUCCESS) {
                        viewModel.isRegShown = true
                        val intent = Intent(this@TimerQuizIntroActivity, CompleteGameRegistrationActivity::class.java)
                        intent.putExtra("com.online.quizGame.ui.registeration.CompleteGameRegistrationActivity.fromIntro", true)
                        resultLauncher.launch(intent)
                    }
                }
            }
        }
    }

    /**
     * Opens at most once while isRegShown stays true and never after a successful join; callers
     * reset isRegShown to false when they need it to open again.
     */
    private fun showStudentRegistration() {
        if (!viewModel.isRegShown) {
            if (viewModel.joinStatus.value != JOINSTATUS.SUCCESS) {
                viewModel.isRegShown = true
                val intent = Intent(this@TimerQuizIntroActivity, CompleteGameRegistrationActivityNew::class.java)
                intent.putExtra("com.online.quizGame.ui.registeration.CompleteGameRegistrationActivity.fromIntro", true)
                intent.putExtra("com.online.quizGame.ui.registeration.CompleteGameRegistrationActivity.isStudentContest", true)
                resultLauncher.launch(intent)
            }
        }
    }

    /**
     * Null input does nothing. An empty name is filled from the SSO first and last names, skipping
     * nulls and joined with a space. The email is then set from the SSO user whatever it held, and
     * the phone from its mobile number.
     */
    private fun setSSODataToContestUser(it: ContestUser?) {
        if (it?.name.isNullOrEmpty()&&it!=null){
            it.name=listOfNotNull(gameModuleDependencies.user?.firstName, gameModuleDependencies.user?.lastName).joinToString(" ")
        }
        if (it?.email.isNullOrEmpty()&&it!=null){
            it.email=gameModuleDependencies.user?.email
        }
        it?.email=gameModuleDependencies.user?.email
        it?.phone=gameModuleDependencies.user?.mobileNumber
    }


    /**
     * Student contests let only users with student status into the dashboard and send others to
     * student registration.
     */
    private fun goToContestDashBoard() {
        if (viewModel.studentContest) {
            if (viewModel.userInfo.value?.student == true) {
                val intent = Intent(this@TimerQuizIntroActivity, ContestDashBoardActivity::class.java)
                startActivity(intent)
            } else {
                viewModel.isRegShown = false
                showStudentRegistration()
            }
        } else {
            val intent = Intent(this@TimerQuizIntroActivity, ContestDashBoardActivity::class.java)
            startActivity(intent)
        }

    }

    /**
     * Join lifecycle states. showJoinVisibility shows the join button only for ONGOING and
     * FAILED_UNKNOWN.
     */
    enum class JOINSTATUS {
        INIT,
        ONGOING,
        SUCCESS,
        DECLINED,
        LIMITREACHED,
        FAILED,
        FAILED_UNKNOWN,
    }

    /**
     * EXTRA_CID is the intent key read in getIntentData, and RESULT_CALENDER_EVENT is the request
     * code used when opening the calendar screen.
     */
    companion object {
        const val EXTRA_CID = "com.online.quizGame.ui.timerQuizIntro.TimerQuizIntroActivity.cid"
        private const val RESULT_CALENDER_EVENT = 3550
    }

}
