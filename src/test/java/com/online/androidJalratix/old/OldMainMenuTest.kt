/*
 * Drives the older main screen as the splash opens it. mainScreen marks the intro as seen and
 * stales the cached channel list, then starts the splash, so every test lands on MainActivity.
 * page selects a channel tab and waits for its TopNewsPageInViewPager fragment, which the promo
 * and toolbar tests need before they tap anything. Each test taps a drawer row, list row or
 * toolbar item and checks the intent that the tap starts, read through the application's
 * Robolectric shadow.
 */
package com.online.AndroidJalratix

import android.content.Intent
import android.graphics.Rect
import android.preference.PreferenceManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.online.AndroidJalratix.fragment.TopNewsPageInViewPager
import com.online.AndroidJalratix.game.TimedQuiz.TimedQuizIntroActivity
import com.online.AndroidJalratix.game.TimedQuiz.dashboard_new.DashBoardActivityNew
import com.online.androidJalratix.StartApp
import com.online.androidJalratix.ui.webScreen.SpecialPromoActivity
import com.online.androidJalratix.ui.ScreenRig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import robolectric.host.FreshStores

/** The older main screen's side menu, sub list, promo row and toolbar, on the screen as the splash starts it. */
@RunWith(RobolectricTestRunner::class)
class OldMainMenuTest {
    @After
    fun dropPreferenceStore() = FreshStores.drop()

    @After
    fun close() = StartApp.close()

    private fun mainScreen(): MainActivity {
        val app = StartApp.device()
        picasso()
        // Written with commit, not apply, so the value is stored before the splash reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("firstLaunchIntrover4", false).commit()
        // the older database outlives a test: another test's cached channel list is made stale, so the splash asks the stand-in
        MMApp.get().insertChannelToDatabase(hashMapOf("lang" to "cy", "expiryTime" to -1, "channel" to "{\"channel\":[]}"))
        // Eight settle rounds let the splash get through to its next screen; the cast fails the
        // test if that screen is not MainActivity.
        return StartApp.run(Intent(app, SplashScreenActivity::class.java), 8) as MainActivity
    }

    private fun page(main: MainActivity, position: Int): TopNewsPageInViewPager {
        // With smoothScroll set to false, the pager switches at once instead of animating to the
        // page.
        main.mViewPager.setCurrentItem(position, false)
        // Polls until the adapter's current fragment is a TopNewsPageInViewPager; the !! turns a
        // null result into a test failure.
        return ScreenRig.waitFor { (main.mViewPager.adapter as MainActivity.MyAdapter).currentFragment.get() as? TopNewsPageInViewPager }!!
    }

    @Test
    fun sideMenuShowsAloneAndPagesToAChannelAndASubOfTheSubListOpensItsSectionPager() {
        val main = mainScreen()
        val app = main.application
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer)
        // false opens the drawer without animation, so its rows are in place for the overlap check
        // below.
        drawer.openDrawer(Gravity.START, false)
        // no row of the current main screen's menu, which shares the drawer, lies over the channel list
        val list = main.findViewById<View>(R.id.left_drawer)
        assertTrue(shows(list, "Latest News"))
        val menu = main.findViewById<ViewGroup>(R.id.navBar)
        // Global visible rectangles let views under different parents be compared in screen
        // coordinates.
        val rect = { v: View -> Rect().also { v.getGlobalVisibleRect(it) } }
        // Only relatNav may be a shown child of navBar that overlaps the channel list; any other
        // overlapping row breaks the equality.
        assertEquals(listOf(main.findViewById<View>(R.id.relatNav)),
            (0 until menu.childCount).map { menu.getChildAt(it) }.filter { it.isShown && Rect.intersects(rect(it), rect(list)) })
        tap("Kerala") { listOf(main.findViewById(R.id.left_drawer)) } // Home, Latest News, Kerala, Sports, Features
        assertEquals(2, main.mViewPager.currentItem)

        drawer.openDrawer(Gravity.START, false)
        // In the order Home, Latest News, Kerala, Sports, Features, Features is position 4, so the
        // list is scrolled there to bind that row before the tap.
        main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.left_drawer).scrollToPosition(4)
        tap("Features") { listOf(main.findViewById(R.id.left_drawer)) }
        assertEquals(4, main.mViewPager.currentItem)
        // drop(1) leaves out the first window, so this second tap on Features can only hit the sub
        // list, not the drawer row again.
        tap("Features") { StartApp.windows(main).drop(1) } // the channel's sub list, over the screen
        // Collects the intents that StartApp.run starts, so the first can be checked to be the
        // section pager.
        val started = mutableListOf<Intent>()
        val pager = StartApp.run(shadowOf(app).nextStartedActivity, 6, started)
        assertEquals(ShowcasepageDetailListViewPagerActivity::class.java.name, started.first().component?.className)
        assertTrue(shows(pager, "A houseboat season on Vembanad"))
    }

    @Test
    fun promoRowOnAChannelPageOpensItsLiveQuiz() {
        val main = mainScreen()
        val page = page(main, 1)
        // Page 1 is Latest News; its promo row must open the timed quiz intro with cid_key live1.
        tap("Weekly news quiz is live") { listOf(page.requireView()) }
        val quiz = shadowOf(main.application).nextStartedActivity
        assertEquals(TimedQuizIntroActivity::class.java.name, quiz.component?.className)
        assertEquals("live1", quiz.getStringExtra("cid_key"))
        // the web banner's row, which shows its picture once loaded, opens its link in the promo screen
        val list = page.requireView().findViewById<RecyclerView>(R.id.newsListView).apply { scrollToPosition(3) }
        StartApp.settle(5)
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .filterIsInstance<NewsListArrayAdapter.ViewHolderTypeAd_BANNER>().single().adCard.performClick()
        val promo = shadowOf(main.application).nextStartedActivity
        assertEquals(SpecialPromoActivity::class.java.name to "https://www.news-portal.example/ferry", promo.component?.className to promo.getStringExtra("url"))
    }

    @Test
    fun toolbarTagButtonOpensThePagesTagsAndTheMenuTheContestProfile() {
        val main = mainScreen()
        // Page 1 is selected first so that the toolbar's tag button acts on the Latest News page.
        page(main, 1)
        main.findViewById<View>(R.id.tag_item_toolbarId).performClick()
        val tags = shadowOf(main.application).nextStartedActivity
        assertEquals(TagCloudActivity::class.java.name, tags.component?.className)
        // Only the ending of the tags URL is checked, so the start of the URL can vary.
        assertTrue(tags.getStringExtra("url")!!.endsWith("latestnews.feed.json.feed.json/tags"))
        // A RoboMenuItem is passed straight to onOptionsItemSelected, so no options menu has to be
        // opened.
        main.onOptionsItemSelected(RoboMenuItem(R.id.contest_profile))
        assertEquals(DashBoardActivityNew::class.java.name, shadowOf(main.application).nextStartedActivity.component?.className)
    }
}
