/*
 * Function object that returns the activity's ViewModelStore, reading it fresh each time it is
 * invoked.
 */
package com.online.quizGame.ui.timerQuizIntro

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
