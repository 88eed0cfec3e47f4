package com.jalratix.froomle.di

import com.jalratix.froomle.data.database.FroomleEventDao
import com.jalratix.froomle.data.repository.FroomleRepository
import com.jalratix.froomle.event.FroomleEventHandler

/**
 * FroomleAnalytics.init reads these through EntryPointAccessors.fromApplication.
 */
interface FroomleModuleDependencies {
    val froomleRepository: FroomleRepository
    val froomleDao: FroomleEventDao
    val froomleHandler: FroomleEventHandler
}
