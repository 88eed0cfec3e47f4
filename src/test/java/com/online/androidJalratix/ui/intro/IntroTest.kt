/*
 * Drives IntroActivity under Robolectric through its pages and checks what each page leaves in
 * UserPreferences, in the channel repository and in StubServer's request log. Each test calls
 * StartApp.device() first. Two @After methods run FreshStores.drop() and StartApp.close(); JUnit
 * does not fix which of the two runs first. A page is advanced by clicking binding.textNext and
 * then calling StartApp.settle. The help and push-topic pages are then found by filtering
 * supportFragmentManager.fragments for their fragment type.
 */
package com.online.androidJalratix.ui.intro

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.R
import com.online.androidJalratix.StartApp
import com.online.androidJalratix.databinding.FragmentIntroNotificationBinding
import com.online.androidJalratix.di.ApiEntryPoint
import com.online.androidJalratix.ui.ScreenRig
import com.online.androidJalratix.ui.subscriptionIntro.SubscriptionIntroActivity
import com.online.commons.utils.UserPreferences
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.first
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
import stubs.server.StubServer
import robolectric.host.FreshStores

/** The first run: the intro pages from the launcher, the edition pick and the push-topic choice. */
@RunWith(RobolectricTestRunner::class)
class IntroTest {
    @After
    fun dropPreferenceStore() = FreshStores.drop()

    /**
     * The Robolectric application cast to JalratixApp; the cast throws if the test manifest names
     * another application class.
     */
    private val app = RuntimeEnvironment.getApplication() as JalratixApp

    @After
    fun close() = StartApp.close()

    @Test
    fun firstRunShowsTheIntroWithItsTermsAndNextThroughThePagesEndsAtThePremiumIntro() {
        StartApp.device()
        // With the flag false before launch, the launcher route has to choose the intro rather
        // than skip it.
        runBlocking { UserPreferences(app).storeBoolean("is_shown_intro_screen", false) } // the suite shares one DataStore
        // The launch goes through the launcher intent as the system's would, so the cast fails the
        // test if that route ends anywhere but IntroActivity.
        val intro = StartApp.run(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, 4) as IntroActivity
        // The agree text may sit in a dialog's window, so the texts of every window are searched,
        // not only the activity's.
        assertTrue(StartApp.windows(intro).flatMap { StartApp.texts(it) }.contains(app.getString(R.string.ui_a_i_agree)))
        // The other tests find IntroHelpFragment after one click and IntroNotificationFragment
        // after two; the third click leaves the intro.
        repeat(3) { intro.binding.textNext.performClick(); StartApp.settle(3) }
        // nextStartedActivity removes each intent it returns, so the sequence drains the queue and
        // stops at the first null.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.contains(SubscriptionIntroActivity::class.java.name))
        // The flag has flipped to true by the end, so the next launch skips the intro.
        assertTrue(UserPreferences(app).getStoredBoolean("is_shown_intro_screen", false))
    }

    @Test
    fun pickingEnglishSwitchesTheAppAndReloadsItsChannels() {
        StartApp.device()
        // Hilt's entry point gives the test the repository the screens use, outside any injected
        // class.
        val channels = EntryPointAccessors.fromApplication(app, ApiEntryPoint::class.java).getChannelRepository()
        runBlocking { channels.deleteAllChannels("us") } // another test's: the database outlives each test's app
        // Built directly, this skips the launcher route the first test goes through.
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        intro.binding.textNext.performClick()
        StartApp.settle(3)
        // single() fails the test if there is no help page or more than one.
        val help = intro.supportFragmentManager.fragments.filterIsInstance<IntroHelpFragment>().single()
        help.requireView().findViewById<View>(R.id.cvEnglish).performClick()
        StartApp.settle(20)
        // the English list is saved before the test ends (its rows take the language of the app running when it comes)
        assertTrue(ScreenRig.waitFor { runBlocking { channels.getSavedChannels("us").first() }.takeIf { it.isNotEmpty() } } != null)
        assertEquals("us", app.lang)
        assertEquals("us", UserPreferences(app).getStoredString(UserPreferences.DEFAULT_LANGUAGE))
        // The request log shows that the English feed path was fetched after the switch.
        assertTrue(StubServer.requests("feeds.news-site.example", "/content/news/en/").isNotEmpty())
    }

    @Test
    fun theTextSizeSetEarlierStaysWhenTheIntroShowsItsHelpPageAgain() {
        StartApp.device()
        // A non-default size is stored before the help page appears, so a reset to the default
        // would be caught.
        runBlocking { UserPreferences(app).storeFloat("text_size_malayalam", 115f) }
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        intro.binding.textNext.performClick()
        StartApp.settle(10)
        // A delta of 0 demands exactly 115.
        assertEquals(115f, UserPreferences(app).getStoredFloat("text_size_malayalam"), 0f)
    }

    @Test
    fun topicsComeFromTheServerAndTheChosenOnesAreKeptWhenThePageIsLeft() {
        StartApp.device()
        // The controller is kept so that the lifecycle can be driven by hand below.
        val controller = Robolectric.buildActivity(IntroActivity::class.java).setup()
        repeat(2) { controller.get().binding.textNext.performClick(); StartApp.settle(10) }
        val page = controller.get().supportFragmentManager.fragments.filterIsInstance<IntroNotificationFragment>().single()
        // The page's root view must carry a data binding; !! fails the test otherwise.
        val rows = DataBindingUtil.getBinding<FragmentIntroNotificationBinding>(page.requireView())!!.rvCategories
        // Only the RecyclerView's attached child views are searched, so "Sports" must be among the
        // rows laid out on screen.
        val sports = (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tvCategory).text == "Sports" }
        sports.findViewById<View>(R.id.rbTick).performClick()
        // Pausing the activity stands for leaving the page, which is when the choice is expected
        // to be saved.
        controller.pause()
        StartApp.settle(20)
        // The comparison is of whole sets, so any extra or missing topic fails.
        assertEquals(setOf("breaking_mal"), UserPreferences(app).getStoredStringSet("push_saved_topics_mal"))
        assertTrue(UserPreferences(app).getStoredBoolean("enable_push"))
    }

    @Test
    fun thePushLanguageChosenInTheIntroStaysWhenTheScreenComesBack() {
        StartApp.device()
        val controller = Robolectric.buildActivity(IntroActivity::class.java).setup()
        repeat(2) { controller.get().binding.textNext.performClick(); StartApp.settle(10) }
        val page = controller.get().supportFragmentManager.fragments.filterIsInstance<IntroNotificationFragment>().single()
        DataBindingUtil.getBinding<FragmentIntroNotificationBinding>(page.requireView())!!.rbEnglish.performClick()
        StartApp.settle(10)
        // Pausing and then resuming acts out the screen going away and coming back.
        controller.pause().resume()
        StartApp.settle(10)
        // isMalayalam false shows that the English choice outlived the resume.
        assertEquals(false, page.viewModel.isMalayalam.value)
    }
}
