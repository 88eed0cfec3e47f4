/*
 * Dagger module that builds the GameApi through GameRemoteDataSource, using the application
 * context and SSOUtil, and declares two qualifier annotations.
 */
package com.online.quizGame.di

import android.content.Context
import com.online.commons.login.SSOUtil
import com.online.quizGame.data.api.GameApi
import com.online.quizGame.data.network.GameRemoteDataSource
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Qualifier
import javax.inject.Singleton
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
object GameAppModule {

    /**
     * Singleton scope means buildGameApi runs once per component, and every later injection reuses
     * that GameApi.
     */
    @Provides
    @Singleton
    fun provideGameApi(
        @ApplicationContext context: Context,
        remoteDataSource: GameRemoteDataSource,
        ssoUtil: SSOUtil
    ): GameApi = remoteDataSource.buildGameApi(GameApi::class.java, context, ssoUtil)

    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * BINARY retention keeps the qualifier in class files for annotation processing, but it cannot
     * be read by reflection at runtime.
     */
    @Retention(AnnotationRetention.BINARY)
    @Qualifier
    annotation class AuthInterceptorOkHttpClient

    @Retention(AnnotationRetention.BINARY)
    @Qualifier
    annotation class OtherInterceptorOkHttpClient

}
