package com.online.AndroidJalratix

import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.brightcove.player.view.BaseVideoView
import com.google.gson.Gson
import com.online.AndroidJalratix.beans.Channel
import com.online.AndroidJalratix.beans.Video
import com.online.AndroidJalratix.fragment.VideoFeedsPagerFragment
import com.online.AndroidJalratix.fragment.VideoGridFragment
import com.online.androidJalratix.StartApp
import com.online.androidJalratix.ui.ScreenRig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import robolectric.host.FreshStores

/** The older generation's video screens, each started or hosted as its caller does it, on the stand-in's feeds. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // as StartApp draws the screens: the tests read what shows on screen
class OldVideoScreensTest {
    @After
    fun dropPreferenceStore() = FreshStores.drop()

    @After
    fun close() = StartApp.close()

    /** The main screen's page of a channel named "Videos": its programmes and news tabs; a news video plays in the player. */
    @Test
    fun videosPageShowsItsTabsAndANewsVideoPlays() {
        val app = edition()
        val main = StartApp.run(Intent(app, SplashScreenActivity::class.java), 8) as MainActivity
        // a "Videos" channel in the channel feed, before the QR channel that createUiS puts last
        main.channels.add(main.channels.size - 1, Channel().apply { name = "Videos"; title = "Videos"; code = "/par/videos" })
        main.mViewPager.adapter!!.notifyDataSetChanged()
        main.mViewPager.setCurrentItem(main.channels.size - 2, false)
        val page = ScreenRig.waitFor { (main.mViewPager.adapter as MainActivity.MyAdapter).currentFragment.get() as? VideoFeedsPagerFragment }!!
        assertTrue(shows({ listOf(page.requireView()) }, "Programmes", "News", "Boat race highlights"))
        page.requireView().findViewById<ViewPager>(R.id.viewpager).setCurrentItem(1, false)
        val news = page.childFragmentManager.fragments.filterIsInstance<VideoGridFragment>().single()
        assertTrue(shows({ listOf(news.requireView()) }, "Kerala bulletins", "Evening bulletin", "Harbour report"))

        news.requireView().findViewById<View>(R.id.normal_news1).performClick()
        val player = StartApp.run(shadowOf(app).nextStartedActivity, 2) as BrightCoveActivity
        val video = player.findViewById<BaseVideoView>(R.id.brightcove_video_view)
        assertTrue(ScreenRig.waitFor { video.isPlaying.takeIf { it } } == true)
        assertEquals("Evening bulletin", video.currentVideo.properties["name"])
        assertEquals("Evening bulletin", player.sa.metadata["programTitle"])
        assertTrue("play" in player.sa.notifications)
    }

    /** A video category's screen: its title in the toolbar's spinner, its videos in the grid; a tap opens YouTube's player. */
    @Test
    fun videoCategoryScreenListsTheCategorysVideos() {
        val app = edition()
        val kerala = Gson().fromJson("""{"unicodeTitle":"Kerala","categoryCode":"/par/kerala"}""", Video::class.java)
        val screen = StartApp.run(Intent(app, VideoDetailActivity::class.java).putExtra("articleList", arrayListOf(kerala)).putExtra("position", 0), 3)
        assertTrue(shows(screen, "Kerala", "Snake boat race at Alappuzha", "Rain floods the Kochi roads"))

        val grid = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.news_list_view)
        val ids = (0..1).map {
            grid.getChildAt(it).findViewById<View>(R.id.main).performClick()
            shadowOf(app).nextStartedActivity.getStringExtra("videoId")
        }
        assertEquals(listOf("abcdefghijk", "bcdefghijkl"), ids) // a watch link's "v", a short link's path
    }
}
