/*
 * Builds Retrofit service proxies for several hosts, each on its own OkHttpClient with 30-second
 * connect and read timeouts. A public build method picks the base URL and converters, then calls a
 * private client factory that stacks header interceptors and, for some hosts, an OkHttp
 * authenticator, which runs when a response asks for credentials. The feed, TV and magazine
 * builders first call buildGsmApi for an AuthApiService. Credentials come from shared state:
 * JalratixApp.instance for the feed host, and UserPreferences for the TV credentials and the SSO
 * id token, read on each request.
 */
package com.online.androidJalratix.data.network

import android.content.Context
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.api.AuthApiService
import com.online.androidJalratix.data.api.BaseLessApiService
import com.online.androidJalratix.data.api.MagazineApiService
import com.online.androidJalratix.data.api.SSOApiService
import com.online.androidJalratix.data.network.utils.MockInterceptor
import com.online.androidJalratix.utils.AppUtils
import com.online.commons.data.api.BaseApiService
import com.online.commons.data.network.HttpInterceptor
import com.online.commons.utils.Logger
import com.online.commons.utils.UserPreferences
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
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
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

/**
 * pref supplies the TV feed credentials and the SSO id token; interceptor is the sink that
 * HttpLoggingInterceptor writes its log lines to.
 */
class RemoteDataSource @Inject constructor(
    private val pref: UserPreferences,
    private val interceptor: HttpInterceptor
) {

    companion object {
        private const val BASE_URL = ""
        /**
         * Both timeouts are in seconds and are applied by every client factory below.
         */
        private const val CONNECT_TIMEOUT = 30L
        private const val READ_TIMEOUT = 30L

        private const val TAG = "RemoteDataSource"
    }

    @Singleton
    fun <Api> buildApi(
        api: Class<Api>,
        context: Context
    ): Api {
        // The host is picked on every call from JalratixApp.instance.lang. Only "us" selects the
        // first feed path; any other value selects the second. Both URLs end in "/", which
        // Retrofit needs for relative paths to resolve.
        val baseUrl =
            if (JalratixApp.instance.lang == "us") "https://feeds.newsportal.example/content/mm/en/public-feed-configurtations/hybrid-feed/_jcr_content/sectionparsys/" else "https://feeds-mm.newsportal.example/content/mm/ml/public-feed-configurations/public-feeds/_jcr_content/col_top/"
        // The AuthApiService built here sits on a client with no authenticator, so the token
        // refresh calls that TokenAuthenticator makes through it are not passed back to an
        // authenticator.
        val authInterceptor = buildGsmApi(context, AuthApiService::class.java)
        val tokenAuthenticator = TokenAuthenticator(context, authInterceptor)
        // Headers come from FeedHeaderInterceptor, and Gson parses the response bodies.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(getFeedRetrofitClient(tokenAuthenticator))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(api)
    }

    @Singleton
    fun <Api> buildGsmApi(
        context: Context,
        api: Class<Api>
    ): Api {
        // Same host as buildNewsTVApi and ssoApi, but on a client that adds only user-agent and
        // Accept headers.
        return Retrofit.Builder()
            .baseUrl("https://apn.newsportal.example/")
            .client(getRetrofitClient(context))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(api)
    }

    @Singleton
    fun <Api> buildNewsTVApi(
        api: Class<Api>,
        context: Context
    ): Api {
        val authInterceptor = buildGsmApi(context, AuthApiService::class.java)
        // The TV host uses its own authenticator type, fed the same kind of AuthApiService as the
        // feed builders.
        val tokenAuthenticator = TVTokenAuthenticator(context, authInterceptor)
        return Retrofit.Builder()
            .baseUrl("https://apn.newsportal.example/")
            .client(getLiveTVFeedClient(tokenAuthenticator))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(api)
    }

    @Singleton
    private fun getRetrofitClient(
        context: Context,
        authenticator: Authenticator? = null
    ): OkHttpClient {
        Logger.i(TAG, "getRetrofitClient")
        // OkHttp runs application interceptors in the order they are added, so the logging
        // interceptor sees each request before UserAgentAcceptInterceptor adds its headers.
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor(interceptor))
            .addInterceptor(UserAgentAcceptInterceptor())
        // Every caller in this class passes no authenticator, so this branch is skipped.
        authenticator?.let {
            okHttpClient.authenticator(it)
        }
        return okHttpClient.connectTimeout(
            CONNECT_TIMEOUT, TimeUnit.SECONDS
        ).readTimeout(READ_TIMEOUT, TimeUnit.SECONDS).build()
    }

    @Singleton
    private fun getFeedRetrofitClient(
        authenticator: TokenAuthenticator? = null
    ): OkHttpClient {
        // Only this factory sets retryOnConnectionFailure explicitly.
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(FeedHeaderInterceptor())
        authenticator?.let {
            okHttpClient.authenticator(it)
        }
        return okHttpClient.connectTimeout(
            CONNECT_TIMEOUT, TimeUnit.SECONDS
        ).readTimeout(READ_TIMEOUT, TimeUnit.SECONDS).retryOnConnectionFailure(true).build()
    }

    @Singleton
    private fun getLiveTVFeedClient(
        authenticator: Authenticator? = null
    ): OkHttpClient {
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(Interceptor { chain ->
                val original: Request = chain.request()
                val request =
                    original.newBuilder().also {
                        // addHeader appends rather than replaces, so a user-agent already on the
                        // request stays and a second one is added.
                        AppUtils.getAppUserAgent()?.let { header ->
                            it.addHeader("user-agent", header)
                        }
                        it.addHeader("Accept", "application/json")
                        // Unlike the feed client, which reads JalratixApp.instance, this client
                        // takes the key and vendor from pref on each request, so new values apply
                        // without rebuilding the client.
                        it.addHeader("X-MMONLINE-API-KEY", pref.tvFeedToken.toString())
                        it.addHeader("X-MMONLINE-API-VENDOR", pref.tvFeedVendor.toString())
                    }.build()
                chain.proceed(request)
            })
        authenticator?.let {
            okHttpClient.authenticator(it)
        }
        return okHttpClient.connectTimeout(
            CONNECT_TIMEOUT, TimeUnit.SECONDS
        ).readTimeout(READ_TIMEOUT, TimeUnit.SECONDS).build()
    }

    // API on the content host, parsing XML and JSON responses
    @Singleton
    fun buildBaseLessApi(
    ): BaseLessApiService {
        // Retrofit asks converter factories in the order they were added, so SimpleXml is
        // consulted before Gson for each response type.
        return Retrofit.Builder()
            .baseUrl("https://content.dionglobal.in/")
            .addConverterFactory(SimpleXmlConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(getBaseLessRetrofitClient())
            .build()
            .create(BaseLessApiService::class.java)
    }

    @Named("MockInterceptor")
    @Singleton
    fun provideMockInterceptor(): Interceptor {
        // Exposed under the name "MockInterceptor" so that an injection point can ask for it by
        // that name.
        return MockInterceptor()
    }

    @Singleton
    fun ssoApi(context: Context, apiService: BaseApiService): SSOApiService {
        return Retrofit.Builder()
            .baseUrl("https://apn.newsportal.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(getSSORetrofitClient(context, apiService))
            .build()
            .create(SSOApiService::class.java)
    }


    @Singleton
    private fun getSSORetrofitClient(
        context: Context,
        apiService: BaseApiService
    ): OkHttpClient {
        // On a challenged response, SSOAuthenticator is the hook for a retry, using the
        // BaseApiService passed in.
        var authenticator = SSOAuthenticator(context, apiService)
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(Interceptor { chain ->
                val original: Request = chain.request()
                val request =
                    original.newBuilder().also {
                        var token: String
                        // Blocks to read the stored SSO id token for the bearer header
                        runBlocking {
                            token = pref.ssoIdToken.first().toString()
                            AppUtils.getAppUserAgent()?.let { header ->
                                it.addHeader("user-agent", header)
                            }
                            it.addHeader("Authorization", "Bearer $token")
                        }
                    }.build()
                chain.proceed(request)
            })
        // Unlike the other factories, this one always sets an authenticator.
        okHttpClient.authenticator(authenticator)
        return okHttpClient.connectTimeout(
            CONNECT_TIMEOUT, TimeUnit.SECONDS
        ).readTimeout(READ_TIMEOUT, TimeUnit.SECONDS).build()
    }

    @Singleton
    private fun getBaseLessRetrofitClient(
    ): OkHttpClient {
        // Adds no Accept header, leaving the content host free to return XML or JSON.
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(UserAgentInterceptor())
        return okHttpClient.connectTimeout(
            CONNECT_TIMEOUT, TimeUnit.SECONDS
        ).readTimeout(READ_TIMEOUT, TimeUnit.SECONDS).build()
    }

    @Singleton
    private fun getMagazineRetrofitClient(
        @Named("MockInterceptor") authInterceptor: Interceptor):
    OkHttpClient {
        // This client has no interceptors, only the shared timeouts.
        val okHttpClient = OkHttpClient.Builder()
        return okHttpClient.connectTimeout(
            CONNECT_TIMEOUT, TimeUnit.SECONDS
        ).readTimeout(READ_TIMEOUT, TimeUnit.SECONDS).build()
    }

    @Singleton
    fun buildMagazineApi(context: Context): MagazineApiService {
        val authInterceptor = buildGsmApi(context, AuthApiService::class.java)
        val tokenAuthenticator = TokenAuthenticator(context, authInterceptor)
        // Magazine calls go to the feed host root through the feed client, so they carry the
        // FeedHeaderInterceptor headers.
        return Retrofit.Builder()
            .baseUrl("https://feeds-mm.newsportal.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(getFeedRetrofitClient())
            .build()
            .create(MagazineApiService::class.java)
    }


}
