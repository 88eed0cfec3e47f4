/*
 * Runs a timed quiz round and publishes results through LiveData. sendInitialRequest reads the
 * stored join response, requests the contest data for cidHash and its random hash, and posts it to
 * quizInfo. handleContestPlayedRequest submits one answer with its timing and click data, then
 * posts the reply to nextInfo. Failures from both calls go to errorInfo, using 0 when no code came
 * back. cidHash must be set before sendInitialRequest or sendReport, because both read it.
 */
package com.online.quizGame.ui.timedQuizGame

import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.online.commons.data.network.Result
import com.online.commons.utils.Logger
import com.online.commons.utils.UserPreferences
import com.online.quizGame.Constants
import com.online.quizGame.data.model.game.NextQuestionObject
import com.online.quizGame.data.model.game.QuizObject
import com.online.quizGame.data.model.report.GameReport
import com.online.quizGame.data.model.user.JoinResponse
import com.online.quizGame.data.repository.GameRepository
import java.lang.reflect.Modifier
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class TimedQuizViewModel @Inject constructor(
    private val repository: GameRepository,
    private val userPreferences: UserPreferences
) : ViewModel() {

    private val _quizInfo = MutableLiveData<QuizObject>()
    val quizInfo: LiveData<QuizObject>
        get() = _quizInfo

    private val _nextInfo = MutableLiveData<NextQuestionObject>()
    val nextInfo: LiveData<NextQuestionObject>
        get() = _nextInfo

    private val _errorInfo = MutableLiveData<Int>()
    val errorInfo: LiveData<Int>
        get() = _errorInfo

    private var isInitialRequest: Boolean = false
    /**
     * Contest hash used by the initial request and by reports. It stays empty until the caller
     * assigns it.
     */
    var cidHash: String = ""

    /**
     * Blocks the calling thread until the stored hash is emptied. A later sendInitialRequest then
     * sees an empty string and makes no request.
     */
    fun clearRandomHash() {
        runBlocking {
            userPreferences.storeString(Constants.GAME_RANDOM_HASH, "")
        }
    }

    fun sendInitialRequest() {
        try {
            val hashString = userPreferences.getStoredString(Constants.GAME_RANDOM_HASH, "")
            Logger.g("random hash getting in send initial request $hashString")
            // With no stored join response, nothing is requested and isInitialRequest stays false.
            // Any exception, such as malformed JSON in Gson, is swallowed without a trace.
            if (hashString.isNotEmpty()) {
                val hashClass: JoinResponse = Gson().fromJson(hashString, JoinResponse::class.java)
                // viewModelScope runs on the main thread, so the LiveData values below are
                // assigned directly with .value.
                viewModelScope.launch {
                    when (val result = repository.getLiveQuizContestDataDetails(cidHash, hashClass.randomHash)) {
                        is Result.Success -> {
                            Logger.g("Result.Success sendInitialRequest")
                            // A success that carries a null value publishes nothing.
                            result.value?.let {
                                _quizInfo.value = it
                            }
                        }
                        is Result.Failure -> {
                            Logger.g("Result.Failure sendInitialRequest" + result.errorCode)
                            _errorInfo.value = result.errorCode ?: 0
                        }
                        is Result.Loading -> {

                        }
                    }
                }
                // Set as soon as the request is launched, before its result arrives.
                isInitialRequest = true
            }
        } catch (e: Exception) {

        }
    }

    @Throws(JSONException::class)
    fun handleContestPlayedRequest(answerOption: Int, qId: String, finalTime: Long, startTime: Long, cid_hash: String, random_hash: String, clickedTimes: ArrayList<String>) {

        // Turns the 0-based option index into a 1-based value, so option 2 is sent as 3. A -1,
        // meaning no answer, is passed through unchanged.
        val selectedOption = if (answerOption == -1) {
            answerOption
        } else {
            answerOption + 1
        }

        val jsonObject = JSONObject()
        // The answer is a one-entry JSON object keyed by question id, for example {"q7":3}.
        jsonObject.put(qId, selectedOption)

        val answerString = jsonObject.toString()

        val manufacturer = Build.MANUFACTURER + " " + Build.MODEL + " "

        val androidVersion = Build.VERSION.RELEASE
        // Name of the Build.VERSION_CODES constant whose value is the running SDK level
        val sdkVersion = Build.VERSION_CODES::class.java.fields.firstOrNull { Modifier.isStatic(it.modifiers) && it.getInt(null) == Build.VERSION.SDK_INT }?.name
            ?: Build.VERSION.SDK_INT.toString()

        // Device description is sent as the last entry of the click times
        val clientName = "$manufacturer$androidVersion $sdkVersion"
        // This mutates the caller's list. Passing the same list twice appends the device
        // description twice.
        clickedTimes.add(clientName)

        // Produces one comma-separated string, such as "1200,3400,<device description>".
        val clickTimes = TextUtils.join(",", clickedTimes)

        viewModelScope.launch {
            // Every field is sent as a string, so the numbers are converted with string
            // concatenation.
            val jsonElementList = hashMapOf(
                "cid_hash" to cid_hash,
                "random_hash" to random_hash,
                "start_time" to "" + startTime,
                "click_times" to clickTimes,
                "answer" to "" + answerString,
                "timeTaken" to "" + finalTime
            )
            when (val result = repository.getTimedContestPlayedRequest(jsonElementList)) {
                is Result.Success -> {
                    Logger.g("Result.Success handleContestPlayedRequest")
                    result.value?.let {
                        _nextInfo.value = it
                    }
                }
                is Result.Failure -> {
                    Logger.g("Result.Failure handleContestPlayedRequest")
                    // A failure without an HTTP status (no network, an empty answer) is a general
                    // error, 0.
                    _errorInfo.value = result.errorCode ?: 0
                }
                is Result.Loading -> {
                }
            }
        }
    }

    /**
     * Builds a question-loading report and sends it without waiting for or checking the result.
     * Any exception is only printed.
     */
    fun sendReport(message: String, backgroundTime: Long, questionNumber: Any, initialLoad: Long) {
        try {
            val livereport = GameReport()
            livereport.action = "load Questions"
            livereport.mesage = message
            livereport.retry = "true"
            livereport.os = "android"
            livereport.questionsNUmber = "" + questionNumber
            if (backgroundTime > 0) {
                // Converts milliseconds to whole seconds with an "s" suffix, so 2500 becomes "2s".
                // A background time of zero or less leaves the field unset.
                livereport.background = TimeUnit.MILLISECONDS.toSeconds(backgroundTime).toString() + "s"
            }
            // Elapsed time since initialLoad in milliseconds. A value that is not positive is left
            // out.
            val finalTime = System.currentTimeMillis() - initialLoad
            if (finalTime > 0) {
                livereport.questionLoadTime = "" + finalTime
            }
            val jsonArray: JSONArray? = generateReportArray(livereport)
            if (jsonArray != null) {

                viewModelScope.launch {
                    repository.callGameReport(cidHash, jsonArray.toString())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Serialises the report with Gson, re-parses it as a JSONObject and wraps it in a one-element
     * array. If parsing fails, it returns null and sendReport sends nothing.
     */
    fun generateReportArray(report: GameReport): JSONArray? {
        val json: String = Gson().toJson(report)
        var jsonArray: JSONArray? = null
        try {
            jsonArray = JSONArray()
            val jsonObject = JSONObject(json)
            jsonArray.put(jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
            jsonArray = null
        }
        return jsonArray
    }
}
