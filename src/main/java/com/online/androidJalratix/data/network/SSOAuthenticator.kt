/*
 * An OkHttp Authenticator that, when a response asks for authentication, fetches a fresh SSO token
 * with getSSOToken and retries the original request with it as a Bearer header. It tries only when
 * the stored login flag is true and only once per request chain. It also passes the new id token
 * to EV, reporting EV errors to Firebase Analytics, and stores the token through UserData.
 * Returning null means the failed response is handed back to the caller unchanged.
 */
package com.online.androidJalratix.data.network

import android.content.Context
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.miteria.ssolib.Model.ModelToken
import com.jalratix.evolok.EV
import com.jalratix.evolok.listeners.EvLoginTokenListener
import com.online.androidJalratix.firebase.FirebaseDataAnalytics
import com.online.commons.data.api.BaseApiService
import com.online.commons.data.network.Result
import com.online.commons.data.repository.BaseRepository
import com.online.commons.utils.Logger
import com.online.commons.utils.UserData
import com.online.commons.utils.UserPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class SSOAuthenticator(
    context: Context, apiService: BaseApiService
) :
    BaseRepository(apiService), Authenticator {

    private val appContext: Context
    private val userPreferences: UserPreferences

    init {
        // The application context is kept so this long-lived object holds no Activity.
        appContext = context.applicationContext
        userPreferences = UserPreferences(appContext)
    }

    /**
     * Declared after init, so appContext is already set when this initializer runs.
     */
    internal val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(appContext)

    //return null if token cant refresh
    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {

        // authenticate is synchronous, so runBlocking bridges to the suspend calls, and
        // @Synchronized makes concurrent failures refresh one at a time.
        return runBlocking {

            return@runBlocking try {


                // A null flow counts as logged out.
                val isLoggedIn = userPreferences.isLoggedin()?.first() ?: false

                Logger.e(
                    "auth",
                    "get sso Token in authenticator,code:${response.code},islogin:${isLoggedIn}"
                )
                if (isLoggedIn == false) {
                    return@runBlocking null
                }
                // A prior response means this request was already retried once; stopping here
                // avoids an endless retry loop.
                if (response.priorResponse != null) return@runBlocking null


                val tokenResult = getSSOToken()
                if (tokenResult is Result.Success) {
                    val token: ModelToken = tokenResult.value ?: return@runBlocking null

                    val mEV = EV.instance()
                    // The EV login outcome does not affect whether the request is retried.
                    mEV?.loginEvolok(token.getIdToken(),
                        object : EvLoginTokenListener {
                            override fun loading() {

                            }

                            override fun success() {

                            }

                            override fun error(errorcode: Int?, errorMessage: String?) {

                                FirebaseDataAnalytics.addEvolokErrorMessage(
                                    mFirebaseAnalytics,
                                    errorMessage,
                                    errorcode
                                )

                            }

                        })

                    // Only returnCode 200 leads to a retry.
                    if (token.returnCode == 200) {
                        UserData.storeSSOData(
                            token,
                            appContext, false
                        )
                        response.request.newBuilder()
                            .header("Authorization", "Bearer ${token.getIdToken()}")
                            .build()
                    } else {
                        return@runBlocking null
                    }
                } else {
                    Log.e("auth", "get sso Token failure")
                    return@runBlocking null
                }
            } catch (ex: Exception) {
                // Any failure, including a getSSOToken error, returns null.
                return@runBlocking null
            }

        }
    }
}
