/*
 * Runtime-retained qualifier that distinguishes otherwise identical bindings of one type.
 */
package com.online.quizGame.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class GameAnnotation
