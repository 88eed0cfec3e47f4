/*
 * Builds Retrofit services for the quiz game backend on two OkHttp client setups. buildGameApi
 * first makes a plain BaseApiService through buildGsmApi, passes it to an SSOTokenAuthenticator,
 * and then builds GameApi on a client whose interceptor adds a bearer ID token taken from the user
 * preference flows. If that stored token is empty, or reading it throws, the interceptor fetches a
 * new one instead. Both clients share the same timeouts and retry on connection failure.
 */
package com.online.quizGame.data.network

import android.content.Context
import com.online.commons.data.api.BaseApiService
import com.online.commons.data.network.HttpInterceptor
import com.online.commons.data.network.SSOTokenAuthenticator
import com.online.commons.login.SSOUtil
import com.online.commons.utils.Logger
import com.online.quizGame.data.api.GameApi
import com.online.quizGame.di.GameAnnotation
import com.online.quizGame.di.GameModuleDependencies
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class GameRemoteDataSource @Inject constructor(
    private val interceptor: HttpInterceptor
) {
    companion object {

        /**
         * Each timeout is 3 * 60 = 180 seconds, and both client builders apply them with
         * TimeUnit.SECONDS.
         */
        private const val CONNECT_TIMEOUT = 3 * 60L
        private const val READ_TIMEOUT = 3 * 60L
        private const val CALL_TIME_OUT = 3 * 60L
        private const val BASE_URL = ""
        private const val TAG = "GameRemoteDataSource"
    }

    /**
     * Set by field injection after construction, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @GameAnnotation
    @Inject
    lateinit var gameModuleDependencies: GameModuleDependencies

    @Inject
    lateinit var ssoUtil: SSOUtil

    // builds the retrofit GameApi service
    @Singleton
    fun buildGameApi(java: Class<GameApi>, context: Context, ssoUtil: SSOUtil): GameApi {

        // The authenticator gets its own BaseApiService on the plain client, so calls through that
        // service carry no bearer header from the game interceptor.
        val authenticator = SSOTokenAuthenticator(
            context,
            buildGsmApi(BaseApiService::class.java),
            ssoUtil
        )
        // OkHttp passes 401 responses from the game client to this authenticator, after the
        // interceptor has already tried to attach a token.
        return Retrofit.Builder()
            .baseUrl("https://apn.portal.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(getGameRetrofitClient(authenticator,ssoUtil))
            .build()
            .create(GameApi::class.java)
    }

    @Singleton
    fun <Api : Any> buildGsmApi(api: Class<Api>): Api {
        return Retrofit.Builder()
            .baseUrl("https://apn.portal.example/")

            .client(
                getRetrofitClient()
            )
            .addConverterFactory(GsonConverterFactory.create())

            .build()
            .create(api)
    }

    @Singleton
    private fun getRetrofitClient(authenticator: Authenticator? = null): OkHttpClient {
        val httpClient = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor(interceptor))
            .addInterceptor(object : Interceptor {
                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                    Logger.g("getRetrofitClient interceptor")
                    val request: Request = chain.request()
                    val builder: Request.Builder = request.newBuilder()
                    builder.addHeader("Accept", "application/json")
                    val userAgent = System.getProperty("http.agent")
                    builder.addHeader("user-agent", userAgent)
                    val newRequest = builder.build()
                    return chain.proceed(newRequest)
                }
            })

        authenticator?.let { httpClient.authenticator(it) }

        return httpClient.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
            .callTimeout(CALL_TIME_OUT, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }

    @Singleton
    private fun getGameRetrofitClient(authenticator: SSOTokenAuthenticator? = null,ssoUtil: SSOUtil): OkHttpClient {
        val httpClient = OkHttpClient.Builder()
            .addInterceptor(object : Interceptor {
                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): okhttp3.Response {

                    val request: Request = chain.request()
                    val builder: Request.Builder = request.newBuilder()

                    Logger.g("interceptor")
                    // runBlocking holds the OkHttp call thread until the preference flows emit,
                    // and first() takes one value and then stops collecting.
                    runBlocking {
                        Logger.g("interceptor runblocking")

                        val loggedin = ssoUtil.userPreferences.isLoggedin().first()

                        // The explicit true check treats both false and null as logged out, and in
                        // that case the request goes out with no Authorization header.
                        if (loggedin == true) {
                            try {
                                val token =
                                    ssoUtil.userPreferences.ssoIdToken.first()
                                        .toString()
                                Logger.g("interceptor ssoUtil:" + ssoUtil + ",userPreferences:" + ssoUtil.userPreferences)
                                Logger.g("id token present:" + token.isNotEmpty())
                                if (token.isNotEmpty()) {
                                    builder.addHeader("Authorization", "Bearer $token")
                                } else {
                                    // no stored token: fetch a fresh one
                                    val user = ssoUtil.getNewSSOToken()
                                    val newToken = user?.id_token
                                    if (!newToken.isNullOrEmpty()) {
                                        builder.addHeader("Authorization", "Bearer $newToken")
                                    }
                                    val userAgent = System.getProperty("http.agent")
                                    builder.addHeader("user-agent", userAgent)
                                }
                            } catch (ex: Exception){
                                Logger.g("exception in interceptor"+ex.message);
                                val user = ssoUtil.getNewSSOToken()
                                val newToken = user?.id_token
                                if (!newToken.isNullOrEmpty()) {
                                    builder.addHeader("Authorization", "Bearer $newToken")
                                }
                            }

                        }
                    }
                    // The request goes on whether or not a header was added, so a missing token
                    // surfaces as a server response.
                    val newRequest = builder.build()
                    return chain.proceed(newRequest)
                }
            })




        authenticator?.let { httpClient.authenticator(it) }

        return httpClient.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
            .callTimeout(CALL_TIME_OUT, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }


}
