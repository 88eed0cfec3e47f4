/*
 * Exercises quiz screens under Robolectric, each test opening with ScreenRig.start and closing
 * with ScreenRig.finish. A test first sets state through UserPreferences, DataContainer's shared
 * fields or a direct HTTP call answered by StubServer, then builds a screen and checks what it
 * shows, returns or starts. Several tests put the screen through stop and resume or recreate, and
 * then check that data, requests or dialogs come through once and intact. DataContainer fields are
 * shared between tests, so tests that depend on them overwrite or clear them first.
 */
package com.online.quizGame

import android.content.Intent
import android.os.Parcel
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.online.androidJalratix.StartApp
import com.online.androidJalratix.JalratixApp
import com.miteria.ssolib.UI.Activity.Login.LoginActivity
import com.online.androidJalratix.ui.ScreenRig
import com.online.commons.utils.UserPreferences
import com.online.quizGame.data.model.Coupon
import com.online.quizGame.data.model.info.GameInitialResponseWithoutLogin
import com.online.quizGame.data.model.liveDraw.LiveDrawResponse
import com.online.quizGame.shakeGame.GameIntroActivity
import com.online.quizGame.ui.DataContainer
import com.online.quizGame.ui.participation.ParticipationMoreActivity
import com.online.quizGame.ui.contestMore.ContestMoreActivity
import com.online.quizGame.ui.dashboard.ContestDashBoardActivity
import com.online.quizGame.ui.monthly.CustomYearPicker
import com.online.quizGame.ui.monthly.MonthlyFragment
import com.online.quizGame.ui.registeration.CompleteGameRegistrationActivityNew
import com.online.quizGame.ui.thankYou.TimedGameThankyouFragment
import com.online.quizGame.ui.timedQuizGame.TimedQuizGameActivity
import com.online.quizGame.ui.timedQuizGame.TimedQuizGameFragment
import com.online.quizGame.ui.timerQuizIntro.TimedQuizIntroViewModel
import com.online.quizGame.ui.timerQuizIntro.TimerQuizIntroActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import robolectric.host.FreshStores
import stubs.server.StubServer
import java.net.HttpURLConnection
import java.net.URL

/** Review findings of the quiz game that a run shows giving a wrong result. */
@RunWith(RobolectricTestRunner::class)
class QuizFaultsTest {
    @After
    fun dropPreferenceStore() = FreshStores.drop()

    /**
     * The cast to JalratixApp throws if the test runs under a different application class.
     */
    private val app = RuntimeEnvironment.getApplication() as JalratixApp

    /**
     * Builds the game activity with contest hash "c1" in the CID_HASH extra; three tests start
     * from it.
     */
    private fun game() = Robolectric.buildActivity(TimedQuizGameActivity::class.java, Intent().putExtra(Constants.CID_HASH, "c1")).setup()

    @Test
    fun gameAndIntroReportTheTimeSpentInTheBackground() {
        ScreenRig.start(app)
        // Both screens are stopped together, so both spend the same 1.2 s in the background.
        val screens = listOf(game(), Robolectric.buildActivity(TimerQuizIntroActivity::class.java).setup())
        screens.forEach { it.pause().stop() }
        // A real sleep rather than looper time, since the assert's 1200 ms lower bound is set by
        // this pause.
        Thread.sleep(1200)
        screens.forEach { it.start().resume() }
        // The game's figure is read from its fragment in the content container, the intro's from
        // its ViewModel.
        val inGame = (screens[0].get().supportFragmentManager.findFragmentById(R.id.content) as TimedQuizGameFragment).backgroundTime
        val inIntro = ViewModelProvider(screens[1].get())[TimedQuizIntroViewModel::class.java].backgroundTime
        // Both values go into the failure message; the 60 s upper bound rejects figures far beyond
        // the pause.
        assertTrue("$inGame ms, $inIntro ms", inGame in 1200..60_000 && inIntro in 1200..60_000)
        ScreenRig.finish()
    }

    @Test
    fun skippingTheStudentFormTellsTheIntroItWasSkipped() {
        ScreenRig.start(app)
        val form = Robolectric.buildActivity(CompleteGameRegistrationActivityNew::class.java).setup().get()
        form.findViewById<View>(R.id.btnSkip).performClick()
        // Skip must both finish the form and set a result intent whose "skip" extra is true.
        assertTrue(form.isFinishing && shadowOf(form).resultIntent?.getBooleanExtra("skip", false) == true)
        ScreenRig.finish()
    }

    @Test
    fun aNamelessContestProfileTakesTheFirstNameOfAnAccountWithoutALastName() {
        ScreenRig.start(app)
        // Clears any contest user left in DataContainer, so the form has to load the profile.
        DataContainer.contestUser = null
        // a signed-in reader whose account has a first name only, and whose contest profile has no name
        val claims = Base64.encodeToString("""{"sub":"u-31","firstName":"Lakshmi"}""".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
        val token = "e30.$claims.sig"
        // The token and login flag are stored from a background coroutine through
        // ScreenRig.offMain.
        ScreenRig.offMain { UserPreferences(app).run { storeString("sso_id_token", token); storeBoolean("is_logged_in", true) } }
        (URL("https://api.quiz.example/v3/contest/user").openConnection() as HttpURLConnection).run {
            setRequestProperty("Authorization", "Bearer $token")
            doOutput = true
            outputStream.use { it.write("name=&phone=9876543210".toByteArray()) }
            assertEquals(200, responseCode)
        }
        // EXTRA_IS_EDIT opens the form in edit mode, where it fills its fields from the loaded
        // profile.
        val edit = Intent().putExtra(CompleteGameRegistrationActivityNew.EXTRA_IS_EDIT, true)
        val form = Robolectric.buildActivity(CompleteGameRegistrationActivityNew::class.java, edit).setup().get()
        // Waits until the name field is no longer empty and expects the first name from the
        // token's claims, as the profile has none.
        assertEquals("Lakshmi", ScreenRig.waitFor { form.findViewById<TextView>(R.id.etName).text.toString().ifEmpty { null } })
        ScreenRig.finish()
    }

    @Test
    fun couponWithoutACodeStillShowsItsDescription() {
        ScreenRig.start(app)
        // The coupon has only a description and no code.
        DataContainer.liveDrawResponse = LiveDrawResponse(coupon = Coupon(couponDescription = "Flat 10% off"))
        val game = game().get()
        // commitNow attaches the fragment and builds its views at once, so the finds below see
        // them.
        game.supportFragmentManager.beginTransaction().replace(R.id.content, TimedGameThankyouFragment.newInstance(false)).commitNow()
        val description = game.findViewById<TextView>(R.id.couponDescription)
        // Visibility and text are compared as one pair, so a failure shows both.
        assertEquals(View.VISIBLE to "Flat 10% off", description.visibility to description.text.toString())
        // The code block stays hidden while the description shows.
        assertEquals(View.GONE, game.findViewById<View>(R.id.couponView).visibility)
        ScreenRig.finish()
    }

    @Test
    fun aFirstQuestionTheServerRefusesIsAskedForOnceMoreThenTheScreenSaysWhy() {
        ScreenRig.start(app)
        // a join to a round the stand-in never had: it answers the first question with 410 each time
        ScreenRig.offMain { UserPreferences(app).storeString(Constants.GAME_RANDOM_HASH, """{"random_hash":"r0","cid_hash":"c1"}""") }
        val game = game().get()
        // The error title shows only after the refused request has been sent again and refused
        // again.
        assertEquals("Whoops!!", ScreenRig.waitFor { game.findViewById<TextView>(R.id.errorTitle).text.toString().ifEmpty { null } })
        ScreenRig.finish()
    }

    @Test
    fun lobbysContestInfoGoesThroughAnIntentAsSerializable() {
        ScreenRig.start(app)
        // today's live contest, with its theme and live details
        val lobby = Robolectric.buildActivity(TimerQuizIntroActivity::class.java).setup().get()
        // Waits for the intro's ViewModel to publish the contest info.
        val info = ScreenRig.waitFor { ViewModelProvider(lobby)[TimedQuizIntroViewModel::class.java].gameInfo.value }!!
        val parcel = Parcel.obtain()
        // Writing the whole intent into a Parcel makes the extra go through serialisation, not
        // just be held by reference.
        Intent().putExtra("info", info).writeToParcel(parcel, 0)
        // Rewinds the Parcel; without this the read would start past the written data.
        parcel.setDataPosition(0)
        val back = Intent.CREATOR.createFromParcel(parcel).getSerializableExtra("info") as GameInitialResponseWithoutLogin
        // Heading colour and contest hash must both survive the round trip.
        assertEquals("1A237E" to info.liveDetails!!.cid_hash, back.theme?.headingColor to back.liveDetails?.cid_hash)
        ScreenRig.finish()
    }

    @Test
    fun aContestsPlaysAreListedOnceAfterTheScreenIsRecreated() {
        ScreenRig.start(app)
        // Opens the play list for contest "oldquiz1".
        val more = Robolectric.buildActivity(ParticipationMoreActivity::class.java, Intent().putExtra(ParticipationMoreActivity.EXTRA_CID, "oldquiz1")).setup()
        fun plays() = more.get().findViewById<RecyclerView>(R.id.rvPlays).adapter!!.itemCount
        // The first load lists three plays.
        assertEquals(3, ScreenRig.waitFor { plays().takeIf { it > 0 } })
        // Rebuilding the activity must not add the plays a second time: after settling, the count
        // stays 3 rather than 6.
        more.recreate()
        StartApp.settle(20)
        assertEquals(3, plays())
        more.pause().stop().destroy()
        ScreenRig.finish()
    }

    @Test
    fun lobbyOfAGamePushShowsASignedOutReaderLoginNowWhichOpensTheSignIn() {
        ScreenRig.start(app)
        // as the game push's notification opens it, with no extras
        val lobby = Robolectric.buildActivity(TimerQuizIntroActivity::class.java).setup().get()
        val login = lobby.findViewById<TextView>(R.id.loginNow)
        assertEquals(View.VISIBLE to "Login now", login.visibility to login.text.toString())
        login.performClick()
        // Tapping login must start the SSO library's LoginActivity.
        assertEquals(LoginActivity::class.java.name, ScreenRig.nextStarted(app)?.component?.className)
        ScreenRig.finish()
    }

    @Test
    fun shakeContestIntroOpensItsRulesAndStartsTheGameInShakeMode() {
        ScreenRig.start(app)
        // Each call builds a fresh intro for contest "shake1", so the second one sees the login
        // flag set in between.
        val intro = { Robolectric.buildActivity(GameIntroActivity::class.java, Intent().putExtra(GameIntroActivity.CID_KEY, "shake1")).setup().get() }
        // signed out, the rules open before any game info has come
        val signedOut = intro()
        // Signed out, tapping the rules still shows the rules view before any game info has
        // arrived.
        signedOut.findViewById<View>(R.id.clRules).performClick()
        assertEquals(View.VISIBLE, signedOut.findViewById<View>(R.id.game_dlg_view).visibility)
        runBlocking { UserPreferences(app).storeBoolean("is_logged_in", true) }
        val screen = intro()
        // Waits for the title, the sign that game info has loaded, before checking that the
        // progress bar is gone.
        ScreenRig.waitFor { screen.findViewById<TextView>(R.id.game_title).text.toString().ifEmpty { null } }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.progressBar).visibility)
        screen.findViewById<View>(R.id.btnStartGame).performClick()
        // The game start intent must carry IS_SHAKE_GAME_ACTIVE as true.
        assertTrue(ScreenRig.nextStarted(app)!!.getBooleanExtra(GameIntroActivity.IS_SHAKE_GAME_ACTIVE, false))
        ScreenRig.finish()
    }

    @Test
    fun contestsWonLoadTheirPageOnceAndKeepItThroughARotation() {
        ScreenRig.start(app)
        // Counts requests StubServer has recorded for the won-contests path; the count before the
        // screen opens is the baseline.
        val asked = { StubServer.requests("api.quiz.example", "/v4/contests/won").size }
        val before = asked()
        val screen = Robolectric.buildActivity(ContestMoreActivity::class.java).setup()
        ScreenRig.waitFor { screen.get().findViewById<RecyclerView>(R.id.rvContestWon).adapter!!.itemCount.takeIf { it == 2 } }!!
        // Rebuilds the activity after the first page has been shown.
        screen.recreate()
        ScreenRig.finish()
        // After the rebuild the list still has two items, and the endpoint was asked once in
        // total.
        assertEquals(2, screen.get().findViewById<RecyclerView>(R.id.rvContestWon).adapter!!.itemCount)
        assertEquals(1, asked() - before)
    }

    @Test
    fun aYearPickerOpenWhenTheScreenTurnsStillListsItsYears() {
        ScreenRig.start(app)
        val screen = Robolectric.buildActivity(ContestDashBoardActivity::class.java).setup()
        // the monthly winners' tab, as the dashboard's title strip opens it
        screen.get().supportFragmentManager.beginTransaction().replace(R.id.containerLayout, MonthlyFragment.newInstance(MonthlyFragment.TYPE_MONTHLY)).commitNow()
        screen.get().findViewById<View>(R.id.tvSelectedYear).performClick()
        // The year picker is a dialog fragment tagged "customYear"; the wait returns once it is
        // attached.
        ScreenRig.waitFor { screen.get().supportFragmentManager.findFragmentByTag("customYear") }!!
        screen.recreate()
        // After recreate the fragment manager brings back the picker, and its dialog's list must
        // be found and filled again.
        val years = ScreenRig.waitFor { (screen.get().supportFragmentManager.findFragmentByTag("customYear") as CustomYearPicker).dialog!!.findViewById<RecyclerView>(R.id.recycler) }!!
        ScreenRig.layOut(years)
        // The first year listed is 2012.
        assertEquals("2012", years.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.textViewYear).text.toString())
        screen.pause().stop().destroy()
        ScreenRig.finish()
    }
}
