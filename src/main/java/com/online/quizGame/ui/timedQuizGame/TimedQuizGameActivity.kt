/*
 * Screen that hosts a timed quiz. It keeps the display awake, marks the window secure, and places
 * a TimedQuizGameFragment built from the intent's cid hash into R.id.content.
 */
package com.online.quizGame.ui.timedQuizGame

import android.os.Bundle
import android.view.WindowManager
import com.online.quizGame.Constants
import com.online.quizGame.R
import com.online.quizGame.di.GameAnnotation
import com.online.quizGame.di.GameModuleDependencies
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TimedQuizGameActivity: Hilt_TimedQuizGameActivity() {
    /**
     * Hilt fills this during super.onCreate, so it cannot be read before that call.
     */
    @Inject
    @GameAnnotation
    lateinit var gameModuleDependencies: GameModuleDependencies

    companion object {
        const val EXTRA_CID_HASH = "com.online.quizGame.ui.timedQuizGame.TimedQuizGameActivity.cid_hash"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // FLAG_SECURE stops screenshots and keeps the window off displays that are not secure.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_timed_quiz_game)
        // This reads Constants.CID_HASH, not the companion's EXTRA_CID_HASH. If the extra is
        // missing, the fragment gets an empty string.
        val cIdHash = intent.getStringExtra(Constants.CID_HASH)
        val fragment = TimedQuizGameFragment.newInstance(cIdHash ?: "")
        // The replace runs on every creation, including recreation, so a new fragment replaces any
        // one the manager restored.
        supportFragmentManager.beginTransaction().replace(R.id.content, fragment).commit()
    }

}
