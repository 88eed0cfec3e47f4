/*
 * Plays through the older quiz screens against contests served by the stub server: the intro and
 * its sign-in step, a normal play, a shake play, registration with an OTP check, profile editing,
 * the live lobby and timed play, the dashboard and its "more" screens, the winners board, and the
 * profile opened from settings. Each test starts from StartApp.device() and sets sign-in state
 * through MMApp.setUser or UserPreferences. It then builds screens with Robolectric and waits
 * inside ScreenRig.waitFor blocks that return null until the screen is ready. A screen that starts
 * another is followed by reading the app shadow's next started intent and building the new
 * activity from it, so a flow crosses screens as it would on a device. Checks read view text and
 * the requests the stub server records, and each test ends in order with pause, stop, destroy, a
 * logOut where a user was set, and ScreenRig.finish().
 */
package com.online.AndroidJalratix.game

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.online.AndroidJalratix.MMApp
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.accountmanager.AuthenticatorActivity
import com.online.AndroidJalratix.beans.User
import com.online.AndroidJalratix.game.TimedQuiz.TimedGameActivity
import com.online.AndroidJalratix.game.TimedQuiz.TimedGameWatingPage
import com.online.AndroidJalratix.game.TimedQuiz.TimedQuizIntroActivity
import com.online.AndroidJalratix.game.TimedQuiz.GameRulesDialog
import com.online.AndroidJalratix.game.TimedQuiz.dashboard_new.ContestMoreActivity
import com.online.AndroidJalratix.game.TimedQuiz.dashboard_new.DashBoardActivityNew
import com.online.AndroidJalratix.game.TimedQuiz.dashboard_new.ParticipationMoreActivity
import com.online.androidJalratix.StartApp
import com.online.androidJalratix.ui.ScreenRig
import com.online.commons.utils.UserPreferences
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowToast
import robolectric.host.FreshStores
import stubs.server.StubServer
import java.io.File
import java.time.Duration

/** The older game screens, on the quiz stand-in's contest "oldquiz1" (stubs/server/data/quiz/oldquiz1). */
@RunWith(RobolectricTestRunner::class)
class OldGameScreensTest {
    @After
    fun dropPreferenceStore() = FreshStores.drop()

    @Test
    fun startFromTheQuizIntroPlaysTheQuizToItsConfirmationPage() {
        val app = StartApp.device()
        // storeBoolean is a suspend function, so runBlocking stores the signed-in flag before the
        // intro is built.
        runBlocking { UserPreferences(app).storeBoolean("is_logged_in", true) }
        val intro = Robolectric.buildActivity(com.online.quizGame.shakeGame.GameIntroActivity::class.java,
            Intent().putExtra("cid_key", "oldquiz1")).setup().get()
        // The title is empty until the contest has loaded; ifEmpty turns that into null so the
        // wait goes on.
        ScreenRig.waitFor { intro.findViewById<TextView>(R.id.game_title).text.toString().ifEmpty { null } }
        intro.findViewById<Button>(com.online.quizGame.R.id.btnStartGame).performClick()
        // nextStartedActivity removes the intent from the queue, so each intent is read only once.
        val start = shadowOf(app).nextStartedActivity
        assertEquals(GameMainActivity::class.java.name, start.component?.className)

        // the stand-in is one a process: other tests' plays came before
        val postedBefore = StubServer.requests("contest.quiz.example", "/v3/contest").count { it.method == "POST" }
        val controller = Robolectric.buildActivity(GameMainActivity::class.java, start).setup()
        val game = controller.get()
        // right answers: the 2nd, 2nd and 1st option; the second is answered wrong
        for ((question, pick) in listOf("Which city" to 1, "How many districts" to 0, "Which river" to 0)) {
            // The same list view stays on screen for every question. The block returns it only
            // once the question text starts with the expected prefix, which keeps one question's
            // pick from landing on the one before.
            val list = ScreenRig.waitFor {
                game.findViewById<RecyclerView>(R.id.answers_list_view)
                    .takeIf { game.findViewById<TextView>(R.id.question_tv).text.startsWith(question) }
            }!!
            // Lays the list out so its rows have view holders before they are looked up by
            // position.
            ScreenRig.layOut(list)
            // Picks are 0-based: 1 is the second option.
            list.findViewHolderForAdapterPosition(pick)!!.itemView.findViewById<View>(R.id.answer_layout).performClick()
            game.findViewById<Button>(R.id.submit_answer).performClick()
        }
        val page = ScreenRig.waitFor { game.supportFragmentManager.findFragmentById(R.id.content) as? GameConfirmationPage }!!
        // The picks 1, 0 and 0 match the right options for the first and third questions, so two
        // of the three answers are right, and the page shows 20.
        assertEquals("20", page.requireView().findViewById<TextView>(R.id.points_value).text.toString())
        // Exactly three new POSTs went to the contest endpoint during the play.
        assertEquals(3, StubServer.requests("contest.quiz.example", "/v3/contest").count { it.method == "POST" } - postedBefore)
        controller.pause().stop().destroy()
        ScreenRig.finish()
    }

    @Test
    fun olderIntroShowsTheContestAndStartsItsQuiz() {
        val app = StartApp.device()
        // No user is set here, so the intro sees a signed-out reader.
        val controller = Robolectric.buildActivity(GameIntroActivity::class.java, Intent().putExtra("cid_key", "oldquiz1")).setup()
        val intro = controller.get()
        val title = ScreenRig.waitFor { intro.findViewById<TextView>(R.id.game_title).text.toString().ifEmpty { null } }
        assertEquals("Know Your State", title)
        assertEquals("Three questions on the state. Answer them all in time.",
            intro.findViewById<TextView>(R.id.description_text).text.toString())
        // signed out, the button sends the reader to sign in first
        val start = intro.findViewById<Button>(R.id.start_game)
        assertEquals("Please Login", start.text.toString())
        start.performClick()
        val signIn = shadowOf(app).nextStartedActivity
        assertEquals(AuthenticatorActivity::class.java.name, signIn.component?.className)
        // the sign-in keeps the user and answers OK
        MMApp.get().setUser(User().apply { name = "Asha Menon" })
        shadowOf(intro).receiveResult(signIn, Activity.RESULT_OK, Intent())
        assertEquals("Play Now", start.text.toString())
        start.performClick()
        val game = shadowOf(app).nextStartedActivity
        assertEquals(GameMainActivity::class.java.name, game.component?.className)
        // The default is true, so a missing extra also fails the check.
        assertFalse(game.getBooleanExtra("is_shake_game_active", true))
        controller.pause().stop().destroy()
        MMApp.get().logOut()
        ScreenRig.finish()
    }

    @Test
    fun olderIntroOfAContestWithoutASponsorIgnoresATapOnTheSponsorImage() {
        val app = StartApp.device()
        val controller = Robolectric.buildActivity(GameIntroActivity::class.java, Intent().putExtra("cid_key", "oldquiz1")).setup()
        val intro = controller.get()
        ScreenRig.waitFor { intro.findViewById<TextView>(R.id.game_title).text.toString().ifEmpty { null } }
        intro.findViewById<View>(R.id.game_sponsor_image).performClick()
        // A null next intent means the tap on the sponsor image started no screen.
        assertEquals(null, shadowOf(app).nextStartedActivity)
        controller.pause().stop().destroy()
        ScreenRig.finish()
    }

    /** The stand-in's shake contest "shake1" (data/quiz/shake1/shake.json): two frames and a final picture in a zip, and a sound. */
    @Test
    fun shakePlayLoadsItsFramesAndSoundAndAShakePlaysItToTheConfirmationPage() {
        val app = StartApp.device()
        val sensors = app.getSystemService(SensorManager::class.java)
        // The accelerometer is registered before the game screen is built, so the screen finds a
        // sensor when it registers its listener.
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { shadowOf(sensors).addSensor(it) }
        MMApp.get().setUser(User().apply { name = "Asha Menon" })
        val intro = Robolectric.buildActivity(GameIntroActivity::class.java, Intent().putExtra("cid_key", "shake1")).setup()
        ScreenRig.waitFor { intro.get().findViewById<TextView>(R.id.game_title).text.toString().ifEmpty { null } }
        intro.get().findViewById<Button>(R.id.start_game).performClick()
        val start = shadowOf(app).nextStartedActivity
        // The default is false, so only an explicit true passes.
        assertTrue(start.getBooleanExtra("is_shake_game_active", false))
        intro.pause().stop().destroy()

        val controller = Robolectric.buildActivity(GameMainActivity::class.java, start).setup()
        val game = controller.get()
        // the box to shake shows once the frames are unpacked
        ScreenRig.waitFor { game.findViewById<View>(R.id.initial_shake_image).takeIf { it.visibility == View.VISIBLE } }!!
        val shaken = game.findViewById<ImageView>(R.id.shake_image)
        // the shake waits for the sound, which is ready once it is written to the cache
        ScreenRig.waitFor { app.cacheDir.list()?.firstOrNull { it.startsWith("music") } }!!
        // a shake of about 3 g
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(30f, 0f, 0f)).build())
        ScreenRig.waitFor { game.supportFragmentManager.findFragmentById(R.id.content) as? GameConfirmationPage }!!
        // the frames played are the zip's two
        assertEquals(2, (shaken.background as AnimationDrawable).numberOfFrames)
        // The body of the last POST is parsed into form fields.
        val played = StubServer.form(StubServer.requests("contest.quiz.example", "/v3/contest").last { it.method == "POST" }.text())
        // Pairs are compared, so a failure shows both the contest id and the status together.
        assertEquals("shake1" to "completed", played["cid"] to played["gameStatus"])
        controller.pause().stop().destroy()
        MMApp.get().logOut()
        ScreenRig.finish()
    }

    /** Taps [field] and the OK of the picker it opens (its first choice). */
    private fun pick(field: View) {
        // The newest dialog is remembered first, so the wait below takes only a dialog opened by
        // this click, not one still showing from an earlier field.
        val before = ShadowDialog.getLatestDialog()
        field.performClick()
        val dialog = ScreenRig.waitFor { ShadowDialog.getLatestDialog().takeIf { it !== before && it.isShowing } }!!
        // The picker may be an AppCompat AlertDialog or a platform one; any other kind of dialog
        // fails the cast.
        when (dialog) {
            is androidx.appcompat.app.AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            else -> (dialog as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
        }.performClick()
        // the dialog's button runs its listener from the main looper
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun registrationWithANewPhoneNumberEndsOnceItsOtpIsVerified() {
        StartApp.device()
        // The mobile number set here is the one the OTP dialog names, and the one whose code file
        // is read below.
        MMApp.get().setUser(User().apply { name = "Ravi Kumar"; email = "ravi@example.com"; mobileNumber = "9000012345" })
        val controller = Robolectric.buildActivity(CompleteGameRegistrationActivity::class.java, Intent().putExtra("from_intro", true)).setup()
        val screen = controller.get()
        val submit = ScreenRig.waitFor { screen.findViewById<Button>(R.id.contest_reg_submit) }!!
        // Opens the gender, birthday, district and location pickers in turn and confirms each
        // one's first choice.
        for (field in listOf(R.id.contest_reg_gender, R.id.contest_reg_birthday, R.id.contest_district, R.id.contest_reg_location)) pick(screen.findViewById(field))
        screen.findViewById<EditText>(R.id.contest_reg_address).setText("3 Park Lane")
        screen.findViewById<EditText>(R.id.contest_reg_pin_code).setText("695004")
        submit.performClick()
        // Waits until the OTP fragment has been added and its dialog exists.
        val otp = ScreenRig.waitFor { screen.supportFragmentManager.fragments.firstNotNullOfOrNull { it as? GameOtpVerifyDialog }?.dialog }!!
        assertEquals("OTP has been sent to 9000012345", otp.findViewById<TextView>(R.id.phoneno_otp).text.toString())
        // a wrong code keeps the dialog and the form
        otp.findViewById<EditText>(R.id.number1).setText("000000")
        otp.findViewById<Button>(R.id.verify).performClick()
        // The wrong code is rejected with this toast, and the screen must still be open.
        ScreenRig.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "The OTP is not valid" } }!!
        assertFalse(screen.isFinishing)
        // The valid code for this number is read from its file under
        // target/stub-server/quiz-codes.
        otp.findViewById<EditText>(R.id.number1).setText(File("target/stub-server/quiz-codes/9000012345").readText())
        otp.findViewById<Button>(R.id.verify).performClick()
        ScreenRig.waitFor { screen.isFinishing.takeIf { it } }!!
        // After a successful check the screen finishes with RESULT_OK for its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        controller.pause().stop().destroy()
        MMApp.get().logOut()
        ScreenRig.finish()
    }

    @Test
    fun editedQuizProfileIsSavedAndShownTheNextTime() {
        StartApp.device()
        // Builds a fresh edit screen on each call, so the second call shows only what was saved.
        fun edit() = Robolectric.buildActivity(EditQuizProfileActivity::class.java).setup()
        // The address is empty until the profile has loaded, so the block waits for text in it.
        fun address(screen: Activity) = ScreenRig.waitFor { screen.findViewById<EditText>(R.id.contest_reg_address).takeIf { it.text.isNotEmpty() } }!!
        val controller = edit()
        val screen = controller.get()
        address(screen).setText("14 Temple Road")
        // The location is filled in from the loaded profile without any input.
        assertEquals("Kowdiar", screen.findViewById<EditText>(R.id.contest_reg_location).text.toString())
        screen.findViewById<Button>(R.id.contest_reg_submit).performClick()
        // Waits for the success toast before closing the screen, so the save has finished.
        ScreenRig.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == screen.getString(R.string.successfull_updation) } }!!
        controller.pause().stop().destroy()
        val again = edit()
        // The reopened screen shows the address entered before, so the save took effect.
        assertEquals("14 Temple Road", address(again.get()).text.toString())
        again.pause().stop().destroy()
        ScreenRig.finish()
    }

    @Test
    fun registrationWithoutANameShowsTheNameError() {
        StartApp.device()
        // No user is set here, so the name field is empty when the form is sent.
        val controller = Robolectric.buildActivity(CompleteGameRegistrationActivity::class.java).setup()
        val screen = controller.get()
        ScreenRig.waitFor { screen.findViewById<Button>(R.id.contest_reg_submit) }!!.performClick()
        assertEquals("Please enter your name", screen.findViewById<TextInputLayout>(R.id.textInputLayoutName).error.toString())
        assertFalse(screen.isFinishing)
        controller.pause().stop().destroy()
        ScreenRig.finish()
    }

    /** The live lobby as the promo row starts it (cid_key) for a signed-in reader, on the stand-in's live contest "live1"
     * (a round every 10 minutes, shown until a minute before it starts); Picasso's provider as on a device (the start
     * gives its id and sounds). */
    private fun lobby(): org.robolectric.android.controller.ActivityController<TimedQuizIntroActivity> {
        StartApp.device()
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        MMApp.get().setUser(User().apply { name = "Asha Menon" })
        MMApp.get().setAccountManagerDetails("access", "id-token", "3600")
        // cid_key is put in through a Bundle, the way the promo row starts the lobby.
        val intent = Intent().putExtras(Bundle().apply { putString("cid_key", "live1") })
        return Robolectric.buildActivity(TimedQuizIntroActivity::class.java, intent).setup()
    }

    /**
     * The join button stays hidden until the lobby is ready, so callers wait until it is VISIBLE.
     */
    private fun joinButton(lobby: TimedQuizIntroActivity) =
        ScreenRig.waitFor { lobby.findViewById<TextView>(R.id.joinGame).takeIf { it.visibility == View.VISIBLE } }!!

    @Test
    fun liveLobbyShowsTheContestCountingDownToItsRoundWithTheJoinButton() {
        val controller = lobby()
        val lobby = controller.get()
        joinButton(lobby)
        assertEquals("Evening Live Quiz", lobby.findViewById<TextView>(R.id.textView_title).text.toString())
        // The countdown fields are read as whole numbers and turned into seconds; for example 0, 5
        // and 30 give 330. The range of 55 to 660 seconds spans a round that is between about a
        // minute and eleven minutes away.
        val (h, m, s) = listOf(R.id.textView_hour, R.id.textView_minute, R.id.textView_seconds).map { lobby.findViewById<TextView>(it).text.toString().toInt() }
        assertTrue(h * 3600 + m * 60 + s in 55..660)
        assertEquals(View.VISIBLE, lobby.findViewById<View>(R.id.timer_constraint).visibility)
        controller.pause().stop().destroy()
        MMApp.get().logOut()
        ScreenRig.finish()
    }

    @Test
    fun liveLobbysRulesButtonShowsTheContestsRulesAndHelp() {
        val controller = lobby()
        val lobby = controller.get()
        joinButton(lobby)
        lobby.findViewById<View>(R.id.btn_game_rules).performClick()
        // The rules dialog is found by its "alert" tag; !! fails if it has no dialog.
        val rules = ScreenRig.waitFor { lobby.supportFragmentManager.findFragmentByTag("alert") as? GameRulesDialog }!!.dialog!!
        assertEquals("Join before the start. Each right answer earns 10 points.", rules.findViewById<TextView>(R.id.tv_game_rules).text.toString())
        assertEquals("Tap an answer before its timer runs out.", rules.findViewById<TextView>(R.id.tv_game_help).text.toString())
        controller.pause().stop().destroy()
        MMApp.get().logOut()
        ScreenRig.finish()
    }

    @Test
    fun joinedLivePlayAnswersEachQuestionInItsTimeAndEndsOnTheWaitingPage() {
        val controller = lobby()
        val lobby = controller.get()
        joinButton(lobby).performClick()
        // Joining hides the button; the wait ends once its visibility is GONE.
        ScreenRig.waitFor { lobby.findViewById<TextView>(R.id.joinGame).takeIf { it.visibility == View.GONE } }!!
        // Idles the main looper for the contest's schedule, read as seconds, plus one second, so
        // the countdown runs out and the play starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(MMApp.get().gameDetails.liveDetails.schedule.toLong() + 1))
        val play = shadowOf(lobby.application).nextStartedActivity
        assertEquals(TimedGameActivity::class.java.name, play.component?.className)
        // The lobby finishes once it has started the play.
        assertTrue(lobby.isFinishing)
        controller.pause().stop().destroy()

        val gameController = Robolectric.buildActivity(TimedGameActivity::class.java, play).setup()
        val game = gameController.get()
        // Option 0 is picked for both questions.
        for ((question, pick) in listOf("Which river" to 0, "Which district" to 0)) {
            val list = ScreenRig.waitFor {
                game.findViewById<RecyclerView>(R.id.answers_list_view)
                    .takeIf { game.findViewById<TextView>(R.id.question_tv).text.startsWith(question) }
            }!!
            ScreenRig.layOut(list)
            list.findViewHolderForAdapterPosition(pick)!!.itemView.findViewById<View>(R.id.answer_layout).performClick()
            // Six seconds of idling let each question's time run out before the next question is
            // awaited.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        }
        val page = ScreenRig.waitFor { game.supportFragmentManager.findFragmentById(R.id.content) as? TimedGameWatingPage }!!
        assertEquals(game.getString(R.string.txt_thanks_for_participating), page.requireView().findViewById<TextView>(R.id.tvLoaderDesc).text.toString())
        // Keeps only the contest requests whose body carries cid_hash=live1.
        val answers = StubServer.requests("contest.quiz.example", "/v3/contest").filter { it.path == "/v3/contest" && it.text().contains("cid_hash=live1") }
        // Each request's "answer" field holds one question's pick as JSON, for example {"l1":1},
        // in the order they were sent.
        assertEquals(listOf("{\"l1\":1}", "{\"l2\":1}"), answers.map { StubServer.form(it.text())["answer"] })
        gameController.pause().stop().destroy()
        MMApp.get().logOut()
        ScreenRig.finish()
    }

    @Test
    fun dashboardShowsItsTabsPointsAndTheReadersContests() {
        val controller = dashboard()
        val screen = controller.get()
        assertEquals("My contest dashboard", screen.supportActionBar!!.title)
        assertEquals("Dashboard", firstRow(screen.findViewById(R.id.recyclerTitle)).findViewById<TextView>(R.id.titleDashboard).text.toString())
        val played = firstRow(screen.findViewById(R.id.recyclerMyParticipation))
        assertEquals("Know Your State", played.findViewById<TextView>(R.id.contestName).text.toString())
        assertEquals("30", screen.findViewById<TextView>(R.id.dataTotalPoints).text.toString())
        controller.pause().stop().destroy()
        MMApp.get().logOut()
        ScreenRig.finish()
    }

    /**
     * The dashboard for a signed-in reader with an email, with Picasso's provider attached as in
     * lobby().
     */
    private fun dashboard(): org.robolectric.android.controller.ActivityController<DashBoardActivityNew> {
        StartApp.device()
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        MMApp.get().setUser(User().apply { name = "Asha Menon"; email = "asha@example.com" })
        return Robolectric.buildActivity(DashBoardActivityNew::class.java).setup()
    }

    @Test
    fun dashboardsMoreContestsWonListsEachWinAndItsPrizeShowsTheCoupon() {
        val controller = dashboard()
        // The "more contests won" link stays hidden until the wins have loaded.
        ScreenRig.waitFor { controller.get().findViewById<View>(R.id.moreContestWon).takeIf { it.visibility == View.VISIBLE } }!!.performClick()
        val intent = shadowOf(controller.get().application).nextStartedActivity
        assertEquals(ContestMoreActivity::class.java.name, intent.component?.className)
        val more = Robolectric.buildActivity(ContestMoreActivity::class.java, intent).setup()
        val list = more.get().findViewById<RecyclerView>(R.id.recyclerContestWon)
        val row = firstRow(list)
        // The list holds exactly two wins.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("Know Your State", row.findViewById<TextView>(R.id.contestName).text.toString())
        row.findViewById<View>(R.id.viewPrice).performClick()
        // Tapping the row's price view opens ContestPrizeDialog; the wait ends once the dialog
        // exists.
        val prize = ScreenRig.waitFor { more.get().supportFragmentManager.fragments.firstNotNullOfOrNull { it as? ContestPrizeDialog }?.dialog }!!
        // The gift code is empty until it has loaded, so the wait ends on the first non-empty
        // value.
        assertEquals("KYS-2026-W1", ScreenRig.waitFor { prize.findViewById<TextView>(R.id.giftCode).text.toString().ifEmpty { null } })
        more.pause().stop().destroy()
        controller.pause().stop().destroy()
        MMApp.get().logOut()
        ScreenRig.finish()
    }

    @Test
    fun dashboardsMoreParticipationsOfAContestListAllItsPlays() {
        val controller = dashboard()
        val row = firstRow(controller.get().findViewById(R.id.recyclerMyParticipation))
        row.findViewById<View>(R.id.more).performClick()
        val intent = shadowOf(controller.get().application).nextStartedActivity
        assertEquals(ParticipationMoreActivity::class.java.name, intent.component?.className)
        // The "_cid" extra names the contest whose plays are listed.
        assertEquals("oldquiz1", intent.getStringExtra("_cid"))
        val more = Robolectric.buildActivity(ParticipationMoreActivity::class.java, intent).setup()
        val plays = more.get().findViewById<RecyclerView>(R.id.recyclerPlays)
        assertEquals("2026-12-16", firstRow(plays).findViewById<TextView>(R.id.contestDate).text.toString())
        // The contest has three plays.
        assertEquals(3, plays.adapter!!.itemCount)
        more.pause().stop().destroy()
        controller.pause().stop().destroy()
        MMApp.get().logOut()
        ScreenRig.finish()
    }

    /** The dashboard's third tab (shown as the splash sets it from the config's dashboard block), whose draw on the
     * stand-in is November 2026: picks the picker's first year and at once its second, the first one's answer still on
     * its way; once that has come too, the list holds the second year's one winner under that year. */
    private fun yearsPickedInTurnShowTheLastOnesWinners(list: Int, second: String) {
        val controller = dashboard()
        val screen = controller.get()
        val tabs = screen.findViewById<RecyclerView>(R.id.recyclerTitle)
        // Scrolls to tab 2 and lays the tabs out on each try, since the third tab may start off
        // screen; the block returns its row once it exists.
        ScreenRig.waitFor { tabs.scrollToPosition(2); ScreenRig.layOut(tabs); tabs.findViewHolderForAdapterPosition(2)?.itemView }!!.performClick()
        // Waits until the year selector shows its starting year, which means the tab's content has
        // loaded.
        val year = ScreenRig.waitFor { screen.findViewById<TextView>(R.id.selectedYear)?.takeIf { it.text.toString() == "2026" } }!!
        // Picks picker row 0 and then row 1 straight away, before the first year's answer can
        // arrive.
        for (row in 0..1) {
            year.performClick()
            screen.supportFragmentManager.executePendingTransactions() // the picker opens; the main looper, and the answers, wait
            val picker = (screen.supportFragmentManager.findFragmentByTag("customYear") as androidx.fragment.app.DialogFragment).dialog!!
            val years = picker.findViewById<RecyclerView>(com.online.quizGame.R.id.recycler).also { ScreenRig.layOut(it) }
            // Chooses the row, and OK confirms it.
            years.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            picker.findViewById<View>(com.online.quizGame.R.id.textViewOK).performClick()
        }
        val winners = screen.findViewById<RecyclerView>(list)
        // Waits until the selector shows the second year and the list has rows.
        ScreenRig.waitFor { (year.text.toString() == second && winners.adapter!!.itemCount > 0).takeIf { it } }!!
        // Twenty rounds of 100 ms looper idling plus 50 ms sleep give the first year's late answer
        // time to arrive. The next check then proves that it did not replace the second year's
        // list.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        // The selector still shows the second year, and the list has exactly one winner.
        assertEquals(second to 1, year.text.toString() to winners.adapter!!.itemCount)
        controller.pause().stop().destroy()
        MMApp.get().logOut()
        ScreenRig.finish()
    }

    @Test
    fun luckyWinnersOfAYearPickedWhileTheOneBeforeLoadsAreThatYearsAlone() {
        MMApp.get().setShowLuckyWinners(true)
        // finally clears the flag even when the check fails, so other tests start with it off.
        try { yearsPickedInTurnShowTheLastOnesWinners(R.id.recyclerLucky, "2013") } finally { MMApp.get().setShowLuckyWinners(false) }
    }

    @Test
    fun monthlyWinnersOfAYearPickedWhileTheOneBeforeLoadsAreThatYearsAlone() {
        MMApp.get().setShowMonthlyWinners(true)
        // finally clears the flag even when the check fails, so other tests start with it off.
        try { yearsPickedInTurnShowTheLastOnesWinners(R.id.recyclerMonthlyWinners, "2019") } finally { MMApp.get().setShowMonthlyWinners(false) }
    }

    /**
     * Lays the list out on each try until row 0 has a view; !! fails if the wait gives up.
     */
    private fun firstRow(list: RecyclerView) = ScreenRig.waitFor { ScreenRig.layOut(list); list.findViewHolderForAdapterPosition(0)?.itemView }!!

    @Test
    fun winnersNoticeBoardListsEachContestWithItsDrawsWinners() {
        StartApp.device()
        val controller = Robolectric.buildActivity(GameWinnersListActivity::class.java).setup()
        val row = firstRow(controller.get().findViewById(R.id.game_winners_list_view))
        assertEquals("Know Your State", row.findViewById<TextView>(R.id.contest_name).text.toString())
        // Each contest row holds its own list of winners for that contest's draw.
        val winner = firstRow(row.findViewById(R.id.game_second_level_list))
        assertEquals("Asha Menon", winner.findViewById<TextView>(R.id.contest_winner_name).text.toString())
        controller.pause().stop().destroy()
        ScreenRig.finish()
    }

    @Test
    fun winnersNoticeBoardShowsAContestWhoseDrawIsNotOutYet() {
        StartApp.device()
        val controller = Robolectric.buildActivity(GameWinnersListActivity::class.java).setup()
        val list = controller.get().findViewById<RecyclerView>(R.id.game_winners_list_view)
        // Row 1 is the second contest, whose draw results are not out yet.
        val row = ScreenRig.waitFor { ScreenRig.layOut(list); list.findViewHolderForAdapterPosition(1)?.itemView }!!
        assertEquals("Monsoon Quiz", row.findViewById<TextView>(R.id.contest_name).text.toString())
        controller.pause().stop().destroy()
        ScreenRig.finish()
    }

    /** A reader of their own (the stand-in keeps whom it congratulated) with the stand-in profile's win. */
    @Test
    fun profileFromSettingsCongratulatesTheReaderOnTheirWinOnce() {
        StartApp.device()
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        MMApp.get().setUser(User().apply { name = "Asha Menon"; email = "asha@example.com" })
        MMApp.get().setAccountManagerDetails("access", "winner-token", "3600")
        // Finds the congratulations fragment, or returns null if the screen has none.
        fun congrats(screen: GameFromSettingsActivity) = screen.supportFragmentManager.fragments.firstNotNullOfOrNull { it as? ContestCongratsDialog }
        val first = Robolectric.buildActivity(GameFromSettingsActivity::class.java).setup()
        // Waits for the congratulations dialog and reads the first win it lists.
        val win = firstRow(ScreenRig.waitFor { congrats(first.get())?.dialog }!!.findViewById(R.id.congrats_list))
        assertEquals("Know Your State", win.findViewById<TextView>(R.id.congrats_row_title).text.toString())
        // closing the dialog tells the stand-in that the win was shown
        first.pause().stop().destroy()
        // Destroying the screen should send a POST with the winner token as bearer token; the wait
        // ends once such a request is recorded.
        ScreenRig.waitFor { StubServer.requests("api.quiz.example", "/v4/contest/user").firstOrNull { it.method == "POST" && it.headers.getFirst("Authorization") == "Bearer winner-token" } }!!
        val again = Robolectric.buildActivity(GameFromSettingsActivity::class.java).setup()
        // The phone number is empty until the profile has loaded; once it is filled, a
        // congratulations dialog would already have been added.
        ScreenRig.waitFor { again.get().findViewById<TextView>(R.id.game_phone_no_id).text.toString().ifEmpty { null } }!!
        ScreenRig.finish()
        // The second visit shows no congratulations for the same win.
        assertEquals(null, congrats(again.get()))
        again.pause().stop().destroy()
        MMApp.get().logOut()
        ScreenRig.finish()
    }

    @Test
    fun profileFromSettingsListsTheContestsPlayedAndTheirAnswersOpen() {
        val app = StartApp.device()
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        MMApp.get().setUser(User().apply { name = "Asha Menon"; email = "asha@example.com" })
        val controller = Robolectric.buildActivity(GameFromSettingsActivity::class.java).setup()
        MMApp.get().logOut()
        val row = firstRow(controller.get().findViewById(R.id.participations_list_view))
        assertEquals("Know Your State", row.findViewById<TextView>(R.id.game_name).text.toString())
        row.findViewById<View>(R.id.view_answers).performClick()
        val answers = shadowOf(app).nextStartedActivity
        assertEquals(MyAnswersActivity::class.java.name, answers.component?.className)

        val screen = Robolectric.buildActivity(MyAnswersActivity::class.java, answers).setup()
        // The pager's adapter is null until the answers have loaded.
        val pages = ScreenRig.waitFor { screen.get().findViewById<androidx.viewpager.widget.ViewPager>(R.id.game_answers_container).adapter }!!
        // The pager has two pages, one for each answer in the play.
        assertEquals(2, pages.count)
        screen.pause().stop().destroy()
        controller.pause().stop().destroy()
        ScreenRig.finish()
    }

    @Test
    fun profileFromSettingsStillShowsTheSteppedToPlayWhenItsRowIsBoundAgain() {
        StartApp.device()
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        MMApp.get().setUser(User().apply { name = "Asha Menon"; email = "asha@example.com" })
        val controller = Robolectric.buildActivity(GameFromSettingsActivity::class.java).setup()
        MMApp.get().logOut()
        val list = controller.get().findViewById<RecyclerView>(R.id.participations_list_view)
        // prev_date steps the row back to an earlier play, and notifyItemChanged(0) rebinds that
        // row.
        firstRow(list).findViewById<View>(R.id.prev_date).performClick()
        list.adapter!!.notifyItemChanged(0)
        val date = firstRow(list).findViewById<TextView>(R.id.game_played_date)
        // The rebound row still shows the play it was stepped to: its points and date.
        assertEquals("10 pts earned on 2026-12-15", date.text.toString())
        controller.pause().stop().destroy()
        ScreenRig.finish()
    }
}
