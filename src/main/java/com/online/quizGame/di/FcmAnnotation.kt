/*
 * Runtime-retained qualifier; injection points and providers carrying it match each other.
 */
package com.online.quizGame.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class FcmAnnotation
