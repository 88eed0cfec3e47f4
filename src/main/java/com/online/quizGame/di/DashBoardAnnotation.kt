/*
 * Runtime-retained javax.inject qualifier that separates same-typed bindings for injection.
 */
package com.online.quizGame.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DashBoardAnnotation
