/*
 * Runs one timed quiz round on screen. When the view is created it asks the view model for the
 * first question, and LiveData observers pass each response to bindData, which shows the question,
 * its answers and a per-question countdown. When a countdown ends, sendAnswerRequest gives the
 * view model the answer, the tap timing and the tap timestamps. The next response either binds
 * another question or opens the result waiting screen. An error is retried once with the same
 * request, then mapped by code to an error panel; a looping sound plays while the fragment is
 * resumed.
 */
package com.online.quizGame.ui.timedQuizGame

import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.online.commons.utils.Logger
import com.online.commons.utils.htmlText
import com.online.quizGame.Constants
import com.online.quizGame.Constants.CID_HASH
import com.online.quizGame.Constants.FROM
import com.online.quizGame.Constants.GAME
import com.online.quizGame.Constants.IS_ALREADY_PLAYED
import com.online.quizGame.Constants.LOG
import com.online.quizGame.R
import com.online.quizGame.data.model.game.NextQuestionObject
import com.online.quizGame.data.model.game.Question
import com.online.quizGame.data.model.game.QuizObject
import com.online.quizGame.databinding.TimedQuizGameLayoutBinding
import com.online.quizGame.di.GameAnnotation
import com.online.quizGame.di.GameModuleDependencies
import com.online.quizGame.ui.dashboard.ContestDashBoardActivity
import com.online.quizGame.ui.gameWaiting.GameResultWaitingScreen
import com.online.quizGame.utils.GameVariables
import com.online.quizGame.utils.GlideUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONException
import android.content.Intent

/**
 * Acts as the answer adapter's click listener, but a tap only records timing. The answer that is
 * sent is read from the Question's answeredPosition when the countdown finishes.
 */
@AndroidEntryPoint
class TimedQuizGameFragment : Hilt_TimedQuizGameFragment(),
        TimedQuizAnswerAdapter.OnClickedListener {

    @GameAnnotation
    @Inject
    lateinit var gameModuleDependencies: GameModuleDependencies
    private lateinit var binding: TimedQuizGameLayoutBinding
    /**
     * True while the first-question request is the latest one sent. handleError uses it to choose
     * between reloading the first question and resending the last answer; sendAnswerRequest clears
     * it.
     */
    private var isInitialRequest = false
    private lateinit var layoutParams: LinearLayout.LayoutParams
    /**
     * Failures since the last successful response. handleError retries only while this is 0, and
     * both success handlers reset it to 0.
     */
    var errorCount = 0
    private val viewModel: TimedQuizViewModel by viewModels()
    /**
     * Total number of questions, taken from the first QuizObject. It stays 0 until
     * handleQuizSuccess runs and drives the "Question n of m" labels and the last-question check.
     */
    private var questionsCount: Int = 0
    private var hashKey: String? = null

    var correctAnswers: String? = null
    var totalPoints: String? = null
    var cidHash: String? = null
    /**
     * Wall-clock milliseconds, set when the view is created and again whenever a countdown
     * finishes. Every sendReport call receives it.
     */
    var initialLoad: Long = 0
    /**
     * One-based number of the question being answered. It is incremented just after each answer
     * request, so by the time a response or error arrives it already points past the answered
     * question.
     */
    private var questionNumber: Int = 1
    private var isWaitingForResponse: Boolean = false

    /**
     * These three hold the arguments of the last sendAnswerRequest, so that handleError can resend
     * exactly the same answer once.
     */
    var currentQuestionHash: String? = null
    var currentQuestionId: String? = null
    var currentAnswerOption = 0

    /**
     * Milliseconds between the latest onPause and the following onResume. Each new pause and
     * resume overwrites it, and it is only passed to sendReport.
     */
    var backgroundTime: Long = 0
    /**
     * Stays 0 until the first onPause, which keeps the first onResume from computing a background
     * time.
     */
    var onpauseTime: Long = 0

    var mp: MediaPlayer? = null
    private var isNewUser = false
    private var isFirstTime = true
    private var countDownTimer: CountDownTimer? = null

    //Used for calculating time taken for the particular question
    var startTime: Long = 0
    /**
     * Set from elapsedRealtime by every tap, so a later tap replaces an earlier one. If there was
     * no tap since startTime, onFinish sets it when the countdown ends.
     */
    var stopTime: Long = 0
    /**
     * Wall-clock start of the current countdown, sent with the answer. clickedTimes holds the
     * wall-clock millisecond time of each tap on the current question as a string, and is cleared
     * whenever a timed question is bound.
     */
    var startTimestamp: Long = 0
    var clickedTimes = ArrayList<String>()

    /**
     * Creates the looping sound player. If MediaPlayer.create returns null, mp stays null and
     * every later use is skipped through the safe calls. onResume also seeks the sound to 0 and
     * starts it.
     */
    private fun startAudio() {
        mp = MediaPlayer.create(activity, R.raw.tingting)
        try {
            mp?.setOnPreparedListener { mediaPlayer: MediaPlayer -> mediaPlayer.start() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mp?.isLooping = true
    }

    companion object {
        /**
         * Puts the contest hash into the arguments bundle so that onCreate can read it back,
         * including after the fragment is recreated.
         */
        fun newInstance(cidHash: String?): TimedQuizGameFragment {
            val args = Bundle()
            args.putString(CID_HASH, cidHash)

            val fragment = TimedQuizGameFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws if the fragment has no arguments. If the hash is missing,
        // cidHash is null and toString hands the view model the text "null".
        cidHash = requireArguments().getString(CID_HASH)
        viewModel.cidHash = cidHash.toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Observers are registered before the first request so they are in place when quizInfo or
        // errorInfo posts. isInitialRequest is set before sendInitialRequest so that a failure
        // reloads the first question.
        binding = TimedQuizGameLayoutBinding.inflate(inflater, container, false)

        initListener()
        initialLoad = System.currentTimeMillis()
        initViews()
        isInitialRequest = true
        viewModel.sendInitialRequest()
        return binding.root

    }

    /**
     * Shows the sponsor image from GameVariables.gameDetails, or the noimage drawable when the
     * image URL is null or empty. If gameDetails is null nothing changes, and any exception is
     * printed rather than thrown.
     */
    private fun initViews() {
        binding.quizLayout.answersListView.isNestedScrollingEnabled = false

        try {
            val gameDetails = GameVariables.gameDetails
            Logger.d(Constants.LOG + " gamedetails getting via variables," + gameDetails?.liveDetails?.sponsor?.sponsorInfo + " via dependencies, " + gameModuleDependencies.gameDetails?.liveDetails?.sponsor?.sponsorInfo)
            gameDetails?.let { details ->
                val sponsorImage = details.liveDetails?.sponsor?.sponsorImage
                Logger.d(Constants.LOG + " sponsor info:" + details.liveDetails?.sponsor?.sponsorInfo)
                if (sponsorImage.isNullOrEmpty()) {
                    binding.gameSponsorView.setImageDrawable(activity?.getDrawable(R.drawable.noimage))
                } else {
                    GlideUtils.loadImagesWithGlide(binding.gameSponsorView, sponsorImage)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initListener() {
        // Both buttons belong to the error panel: one opens the contest dashboard and the other
        // finishes the hosting activity.
        binding.btErrorWinnerList.setOnClickListener {
            //winners list screen
             gotoContestDashBoard()
        }

        binding.btErrorClose.setOnClickListener {
            requireActivity().finish()
        }

        // The observers are tied to the view lifecycle, so their callbacks stop once the
        // fragment's view is destroyed.
        viewModel.quizInfo.observe(viewLifecycleOwner) { quizObject ->
            Logger.g("quiz info observer")

            handleQuizSuccess(quizObject)
        }
        viewModel.nextInfo.observe(viewLifecycleOwner) { nextQuestionObject ->
            Logger.g("next info observer")

            handleNextQuestionObjectSuccess(nextQuestionObject)
        }

        viewModel.errorInfo.observe(viewLifecycleOwner) { errorCode ->
            Logger.g("handle error")

            handleError(errorCode)
        }
    }

     /**
      * Opens the contest dashboard with FROM set to GAME, then finishes the current activity so
      * that Back does not return to the quiz.
      */
     fun gotoContestDashBoard() {
        val intent = Intent(activity, ContestDashBoardActivity::class.java)
        intent.putExtra(FROM, GAME)
        startActivity(intent)
        requireActivity().finish()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The player is created here, before the first onResume, which then rewinds and starts it.
        startAudio()
    }

    override fun onStart() {
        super.onStart()
        isFirstTime = false
    }

    override fun onResume() {
        super.onResume()
        if (mp != null) {
            mp?.seekTo(0)
            mp?.start()
        }
        // Example: a pause at 10,000 ms and a resume at 13,500 ms give a backgroundTime of 3,500
        // ms.
        if (onpauseTime > 0) backgroundTime = System.currentTimeMillis() - onpauseTime
    }

    override fun onPause() {
        super.onPause()
        if (mp?.isPlaying == true) {
            mp?.pause()
        }
        onpauseTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()

        if (mp?.isPlaying == true) {
            mp?.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancelling the timer keeps onFinish from sending an answer after the fragment is
        // destroyed; the player is then released.
        countDownTimer?.cancel()
        if (mp != null) {
            mp?.release()

        }
    }

    /**
     * Hides the quiz view and progress bar, shows the error panel and fills it in for the given
     * type. An unrecognised type gets the same text as errorGeneral. The close button is shown for
     * every type, and the winners-list button only for errorLastComplete.
     */
    private fun quizErrorManage(type: String){
        binding.errorRelativeQuiz.visibility = View.VISIBLE
        binding.quizView.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
            val imageView = binding.errorImage

        when (type) {
            "Blocked" -> {
                binding.errorTitle.text = getString(R.string.blocked_text)
                binding.errorSubtitle.text = getString(R.string.contact_support)
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.errorgeneral
                    )
                )
                binding.errorCause.text = "Thank you for participating."
                binding.errorCauseSub.text =  "See you in the next game - on a stronger network!"

                binding.btErrorWinnerList.visibility = View.GONE
                binding.btErrorClose.visibility = View.VISIBLE
            }
            "errorGeneral" -> {
                binding.errorTitle.text = "You did your best!"
                binding.errorSubtitle.text = "Unfortunately, we lost connection with your device."
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.errorgeneral
                    )
                )
                binding.errorCause.text = "Thank you for participating."
                binding.errorCauseSub.text = "See you in the next game - on a stronger network!"

                binding.btErrorWinnerList.visibility = View.GONE
                binding.btErrorClose.visibility = View.VISIBLE
            }
            "lateGame" -> {
                binding.errorTitle.text = "Whoops!!"
                binding.errorSubtitle.text = "The game has already started!"
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.timesup
                    )
                )
                binding.errorCause.text = "Looks like you are late for the game."
                binding.errorCauseSub.text ="No worries! We'll see you next time."

                binding.btErrorWinnerList.visibility = View.GONE
                binding.btErrorClose.visibility = View.VISIBLE
            }
            "Conflict" -> {
                binding.errorTitle.text =
                    "You are already playing in another device"
                    // INVISIBLE hides the subtitle but keeps its space in the layout.
                    binding.errorSubtitle.visibility = View.INVISIBLE
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.errorgeneral
                    )
                )
                binding.errorCause.text = "Thank you for participating."
                binding.errorCauseSub.text = "See you in the next game - on a stronger network!"

                binding.btErrorWinnerList.visibility = View.GONE
                binding.btErrorClose.visibility = View.VISIBLE
            }
            "errorLastComplete" -> {
                binding.errorTitle.text = "Today's winners are declared!"
                binding.errorSubtitle.text =  "Thank you for participating."
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.errorwinnnerdeclared
                    )
                )

                binding.errorCause.text = "Visit the Contest Dashboard to view the winners.\n"
                // The second cause line is hidden here because the first line already tells the
                // player where to look.
                binding.errorCauseSub.visibility = View.INVISIBLE

                binding.btErrorWinnerList.visibility = View.VISIBLE
                binding.btErrorClose.visibility = View.VISIBLE
            }
            else -> {
                binding.errorTitle.text = "You did your best!"
                binding.errorSubtitle.text = "Unfortunately, we lost connection with your device."
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.errorgeneral
                    )
                )
                binding.errorCause.text = "Thank you for participating."
                binding.errorCauseSub.text = "See you in the next game - on a stronger network!"

                binding.btErrorWinnerList.visibility = View.GONE
                binding.btErrorClose.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Renders one question and starts its countdown. The adapter is built only when the question
     * is not null, and the timer only when duration is present and not "0"; otherwise the timer
     * layout is hidden and no answer is sent for this question from here. Any exception, such as a
     * non-numeric duration, is printed and no countdown starts.
     */
    private fun bindData(questionObject: Question?) {
        try {
            binding.quizLayout.questionTv.htmlText(questionObject?.question)

            val questionNo = binding.questionNoOutOf
            // The in-quiz label shows the current number, while questionNoOutOf and
            // questionNoloading show the next one. For example, questionNumber 3 with 10 questions
            // gives "Question 3 of 10" and "Question 4 of 10".
            binding.quizLayout.questionNo.text = "Question $questionNumber of $questionsCount"
            questionNo.text = "Question ${questionNumber + 1} of $questionsCount"
            binding.questionNoloading.text = (questionNumber + 1).toString() + ""

            val hint = questionObject?.hint
            if (!hint.isNullOrEmpty()) {
                binding.quizLayout.questionHint.visibility = View.VISIBLE
                binding.quizLayout.questionHint.htmlText("Hint: $hint")
            } else {
                binding.quizLayout.questionHint.visibility = View.GONE
            }

            val linearLayoutManager = LinearLayoutManager(context)

            var quizAdapter: TimedQuizAnswerAdapter? = null
            if (questionObject != null) {
                quizAdapter =
                    TimedQuizAnswerAdapter(questionObject, requireActivity(), this)
                binding.quizLayout.answersListView.apply {
                    layoutManager = linearLayoutManager
                    adapter = quizAdapter
                }
            }

            if (questionObject != null && questionObject.duration != null && questionObject.duration != "0") {
                binding.quizLayout.timerLayout.visibility = View.VISIBLE
                // Example: a duration of "15" gives (1 + 15) * 1000 = 16,000 ms, with a tick every
                // second.
                var timerDuration = (1 + (questionObject.duration?.toInt()
                    ?: 0)) * 1000//1 sec is added to the question duration
                // The unpadded duration is the denominator for the progress bar, so the extra
                // second is not counted in it.
                val maxQuestionDuration = questionObject.duration?.toFloat() ?: 0f

                startTime = SystemClock.elapsedRealtime()
                startTimestamp = System.currentTimeMillis()
                clickedTimes.clear()

                countDownTimer = object : CountDownTimer(timerDuration * 1L, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        val currentTime = System.currentTimeMillis()
                        // Seconds are truncated, so the first tick, at just under 16,000 ms, shows
                        // 15. Values below 10 get a leading zero, as in "07 Sec".
                        val seconds: Int = (millisUntilFinished / 1000).toInt()
                        var timerValue: String = seconds.toString() + ""
                        if (seconds < 10) {
                            timerValue = "0$seconds"
                        }
                        binding.quizLayout.timerText2.text = "$timerValue Sec"
                        val secondsReverse = seconds.toFloat()
                        // Example with a duration of 15: at 15 seconds left the progress is 0 and
                        // the bar shows 100. At 6 seconds left, (15 - 6) / 15 * 100 = 60, so the
                        // bar shows 40; the bar empties as time runs out.
                        val progress = ((maxQuestionDuration - secondsReverse) / maxQuestionDuration * 100)

                        val progressPercent = 100 - progress.toInt()
                        binding.gameProgress.progress = progressPercent

                    }

                    override fun onFinish() {
                        try {
                            initialLoad = System.currentTimeMillis()
                            // Keeps this question's last tap. stopTime is replaced only when it is
                            // older than startTime, meaning nobody tapped during this countdown,
                            // and the time taken then becomes the full countdown.
                            if (stopTime < startTime) stopTime = SystemClock.elapsedRealtime()
                            // Sends whatever answer the question object holds at the end of the
                            // countdown. questionNumber is incremented afterwards, so this call
                            // still sees the number of the question just answered.
                            sendAnswerRequest(
                                    questionObject.qid,
                                    questionObject.answeredPosition,
                                    questionObject.randomHash
                            )
                            questionNumber++
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }.start()
            } else {
                binding.quizLayout.timerLayout.visibility = View.GONE
            }
            Logger.d(LOG + "handle quiz success")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows a GameDialog whose final_question flag is true when questionNumber equals
     * questionsCount. When the dialog's listener fires, it sends -1 as the answer option and
     * advances questionNumber.
     */
    private fun showTimedOutAlert(questionObject: Question) {
        isWaitingForResponse = true
        val bundle = Bundle().apply {
            putBoolean(
                "final_question",
                questionsCount.minus(questionNumber) == 0
            )
        }
        val gameDialogFragment = GameDialog.newInstance(bundle)
        gameDialogFragment.setListener {
            try {
                sendAnswerRequest(questionObject.qid, -1, questionObject.randomHash)
                questionNumber++
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        val ft = requireActivity().supportFragmentManager
        gameDialogFragment.show(ft, "Game Dialog Fragment")
    }


    /**
     * Saves its arguments for a possible retry, hides the number banners on the last question,
     * shows the progress bar and hands the answer with its timing to the view model. Nothing is
     * sent when cidHash or questionHash is null.
     */
    @Throws(JSONException::class)
    private fun sendAnswerRequest(
            qId: String?,
            answerOption: Int,
            questionHash: String?
    ) {
        // Both values come from SystemClock.elapsedRealtime, so the difference is unaffected by
        // wall-clock changes. stopTime is set by onItemClicked, or at the timer's end without a tap.
        val totalTimeTaken = stopTime - startTime
        currentQuestionHash = questionHash
        currentQuestionId = qId
        currentAnswerOption = answerOption

        // Example: with 10 questions, the call made while questionNumber is 10 hides the banners.
        if (questionNumber >= questionsCount) {
            binding.questionNoLin.visibility = View.GONE
            binding.questionNoOutOf.visibility = View.GONE
        }
        // Cleared here so that any later error resends this answer instead of reloading the first
        // question.
        isInitialRequest = false
        showProgressBar()
        if (cidHash != null && questionHash != null) {
            viewModel.handleContestPlayedRequest(answerOption, qId.orEmpty(), totalTimeTaken, startTimestamp, cidHash!!, questionHash,clickedTimes)
        }
    }

    /**
     * Retries the last request once, then shows the error screen matching the error code.
     */
    private fun handleError(errorCode: Int) {
        isWaitingForResponse = false
        try {
            // The first failure after a success only resends: the initial request while
            // isInitialRequest is true, otherwise the stored last answer. A second failure in a
            // row shows a panel instead: 402 and 403 show Blocked, 409 shows Conflict, 410 depends
            // on progress, and any other code shows the general panel; the sound is then paused.
            if (errorCount < 1) {
                if (isInitialRequest) {
                    if (cidHash != null) {
                        viewModel.sendInitialRequest()
                    }
                }
                else {
                    try {
                        sendAnswerRequest(currentQuestionId, currentAnswerOption, currentQuestionHash)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            } else {
                when (errorCode) {
                    402 -> {
                        showErrorMessage(true)

                        viewModel.sendReport("402 Blocked user", backgroundTime, questionNumber, initialLoad)
                    }
                    403 -> {
                        showErrorMessage(true)
                        viewModel.sendReport("403 Blocked user", backgroundTime, questionNumber, initialLoad)
                    }
                    409 -> {
                        showErrorConflict()
                        viewModel.sendReport("409 playing in another device", backgroundTime, questionNumber, initialLoad)
                    }
                    410 -> {
                        showErrorGameStarted()
                    }
                    else -> {
                        showErrorMessage(false)
                        viewModel.sendReport("400", backgroundTime, questionNumber, initialLoad)
                    }
                }
                try {
                    val bundle = Bundle()
                    bundle.putString("cid_hash", cidHash)
                    bundle.putString("error_code", errorCode.toString() + "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                mp?.pause()
            }
        } catch (e: Exception) {
            // A failure while handling the error is reported, and the sound is paused without
            // showing any panel.
            if (mp != null) {
                mp?.pause()
            }
            viewModel.sendReport("Problem while loading questions", backgroundTime, questionNumber, initialLoad)
        }
        // Counted after the branch, so it is 1 when the retry's result arrives. A success resets
        // it, which allows one more retry later.
        errorCount++
    }

    private fun showErrorGameStarted() {
        if (activity != null) {
            // questionNumber above 1 means at least one answer was already sent, so a 410 then
            // shows the winners-declared panel. At 1, the player is treated as late for the game.
            if (questionNumber > 1) {
                quizErrorManage("errorLastComplete")
                viewModel.sendReport("410 error in Last question", backgroundTime, questionNumber, initialLoad)
            } else {
                quizErrorManage("lateGame")
                viewModel.sendReport("410 error in loading 1st question --late", backgroundTime, questionNumber, initialLoad)
            }
        }
    }

    /**
     * Shows the next question, or the result waiting page when there is none.
     */
    private fun handleNextQuestionObjectSuccess(mResponse: NextQuestionObject) {
        // Resetting the count allows a single retry again for the next request.
        errorCount = 0

        val status = mResponse.status
        correctAnswers = mResponse.correctAnswers
        totalPoints = mResponse.totalPoints

        val nextQuestion = mResponse.nextQuestion
        // A response is bound only if the status is SUCCESS and it has a question. Any other
        // response passes its randomHash on to the waiting screen, and the progress bar is hidden
        // in both cases.
        if (status == "SUCCESS" && nextQuestion != null) {
            bindData(nextQuestion)
        } else {
            val randomHash = mResponse.randomHash
            showConfirmationPageQuizWithPoints(false, correctAnswers, totalPoints, randomHash)
        }

        showDataAndHideProgressBar()
    }

    private fun handleQuizSuccess(mResponse: QuizObject) {
        Logger.g("handle quiz success")
        errorCount = 0
        val question = mResponse.question
        // questionsCount must be present and numeric, or !! and toInt throw. It is set before
        // bindData so that the first labels show the real total.
        questionsCount = mResponse.questionsCount?.toInt()!!
        bindData(question)
        hashKey = mResponse.hashKey
        showDataAndHideProgressBar()
    }

    private fun showConfirmationPage(isAlreadyPlayed: Boolean) {

        val bundle = Bundle().apply {
            putBoolean(IS_ALREADY_PLAYED, isAlreadyPlayed)
            putString(CID_HASH, cidHash)
        }
    }

    /**
     * Replaces the content container with the result waiting screen, using zoom animations.
     * Nothing happens if the fragment is no longer attached, since requireActivity would throw.
     */
    private fun moveToResultWaitingPage(
            isAlreadyPlayed: Boolean,
            cidHash: String?,
            randomHash: String?
    ) {
        val fragment = GameResultWaitingScreen.newInstance(isAlreadyPlayed, cidHash, randomHash)
        if (activity != null) {
            requireActivity().supportFragmentManager.beginTransaction().run {
                setCustomAnimations(R.anim.zoom_enter, R.anim.zoom_exit)
                replace(R.id.content, fragment)
                commit()
            }
        }
    }

    private fun showConfirmationPageQuizWithPoints(
            isAlreadyPlayed: Boolean,
            correctAnswers: String?,
            totalPoints: String?,
            randomHash: String?,

            ) {
        // Clears the view model's random hash before navigating. The waiting screen still receives
        // the randomHash argument read from the response.
        viewModel.clearRandomHash()
        moveToResultWaitingPage(isAlreadyPlayed,cidHash, randomHash)
    }

    /**
     * Used after each successful response to bring back the quiz view, hiding both the loading bar
     * and any error panel.
     */
    private fun showDataAndHideProgressBar() {
        Logger.d(LOG + "showDataAndHideProgressBar")
        binding.quizView.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.errorRelativeQuiz.visibility = View.GONE

    }

    /**
     * Shows the loading bar while an answer is pending, without hiding the quiz view.
     */
    private fun showProgressBar() {
        Logger.d(LOG + "showProgressBar")
        if (activity != null) {
            binding.progressBar.visibility = View.VISIBLE
            binding.errorRelativeQuiz.visibility = View.GONE
        }
    }

    private fun showErrorMessage(blockedUser: Boolean) {
        if (activity != null) {
            if (blockedUser)
                quizErrorManage("Blocked")
            else
                quizErrorManage("errorGeneral")
        }
    }

    private fun showErrorConflict() {
        if (activity != null) {
            quizErrorManage("Conflict")
        }
    }


    /**
     * Records every tap on an answer. stopTime keeps only the latest tap, while clickedTimes keeps
     * them all. For example, taps 4 s and 7 s after the start give a totalTimeTaken of about 7,000
     * ms and two entries.
     */
    override fun onItemClicked() {
        stopTime = SystemClock.elapsedRealtime()
        val timeNow = System.currentTimeMillis()
        clickedTimes.add(timeNow.toString() + "")
    }
}
