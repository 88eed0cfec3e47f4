/*
 * Hilt entry point on the singleton component. It hands the Froomle repository, event DAO and
 * event handler to code that Hilt does not inject, such as FroomleAnalytics.init.
 */
package com.jalratix.froomle.di

import com.jalratix.froomle.data.database.FroomleEventDao
import com.jalratix.froomle.data.repository.FroomleRepository
import com.jalratix.froomle.event.FroomleEventHandler
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface FroomleModuleDependencies {
    val froomleRepository: FroomleRepository
    val froomleDao: FroomleEventDao
    val froomleHandler: FroomleEventHandler
}
