/*
 * Holds the library's process-wide state as three lazily created singletons: a login builder,
 * custom UI settings and a config that owns the Room database and preferences. The builder's
 * setters keep each value in memory. Most of them also write the value on an IO coroutine into one
 * stored client info row, inserting when none exists and updating otherwise, and the launch
 * methods start LoginActivity. SSOConfig reads the stored session row through the DAO to report
 * login status, return or refresh the id token, fetch user info, log out and delete the account.
 * Each callback variant runs its suspend counterpart off the main thread and calls back on
 * Dispatchers.Main.
 */
package com.miteria.ssolib

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import com.miteria.ssolib.DataSource.Room.SSODatabase
import com.miteria.ssolib.Model.DeleteAccountCallback
import com.miteria.ssolib.Model.DeleteStatus
import com.miteria.ssolib.Model.IsLoggedInCallback
import com.miteria.ssolib.Model.LogoutCallback
import com.miteria.ssolib.Model.ModelToken
import com.miteria.ssolib.Model.ModelTokenCallback
import com.miteria.ssolib.Model.SSOcallback
import com.miteria.ssolib.Model.UserInfo
import com.miteria.ssolib.Model.UserInfoCallback
import com.miteria.ssolib.UI.Activity.Login.LoginActivity
import com.miteria.ssolib.Util.FileUtils
import com.miteria.ssolib.Util.LogLevel
import com.miteria.ssolib.Util.Logger
import com.miteria.ssolib.Util.LoginStatus
import com.miteria.ssolib.Util.ResultWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * Entry point of the SSO library: configuration, login screen builder and custom UI.
 */
object SSO {

    /**
     * Each holder stays null until its accessor first runs, then keeps that single instance for
     * the life of the process; nothing here sets them back to null.
     */
    private var activityBuilderInstance: SSOActivityBuilder? = null
    private var ssoConfigInstance: SSOConfig? = null
    private var customUiInstance: SSOCustomUi? = null

    /**
     * Only the first call builds the config; later calls return the cached one and ignore their
     * argument. If ssoConfig is read before init, the no-argument config is cached with no context
     * or database, and this method then returns it unchanged, so init has to run first with a
     * non-null Application.
     */
    @JvmStatic
    fun init(application: Application?): SSOConfig? {
        if (ssoConfigInstance == null) {
            ssoConfigInstance = SSOConfig(application)
        }
        return ssoConfigInstance
    }

    /**
     * Returns the same builder on every call, so values from an earlier setter chain stay in place
     * and are read back later by getUserInfo, deleteAccount and deleteAccountWithCallback as
     * fallbacks.
     */
    @JvmStatic
    fun activity(): SSOActivityBuilder {
        if (activityBuilderInstance == null) {
            activityBuilderInstance = SSOActivityBuilder()
        }
        return activityBuilderInstance!!
    }

    /**
     * Same lazy single instance as activity(), but without JvmStatic, so Java reaches it through
     * SSO.INSTANCE.
     */
    fun customUi(): SSOCustomUi {
        if (customUiInstance == null) {
            customUiInstance = SSOCustomUi()
        }
        return customUiInstance!!
    }


    /**
     * Java-facing accessor that reads the ssoConfig property, so it shares that property's
     * fallback of creating a config with no database.
     */
    @JvmStatic
    fun getSsoConfig(): SSOConfig = ssoConfig

    /**
     * The getter is renamed because its default JVM name would clash with the explicit
     * getSsoConfig() above. When nothing is cached yet, it creates a config through the
     * no-argument constructor, whose appContext and db stay null.
     */
    @get:JvmName("ssoConfigValue")
    @JvmStatic
    val ssoConfig: SSOConfig
        get() {
            if (ssoConfigInstance == null) {
                ssoConfigInstance = SSOConfig()
            }
            return ssoConfigInstance!!
        }

    /**
     * Chained setters for client settings; values live in this object, and most are also copied
     * into the stored client info row, which SSOConfig consults before these in-memory values.
     */
    class SSOActivityBuilder {

        /**
         * Default host, changed only by setIsStage; getUserInfo uses it when neither the client
         * JSON file nor the stored row supplies a base URL.
         */
        var baseUrl: String = "https://id.sso.example"
        /**
         * Each property's accessors get a Value suffix because the explicit getX and setX methods
         * declared in this class would otherwise have the same JVM signatures.
         */
        @get:JvmName("clientidValue") @set:JvmName("clientidValue") var clientid: String? = null
        @get:JvmName("redirectURLValue") @set:JvmName("redirectURLValue") var redirectURL: String? = null
        @get:JvmName("sha1Value") @set:JvmName("sha1Value") var sha1: String? = null
        @get:JvmName("packageNameValue") @set:JvmName("packageNameValue") var packageName: String? = null
        @get:JvmName("clientHashValue") @set:JvmName("clientHashValue") var clientHash: String? = null
        @get:JvmName("ssoScopeValue") @set:JvmName("ssoScopeValue") var ssoScope: String? = null
        @get:JvmName("facebookIdValue") @set:JvmName("facebookIdValue") var facebookId: String? = null
        @get:JvmName("googleIdValue") @set:JvmName("googleIdValue") var googleId: String? = null
        @get:JvmName("facebookClientTokenValue") @set:JvmName("facebookClientTokenValue") var facebookClientToken: String? = null
        @get:JvmName("ssOcallbackValue") @set:JvmName("ssOcallbackValue") var ssOcallback: SSOcallback? = null
        /**
         * Held weakly so this process-wide builder does not keep the launching activity alive;
         * only launch and launchForResult set it.
         */
        private var activityRef: WeakReference<Activity>? = null
        /**
         * Starts at OFF and reaches Logger only through setLogLevel.
         */
        private var logLevel: LogLevel? = LogLevel.OFF

        /**
         * Stores the id in memory, saves it to SsoPrefs when non-null, then writes it to the
         * client info row on an IO coroutine; the method returns before that write finishes, so a
         * read right after the chain may still see the previous stored value.
         */
        fun setClientid(clientid: String?): SSOActivityBuilder {
            this.clientid = clientid
            this.clientid?.let { SsoPrefs.setClientId(it) }
            IoLauncher.launchOnIo {
                // The database is set up before any DAO call in this block; each setter repeats
                // this step because each write runs in its own coroutine.
                SsoPrefs.ensureDatabaseInitialized()
                // With no row yet, a new ClientInfo holding only this field is inserted, and a
                // false result from insertClientInfo falls back to updateClientInfo; with a row
                // present it goes straight to update. Every persisting setter below follows this
                // same pattern for its own field.
                if (getClientInfo() == null) {
                    ClientInfo().apply {
                        this.clientId = clientid
                        if (!insertClientInfo(this)) {
                            updateClientInfo(this)
                        }
                    }
                } else {
                    ClientInfo().apply {
                        this.clientId = clientid
                        updateClientInfo(this)
                    }
                }
            }
            return this
        }

        /**
         * Only switches baseUrl in memory between the staging and default hosts; nothing is
         * persisted, so the stored row keeps whatever base URL it already had.
         */
        fun setIsStage(isStage: Boolean): SSOActivityBuilder {
            baseUrl = if (isStage) {
                "https://stag-id.sso.example"
            } else {
                "https://id.sso.example"
            }
            return this
        }

        /**
         * Persisted as certificateFingerprint, which both delete-account paths later send in the
         * X-Certificate-Fingerprint header.
         */
        fun setSha1(sha1: String?): SSOActivityBuilder {
            this.sha1 = sha1
            IoLauncher.launchOnIo {
                SsoPrefs.ensureDatabaseInitialized()
                if (getClientInfo() == null) {
                    ClientInfo().apply {
                        this.certificateFingerprint = sha1
                        if (!insertClientInfo(this)) {
                            updateClientInfo(this)
                        }
                    }
                } else {
                    ClientInfo().apply {
                        this.certificateFingerprint = sha1
                        updateClientInfo(this)
                    }
                }
            }
            return this
        }

        /**
         * Also saved to SsoPrefs when non-null; the stored redirectUri becomes the redirect_uri
         * field of the logout request.
         */
        fun setRedirectURL(redirectURL: String?): SSOActivityBuilder {
            this.redirectURL = redirectURL
            this.redirectURL?.let { SsoPrefs.setRedirectUri(it) }
            IoLauncher.launchOnIo {
                SsoPrefs.ensureDatabaseInitialized()
                if (getClientInfo() == null) {
                    ClientInfo().apply {
                        this.redirectUri = redirectURL
                        if (!insertClientInfo(this)) {
                            updateClientInfo(this)
                        }
                    }
                } else {
                    ClientInfo().apply {
                        this.redirectUri = redirectURL
                        updateClientInfo(this)
                    }
                }
            }
            return this
        }

        /**
         * The stored packageName is sent by both delete-account paths as the X-Package-Name
         * header.
         */
        fun setPackageName(packageName: String?): SSOActivityBuilder {
            this.packageName = packageName
            IoLauncher.launchOnIo {
                SsoPrefs.ensureDatabaseInitialized()
                if (getClientInfo() == null) {
                    ClientInfo().apply {
                        this.packageName = packageName
                        if (!insertClientInfo(this)) {
                            updateClientInfo(this)
                        }
                    }
                } else {
                    ClientInfo().apply {
                        this.packageName = packageName
                        updateClientInfo(this)
                    }
                }
            }
            return this
        }

        /**
         * The stored clientHash is one of the sources the delete paths encrypt into the
         * X-Client-Token header; each delete path checks its sources in its own order.
         */
        fun ClientHash(clientHash: String?): SSOActivityBuilder {
            this.clientHash = clientHash
            IoLauncher.launchOnIo {
                SsoPrefs.ensureDatabaseInitialized()
                if (getClientInfo() == null) {
                    ClientInfo().apply {
                        this.clientHash = clientHash
                        if (!insertClientInfo(this)) {
                            updateClientInfo(this)
                        }
                    }
                } else {
                    ClientInfo().apply {
                        this.clientHash = clientHash
                        updateClientInfo(this)
                    }
                }
            }
            return this
        }

        /**
         * The stored scope is sent in the scope field of the refresh token request, or as an empty
         * string when missing.
         */
        fun setScope(scope: String?): SSOActivityBuilder {
            this.ssoScope = scope
            IoLauncher.launchOnIo {
                SsoPrefs.ensureDatabaseInitialized()
                if (getClientInfo() == null) {
                    ClientInfo().apply {
                        this.scope = scope
                        if (!insertClientInfo(this)) {
                            updateClientInfo(this)
                        }
                    }
                } else {
                    ClientInfo().apply {
                        this.scope = scope
                        updateClientInfo(this)
                    }
                }
            }
            return this
        }

        fun FacebookId(id: String?): SSOActivityBuilder {
            this.facebookId = id
            IoLauncher.launchOnIo {
                SsoPrefs.ensureDatabaseInitialized()
                if (getClientInfo() == null) {
                    ClientInfo().apply {
                        facebookId = id
                        if (!insertClientInfo(this)) {
                            updateClientInfo(this)
                        }
                    }
                } else {
                    ClientInfo().apply {
                        facebookId = id
                        updateClientInfo(this)
                    }
                }
            }
            return this
        }

        /**
         * Kept in memory as googleId but written to the row's googleWebClientId field.
         */
        fun GoogleWebClientId(id: String?): SSOActivityBuilder {
            googleId = id
            IoLauncher.launchOnIo {
                SsoPrefs.ensureDatabaseInitialized()
                if (getClientInfo() == null) {
                    ClientInfo().apply {
                        googleWebClientId = id
                        if (!insertClientInfo(this)) {
                            updateClientInfo(this)
                        }
                    }
                } else {
                    ClientInfo().apply {
                        googleWebClientId = id
                        updateClientInfo(this)
                    }
                }
            }
            return this
        }

        /**
         * Unlike the persisting setters, this token and the callback below stay only in memory and
         * are never written to the client info row.
         */
        fun FacebookClientToken(token: String?): SSOActivityBuilder {
            facebookClientToken = token
            return this
        }

        fun callback(ssOcallback: SSOcallback?): SSOActivityBuilder {
            this.ssOcallback = ssOcallback
            return this
        }

        /**
         * Null when neither launch nor launchForResult has run yet, or when the weakly held
         * activity has been collected; launchfromBackground does not set it.
         */
        internal val context: Context?
            get() = if (activityRef != null) {
                activityRef!!.get()
            } else {
                null
            }

        fun launch(activity: Activity) {
            activityRef = WeakReference(activity)
            val intent = Intent(activity, LoginActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * The login result comes back to the activity's onActivityResult under request code 9001.
         */
        fun launchForResult(activity: Activity) {
            activityRef = WeakReference(activity)
            val intent = Intent(activity, LoginActivity::class.java)
            activity.startActivityForResult(intent, 9001)
        }

        /**
         * Launch the SSO login screen from a non activity context
         *
         * @param context context used to start the login screen
         */
        fun launchfromBackground(context: Context) {
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, and
            // the second flag keeps the login task out of the recents list. The builder's weak
            // activity reference is not set on this path.
            val intent = Intent()
            intent.setClass(context, LoginActivity::class.java)
            intent.setAction(LoginActivity::class.java.name)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            context.startActivity(intent)
        }

        /**
         * A null level is stored but leaves Logger's current level unchanged.
         */
        fun setLogLevel(level: LogLevel?): SSOActivityBuilder {
            logLevel = level
            logLevel?.let { Logger.updateLogLevel(it) }
            return this
        }

        /**
         * Plain getters for Java callers; each returns the in-memory value only, never the stored
         * row.
         */
        fun getClientid(): String? {
            return clientid
        }

        fun getRedirectURL(): String? {
            return redirectURL
        }

        fun getSha1(): String? {
            return sha1
        }

        fun getPackageName(): String? {
            return packageName
        }

        fun getClientHash(): String? {
            return clientHash
        }

        fun getSsoScope(): String? {
            return ssoScope
        }

        fun getFacebookId(): String? {
            return facebookId
        }

        fun getGoogleId(): String? {
            return googleId
        }

        fun getLogLevel(): LogLevel? {
            return logLevel
        }

        fun getFacebookClientToken(): String? {
            return facebookClientToken
        }

        fun getSsOcallback(): SSOcallback? {
            return ssOcallback
        }
    }

    /**
     * Plain holder of display settings with chained setters; none of these values is persisted.
     */
    class SSOCustomUi {

        var logoImage: String? = null
        var bottomImage: String? = null
        var backgroundImage: String? = null
        var isHideGoogle = false
        var isHideFacebook = false

        fun setLogoImage(logoImage: String?): SSOCustomUi {
            this.logoImage = logoImage
            return this
        }

        fun setBottomImage(bottomImage: String?): SSOCustomUi {
            this.bottomImage = bottomImage
            return this
        }

        fun setBackgroundImage(backgroundImage: String?): SSOCustomUi {
            this.backgroundImage = backgroundImage
            return this
        }

        fun setHideGoogle(hideGoogle: Boolean): SSOCustomUi {
            this.isHideGoogle = hideGoogle
            return this
        }

        fun setHideFacebook(hideFacebook: Boolean): SSOCustomUi {
            this.isHideFacebook = hideFacebook
            return this
        }
    }


    //region singleton support classes


    class SSOConfig {
        /**
         * Set only by the Application constructor; several methods below read it through
         * ssoConfigInstance to load the client JSON file, and logoutWithCallBack uses it to decide
         * whether logout runs at all.
         */
        internal var appContext: Context? = null
        var myPreferenceManager: PreferenceManager? = null

        /**
         * Null when the config came from the no-argument constructor or from a null Application;
         * every DAO access below goes through ?., so those methods then see no stored row.
         */
        var db: SSODatabase? = null
            private set

        constructor()

        /**
         * Keeps the application context rather than the Application itself and opens the database
         * from it; the PreferenceManager is created even when the application is null.
         */
        constructor(application: Application?) {
            val context = application?.applicationContext

            if (context != null) {
                appContext = context
            }
            db = if (context != null) {
                SSODatabase.Builder.getDatabase(context)
            } else {
                null
            }

            if (myPreferenceManager == null) {
                myPreferenceManager = PreferenceManager(application)
            }
        }

        internal fun setIdToken() {

        }

        /**
         * Compares the stored expiresIn value, read as epoch milliseconds, with the current time.
         * A stored access token whose parsable value is still ahead gives LOGGED_IN, and one whose
         * value has passed gives ACCESS_TOKEN_EXPIRED. No row or an empty token gives
         * NOT_LOGGED_IN.
         */
        suspend fun isLoggedIn(): LoginStatus {
            val currentTime = System.currentTimeMillis()
            var expiry = 0L
            var expiryValue: String? = ""
            val ssoConfig = SSO.ssoConfig
            val clientInfo = ssoConfig.db?.ssoDao()?.getSsoModelNow()
            if (clientInfo != null) {
                expiryValue = SSO.ssoConfig.db?.ssoDao()?.getExpiresIn()
            }
            // A missing or unparsable value leaves expiry at 0. With a stored access token, an
            // expiresIn of "abc" makes currentTime > 0 true, so the status is
            // ACCESS_TOKEN_EXPIRED, not LOGGED_IN.
            try {
                if (!expiryValue.isNullOrEmpty()) {
                    expiry = expiryValue.toLong()
                }
            } catch (e: Exception) {
            }
            if (!clientInfo?.accessToken.isNullOrEmpty()) {
                if (currentTime > expiry) {
                    return LoginStatus.ACCESS_TOKEN_EXPIRED
                }
                if (!expiryValue.isNullOrEmpty()) {
                    return LoginStatus.LOGGED_IN
                }
            }
            return LoginStatus.NOT_LOGGED_IN
        }

        /**
         * Runs isLoggedIn on Dispatchers.IO inside the IoLauncher coroutine and hands the status
         * to the callback on the main thread.
         */
        fun isLoggedInWithCallback(callBack: IsLoggedInCallback) {
            IoLauncher.launchOnIo {
                val status = withContext(Dispatchers.IO) {
                    isLoggedIn()
                }
                withContext(Dispatchers.Main) {
                    callBack.isloggedIn(status)
                }
            }
        }

        /**
         * Returns the stored id and access tokens with returnCode 200 and calls refreshIdToken
         * when the stored id token is null or accessExpiry has passed. After a refresh, returnCode
         * is whatever the refresh reported.
         */
        suspend fun getIdToken(): ModelToken = withContext(Dispatchers.IO) {
            val tokenModel = ModelToken()
            val time = System.currentTimeMillis()
            val ssoConfig = SSO.ssoConfig
            val clientDataValue = ssoConfig.db?.ssoDao()?.getSsoModelNow()
            // The stored id token is kept as the token endpoint sent it.
            val decryptedIdToken = clientDataValue?.idToken
            tokenModel.idToken = decryptedIdToken
            tokenModel.accesToken = clientDataValue?.accessToken
            tokenModel.returnCode = 200
            if (tokenModel.idToken == null) {
                val updatedToken = refreshIdToken().also { tokenModel.returnCode = it.returnCode }
                // Only idToken and returnCode are taken from the refresh result. accesToken keeps the stored
                // value, and if the refresh yields nothing, the old or null id token is returned.
                if (updatedToken.idToken != null) {
                    tokenModel.idToken = updatedToken.idToken
                }
            } else {
                // This check uses the row's accessExpiry, not the expiresIn value that isLoggedIn
                // reads; a row whose accessExpiry is 0 or null triggers a refresh on every call.
                if (time > (clientDataValue?.accessExpiry ?: 0L)) {
                    val updatedToken = refreshIdToken().also { tokenModel.returnCode = it.returnCode }
                    if (updatedToken.idToken != null) {
                        tokenModel.idToken = updatedToken.idToken
                    }
                }
            }
            tokenModel
        }

        /**
         * Calls getIdToken off the main thread, then passes the result to deliverToken on
         * Dispatchers.Main.
         */
        fun getIdTokenWithCallback(callBack: ModelTokenCallback) {
            IoLauncher.launchOnIo {
                val tokenModel = withContext(Dispatchers.IO) {
                    getIdToken()
                }
                withContext(Dispatchers.Main) {
                    deliverToken(callBack, tokenModel)
                }
            }
        }

        /**
         * Posts a refresh_token grant form to the stored row's base URL with its client id,
         * refresh token and scope. Without a stored refresh token it sends nothing and returns an
         * empty ModelToken; a NetworkError or other unmatched result also returns that token
         * untouched.
         */
        suspend fun refreshIdToken(): ModelToken = withContext(Dispatchers.IO) {
            val mp = HashMap<String, String?>()
            val ssoConfig = SSO.ssoConfig
            val clientDataValue = ssoConfig.db?.ssoDao()?.getSsoModelNow()
            val token = clientDataValue?.refreshToken
            val modelToken = ModelToken()
            if (token == null) return@withContext modelToken

            val refreshToken = token

            // A missing client id, scope or base URL is sent as an empty string rather than left
            // out.
            mp["clientId"] = clientDataValue?.clientId ?: ""
            mp["refresh_token"] = refreshToken
            mp["grant_type"] = "refresh_token"
            mp["scope"] = clientDataValue?.scope ?: ""

            val map = HashMap<String, String?>()
            map["Content-Type"] = "application/x-www-form-urlencoded"
            val api = ApiRepository.getInstance()
            when (val result = api.getRefreshIdToken(map, clientDataValue?.baseurl ?: "", mp)) {
                is ResultWrapper.Success -> {
                    // On success the id token and methodUsed are copied into the result, and a
                    // non-null response is passed to SsoSession.saveLoginResponse.
                    val tokenResponse = result.value
                    modelToken.idToken = tokenResponse?.idToken
                    modelToken.returnCode = 200
                    modelToken.methodUsed = tokenResponse?.methodUsed
                    tokenResponse?.let { value ->
                        SsoSession.getInstance().saveLoginResponse(value)
                    }
                }

                is ResultWrapper.GenericError -> {
                    // A GenericError carrying a Throwable clears the login flag, and the returned
                    // ModelToken has a null idToken and the HTTP status as returnCode.
                    modelToken.returnCode = result.code
                    if (result.error is Throwable) {
                        SsoSession.getInstance().loggedIn = false
                    }
                }

                else -> Unit
            }
            modelToken
        }

        /**
         * Same pattern as getIdTokenWithCallback, but it always takes the refresh path, whatever
         * the stored token's expiry.
         */
        fun refreshIdTokenWithCallback(callBack: ModelTokenCallback) {
            IoLauncher.launchOnIo {
                val tokenModel = withContext(Dispatchers.IO) {
                    refreshIdToken()
                }
                withContext(Dispatchers.Main) {
                    deliverToken(callBack, tokenModel)
                }
            }
        }



        /**
         * Takes the base URL and client id from the first available source: the client JSON file,
         * then the stored row's baseurl, then the builder. The JSON file wins whenever it has
         * content, and optString yields an empty string for any key it lacks. With no JSON file
         * and an empty stored baseurl, the builder's default or staging baseUrl and its in-memory
         * client id are used.
         */
        suspend fun getUserInfo(): UserInfo = withContext(Dispatchers.IO) {
            val mp = HashMap<String, String?>()
            val configJson = FileUtils.loadClientJsonFile(ssoConfigInstance?.appContext)
            val ssoConfig = SSO.ssoConfig
            val ssoDao = ssoConfig.db?.ssoDao()
            val clientDataValue = ssoDao?.getSsoModelNow()
            // Starting value; each branch below overwrites it, and when no branch matches, the
            // clientId form field is not sent.
            var baseUrl = "https://id.sso.example"
            if (!configJson.isNullOrEmpty()) {
                val jsonObject = JSONObject(configJson)
                baseUrl = jsonObject.optString("baseurl")
                mp["clientId"] = jsonObject.optString("clientId")
            } else if (!clientDataValue?.baseurl.isNullOrEmpty()) {
                baseUrl = clientDataValue?.baseurl ?: "https://id.sso.example"
                mp["clientId"] = clientDataValue?.clientId ?: ""
            } else if (!activity().baseUrl.isNullOrEmpty()) {
                baseUrl = activity().baseUrl
                mp["clientId"] = activity().getClientid()
            }

            val map = HashMap<String, String?>()
            map["Content-Type"] = "application/x-www-form-urlencoded"
            // userinfo answers for the user whose access token it is sent.
            map["authorization"] = "Bearer " + clientDataValue?.accessToken

            // A success with a null body and every failure both return an empty UserInfo; a
            // GenericError carrying a Throwable also clears SsoSession's loggedIn flag.
            when (val result =
                ApiRepository.getInstance().getUserInfo(map, baseUrl, mp)) {
                is ResultWrapper.Success -> result.value ?: UserInfo()
                is ResultWrapper.GenericError -> {
                    if (result.error is Throwable) {
                        SsoSession.getInstance().loggedIn = false
                    }
                    UserInfo()
                }

                else -> UserInfo()
            }
        }

        fun getUserInfoWithCallback(callback: UserInfoCallback) {
            IoLauncher.launchOnIo {
                val userInfo = withContext(Dispatchers.IO) {
                    getUserInfo()
                }
                withContext(Dispatchers.Main) {
                    notifyUserInfo(userInfo, callback)
                }
            }
        }

        /**
         * Sends a logout form with the stored redirect URI and a cookie field that joins the
         * stored id token, session and access token into one cookie-style string. Only a Success
         * result returns true and clears every Room table. Every outcome clears SsoSession's
         * loggedIn flag, and on failure the stored rows remain.
         */
        suspend fun logOut(context: Context?): Boolean = withContext(Dispatchers.IO) {
            var result = false
            // Runs inline on this IO coroutine after a successful response, so the tables are
            // cleared before loggedIn is reset and before the method returns.
            val deleteWebData = Runnable {
                val ssoConfig = SSO.ssoConfig
                ssoConfig.db?.clearAllTables()
            }
            val mp = HashMap<String, String?>()
            val ssoConfig = SSO.ssoConfig
            val ssoDao = ssoConfig.db?.ssoDao()
            val clientDataValue = ssoDao?.getSsoModelNow()
            val body = HashMap<String, String?>()
            val map = HashMap<String, String?>()
            body["redirect_uri"] = clientDataValue?.redirectUri
            // With no stored row, the cookie field is an empty string.
            val cookie = clientDataValue?.let {
                buildString {
                    append("Manoramaid=")
                    append(it.idToken)
                    append(";Session=")
                    append(it.session)
                    append(";skyid=")
                    append(it.accessToken)
                }
            } ?: ""
            body.put(LOGOUT_KEY, cookie)
            mp.put(CONTENT_TYPE_KEY, "application/x-www-form-urlencoded")
            val api = ApiRepository.getInstance()

            // The stored base URL is passed as it is, including null when no row exists.
            when (api.logOutUser(mp, clientDataValue?.baseurl, body)) {
                is ResultWrapper.Success -> {
                    result = true
                    deleteWebData.run()
                    SsoSession.getInstance().loggedIn = false
                }

                is ResultWrapper.GenericError -> {
                    SsoSession.getInstance().loggedIn = false
                }

                else -> SsoSession.getInstance().loggedIn = false
            }
            result
        }

        /**
         * When the config has no appContext, logOut is skipped and the failure handler runs;
         * otherwise the success or failure handler built around the callback is invoked with the
         * Main-context scope.
         */
        fun logoutWithCallBack(callback: LogoutCallback) {
            IoLauncher.launchOnIo {
                val success = withContext(Dispatchers.IO) {
                    logOut(ssoConfigInstance?.appContext ?: return@withContext false)
                }
                withContext(Dispatchers.Main) {
                    if (success) LogoutSuccessCoroutine(callback)(this) else LogoutFailureCoroutine(callback)(this)
                }
            }
        }

        /**
         * Calls getIdToken first, which may trigger a refresh, and stops with "Not Logged in" when
         * no access token results. Otherwise it sends a delete request with the stored fingerprint
         * and package name, the access token in a Basic authorization header, and the client hash
         * encrypted into X-Client-Token. The status carries message on success, an extracted error
         * for a GenericError with a Throwable, and neither for any other result.
         */
        suspend fun deleteAccount(): DeleteStatus = withContext(Dispatchers.IO) {
            val tokens = getIdToken()
            val status = DeleteStatus()
            if (tokens.accesToken == null) {
                status.error = "Not Logged in"
                return@withContext status
            } else {
                val mp = HashMap<String, String?>()
                val header = HashMap<String, String?>()
                val ssoConfig = SSO.ssoConfig
                val ssoDao = ssoConfig.db?.ssoDao()
                val clientDataValue = ssoDao?.getSsoModelNow()



                header["X-Certificate-Fingerprint"] = clientDataValue?.certificateFingerprint
                header.put("X-Package-Name", clientDataValue?.packageName)
                header.put("authorization", "Basic ${tokens.accesToken}")
                val configJson = FileUtils.loadClientJsonFile(ssoConfigInstance?.appContext)

                var token = ""
                // When the client JSON file has content, both the hash and the client id come from
                // it, each empty if its key is missing.
                if (!configJson.isNullOrEmpty()) {
                    val jsonObject = JSONObject(configJson)
                    token = jsonObject.optString("clientHash")
                    mp["clientId"] = jsonObject.optString("clientId")
                } else {
                    // Hash and client id are each taken from the stored client info first, then from the builder
                    token = if (!clientDataValue?.clientHash.isNullOrEmpty()) {
                        clientDataValue?.clientHash ?: ""
                    } else if (!activity().getClientHash().isNullOrEmpty()) {
                        activity().getClientHash() ?: ""
                    } else {
                        ""
                    }
                    mp["clientId"] = if (!clientDataValue?.clientId.isNullOrEmpty()) {
                        clientDataValue?.clientId ?: ""
                    } else if (!activity().getClientid().isNullOrEmpty()) {
                        activity().getClientid() ?: ""
                    } else {
                        ""
                    }
                }
                // userId comes only from the stored row and is null when there is none.
                mp["userId"] = clientDataValue?.userId
                // An empty hash is still encrypted and sent; the header is never left out.
                header.put("X-Client-Token", CryptoUtils.Encryptor.encrypt(token, TokenKeys.key))
                when (val result =
                    ApiRepository.getInstance().deleteUser(header, mp)) {
                    is ResultWrapper.Success -> {
                        status.message = result.value?.response
                    }

                    is ResultWrapper.GenericError -> {
                        if (result.error is Throwable) {
                            status.error =
                                SsoSession.extractErrorMessage(result.error as Throwable)
                        }
                    }

                    else -> Unit
                }

            }
            status
        }

        /**
         * Sends the same delete request as deleteAccount but reports through the callback on
         * Dispatchers.Main instead of returning a status. Its sources differ: clientId and userId
         * come only from the stored row, and the hash comes from the stored row first, then the
         * builder, and the client JSON file last.
         */
        fun deleteAccountWithCallback(callBack: DeleteAccountCallback) {
            IoLauncher.launchOnIo {
                // getIdToken switches to Dispatchers.IO itself, so no extra withContext is needed;
                // the local status is never returned and only decides which callback runs.
                val tokens = getIdToken()
                val status = DeleteStatus()
                if (tokens.accesToken == null) {
                    status.error = "Not Logged in"
                    withContext(Dispatchers.Main) {
                        reportNotLoggedIn(callBack)
                    }
                    // Returning here skips the request entirely once the not-logged-in callback
                    // has run.
                    return@launchOnIo
                }

                val mp = HashMap<String, String?>()
                val header = HashMap<String, String?>()
                val ssoConfig = SSO.ssoConfig
                val clientDataValue = ssoConfig.db?.ssoDao()?.getSsoModelNow()

                header["X-Certificate-Fingerprint"] = clientDataValue?.certificateFingerprint
                header.put("X-Package-Name", clientDataValue?.packageName)
                header.put("authorization", "Basic ${tokens.accesToken}")
                mp["clientId"] = clientDataValue?.clientId
                mp["userId"] = clientDataValue?.userId

                // Example: with no stored hash and a builder hash set through ClientHash, the
                // builder's value is encrypted even when the JSON file holds a different one.
                val token = when {
                    !clientDataValue?.clientHash.isNullOrEmpty() -> clientDataValue?.clientHash
                        ?: ""
                    !activity().getClientHash().isNullOrEmpty() -> activity().getClientHash()
                        ?: ""
                    else -> {
                        val configJson =
                            FileUtils.loadClientJsonFile(ssoConfigInstance?.appContext)
                        if (configJson.isNullOrEmpty()) {
                            ""
                        } else {
                            JSONObject(configJson).optString("clientHash") ?: ""
                        }
                    }
                }

                header["X-Client-Token"] = CryptoUtils.Encryptor.encrypt(token, TokenKeys.key)

                when (val result =
                    ApiRepository.getInstance().deleteUser(header, mp)) {
                    is ResultWrapper.Success -> {
                        status.message = result.value?.response
                        // The success callback receives the response message, or an empty string
                        // when the response carries none.
                        withContext(Dispatchers.Main) {
                            reportMessage(callBack, status.message ?: "")
                        }
                    }

                    is ResultWrapper.GenericError -> {
                        // An error callback is sent for a Throwable that yields a message.
                        // Any other GenericError is reported as an unknown error.
                        if (result.error is Throwable) {
                            status.error =
                                SsoSession.extractErrorMessage(result.error as Throwable)
                        }
                        val error = status.error
                        withContext(Dispatchers.Main) {
                            if (error != null) reportError(callBack, error) else reportUnknownError(callBack)
                        }
                    }

                    is ResultWrapper.NetworkError -> {
                        // NetworkError and every remaining result each have their own callback, so
                        // each branch of this when notifies the caller exactly once.
                        status.error = "Network error"
                        withContext(Dispatchers.Main) {
                            reportNetworkError(callBack)
                        }
                    }

                    else -> {
                        status.error = "Unknown error"
                        withContext(Dispatchers.Main) {
                            reportUnknownError(callBack)
                        }
                    }
                }
            }
        }


    }
    //endregion
}

/**
 * File-private keys: the logout body field that carries the joined cookie string, and the header
 * name for the form content type.
 */
private const val LOGOUT_KEY = "cookie"
private const val CONTENT_TYPE_KEY = "Content-Type"
