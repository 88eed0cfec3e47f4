/*
 * Keeps Evolok session identifiers in memory and in preferences, and builds the parameter maps
 * sent to the authorize, login, refresh and logout endpoints through the shared repository.
 * Callers first get the builder from activity(context); its constructor installs the
 * Preferencemanager that the object's preference reads and writes depend on. loginEvolok stores
 * the session returned for an ID token. checkAds, checkAds2 and checkPopups then call the
 * authorize endpoint with maps filled by addCommonParams, which can refresh or re-create the
 * session first, and they record adStatus and the returned session keys. Popup, paywall, notifier
 * and access work is passed to package functions imported under alias names, and only those calls
 * check the isEvolokEnabled switch.
 */
package com.jalratix.evolok

import android.content.Context
import android.text.Html
import android.util.Log
import android.view.View
import com.google.gson.Gson
import com.jalratix.evolok.R
import com.jalratix.evolok.custom.DataWallView
import com.jalratix.evolok.custom.MeteringView
import com.jalratix.evolok.custom.SubscriptionView
import com.jalratix.evolok.listeners.AccessListener
import com.jalratix.evolok.listeners.AdsListener
import com.jalratix.evolok.listeners.AuthListener
import com.jalratix.evolok.listeners.BaseListener
import com.jalratix.evolok.listeners.DataWallListener
import com.jalratix.evolok.listeners.EvLoginTokenListener
import com.jalratix.evolok.listeners.EvTYPES
import com.jalratix.evolok.listeners.PopupListener
import com.jalratix.evolok.models.Content
import com.jalratix.evolok.models.adfree.EvAuthAdResponse
import com.jalratix.evolok.models.evToken.EvTokenResponse
import com.jalratix.evolok.models.payWall.DataWallData
import com.jalratix.evolok.models.payWall.MeteringData
import com.jalratix.evolok.network.EvApi
import com.jalratix.evolok.network.EvRepository
import com.jalratix.evolok.network.Urls
import com.jalratix.evolok.util.Coroutines
import com.jalratix.evolok.util.Logger
import com.jalratix.evolok.util.Preferencemanager
import com.jalratix.evolok.util.Result
import com.jalratix.evolok.checkAccess as checkAccessBody
import com.jalratix.evolok.checkNotifier as checkNotifierBody
import com.jalratix.evolok.checkPayWall as checkPayWallBody
import com.jalratix.evolok.notifierDetail as notifierDetailBody
import com.jalratix.evolok.paywallDetail as paywallDetailBody
import com.online.sharedlogger.DebugLogInfo
import java.util.Date
import java.util.HashMap

object EV {

    /**
     * Created once by activity() and then reused; instance() returns null until that first call.
     */
    private var evBuilder: EvActivityBuilder? = null

    /**
     * Passed to DataWallView.processData and MeteringView.processData by setDataWallUi and
     * setMeteringUI, so it must be set before those run to affect the views.
     */
    var isNightModeEnable: Boolean = false;

    /**
     * Internal so package functions can read it. It is replaced from the sessionKeys of authorize
     * and access responses, and addCommonParams reloads it from the "ev_sid" preference when it is
     * empty.
     */
    internal var ev_sid: String? = null

    /**
     * Same life cycle as ev_sid, using the "ev_did" preference key. addCommonParams reloads it
     * only while ev_sid is empty.
     */
    internal var ev_did: String? = null

    /**
     * Location remembered by checkAds and checkAds2 so that loginEvolok can repeat the ad check
     * through checkAds2 without being given a location.
     */
    private var ev_country_code: String? = null
    private var ev_region_code: String? = null
    private var ev_city: String? = null
    /**
     * Main and secure session ids held in memory. loginEvolok, addCommonParams and
     * saveSessionAndSetParam set them, and they are sent as the "ev_ss" and "ex_ss" request
     * params.
     */
    private var ev_ss: String? = null
    private var ex_ss: String? = null
    /**
     * sid and did read memory, while evSS and exSS read the "ev_ss" and "ex_ss" preference keys.
     * Only loginEvolok writes those keys, so after a refresh evSS can still return the login-time
     * id while ev_ss holds the new one.
     */
    val sid get() = ev_sid
    val did get() = ev_did
    val evSS get() = preferencemanager?.getPref("ev_ss") as String?
    val exSS get() = preferencemanager?.getPref("ex_ss") as String?
    internal var preferencemanager: Preferencemanager? = null


    /**
     * Forgets the ID token and both session ids, in memory and in preferences, but keeps ev_sid,
     * ev_did, the remembered location and adStatus.
     */
    fun clearLogin() {
        user_id_token = null
        ev_ss = null
        ex_ss = null
        Logger.log("ev:clear login")
        preferencemanager?.delete("session")
        preferencemanager?.delete("ev_ss")
        preferencemanager?.delete("ex_ss")
        preferencemanager?.delete("id_token")
    }

    /**
     * Also drops the visitor ids ev_sid and ev_did. The remembered location is not cleared.
     */
    fun clearAll() {
        Logger.log("ev:clear all")
        user_id_token = null
        ev_ss = null
        ex_ss = null
        ev_sid = null
        ev_did = null
        // Reset to REQUIRE_LOGIN rather than null; either value lets checkPopups run again, since
        // it skips only on ALLOW_ACCESS.
        adStatus = EvTYPES.REQUIRE_LOGIN
        preferencemanager?.delete("ev_sid")
        preferencemanager?.delete("ev_did")
        preferencemanager?.delete("session")
        preferencemanager?.delete("ev_ss")
        preferencemanager?.delete("ex_ss")
        preferencemanager?.delete("id_token")
    }

    /**
     * addCommonParams reads this token back from "id_token" to request a new session once the
     * stored one has expired.
     */
    fun saveIdToken(idToken: String) {
        user_id_token = idToken
        preferencemanager?.savePref("id_token", idToken)
    }

    /**
     * Returns null until activity() has been called, so callers must handle that case.
     */
    fun instance(): EvActivityBuilder? {
        return evBuilder
    }

    /**
     * Returns the shared builder, creating it with [context] on first use.
     */
    fun activity(context: Context): EvActivityBuilder {
        // Later calls ignore their context and return the first builder.
        return evBuilder ?: EvActivityBuilder(context).also { evBuilder = it }
    }

    private val api: EvApi? = EvApi()
    /**
     * Every network call goes through repository with ?., so a null repository means no request is
     * sent and no listener is called.
     */
    internal var repository: EvRepository? = null

    init {
        if (api != null) {
            repository = EvRepository(api)
        }
    }
    /**
     * Bearer token for ev-login. addCommonParams reloads it from preferences before re-login, and
     * processData checks whether it is set when the result is REQUIRE_LOGIN.
     */
    private var user_id_token: String? = null
    /**
     * Expiry of the main session as last saved by saveSessionAndSetParam. addCommonParams reads
     * the expiry from the stored session JSON instead.
     */
    private var ev_ss_expiry: Long? = null
    /**
     * Set to true when addCommonParams requests a new session with the stored ID token.
     */
    private var is_sso_login: Boolean = false
    /**
     * Starts true. It is checked by checkPayWall, checkNotifier, checkPopups, paywallDetail,
     * notifierDetail and checkAccess, but not by loginEvolok, checkAds, checkAds2 or logoutEvolok.
     */
    private var isEvolokEnabled: Boolean = true

    /**
     * Affects only calls made after it. Work already started inside Coroutines.main is not
     * stopped.
     */
    fun enable(isEvolokEnabled: Boolean) {
        this.isEvolokEnabled = isEvolokEnabled
    }

    /**
     * Constructing any builder, even outside activity(), replaces the shared preferencemanager.
     */
    class EvActivityBuilder(context: Context) {

        /**
         * Application context used for string resources when building metering text.
         */
        lateinit var activity: Context

        init {
            // Preferences and the builder hold the application context, so no screen is kept.
            // Until a builder exists every preferencemanager call in this object is a no-op.
            preferencemanager = Preferencemanager(context.applicationContext)
            activity = context.applicationContext;
        }


        /**
         * @param token: ID token sent as the bearer of the ev-login call
         * @param listener: To handle states of token generation Process
         */
        suspend fun loginEvolok(
            token: String,
            listener: EvLoginTokenListener? = null,
            callAd: Boolean? = null
        ) {
            // The whole flow is wrapped in try, so an exception from the request or the JSON step
            // reaches the listener as error code 0.
            try {
                Logger.log("ev_login_api_start")
                // loading() is sent before the request so the caller can show progress.
                listener?.loading()
                val map = HashMap<String, String>()
                map["Authorization"] = "Bearer $token"
                // The token is saved before the request, so even a failed login leaves it
                // available for the re-login path in addCommonParams.
                preferencemanager?.savePref("id_token", token)
                // When repository is null the when gets null, falls to the empty else, and the
                // listener hears nothing after loading().
                when (val response = repository?.getEvToken(url = Urls.getEvTokenUrl, map)) {
                    is Result.Success -> {
                        // The whole response is stored as JSON under "session". addCommonParams
                        // parses it back into EvTokenResponse to read the expiry and both session
                        // ids.
                        val sessionString = Gson().toJson(response.value)
                        Logger.log("success:ev_login>> session info received")
                        preferencemanager?.savePref("session", sessionString)
                        // Missing mainSession or secureSession leaves the matching id null, and
                        // that null is what gets saved.
                        ev_ss = response.value?.mainSession?.sessionId
                        Log.e("premiumevolok","<<getting ev_SS>>")
                        preferencemanager?.savePref("ev_ss", ev_ss)
                        ex_ss = response.value?.secureSession?.sessionId
                        preferencemanager?.savePref("ex_ss", ex_ss)
                        // With the default arguments, loginEvolok(token) repeats the ad check with
                        // the last remembered location. With a listener, it does so only when
                        // callAd is true. checkAds2 is started before listener.success().
                        if (listener == null || callAd == true) {
                            Logger.e("call ads from ev_login")
                            checkAds2(ev_country_code, ev_region_code, ev_city)
                        }
                        listener?.success()
                    }
                    is Result.Failure -> {
                        // A failure with a null errorBody is only logged, and the listener is not
                        // told.
                        Logger.log("fail:ev_login>>${response.errorCode}${response.errorBody?.toString()}")
                        if (response.errorBody != null)
                            listener?.error(
                                response.errorCode,
                                response.errorBody.toString()
                            )
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                // Code 0 marks a local exception rather than an HTTP status.
                listener?.error(
                    0,
                    e.message
                )
            }
        }

        /**
         * Runs the same authorize request as checkAds but reports to no listener. The outcome is
         * kept in adStatus and in the "is_ad_free" preference.
         */
        suspend fun checkAds2(
            country_code: String?,
            region_code: String?,
            city: String?
        ) {
            Log.e("premiumevolok","<<calling checkAds>>")
            // The map and the request are built inside Coroutines.main, so the session refresh in
            // addCommonParams runs there too.
            Coroutines.main {

                //Common Fields

                val map = HashMap<String, String>()
                // No listener is given, so refresh or re-login failures inside addCommonParams are
                // only logged, and the request goes out without ev_ss and ex_ss.
                addCommonParams(null, map)

                //Fixed values
                map["adfree"] = "true"
                map["channel"] = "ANDROID_MOBILE_APP"
                map["brand"] = "ExampleBrand"
                // Only non-null arguments replace the remembered location; a null argument keeps
                // the previous value.
                country_code?.let {
                    ev_country_code = country_code
                    map["country_code"] = country_code
                }
                region_code?.let {
                    ev_region_code = region_code
                    map["region_code"] = region_code
                }
                city?.let {
                    ev_city = city
                    map["city"] = city
                }

                // result is compared with case-sensitive equals, unlike processData. For example,
                // "allow_access" would fall to the last branch and count as REQUIRE_ENTITLEMENT
                // here.
                repository?.checkAds(url = "https://paywall.example/acd/api/3.0/authorize/json", map)?.let { response ->
                    when (response) {
                        is Result.Success -> {
                            Logger.log("<<EV adfree2 success>>${response.value.result}")
                            if (response.value.result.equals("ALLOW_ACCESS")) {
                                adStatus = EvTYPES.ALLOW_ACCESS
                                preferencemanager?.savePref("is_ad_free",true)

                            }
                            else if (response.value.result.equals("REQUIRE_LOGIN")){
                                adStatus = EvTYPES.REQUIRE_LOGIN
                               preferencemanager?.savePref("is_ad_free",false)
                            }
                            else {
                                // Any result other than the two known strings is stored as
                                // REQUIRE_ENTITLEMENT with is_ad_free false.
                                preferencemanager?.savePref("is_ad_free",false)
                                adStatus = EvTYPES.REQUIRE_ENTITLEMENT
                            }

                            // Returned session keys replace the stored ids. A key missing from the
                            // response keeps the old value.
                            response.value.sessionKeys?.let { keys ->
                                keys.evDid?.let {
                                    ev_did = it
                                    preferencemanager?.savePref("ev_did", ev_did)
                                }
                                keys.evSid?.let {
                                    ev_sid = it
                                    preferencemanager?.savePref("ev_sid", it)
                                }
                            }

                        }
                        is Result.Failure -> {
                            // On failure adStatus and is_ad_free keep their previous values.
                            Logger.log("<<EV adfree failure>>${response.errorCode}")
                            response.errorBody
                        }
                        is Result.Loading -> return@main
                    }
                }
            }
        }


        /**
         * @param country_code: country code of the user's location (US, IN, ...)
         * @param region_code: region or state of the user's location
         * @param city: current city of the user
         */

        suspend fun checkAds(
            country_code: String?,
            region_code: String?,
            city: String?,
            listener: AdsListener,
            authListener: AuthListener? = null
        ) {

            /**
             * kept for the ad check that follows ev-login
             */
            ev_country_code = country_code
            // These assignments run before the null checks below, so a null argument clears the
            // remembered value here, unlike checkAds2.
            ev_region_code = region_code
            ev_city = city

            Log.e("evolok","<<calling checkAds>>")
            Coroutines.main {

                //Common Fields
                val map = HashMap<String, String>()
                // Passing both listeners lets addCommonParams report refresh failures through
                // adError and selected re-login failures through authFailed.
                addCommonParams(listener, map, authListener)

                //Fixed values
                map["adfree"] = "true"
                map["channel"] = "ANDROID_MOBILE_APP"
                map["brand"] = "ExampleBrand"
                country_code?.let {
                    ev_country_code = country_code
                    map["country_code"] = country_code
                }
                region_code?.let {
                    ev_region_code = region_code
                    map["region_code"] = region_code
                }
                city?.let {
                    ev_city = city
                    map["city"] = city
                }

                // Logs only whether each session id is present, plus the visitor ids.
                DebugLogInfo.log("evolok getAds ev_ss:${evSS != null} ex_ss:${exSS != null} ev_sid:${ev_sid} ev_did:${ev_did}")

                repository?.checkAds(url = "https://paywall.example/acd/api/3.0/authorize/json", map)?.let { response ->
                    when (response) {
                        is Result.Success -> {
                            Logger.log("<<EV adfree success>>${response.value.result}")
                            // The listener gets the same value that is stored in adStatus. Here
                            // result is also matched case-sensitively, and unknown results become
                            // REQUIRE_ENTITLEMENT.
                            if (response.value.result.equals("ALLOW_ACCESS")) {
                                adStatus = EvTYPES.ALLOW_ACCESS
                                listener.adFree(EvTYPES.ALLOW_ACCESS)
                            } else if (response.value.result.equals("REQUIRE_LOGIN")){
                                adStatus = EvTYPES.REQUIRE_LOGIN
                                listener.adFree(EvTYPES.REQUIRE_LOGIN)
                            }
                            else {
                                adStatus = EvTYPES.REQUIRE_ENTITLEMENT
                                listener.adFree(EvTYPES.REQUIRE_ENTITLEMENT)
                            }

                            // Same key update as in checkAds2, so either ad check keeps ev_sid and
                            // ev_did current.
                            response.value.sessionKeys?.let { keys ->
                                keys.evDid?.let {
                                    ev_did = it
                                    preferencemanager?.savePref("ev_did", ev_did)
                                }
                                keys.evSid?.let {
                                    ev_sid = it
                                    preferencemanager?.savePref("ev_sid", it)
                                }
                            }

                        }
                        is Result.Failure -> {
                            /**
                             * response from server failure
                             */
                            Logger.log("<<EV adfree fail:${response.errorCode},${response.errorBody?.toString()}")
                            // Failures with a null errorBody are logged but adError is not called.
                            if (response.errorBody != null)
                                listener.adError(
                                    response.errorCode,
                                    response.errorBody.toString()
                                )
                        }
                        is Result.Loading -> return@main
                    }
                }

            }
        }

        /**
         * @param data: Pass keys and details from response that got from the server
         * @param listener: Notifies state while performing pay wall based on action get the certain action
         */

        suspend fun checkPayWall(data: EvAuthAdResponse?, listener: PopupListener) {
            // When disabled, or when data is null, nothing runs and the listener is not called.
            if(isEvolokEnabled){
                Coroutines.main {
                    data?.let { checkPayWallBody(it, listener) }
                }
            }
        }


        /**
         * @param evAuthAdResponse: Pass keys and details from response that got from the server
         */


        suspend fun checkNotifier(evAuthAdResponse: EvAuthAdResponse) {
            // Skipped entirely while Evolok is disabled.
            if(isEvolokEnabled){
                Coroutines.main {
                    checkNotifierBody(evAuthAdResponse)
                }
            }
        }


        /**
         * @param country_code: country code of the user's location (US, IN, ...)
         * @param region_code: region or state of the user's location
         * @param city: current city of the user
         * @param listener:Uses to check requirements of notifiers and paywall
         */

        suspend fun checkPopups(
            country_code: String?,
            region_code: String?,
            city: String?,
            listener: PopupListener
        ) {
            // Skipped when the last ad check gave ALLOW_ACCESS or when Evolok is disabled. A null
            // adStatus, meaning no ad check has finished yet, still runs the check.
            if(adStatus != EvTYPES.ALLOW_ACCESS && isEvolokEnabled){
                Coroutines.main {

                    //Common Fields
                    val map = HashMap<String, String>()
                    addCommonParams(listener, map)

                    //Fixed values
                    map["timestamp"] = (System.currentTimeMillis() / 1000).toString()
                    map["channel"] = "ANDROID_MOBILE_APP"
                    map["brand"] = "ExampleBrand"
                    country_code?.let { map["country_code"] = country_code }
                    region_code?.let { map["region_code"] = region_code }
                    city?.let { map["city"] = city }
                    // Same endpoint as the ad checks but without the "adfree" flag, so the result
                    // decides between notifier and paywall.
                    repository?.checkAds(url = "https://paywall.example/acd/api/3.0/authorize/json", map)?.let { response ->
                        when (response) {
                            is Result.Success -> {
                                response.value.sessionKeys?.let { keys ->
                                    keys.evSid?.let {
                                        ev_sid = it
                                        preferencemanager?.savePref("ev_sid", it)
                                    }
                                    keys.evDid?.let {
                                        ev_did = it
                                        preferencemanager?.savePref("ev_did", ev_did)
                                    }
                                }


                                println("<<EV>>${response}")
                                // Only ALLOW_ACCESS leads to the notifier. REQUIRE_LOGIN,
                                // REQUIRE_ENTITLEMENT and any other value go to the paywall, and
                                // both calls check isEvolokEnabled again.
                                if (response.value.result.equals("ALLOW_ACCESS")) {
                                    checkNotifier(response.value)
                                } else {
                                    checkPayWall( response.value,listener)
                                }
                            }

                            is Result.Failure -> {
                                // Failures with a null errorBody are dropped without a callback.
                                if (response.errorBody != null)
                                    listener.trackError(
                                        response.errorCode,
                                        response.errorBody.toString()
                                    )
                            }
                            is Result.Loading -> return@main
                        }
                    }
                }
            }
        }

        /**
         * @param sessionId: pass ev_ss token that you get from the response of ev-login Api
         * @param listener: receives the error body and code when the logout fails
         */

        suspend fun logoutEvolok(
            sessionId: String?,
            listener: (String, Int) -> Unit
        ) {
            try {
                val map = HashMap<String, String>()
                // The session id is sent both in this header and as the logout argument.
                map["Authorization"] = "Evolok evolok.api.service=login evolok.api.sessionId=$sessionId"
                map["Content-Type"] = "application/json"
                map["Accept"] = "application/json"

                // A null repository yields null and the empty else, so nothing happens.
                when (val response = repository?.logout(map,sessionId)) {
                    is Result.Success -> {
                        Logger.log("<<ev>> logged out successfully")
                    }
                    is Result.Failure -> {
                        Logger.log("<<ev>>logged out failure" + response.errorCode)
                        // The listener is called only when both the body and the code are present.
                        if (response.errorBody != null && response.errorCode != null) {
                            listener(response.errorBody.toString(), response.errorCode)
                        }
                        // After a failure the logout request is sent once more, and its result is
                        // not checked.
                        repository?.logout(map,sessionId)
                    }
                    is Result.Loading -> return
                    else ->{}
                }
            } catch (e: Exception) {
                // logout errors are ignored
            }
        }


        /**
         * Fills params with ev_sid, ev_did, ev_ss and ex_ss, and first refreshes or re-creates the
         * session when it expires within 20 minutes. Early returns leave the session params either
         * already set by saveSessionAndSetParam or missing after a failure.
         */
        internal suspend fun addCommonParams(
            listener: BaseListener? = null,
            params: HashMap<String, String>,
            authListener: AuthListener? = null
        ) {

            ev_sid?.let { params["ev_sid"] = it }
            ev_did?.let { params["ev_did"] = it }
            // Preferences are consulted only when the in-memory sid is empty, and then both ids
            // are reloaded from them.
            if (ev_sid.isNullOrEmpty()) {
                val sid = preferencemanager?.getPref("ev_sid") as String?
                val did = preferencemanager?.getPref("ev_did") as String?
                if (!sid.isNullOrEmpty()) {
                    ev_sid = sid
                    params["ev_sid"] = ev_sid!!
                }
                if (!did.isNullOrEmpty()) {
                    ev_did = did
                    params["ev_did"] = ev_did!!
                }

            }
            // If "session" holds null or a non-String value, the cast throws, as do missing
            // mainSession or secureSession through !!. The catch then skips refresh and sends the
            // in-memory ids.
            try {
                // Reads through Preferencemanager.getInstance(), not the preferencemanager field.
                val sessionString =
                    Preferencemanager.getInstance().getPref("session") as String

                val evTokenResponse =
                    Gson().fromJson(sessionString, EvTokenResponse::class.java)

                // The expiry is compared with Date().time, so it is taken as epoch milliseconds. A
                // missing expiry counts as 0, which gives a negative remainder and the re-login
                // path.
                val expiryInMs = (evTokenResponse.mainSession!!.expiry ?: 0L) - Date().time

                ev_ss = evTokenResponse.mainSession!!.sessionId
                ex_ss = evTokenResponse.secureSession!!.sessionId

                Logger.e("<--sessionString loaded")
                Logger.e("<--ev_ss:${ev_ss != null}")
                Logger.e("<--ex_ss:${ex_ss != null}")

                // Integer division truncates toward zero. For example, 90,000 ms gives 1 and the
                // refresh path, 59,999 ms gives 0 and re-login, and 21 minutes skips both and uses
                // the stored ids.
                val minutesleft: Long = (expiryInMs / 1000) / 60
                Logger.e("evolok minutes left " + minutesleft)
                if (minutesleft <= 20) {
                    // Between 1 and 20 minutes left, the current session is refreshed instead of
                    // replaced.
                    if (minutesleft > 0) {
                        Logger.d("evolok minutesleft>0")
                        val map = HashMap<String, String>()
                        map["Authorization"] =
                            "Evolok evolok.api.service=login evolok.api.sessionId=$ev_ss"
                        map["Content-Type"] = "application/json"
                        map["Accept"] = "application/json"

                        // The refresh URL is built from the ev_ss just loaded from the stored
                        // session.
                        val refreshEvTokenUrl = "https://paywall.example/ic/api/session/$ev_ss/refresh"
                        val refreshResponse = repository?.refreshEvToken(url = refreshEvTokenUrl, map)
                        Logger.log("refresh_ev_token_start")
                        // A null repository gives no response, so control reaches the return below
                        // without adding ev_ss or ex_ss.
                        refreshResponse?.let { response ->
                                when (response) {
                                    is Result.Success -> {
                                        // saveSessionAndSetParam stores the new session and writes
                                        // ev_ss and ex_ss into params itself.
                                        saveSessionAndSetParam(params, response.value)
                                    }
                                    is Result.Failure -> {
                                        // The error is sent through whichever listener type was
                                        // passed. A null listener or another BaseListener type
                                        // only gets this log line.
                                        Logger.log("refresh_ev_token_fail:" + response.errorCode)
                                        if (listener is PopupListener) {
                                            if (response.errorBody != null)
                                                listener.trackError(
                                                    response.errorCode,
                                                    response.errorBody.toString()
                                                )
                                        } else if (listener is AdsListener) {
                                            if (response.errorBody != null)
                                                listener.adError(
                                                    response.errorCode,
                                                    response.errorBody.toString()
                                                )
                                        } else if (listener is AccessListener) {
                                            if (response.errorBody != null)
                                                listener.error(
                                                    false,
                                                    response.errorCode,
                                                    response.errorBody.toString()
                                                )
                                        }
                                        // Returning here sends the request without ev_ss and
                                        // ex_ss.
                                        return
                                    }
                                    is Result.Loading -> return
                                }

                            }
                        // Returns so that the lines at the end of this function do not overwrite
                        // the params already set from the refreshed session.
                        return
                    } else {
                        // Zero or negative minutes left means the session is treated as expired,
                        // and a new one is requested with the stored ID token.
                        Logger.d("evolok minutesleft>0 else")
                        val map = HashMap<String, String>()
                        // A missing token is sent as "Bearer " with an empty value.
                        user_id_token = preferencemanager?.getPref("id_token") as String?
                        map["Authorization"] = "Bearer ${user_id_token ?: ""}"
                        val ev_token_url = Urls.getEvTokenUrl
                        is_sso_login = true
                        repository?.getEvToken(url = ev_token_url, map)?.let { response ->
                            when (response) {
                                is Result.Success -> {
                                    saveSessionAndSetParam(params, response.value)
                                }
                                is Result.Loading -> return
                                is Result.Failure -> {
                                    // Only these four status codes trigger authFailed. The
                                    // listener error below is still sent for every failure that
                                    // has a body.
                                    if (response.errorCode == 401 || response.errorCode == 400 || response.errorCode == 403 || response.errorCode == 500) {
                                        authListener?.authFailed()
                                    }

                                    if (listener is PopupListener) {
                                        if (response.errorBody != null)
                                            listener.trackError(
                                                response.errorCode,
                                                response.errorBody.toString()
                                            )
                                    } else if (listener is AdsListener) {
                                        if (response.errorBody != null)
                                            listener.adError(
                                                response.errorCode,
                                                response.errorBody.toString()
                                            )
                                    } else if (listener is AccessListener) {
                                        if (response.errorBody != null)
                                            listener.error(
                                                false,
                                                response.errorCode,
                                                response.errorBody.toString()
                                            )
                                    }
                                    // As in the refresh path, the request then goes out without
                                    // session ids.
                                    return
                                }
                            }
                        }
                        return

                    }
                }
            } catch (e: Exception) {
                // falls back to the session ids already held in memory
            }
            // Reached when more than 20 minutes remain or after an exception, and uses whatever
            // ids are held in memory.
            ev_ss?.let { params["ev_ss"] = it }
            ex_ss?.let { params["ex_ss"] = it }
        }

        /**
         * @param content: Pass keys and details from response that got from the server
         * @param view: On which view this feature must be shown on UI
         * @param subscriptionView: On which view this feature must be shown on UI
         * @param isLogined: True if user is logined
         * @param listener: Notifies state while performing paywall detail based on action get the certain action
         * @param accessMode: Access level from the authorize result (0 allow, 1 login, 2 entitlement)
         */

        suspend fun paywallDetail(
            content: Content?,
            view: MeteringView?,
            subscriptionView: DataWallView?,
            isLogined: Boolean,
            listener: AccessListener,
            accessMode: Int
        ) {
            // Does nothing when disabled or when content is null.
            if(isEvolokEnabled){
                Coroutines.main  {
                    content?.let { paywallDetailBody(it, isLogined, listener, subscriptionView, view, this@EvActivityBuilder) }
                }
            }
        }


        /**
         * @param content: Pass keys and details from response that got from the server
         * @param view: On which view this feature must be shown on UI
         * @param subscriptionView: On which view this feature must be shown on UI
         * @param isLogined: True if user is logined
         * @param listener: Notifies state while performing notifier detail based on action get the certain action
         * @param accessMode: Access level from the authorize result (0 allow, 1 login, 2 entitlement)
         */

        suspend fun notifierDetail(
            content: Content?,
            view: MeteringView?,
            subscriptionView: DataWallView?,
            isLogined: Boolean,
            listener: AccessListener,
            accessMode: Int
        ) {
            if(isEvolokEnabled){
                Coroutines.main {
                    // Unlike paywallDetail, a null content is passed through to
                    // notifierDetailBody.
                    notifierDetailBody(content, isLogined, listener,subscriptionView,view,this@EvActivityBuilder)
                }
            }
        }


        /**
         * Logged-in users see the limit-reached text and a subscribe button. Logged-out users see
         * the login texts, the login description and the create-account items.
         */
        private fun setSubscriptionViews(
            visible: Boolean,
            is_logined: Boolean,
            view: SubscriptionView,
            context: Context
        ) {

            view.setSubscriptionTitle(
                if (is_logined) context.resources.getString(R.string.reached_limit_text)
                else context.resources.getString(R.string.subscriptionTitle)
            )
            view.setSubscriptionDesc(
                if (is_logined) context.resources.getString(R.string.subsribe_now)
                else context.resources.getString(R.string.subscriptionDesc)
            )
            view.setVisible(
                SubscriptionView.VisibilityItems.TEXT_LOGIN_DESC, !is_logined
            )
            view.setButtonLoginName(
                if (is_logined) context.resources.getString(R.string.subscribe_now)
                else context.resources.getString(R.string.txt_login)
            )
            view.setVisible(
                SubscriptionView.VisibilityItems.TEXT_CREATE_ACCOUNT,
                !is_logined
            )
            view.setVisible(
                SubscriptionView.VisibilityItems.BUTTON_CREATE_ACCOUNT,
                !is_logined
            )
            // Visibility is applied after the texts, so the view appears already filled.
            view.visibility = if (visible) View.VISIBLE else View.GONE


        }

        /**
         * @param articleId: Id of the article being opened
         * @param view: View responsible for displaying icons and metering details to user
         * @param subscriptionView: View used to display benefits of subscribing for certain duration
         * @param isLogined: True if logined
         * @param listener: Notifies state after checking whether the user gets metering, paywall or notifier
         * @param authListener: Notified when the evolok authentication fails
         */

        suspend fun checkAccess(
            articleId: String?,
            view: MeteringView?,
            subscriptionView: DataWallView?,
            isLogined: Boolean,
            isPremium: Boolean,
            title: String?,
            category: String?,
            section: String?,
            thumbnail: String?,
            userAgent: String?,
            publishedDate: String?,
            country_code: String?,
            region_code: String?,
            city: String?,
            listener: AccessListener,
            authListener: AuthListener? = null
        ) {
            // A null articleId is sent as an empty string.
            if(isEvolokEnabled){
                Coroutines.main {
                    // The argument order differs from this function's signature: listener and
                    // authListener come second and third, and the views come last.
                    checkAccessBody(articleId.orEmpty(), listener, authListener, title, category, section, thumbnail, userAgent, publishedDate, country_code, region_code, city, isPremium, view, subscriptionView, isLogined)
                }
            }
        }



        /**
         * Stores the returned session keys, maps content.result to an access mode, and sends the
         * access path to the notifier flow or the paywall flow.
         */
        internal suspend fun processData(
            content: Content,
            view: MeteringView?,
            subscriptionView: DataWallView?,
            isLogined: Boolean,
            listener: AccessListener,
            authListener: AuthListener?
        ) {

            // reading the lateinit activity fails fast if it was never set
            activity
            // Keys present in the response replace the stored ids; missing keys keep the old ones.
            content.sessionKeys?.ev_sid?.let {
                ev_sid = it
                preferencemanager?.savePref("ev_sid", it)
            }
            content.sessionKeys?.ev_did?.let {
                ev_did = it
                preferencemanager?.savePref("ev_did", it)
            }

            // Matching ignores case, so "require_login" gives 1 and "Require_Entitlement" gives 2.
            val accessMode = if (content.result.equals(
                    "ALLOW_ACCESS", true
                )
            ) {
                0
            } else if (content.result.equals(
                    "REQUIRE_LOGIN", true
                )
            ) {
                Logger.e("evolok getting require login user_id_token:${!user_id_token.isNullOrEmpty()} ,ev_ss:${!ev_ss.isNullOrEmpty()}")
                // REQUIRE_LOGIN while a session id or ID token is held is reported as authFailed.
                // With neither held, no callback is made.
                if (!ev_ss.isNullOrEmpty() || !user_id_token.isNullOrEmpty()) {
                    Logger.e("evolok auth failed : ${!ev_ss.isNullOrEmpty()}")
                    authListener?.authFailed()
                }
                1

            } else if (content.result.equals(
                    "REQUIRE_ENTITLEMENT", true
                )
            ) {
                2
            } else {
                // An unrecognised result is treated like ALLOW_ACCESS and goes to the notifier
                // path.
                0
            }

            // Mode 0 goes straight to notifierDetail without accessParams. Other modes call
            // accessParams first; for example, "REQUIRE_ENTITLEMENT" gives accessParams(2) and
            // then paywallDetail.
            if (accessMode == 0) {

                 notifierDetail(
                    content,
                    view,
                    subscriptionView,
                    isLogined,
                    listener,
                    accessMode
                )
            } else {
                listener.accessParams(accessMode)
                paywallDetail(
                    content,
                    view,
                    subscriptionView,
                    isLogined,
                    listener,
                    accessMode
                )
            }
        }

        private fun setMeteringUI(
            listener: AccessListener,
            view: MeteringView,
            accessMode: Int,
            content: Content?,
            isLogined: Boolean
        ) {
            // The subscribe listener is attached for every mode, even when the view ends up
            // hidden.
            view.setMListener(MeteringSubscribeListener(listener))
            when (accessMode) {
                0 -> {
                    // For example, count 3 with max 5 shows the meter and reports 0, while count 6
                    // with max 5 hides it and reports 1.
                    if (content?.activeMeter != null) {
                        val count = content.activeMeter.count
                        val max = content.activeMeter.max
                        if (count <= max) {
                            view.setCount(
                                Html.fromHtml(
                                    String.format(
                                        activity.getString(R.string.metering_text),
                                        count, max
                                    )
                                )
                            )
                            view.visibility = View.VISIBLE
                            listener.accessParams(0)
                        } else {
                            view.visibility = View.GONE
                            listener.accessParams(1)
                        }
                    }

                    // With no active meter, access is reported as open and the view is hidden.
                    if (content?.activeMeter == null) {
                        listener.accessParams(0)
                        view.visibility = View.GONE
                    }
                }
                1 -> {
                    // If there is no exceeded meter, this mode changes nothing and accessParams is
                    // never called.
                    if (content?.exceededMeter != null) {
                        val count = content.exceededMeter.count
                        val max = content.exceededMeter.max

                        if (isLogined) {
                            // For a logged-in user, count 4 with max 5 not yet viewed shows the
                            // meter and reports 0. A viewed article, or count equal to max, hides
                            // it and reports 1.
                            if (count < max && content.exceededMeter.viewed.not()) {
                                view.visibility = View.VISIBLE
                                view.setCount(
                                    Html.fromHtml(
                                        String.format(
                                            activity.getString(R.string.metering_text),
                                            count, max
                                        )
                                    )
                                )
                                listener.accessParams(0)
                            } else {
                                listener.accessParams(1)
                                view.visibility = View.GONE
                            }
                        } else {
                            listener.accessParams(1)
                            view.visibility = View.GONE

                        }
                    }
                }
                // Entitlement is required, so the meter is always hidden and access reported as
                // blocked.
                2 -> {

                    view.visibility = View.GONE
                    listener.accessParams(1)

                }
            }
        }

        internal fun setDataWallUi(
            listener: AccessListener?,
            subscriptionView: DataWallView?,
            data: DataWallData?
        ) {

            // Ready is signalled at once when there is data.
            if (data != null && listener != null) {
                listener.dataWallReady(true)
            }
            // The click listener is installed even when data or listener is null, and the view
            // then gets the null data.
            subscriptionView?.setClickListener(DataWallClickListener(listener, data))
            subscriptionView?.processData(data, isNightModeEnable)
        }

        internal fun setMeteringUI(listener: AccessListener?, view: MeteringView?, data: MeteringData?) {
            // With a null listener, no click listener is set on the view.
            listener?.let { view?.setMListener(MeteringClickListener(data, it, view)) }

            if (data != null) {
                view?.visibility = View.VISIBLE
                view?.alpha = 0f
                // Fades the view from transparent to opaque. setListener(null) clears any animator
                // listener set earlier on this view's animator.
                view?.animate()
                    ?.alpha(1f)
                    ?.setListener(null)
            }
            // Null data leaves visibility unchanged and is still passed to the view.
            view?.processData(data, isNightModeEnable)
        }

        /**
         * Writes only the "session" JSON, not the "ev_ss" or "ex_ss" keys, so evSS and exSS keep
         * returning the values saved at login.
         */
        private fun saveSessionAndSetParam(params: HashMap<String, String>, res: EvTokenResponse?) {
            val sessionString = Gson().toJson(res)

            Preferencemanager.getInstance().savePref("session", sessionString)
            ev_ss = res?.mainSession?.sessionId ?: null
            ex_ss = res?.secureSession?.sessionId ?: null
            ev_ss_expiry = res?.mainSession?.expiry ?: null
            Logger.log("refresh_ev_token_success")

            // Missing ids are sent as empty strings rather than left out; for example, a response
            // without secureSession sends ex_ss as "".
            params["ev_ss"] = res?.mainSession?.sessionId ?: ""
            params["ex_ss"] = res?.secureSession?.sessionId ?: ""
        }


    }


    /**
     * Null until an ad check succeeds or clearAll runs. Only checkAds, checkAds2 and clearAll
     * assign it, and checkPopups reads it to skip ad-free users.
     */
    var adStatus: EvTYPES? = null
        private set
}
