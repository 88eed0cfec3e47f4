/*
 * Drives the live quiz from its lobby to the score under Robolectric. A signed-in reader joins
 * from the lobby, the test pushes main-looper time past the countdown, takes the intent the lobby
 * started and builds the game activity from it, then answers two questions. It then waits for the
 * thank-you fragment and reads its score. Timers run through Looper idling rather than real waits,
 * the lobby is torn down before the game is built, and ScreenRig.finish closes the run.
 */
package com.online.quizGame

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.online.androidJalratix.StartApp
import com.online.androidJalratix.ui.ScreenRig
import com.online.commons.utils.UserPreferences
import com.online.quizGame.ui.thankYou.TimedGameThankyouFragment
import com.online.quizGame.ui.timedQuizGame.TimedQuizGameActivity
import com.online.quizGame.ui.timerQuizIntro.TimerQuizIntroActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import robolectric.host.FreshStores
import java.time.Duration

/** The live quiz from its lobby, on the stand-in's contest of today (stubs/server/data/quiz/daily1: a round every 20 s). */
@RunWith(RobolectricTestRunner::class)
class LiveQuizTest {
    @After
    fun dropPreferenceStore() = FreshStores.drop()

    @Test
    fun signedInReaderJoinsTodaysRoundAnswersItsQuestionsAndGetsTheirScore() {
        val app = StartApp.device()
        // The login flag is written before the lobby is built, so the lobby starts with the reader
        // signed in.
        runBlocking { UserPreferences(app).storeBoolean("is_logged_in", true) }
        // as the game push's notification opens it, with no extras
        val lobbyController = Robolectric.buildActivity(TimerQuizIntroActivity::class.java).setup()
        val lobby = lobbyController.get()
        // The first wait returns the join button once it is visible and taps it; the second
        // returns only once the button is gone, which the test takes as the join being accepted.
        ScreenRig.waitFor { lobby.findViewById<View>(R.id.joinGame).takeIf { it.visibility == View.VISIBLE } }!!.performClick()
        ScreenRig.waitFor { lobby.findViewById<View>(R.id.joinGame).takeIf { it.visibility == View.GONE } }!!
        // idleFor runs the main looper's delayed messages 31 s ahead in one call, with no real
        // sleep.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31)) // the countdown to the round
        // The lobby's started intent is reused as-is, so the game activity gets the same extras
        // the lobby put in it.
        val play = ScreenRig.nextStarted(app)!!
        assertEquals(TimedQuizGameActivity::class.java.name, play.component?.className)
        lobbyController.pause().stop().destroy()

        val gameController = Robolectric.buildActivity(TimedQuizGameActivity::class.java, play).setup()
        val game = gameController.get()
        // Each pair is a question's opening words and the adapter position of the answer to tap.
        for ((question, pick) in listOf("Which city" to 1, "Which festival" to 2)) {
            val list = ScreenRig.waitFor {
                // The list is returned only once the question text starts with the expected words,
                // so a tap never lands on the previous question's answers.
                game.findViewById<RecyclerView>(R.id.answers_list_view).takeIf { game.findViewById<TextView>(R.id.question_tv).text.startsWith(question) }
            }!!
            // Laying the list out first is what lets findViewHolderForAdapterPosition return a
            // holder; without it the call gives null and the !! throws.
            ScreenRig.layOut(list)
            list.findViewHolderForAdapterPosition(pick)!!.itemView.findViewById<View>(R.id.answer_layout).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)) // the question's time
        }
        // the waiting page asks for the draw every 10 s until the round's questions are over on the stand-in's clock
        val thanks = (1..180).firstNotNullOfOrNull {
            StartApp.settle(10)
            game.supportFragmentManager.findFragmentById(R.id.content) as? TimedGameThankyouFragment
        }!!
        // The expected text keeps the two spaces between "score" and the number, as the screen
        // writes it.
        assertEquals("score  20", thanks.requireView().findViewById<TextView>(R.id.scoreDetails).text.toString())
        gameController.pause().stop().destroy()
        ScreenRig.finish()
    }
}
