/*
 * Supplies the app's Retrofit-style API service interfaces to Hilt as application-wide singletons,
 * so one instance of each is shared across the app. Every provider hands construction to
 * RemoteDataSource, passing the application context where its builder takes one. The SSO service
 * is built from the BaseApiService binding, so Hilt creates that service before it. The module
 * also declares two binary-retained qualifier annotations.
 */
package com.online.androidJalratix.di

import android.content.Context

import com.online.androidJalratix.data.api.ApiService
import com.online.androidJalratix.data.api.AuthApiService
import com.online.androidJalratix.data.api.BaseLessApiService
import com.online.androidJalratix.data.api.GsmApiService
import com.online.androidJalratix.data.api.MagazineApiService
import com.online.androidJalratix.data.api.NewsLiveTVApiService
import com.online.androidJalratix.data.api.SSOApiService
import com.online.androidJalratix.data.network.RemoteDataSource
import com.online.commons.data.api.BaseApiService

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Qualifier
import javax.inject.Singleton

import kotlin.annotation.AnnotationRetention

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideFeedApi(
        @ApplicationContext context: Context,
        remoteDataSource: RemoteDataSource,
    ): ApiService {
        return remoteDataSource.buildApi(ApiService::class.java, context)
    }

    @Provides
    @Singleton
    fun provideBaseApi(
        @ApplicationContext context: Context,
        remoteDataSource: RemoteDataSource
    ): BaseApiService {
        return remoteDataSource.buildApi(BaseApiService::class.java, context)
    }

    @Provides
    @Singleton
    fun provideAuthApi(
        @ApplicationContext context: Context,
        remoteDataSource: RemoteDataSource
    ): AuthApiService {
        // The auth and GSM services share buildGsmApi and differ only in the interface class
        // passed in.
        return remoteDataSource.buildGsmApi(context, AuthApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideLiveTVNewsApi(
        @ApplicationContext context: Context,
        remoteDataSource: RemoteDataSource
    ): NewsLiveTVApiService {
        return  remoteDataSource.buildNewsTVApi(NewsLiveTVApiService::class.java,context)
    }


    @Provides
    @Singleton
    fun provideGsmApi(
        @ApplicationContext context: Context,
        remoteDataSource: RemoteDataSource
    ): GsmApiService {
        return remoteDataSource.buildGsmApi(context, GsmApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideSSOApi(
        @ApplicationContext context: Context,
        remoteDataSource: RemoteDataSource,
        service: BaseApiService
    ): SSOApiService {
        // Hilt passes the singleton BaseApiService from provideBaseApi, so the SSO service wraps
        // that same instance.
        return remoteDataSource.ssoApi(context, service)
    }

    @Provides
    @Singleton
    fun provideBaseLessApi(
        remoteDataSource: RemoteDataSource
    ): BaseLessApiService {
        // Unlike the other builders, this one takes no application context.
        return remoteDataSource.buildBaseLessApi()
    }

    @Provides
    @Singleton
    fun provideMagazineApi(
        @ApplicationContext context: Context, remoteDataSource: RemoteDataSource
    ):MagazineApiService{
        return remoteDataSource.buildMagazineApi(context)
    }



    fun provideIoDispatcher(): CoroutineDispatcher {
        return Dispatchers.IO
    }


    /**
     * BINARY retention keeps the qualifier in the class files for Dagger's processing without
     * making it visible to runtime reflection.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class OtherInterceptorOkHttpClient

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class AuthInterceptorOkHttpClient
}
