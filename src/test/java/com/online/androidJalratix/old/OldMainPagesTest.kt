package com.online.AndroidJalratix

import android.app.Activity
import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.online.AndroidJalratix.fragment.ChuttuvattomFragment
import com.online.AndroidJalratix.fragment.ImageGridFragment
import com.online.AndroidJalratix.fragment.ObituaryShowCaseFragment
import com.online.AndroidJalratix.fragment.ShowCasePageFragment
import com.online.AndroidJalratix.fragment.TopNewsPageInViewPager
import com.online.AndroidJalratix.messages.ReceiveSessionArticleMessage
import com.online.androidJalratix.StartApp
import com.online.androidJalratix.ui.ScreenRig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import robolectric.host.FreshStores

/** The older main screen's channel pages and its section pager's pages, each made as its host makes it, on the stand-in's feeds. */
@RunWith(RobolectricTestRunner::class)
class OldMainPagesTest {
    @After
    fun dropPreferenceStore() = FreshStores.drop()

    @After
    fun close() = StartApp.close()

    private val site = "https://feeds-ml.news.example/content/site/ml"

    /** The Malayalam edition on this machine, with the feed token the older splash would have asked for. */
    private fun device(): Activity {
        edition()
        return Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /** [page] in a screen, as the main screen's pager adds the page that MyAdapter.getItem made. */
    private fun host(page: Fragment): Activity = (device() as FragmentActivity).also {
        it.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
    }

    /** Asserts that all of [texts] show on [screen] (further down its scrolling lists too) within about 12 s. */
    private fun assertShows(screen: Activity, vararg texts: String, onScreen: Boolean = false, view: () -> View = { screen.window.decorView }) {
        var shown = emptyList<String>()
        val all = (1..60).any {
            StartApp.settle(2)
            shown = StartApp.texts(view(), onScreen)
            texts.all { t -> shown.any { t in it } }
        }
        assertTrue("shown: $shown", all)
    }

    @Test
    fun feedChannelPageListsItsStories() {
        val app = device().application
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("firstLaunchIntrover4", false).commit()
        val main = StartApp.run(Intent(app, SplashScreenActivity::class.java), 8) as MainActivity
        main.mViewPager.setCurrentItem(3, false) // Home, Latest News, Kerala, Sports
        val page = ScreenRig.waitFor { (main.mViewPager.adapter as MainActivity.MyAdapter).currentFragment.get() as? TopNewsPageInViewPager }!!
        assertShows(main, "Kerala win the Ranji opener") { page.requireView() }
    }

    @Test
    fun subSectionChannelPageListsItsSectionsWithTheirStories() {
        val page = ShowCasePageFragment.newInstance(1, 0, "$site/features.feed.json", "Features", false, "Features", "Features")
        assertShows(host(page), "Travel", "A houseboat season on Vembanad")
    }

    @Test
    fun chuttuvattomPageListsTheDistricts() {
        // as the main screen makes it before a default district is chosen
        val page = ChuttuvattomFragment.newInstance(2, 0, "$site/districts.feed.json<><>default_district_name", "Chuttuvattom", true, "Chuttuvattom")
        assertShows(host(page), "Kochi")
    }

    @Test
    fun chuttuvattomPageLeavesAnotherPagesSessionMessageAlone() {
        val page = ChuttuvattomFragment.newInstance(2, 0, "$site/districts.feed.json<><>default_district_name", "Chuttuvattom", true, "Chuttuvattom")
        val screen = host(page)
        // the next page's first page, not cached yet, as MMApp posts it before this page's own has come
        MMApp.getBus().post(ReceiveSessionArticleMessage(hashMapOf<String, Any>("count" to "1"), 3, "chuttuvattomfragmentobj"))
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.unable).visibility)
        assertShows(screen, "Kochi")
    }

    @Test
    fun obituaryChannelPageListsItsDistrictsWithTheirEntries() {
        val page = ObituaryShowCaseFragment.newInstance(3, 0, "$site/obituary-districts.feed.json", "Obituary")
        assertShows(host(page), "Thrissur", "K. Raman, 84, retired teacher")
    }

    @Test
    fun photoChannelPageShowsTheEditionsAlbums() {
        val page = ImageGridFragment.newInstance(4, 0, "/par/feed_multimedia_sect")
        assertShows(host(page), "Onam at the palace", "Boats of Aranmula")
    }
}
