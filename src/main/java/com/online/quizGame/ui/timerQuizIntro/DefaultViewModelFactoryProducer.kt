/*
 * Function object that returns the activity's default ViewModelProvider.Factory on each call,
 * wherever a factory-producer lambda is expected.
 */
package com.online.quizGame.ui.timerQuizIntro

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
