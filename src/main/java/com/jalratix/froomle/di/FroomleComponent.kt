/*
 * Dagger component whose bindings come from the FroomleModuleDependencies entry point. It is built
 * with a bound Context and an instance of that entry point.
 */
package com.jalratix.froomle.di

import android.content.Context
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [FroomleModuleDependencies::class])
interface FroomleComponent {

    @Component.Builder
    interface Builder {
        fun context(@BindsInstance context: Context): Builder
        fun appDependencies(loginModuleDependencies: FroomleModuleDependencies): Builder
        fun build(): FroomleComponent
    }
    fun inject(context: Context)
}
