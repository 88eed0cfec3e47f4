package com.online.androidJalratix.di

import com.online.androidJalratix.utils.EventBus
import com.online.commons.login.SSOUtil
import com.online.commons.utils.SSODecoder
import com.online.commons.utils.UserPreferences
import com.online.quizGame.di.FcmAnnotation
import com.online.quizGame.di.GameAnnotation
import com.online.quizGame.di.GameModuleDependencies

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking

@Module
@InstallIn(SingletonComponent::class)
class CommonModule {

    @Provides
    @Singleton
    fun provideSSOUtils(userPreferences: UserPreferences): SSOUtil {
        return SSOUtil(userPreferences)
    }

    /**
     * Not scoped, so every injection blocks its thread until the stored token is read. An empty
     * flow or a null token gives an empty string.
     */
    @FcmAnnotation
    @Provides
    fun provideFcmToken(userPreferences: UserPreferences): String {
        var token = ""
        runBlocking {
            token = userPreferences.fcmToken.firstOrNull() ?: ""
        }
        return token
    }

    @Provides
    @Singleton
    fun provideEventBus(): EventBus {
        return EventBus()
    }

    /**
     * Not scoped, so each injection re-reads the token and login state.
     */
    @GameAnnotation
    @Provides
    fun provideGameDependencies(userPreferences: UserPreferences): GameModuleDependencies {

        var gameDependency = GameModuleDependencies()
        runBlocking {
            // A null token becomes an empty string and a null id token stays null; first throws
            // if the flow ends without emitting.
            gameDependency.fcmToken= userPreferences.fcmToken.first() ?: ""
            gameDependency.id_token= userPreferences.ssoIdToken.first()

            // When the stored login flag is null, isUserLoggedIn is left at its default and id_token
            // is kept.
            userPreferences.isLoggedin.first()?.let { isLoggedIn ->
                gameDependency.isUserLoggedIn =isLoggedIn

                if (isLoggedIn) {
                    if (gameDependency.id_token != null) {
                        gameDependency.id_token?.let { idToken ->
                            val user = SSODecoder.getUser(idToken)
                            user?.id_token = idToken
                            gameDependency.user =user
                        }
                    }
                }else {
                    // Logged-out users get no id token, even if one is still stored.
                    gameDependency.id_token = null
                }
            }

            // isTokenReceived is true whenever the token text is non-empty.
            if(!gameDependency.fcmToken.isNullOrEmpty()) {
                gameDependency.isTokenReceived = true
            }
        }
        return gameDependency
    }
}
