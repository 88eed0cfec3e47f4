/*
 * Declares the Retrofit suspend calls for the quiz contest backend on top of BaseApiService. Most
 * calls take their address as a @Url parameter that defaults to a GameUrls entry, so callers can
 * point them elsewhere. The rest fix the path in the verb annotation. Data goes out as query
 * parameters, form fields or header maps, and responses are parsed into the model types. Being
 * suspend functions, they must run in a coroutine and throw on HTTP errors or parse failures.
 */
package com.online.quizGame.data.api

import com.online.commons.data.api.BaseApiService
import com.online.quizGame.data.GameUrls
import com.online.quizGame.data.model.ModelContestPrize
import com.online.quizGame.data.model.contestWon.ContestWonMoreModel
import com.online.quizGame.data.model.dashboard.ModelContestDashBoard
import com.online.quizGame.data.model.dashboard.ModelParticiationMore
import com.online.quizGame.data.model.district.District
import com.online.quizGame.data.model.district.Localities
import com.online.quizGame.data.model.game.NextQuestionObject
import com.online.quizGame.data.model.game.QuizObject
import com.online.quizGame.data.model.game.ShakeGameModel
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
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface GameApi : BaseApiService {
    /**
     * Fetches contest info for cid, sent as a query parameter; no headers are passed.
     */
    @GET
    suspend fun getContestInitialRequest(
        @Url url: String = GameUrls.CONTEST_INITIAL_THEME_REQUEST,
        @Query("cid") cid: String
    ): GameInitialResponseWithoutLogin

    @GET
    suspend fun getGameInitialPoll(
        @Url url: String = GameUrls.CONTEST_INITIAL_POLL_API,
        @Query("cid") cid: String
    ): GamePollResponse

    @FormUrlEncoded
    @POST
    suspend fun CallJoinRequest(
        @Url url: String = GameUrls.CONTEST_JOIN_REQUEST,
        @HeaderMap headerMap: HashMap<String, String>,
        @FieldMap fieldMap: HashMap<String, String>
    ): JoinResponse

    /**
     * queryMap entries become query parameters on the contest URL; the shake call below uses the
     * same endpoint with another response model.
     */
    @GET
    suspend fun getContestDataDetails(
        @Url url: String = GameUrls.CONTEST,
        @HeaderMap headerMap: HashMap<String, String>,
        @QueryMap queryMap: HashMap<String, String>
    ): QuizObject

    /**
     * Same endpoint as getContestDataDetails, but the contest is picked by the cid_hash and
     * random_hash queries and no headers are sent.
     */
    @GET
    suspend fun getLiveQuizContestDataDetails(
        @Url url: String = GameUrls.CONTEST,
        @Query("cid_hash") cid_hash: String,
        @Query("random_hash") random_hash: String
    ): QuizObject

    @GET
    suspend fun getContestDataDetailsShake(
        @Url url: String = GameUrls.CONTEST,
        @HeaderMap headerMap: HashMap<String, String>,
        @QueryMap queryMap: HashMap<String, String>
    ): ShakeGameModel


    /**
     * The path is fixed here, so only const URLs can be used and callers cannot override it.
     */
    @GET(GameUrls.CONTEST_USER_INFO)
    suspend fun getContestUserDetails(
    ): ContestUser

    /**
     * Sends params as a form-encoded body to the registration endpoint.
     */
    @FormUrlEncoded
    @POST(GameUrls.CONTEST_REGISTRATION)
    suspend fun callGameRegistration(
        @FieldMap params: Map<String, String>
    ): RegistrationResponse

    @POST
    suspend fun callTimedGameRegistration(
        @Url url: String = GameUrls.CONTEST_REGISTRATION,
        @HeaderMap headerMap: HashMap<String, String>,
        @FieldMap params: HashMap<String, String>
    ): RegistrationResponse

    /**
     * By default posts form fields to the user info URL; the response is returned untyped as Any.
     */
    @FormUrlEncoded
    @POST
    suspend fun callCongratsAlreadyShown(
        @Url url: String = GameUrls.CONTEST_USER_INFO,
        @FieldMap params: HashMap<String, String>
    ): Any

    /**
     * Sends report fields as a form body and returns the untyped response.
     */
    @FormUrlEncoded
    @POST
    suspend fun callGameReport(
        @Url url: String = GameUrls.REPORT,
        @FieldMap fieldMap: HashMap<String, String>
    ): Any

    /**
     * Polls the live draw result; queryMap entries become query parameters.
     */
    @GET(GameUrls.CONTEST_LIVE_DRAW)
    suspend fun pollGameResult(
        @QueryMap queryMap: Map<String, String>
    ): LiveDrawResponse

    /**
     * Returns the whole district list parsed into an ArrayList.
     */
    @GET(GameUrls.CONTEST_DISTRICTS)
    suspend fun getDistrict(): ArrayList<District>

    /**
     * Takes a complete URL, e.g. CONTEST_LOCALITIES after its %d has been filled with a district
     * id.
     */
    @GET
    suspend fun getLocalities(@Url url: String): ArrayList<Localities>

    /**
     * district is sent as an integer query parameter on the schools path.
     */
    @GET(GameUrls.CONTEST_SCHOOL_DISTRICT_NAME)
    suspend fun getSchoolsDetails(
        @Query("district") district: Int
    ): ArrayList<SchoolNames>

    @POST
    suspend fun getContestPlayedRequest(
        @Url url: String = GameUrls.CONTEST,
        @HeaderMap headerMap: HashMap<String, String>,
        @FieldMap fieldMap: HashMap<String, String>
    ): NextQuestionObject

    @POST
    suspend fun getContestPlayedRequestShake(
        @Url url: String = GameUrls.CONTEST,
        @HeaderMap headerMap: HashMap<String, String>,
        @FieldMap fieldMap: HashMap<String, String>
    ): Any?

    @FormUrlEncoded
    @POST
    suspend fun getTimedContestPlayedRequest(
        @Url url: String = GameUrls.CONTEST,
        @FieldMap fieldMap: HashMap<String, String>
    ): NextQuestionObject

    @POST(GameUrls.CONTEST_REGISTRATION)
    suspend fun updateUserRegisteration(
        @HeaderMap headerMap: HashMap<String, String>,
        @FieldMap fieldMap: HashMap<String, String>
    ): Any?

    @GET(GameUrls.CONTEST_MYANSWERS)
    suspend fun getMyAnswers(
        @QueryMap queryMap: Map<String, String>
    ): ArrayList<MyAnswers>

    /**
     * Fetches prize info for the contest described by queryMap.
     */
    @GET(GameUrls.CONTEST_PRIZE_INFO)
    suspend fun getPrizeInfo(
        @QueryMap queryMap: Map<String, String>
    ): ModelContestPrize

    /**
     * The two getDashboard overloads share one endpoint: with a query map the body is parsed as
     * ModelParticiationMore.
     */
    @GET(GameUrls.CONTEST_DASHBOARD)
    suspend fun getDashboard(
        @QueryMap queryMap: Map<String, String>
    ): ModelParticiationMore

    /**
     * Without a query map the same endpoint is parsed as ModelContestDashBoard.
     */
    @GET(GameUrls.CONTEST_DASHBOARD)
    suspend fun getDashboard(
    ): ModelContestDashBoard

    /**
     * Fetches user intro info for cid; the default URL can be replaced by the caller.
     */
    @GET
    suspend fun getUserDetails(
        @Url url: String = GameUrls.CONTEST_USERINTRO_INFO,
        @Query("cid") cid: String
    ): UserIntroInfo

    /**
     * Fetches the winners list; queryMap selects the contest.
     */
    @GET(GameUrls.CONTEST_WINNERS)
    suspend fun getWinnersList(
        @QueryMap queryMap: Map<String, String>
    ): ContestWinners

    /**
     * Fetches more won contests, with paging or filtering passed through queryMap.
     */
    @GET(GameUrls.CONTEST_WON_MORE)
    suspend fun getContestWonMore(
        @QueryMap queryMap: Map<String, String>
    ): ContestWonMoreModel

    @POST
    suspend fun joinGameRequest(
        @Url url: String = GameUrls.CONTEST_JOIN_REQUEST,
        @HeaderMap headerMap: HashMap<String, String>,
        @FieldMap params: HashMap<String, String>?
    ): JoinResponse
}
