/*
 * Keeps one shared SSO session: tokens, user details and a cached ClientInfo that mirrors the row
 * held by SSO.getSsoConfig().db's ssoDao. Writes go to the database first and then patch the
 * cached ClientInfo, or reload it when nothing is cached. Login handling stores tokens, decodes
 * the user from the id token and records the user's sub. Several methods write through
 * getInstance() rather than this, so callers should use the singleton for those updates to reach
 * the cache they read.
 */
package com.miteria.ssolib

import android.util.Base64
import android.util.Log
import com.google.gson.Gson
import com.miteria.ssolib.Model.LoginResponse
import com.miteria.ssolib.Model.User
import com.miteria.ssolib.Model.UserInfo
import com.miteria.ssolib.Util.ResultWrapper
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

class SsoSession  : CoroutineScope {

    /**
     * With a plain Job, a failing child coroutine cancels this scope's job and any other children
     * launched in it.
     */
    override val coroutineContext: CoroutineContext = Job() + Dispatchers.IO

    // Token and user info
    var tokenType: String? = null
    var accessToken: String? = null
    var refreshToken: String? = null
    var idToken: String? = null
    var userEmail: String? = null
    var userSub: String? = null
    var userInfo: UserInfo? = null
    var expiresIn: String? = null
    var deviceId: String? = null
    var initialized = false
    var loggedIn = false
    var remembered = false
    var loaded: Boolean = false
        /**
         * Changes only through markLoaded, and only from false to true.
         */
        private set
    var mAccount: android.accounts.Account? = null
    var googleIdToken: String? = null

    /**
     * Volatile makes a newly assigned ClientInfo visible across the IO threads that replace it;
     * field changes inside the object are not covered by this.
     */
    @Volatile
    var ssoModels: ClientInfo? = null

    // ---- Clear session ----
    suspend fun clearSession() {
        // Reads the stored client info; the result is not used
        SSO.getSsoConfig().db?.ssoDao()?.getSsoModelNow()
        ssoModels = null
        userInfo = null
    }

    // ---- Load user from token ----
    suspend fun loadUser(token: String) {
        // fetchUserFromToken returns null on any failure, and userInfo is still replaced, so a
        // failed decode leaves a UserInfo with a null user.
        val user = fetchUserFromToken(token)
        userInfo = UserInfo()
        userInfo!!.user = user
        if (user != null) {
            val sub = user.sub
            if (sub != null) {
                ssoModels?.userSub = sub
                // The sub is stored only when the token yields one; the database copy updates even
                // when nothing is cached.
                SSO.getSsoConfig()?.db?.ssoDao()?.updateUserId(sub)
            }
        }
    }

    // ---- Save login response ----
    suspend fun saveLoginResponse(loginResponse: LoginResponse) {
        // expiresIn is a count of seconds, turned into absolute epoch millis; at 1,000,000 ms with
        // "3600" this gives 1,000,000 + 3,600,000 = 4,600,000. A null or non-numeric value throws
        // here, before anything is saved.
        val expiryTime = System.currentTimeMillis() +
                (loginResponse.expiresIn!!.toInt() * 1000L)
        // The same absolute expiry string goes to the database and to the cache, so both agree.
        SSO.getSsoConfig()?.db?.ssoDao()?.updateTokens(
            loginResponse.accessToken,
            loginResponse.idToken,
            loginResponse.refreshToken,
            expiryTime.toString(),
            loginResponse.tokenType
        )
        // Runs before the cache update; it also writes userSub into this instance's ssoModels.
        loadUser(loginResponse.idToken)
        // Tokens are copied into the cache only when one is loaded; otherwise a later
        // loadSsoModels reads them from the database. tokenType is stored only in the database.
        if (getInstance().ssoModels != null) {
            getInstance().ssoModels?.accessToken = loginResponse.accessToken
            getInstance().ssoModels?.refreshToken = loginResponse.refreshToken
            getInstance().ssoModels?.expiresIn = expiryTime.toString()
            getInstance().ssoModels?.idToken = loginResponse.idToken
        }
    }

    // ---- Save SsoModels ----
    suspend fun saveSsoModels(ssoModels: ClientInfo?) {
        // A null argument stores nothing and leaves the cache unchanged.
        if (ssoModels == null) return
        SSO.getSsoConfig()?.db?.ssoDao()?.insert(ssoModels)
        // loadUser runs while ssoModels still holds the previous object, so its userSub write goes
        // there; the database user id is updated either way.
        withContext(Dispatchers.IO) { loadUser(ssoModels.idToken) }
        getInstance().ssoModels = ssoModels

    }

    // ---- Load SsoModels ----
    suspend fun loadSsoModels() {
        // Replaces the cache with whatever the DAO returns, or null when the config or database is
        // absent.
        ssoModels = SSO.getSsoConfig()?.db?.ssoDao()?.getSsoModelNow()
    }

    // ---- Store header/config value ----
    fun sendHeader(type: String, value: String?) {
            // Fire-and-forget: sendHeader returns before the write finishes, so an immediate read
            // may still see the old value.
            IoLauncher.launchOnIo {
                // type must match one of the keys exactly; any other value does nothing.
                when (type) {
                    "X-Package-Name" ->{
                        SSO.getSsoConfig()?.db?.ssoDao()?.updatePackageName(value)
                        if (getInstance().ssoModels!=null){
                            getInstance().ssoModels?.packageName = value
                        }else{
                            // Reloading after the update means the fresh object already holds the
                            // new value.
                            loadSsoModels()
                        }
                    }

                    "X-Certificate-Fingerprint" ->{
                        SSO.getSsoConfig()?.db?.ssoDao()?.updateSha1(value)
                        if (getInstance().ssoModels!=null){
                            getInstance().ssoModels?.certificateFingerprint = value
                        }else{
                            loadSsoModels()
                        }
                    }

                    "redirect_uri" ->{
                        SSO.getSsoConfig()?.db?.ssoDao()?.updateRedirectUri(value)
                        if (getInstance().ssoModels!=null){
                            getInstance().ssoModels?.redirectUri = value
                        }else{
                            loadSsoModels()
                        }
                    }

                    "client_id" ->{
                        SSO.getSsoConfig()?.db?.ssoDao()?.updateClienid(value)
                        if (getInstance().ssoModels!=null){
                            getInstance().ssoModels?.clientId = value
                        }else{
                            loadSsoModels()
                        }
                    }

                    "facebook_id" ->{
                        SSO.getSsoConfig()?.db?.ssoDao()?.updateFacebookId(value)
                        if (getInstance().ssoModels!=null){
                            getInstance().ssoModels?.facebookId = value
                        }else{
                            loadSsoModels()
                        }
                    }

                    "GoogleId" ->{
                        SSO.getSsoConfig()?.db?.ssoDao()?.updateGoogleId(value)
                        if (getInstance().ssoModels!=null){
                            getInstance().ssoModels?.googleId = value
                        }else{
                            loadSsoModels()
                        }
                    }

                    "client_hash" ->{
                        SSO.getSsoConfig()?.db?.ssoDao()?.updateClientHash(value)
                        if (getInstance().ssoModels!=null){
                            getInstance().ssoModels?.clientHash = value
                        }else{
                            loadSsoModels()
                        }
                    }

                    "email mobile openid profile offline_access" ->{
                        SSO.getSsoConfig()?.db?.ssoDao()?.updateSsoScope(value)
                        if (getInstance().ssoModels!=null){
                            getInstance().ssoModels?.scope = value
                        }else{
                            loadSsoModels()
                        }

                    }
                }
            }
    }

    // ---- Load state ----
     fun markLoaded() {
        loaded = true
    }

    companion object {
        // Singleton
        private var instance: SsoSession? = null

        // ---- Fetch user from JWT ----
        @JvmStatic
        suspend fun fetchUserFromToken(token: String): User? = withContext(Dispatchers.IO) {
            try {
                val gson = Gson()
                // Splits on literal dots and drops trailing empty pieces, so "a.b.c" gives three
                // parts and "a.b." gives two.
                val parts = token.split(("\\.").toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                // Tokens with more than three segments are not decoded; the user comes from the
                // server, sent with the stored access token and client headers.
                if (parts.size > 3) {
                    val api = ApiRepository.getInstance()
                    val map = HashMap<String, String?>()
                    val clientInfo = SSO.getSsoConfig()?.db?.ssoDao()?.getSsoModelNow()
                    val modelToken = SSO.getSsoConfig().getIdToken()
                    map["authorization"] = "Bearer " + modelToken.accesToken
                    map["X-Certificate-Fingerprint"] = clientInfo?.certificateFingerprint
                    map["X-Package-Name"] = clientInfo?.packageName
                    val wrapper = api?.getUser(map)
                    // Any result other than Success yields null.
                    if (wrapper is ResultWrapper.Success) { wrapper.value as User?} else null
                } else if (parts.size > 1) {
                    // For two or three segments, the second one is Base64URL-decoded and parsed as
                    // User JSON.
                    val payload = parts[1]
                    val decoded = Base64.decode(payload, Base64.URL_SAFE)
                    val json = String(decoded, Charsets.UTF_8)
                    gson.fromJson(json, User::class.java)
                } else null
            } catch (e: Exception) {
                Log.e("exception",e.toString())
                null
            }
        }

        @JvmStatic
        fun extractErrorMessage(t: Throwable): String {
            try {
                val httpException = t as HttpException
                val errorBody = httpException.response()!!.errorBody()
                // Reading the body consumes it, so a second call on the same throwable can't read
                // the same text again.
                val responseBody = errorBody!!.string()
                val gson = Gson()
                val jsonObject = JSONObject(responseBody)

                if (jsonObject.has("error")) {
                    val errorObject = jsonObject.getJSONObject("error")
                    if (errorObject.has("message")) {
                        val messageObject = errorObject.getJSONObject("message")
                        val innerKeys = messageObject.keys()
                        if (innerKeys.hasNext()) {
                            val firstKey = innerKeys.next()
                            return messageObject.optString(firstKey)
                        }
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: java.lang.Exception) {
            }
            return "Sorry Something Went Wrong.Please Try Again"
        }

        @JvmStatic
        @Synchronized
        fun getInstance(): SsoSession {
            // Created lazily on first call; the lock stops two threads from each creating an
            // instance.
            var session = instance
            if (session == null) {
                session = SsoSession()
                instance = session
            }
            return session
        }

    }
}
