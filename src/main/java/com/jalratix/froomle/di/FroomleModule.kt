/*
 * Provides the Froomle event database and its DAO, the repository, the event handler and two
 * Retrofit APIs on a regional Froomle host. The events API uses an OkHttp client that adds a
 * user-agent header to every request and passes 401 responses to FroomleTokenAuthenticator. That
 * authenticator gets its own auth API, built on a plain client with the same timeouts. No provider
 * is scoped, so Dagger calls the provider again on each injection.
 */
package com.jalratix.froomle.di

import android.content.Context
import com.jalratix.froomle.FroomleConstants
import com.jalratix.froomle.data.api.FroomleApiService
import com.jalratix.froomle.data.api.FroomleAuthApiService
import com.jalratix.froomle.data.database.EventDatabase
import com.jalratix.froomle.data.database.FroomleEventDao
import com.jalratix.froomle.data.repository.FroomleRepository
import com.jalratix.froomle.data.repository.FroomleTokenAuthenticator
import com.jalratix.froomle.event.FroomleEventHandler
import com.online.commons.utils.Logger
import com.online.commons.utils.UserPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.util.concurrent.TimeUnit

@Module
class FroomleModule {

    @Provides
    fun provideAppDatabase(@ApplicationContext context: Context): EventDatabase{
        return EventDatabase.getInstance(context)
    }
    @Provides
    fun provideEventDao(database: EventDatabase): FroomleEventDao {
        return database.eventDao()
    }

    /**
     * The repository is built on the events API, not the auth API.
     */
    @Provides
    fun provideEventRepository(api: FroomleApiService) = FroomleRepository(api)

    @Provides
    fun buildFroomleEventsApi(userPreferences: UserPreferences): FroomleApiService {
        // The base URL ends with a slash, as Retrofit requires, so relative paths in
        // FroomleApiService resolve under the environment segment.
        return Retrofit.Builder()
            .baseUrl("https://asia-southeast1.froomle.com/api/YOUR_FROOMLE_ENVIRONMENT/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(getFroomleRetrofitClient(userPreferences))
            .build()
            .create(FroomleApiService::class.java)
    }

    @Provides
    fun buildFroomleApi(userPreferences: UserPreferences): FroomleAuthApiService {
        Logger.e("froomle","FroomleAuthApiService init")
        // The auth API uses the host root and a client with no authenticator, so a 401 from a
        // token call is returned as is rather than going back into FroomleTokenAuthenticator.
        return Retrofit.Builder()
            .baseUrl("https://asia-southeast1.froomle.com/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(getFroomleAuthClient(userPreferences))
            .build().create(FroomleAuthApiService::class.java)
    }

    @Provides
    fun getFroomleRetrofitClient(userPreferences: UserPreferences): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(object : Interceptor {
                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): Response {
                    // OkHttp requests are immutable, so the request is copied into a builder
                    // before the header is added.
                    val requestBuilder = chain.request().newBuilder()

                    // The user agent comes from the JVM http.agent system property.
                    val defaultUserAgent: String = System.getProperty("http.agent")
                    requestBuilder.addHeader("user-agent", defaultUserAgent)

                    return chain.proceed(requestBuilder.build())
                }
            })
            .authenticator(FroomleTokenAuthenticator(userPreferences.appContext, buildFroomleApi(userPreferences)))
            .connectTimeout(FroomleConstants.CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(FroomleConstants.READ_TIMEOUT, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true).build()

    }

    @Provides
    fun getFroomleAuthClient(userPreferences: UserPreferences): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(FroomleConstants.CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(FroomleConstants.READ_TIMEOUT, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true).build()

    }

    @Provides
    fun provideEventHandler(): FroomleEventHandler {
        return FroomleEventHandler()
    }

    @Provides
    fun provideContext(@ApplicationContext app: Context): Context {
        return app
    }

}
