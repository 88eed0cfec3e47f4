/*
 * Supplies ViewModel creation extras: the given producer's result when one exists, or else the
 * activity's default creation extras.
 */
package com.online.quizGame.ui.timerQuizIntro

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
