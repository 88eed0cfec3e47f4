/*
 * Exposes each quiz-game network request as a suspending function that returns a Result, with no
 * logic beyond preparing arguments. Each method wraps exactly one GameApi call in a lambda passed
 * to safeApiCall or safeApiCallE, both inherited from BaseRepository. The API is reached only when
 * that wrapper runs the lambda. The only state is the injected api, which is also handed to the
 * base class. Callers choose the wrapper by choosing the method, as the two registration methods
 * show.
 */
package com.online.quizGame.data.repository

import com.online.commons.data.network.Result
import com.online.commons.data.repository.BaseRepository
import com.online.quizGame.data.api.GameApi
import com.online.quizGame.data.model.ModelContestPrize
import com.online.quizGame.data.model.contestWon.ContestWonMoreModel
import com.online.quizGame.data.model.dashboard.ModelContestDashBoard
import com.online.quizGame.data.model.dashboard.ModelParticiationMore
import com.online.quizGame.data.model.district.District
import com.online.quizGame.data.model.district.Localities
import com.online.quizGame.data.model.game.NextQuestionObject
import com.online.quizGame.data.model.game.QuizObject
import com.online.quizGame.data.model.info.GameInitialResponseWithoutLogin
import com.online.quizGame.data.model.liveDraw.LiveDrawResponse
import com.online.quizGame.data.model.liveDraw.MyAnswers
import com.online.quizGame.data.model.poll.GamePollResponse
import com.online.quizGame.data.model.school.SchoolNames
import com.online.quizGame.data.model.user.ContestUser
import com.online.quizGame.data.model.user.JoinResponse
import com.online.quizGame.data.model.user.RegistrationResponse
import com.online.quizGame.data.model.user.UserIntroInfo
import com.online.quizGame.data.model.winners.ContestWinners
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Annotated as a singleton, so each injector scope shares one instance. This holds together only
 * because the class keeps no mutable state of its own.
 */
@Singleton
class GameRepository @Inject constructor(private val api: GameApi) :
        BaseRepository(api) {

    suspend fun getContestInitialRequest(cid: String): Result<GameInitialResponseWithoutLogin> =
            safeApiCall(apiCall = { api.getContestInitialRequest(cid = cid) })

    suspend fun getContestUserDetails(): Result<ContestUser> =
            safeApiCall(apiCall = { api.getContestUserDetails() })

    suspend fun getUserDetails(cid: String): Result<UserIntroInfo> =
            safeApiCall(apiCall = { api.getUserDetails(cid = cid) })

    /**
     * The camel-case randomHash is passed to the API's random_hash parameter by name. Swapping the
     * two string arguments would still compile, so their order must be kept.
     */
    suspend fun getLiveQuizContestDataDetails(
            cid_hash: String,
            randomHash: String
    ): Result<QuizObject> =
            safeApiCall(apiCall = { api.getLiveQuizContestDataDetails(cid_hash = cid_hash, random_hash = randomHash) })

    /**
     * The field map goes to the API unchanged, so the caller must build every field the
     * timed-contest endpoint expects.
     */
    suspend fun getTimedContestPlayedRequest(mFieldMap: HashMap<String, String>): Result<NextQuestionObject> =
            safeApiCall { api.getTimedContestPlayedRequest(fieldMap = mFieldMap) }

    suspend fun getGameInitialPoll(cid: String): Result<GamePollResponse> =
            safeApiCall(apiCall = { api.getGameInitialPoll(cid = cid) })

    /**
     * The form fields and the form-urlencoded Content-Type header are built inside the lambda, so
     * a new map is made each time the wrapper runs it. The device identifier is sent under the key
     * device_hash.
     */
    suspend fun callJoinRequest(cid_hash: String, androidId: String): Result<JoinResponse> =
            safeApiCall(apiCall = {
                val map = hashMapOf(
                        "cid_hash" to cid_hash, "device_hash" to androidId
                )
                val headerMap =
                        hashMapOf("Content-Type" to "application/x-www-form-urlencoded")
                api.CallJoinRequest(headerMap = headerMap, fieldMap = map)
            })

    /**
     * The report is sent as one string field next to cid_hash, so any structure in it must already
     * be serialized by the caller.
     */
    suspend fun callGameReport(cid_hash: String, data: String): Result<Any> =
            safeApiCall(apiCall = { val map = hashMapOf("cid_hash" to cid_hash, "data" to data)
                    api.callGameReport(fieldMap = map)
            })

    suspend fun getDashBoard(): Result<ModelContestDashBoard> =
        safeApiCall(apiCall = { api.getDashboard() })

    /**
     * This overloads the no-argument getDashBoard above. Passing a query map switches both the API
     * overload used and the result type, to ModelParticiationMore.
     */
    suspend fun getDashBoard(mQueryMap: Map<String, String>): Result<ModelParticiationMore> =
            safeApiCall(apiCall = { api.getDashboard(mQueryMap) })

    suspend fun getDailyWinners(mQueryMap: Map<String, String>): Result<ContestWinners> =
            safeApiCall(apiCall = { api.getWinnersList(mQueryMap) })

    suspend fun callCongratsAlreadyShown(mQueryMap: HashMap<String, String>): Result<Any> =
            safeApiCall(apiCall = { api.callCongratsAlreadyShown(params = mQueryMap) })

    suspend fun getDistricts(): Result<ArrayList<District>> =
            safeApiCall(apiCall = { api.getDistrict() })

    /**
     * The url is forwarded whole, so the caller builds the full path or address for the localities
     * request.
     */
    suspend fun getLocalities(url: String): Result<ArrayList<Localities>> =
            safeApiCall(apiCall = { api.getLocalities(url) })

    suspend fun pollGameResults(mQueryMap: Map<String, String>): Result<LiveDrawResponse> =
            safeApiCall(apiCall = { api.pollGameResult(mQueryMap) })

    suspend fun getContestWonMore(mQueryMap: Map<String, String>): Result<ContestWonMoreModel> =
            safeApiCall(apiCall = { api.getContestWonMore(mQueryMap) })

    suspend fun getMyAnswers(mQueryMap: Map<String, String>): Result<ArrayList<MyAnswers>> =
            safeApiCall(apiCall = { api.getMyAnswers(mQueryMap) })

    suspend fun callGameRegistration(hashMap: Map<String, String>): Result<RegistrationResponse> =
            safeApiCall(apiCall = { api.callGameRegistration(hashMap) })

    /**
     * This calls the same endpoint as callGameRegistration and returns the same type. It differs
     * only in going through safeApiCallE, so failures are handled by that wrapper instead of
     * safeApiCall.
     */
    suspend fun callGameRegistrationWithErrorMessage(hashMap: Map<String, String>): Result<RegistrationResponse> =
            safeApiCallE(apiCall = { api.callGameRegistration(hashMap) })

    suspend fun getPrize(hashMap: Map<String, String>): Result<ModelContestPrize> =
            safeApiCall(apiCall = { api.getPrizeInfo(hashMap) })

    /**
     * Like callGameRegistrationWithErrorMessage, this goes through safeApiCallE rather than safeApiCall.
     */
    suspend fun getSchoolNames(id: Int): Result<ArrayList<SchoolNames>> =
            safeApiCallE(apiCall = { api.getSchoolsDetails(id) })
}
