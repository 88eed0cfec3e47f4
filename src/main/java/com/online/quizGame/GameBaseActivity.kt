/*
 * Hilt-enabled base activity for quiz screens to extend; its persistent-state onCreate override
 * only calls the superclass.
 */
package com.online.quizGame

import android.os.Bundle
import android.os.PersistableBundle
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class GameBaseActivity: Hilt_GameBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)

    }
}
