/*
 * Lets code that Hilt cannot inject through a constructor or field pull repositories, DAOs and
 * user preferences out of the singleton graph. Callers obtain the interface, typically with
 * EntryPointAccessors.fromApplication, then call the getter for the type they need. Each getter
 * returns whatever the singleton component binds for that type.
 */
package com.online.androidJalratix.di

import com.online.androidJalratix.data.database.AnalyticsDao
import com.online.androidJalratix.data.database.NotificationsDao
import com.online.androidJalratix.data.repository.AdvertisementRepository
import com.online.androidJalratix.data.repository.AuthRepository
import com.online.androidJalratix.data.repository.ChannelRepository
import com.online.androidJalratix.data.repository.EmagazineRepository
import com.online.androidJalratix.data.repository.FeedRepository
import com.online.androidJalratix.data.repository.RecommendationRepository
import com.online.commons.utils.UserPreferences

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt generates the implementation, so every getter added here needs a matching binding in the
 * singleton component or the build fails.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ApiEntryPoint {

    fun getAuthRepository(): AuthRepository

    fun getRecommendationRepository(): RecommendationRepository

    fun getFeedRepository(): FeedRepository

    fun getChannelRepository(): ChannelRepository

    fun getUserPreference(): UserPreferences

    fun getAdvertiseMentRepository(): AdvertisementRepository

    fun getAnalyticsDao(): AnalyticsDao

    fun getMagazineRepository(): EmagazineRepository

    fun getNotificationsDao():NotificationsDao
}
