/*
 * Hosts older page fragments in a bare FragmentActivity under Robolectric and reads what their
 * lists show, plus one test that goes through the offline database and the app-wide bus. Screen
 * tests bracket their work with ScreenRig.start and ScreenRig.finish. They poll with
 * ScreenRig.waitFor, whose block yields null until the wanted state appears. Preferences are
 * dropped after every test.
 */
package com.online.AndroidJalratix

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.online.AndroidJalratix.Offline.OfflineList
import com.online.AndroidJalratix.Util.DatabaseHandler
import com.online.AndroidJalratix.adapters.VideoFeedsAdapter
import com.online.AndroidJalratix.beans.Channel
import com.online.AndroidJalratix.beans.videos.VideoFeed
import com.online.AndroidJalratix.fragment.EditorsPickListFragment
import com.online.AndroidJalratix.fragment.VideoFeedsFragment
import org.robolectric.Shadows.shadowOf
import com.online.AndroidJalratix.messages.ReceiveOfflineDataMessage
import com.squareup.otto.Subscribe
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.ui.ScreenRig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import robolectric.host.FreshStores

/** The older main screen's pages, each hosted as the old main screen hosts it, on the stand-in's feeds. */
@RunWith(RobolectricTestRunner::class)
class OldPagesTest {
    @After
    fun dropPreferenceStore() = FreshStores.drop()

    @Test
    fun editorsPickPageListsThePickedStories() {
        // Starts the rig on this test's application before any page is made, since the page loads
        // its feed as soon as it is added.
        ScreenRig.start(RuntimeEnvironment.getApplication() as JalratixApp)
        MMApp.get().setHomeChannelName("Editors Pick") // the old main screen names the page it shows
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = EditorsPickListFragment.newInstance(0, 0, "Editors Pick", false, "Editors Pick")
        // commitNow attaches the page synchronously, so requireView is usable on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        val list = page.requireView().findViewById<RecyclerView>(R.id.EditorsnewsListView)
        // The block lays the list out and yields null until exactly two rows exist; laying out
        // comes first because a RecyclerView has no children until it has been laid out.
        val titles = ScreenRig.waitFor {
            ScreenRig.layOut(list)
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.newsTextView).text.toString() }
                .takeIf { it.size == 2 }
        }
        // Rows are compared in adapter order, so a swapped order fails as well as a wrong title.
        assertEquals(listOf("Old edition pick one", "Old edition pick two"), titles)
        ScreenRig.finish()
    }

    @Test
    fun articleSavedForOfflineReadingIsReadBackFromTheDatabase() {
        val app = MMApp.get()
        // The same language code is used to store the page and to read it back, so rows are found
        // by this key.
        app.lang = "cy"
        // the offline channel picker saves its pick, the downloader stores the channel's page
        app.insertOfflineListToDatabase(listOf(Channel().apply { code = "news"; title = "News" }))
        val page = """{"article":[{"title":"Read on the train","articleURL":"https://www.newsportal.example/ml/a1.html"}]}"""
        DatabaseHandler.getInstance(app).updateOfflineList("news", page, "1", "cy", "News", "1")

        // Set from inside the subscriber, so it stays null unless a ReceiveOfflineDataMessage is
        // delivered while the reader is registered.
        var read: ReceiveOfflineDataMessage? = null
        // An anonymous object with a @Subscribe method is enough for the Otto bus to route the
        // message type to it.
        val reader = object {
            @Subscribe
            fun on(msg: ReceiveOfflineDataMessage) { read = msg }
        }
        MMApp.getBus().register(reader)
        app.callOfflineDataFromDB("cy")
        shadowOf(android.os.Looper.getMainLooper()).idle() // it answers on the main thread's next turn
        // Unregistered straight after the main looper has run, so later posts cannot change the
        // captured message.
        MMApp.getBus().unregister(reader)

        // single() asserts that exactly one saved channel came back, and fails on none or on
        // several.
        val row = read!!.hashMap.single()
        assertEquals("News", row["offlineListTitle"])
        // The stored page comes back as the raw JSON string and is parsed with Gson to reach the
        // first article's title.
        assertEquals("Read on the train", Gson().fromJson(row["offlineListData"] as String, OfflineList::class.java).article[0].title)
    }

    @Test
    fun videosPageListsTheSectionsAndViewAllOpensTheSectionsVideos() {
        val app = RuntimeEnvironment.getApplication() as JalratixApp
        ScreenRig.start(app)
        MMApp.get().setHomeChannelName("Videos")
        picasso()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = VideoFeedsFragment.newInstance("", "", "Videos")
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        val list = page.requireView().findViewById<RecyclerView>(R.id.recycle_view_videos)
        // The first child is the first section's row, which carries its header and its first two
        // videos.
        val row = ScreenRig.waitFor { ScreenRig.layOut(list); list.getChildAt(0) }!!
        assertEquals("Kerala", row.findViewById<TextView>(R.id.txtVideoHeder).text.toString())
        assertEquals("Boat race highlights", row.findViewById<TextView>(R.id.txtVideoitemTitle).text.toString())
        assertEquals("Monsoon arrives", row.findViewById<TextView>(R.id.txtVideoitemTitle1).text.toString())

        row.findViewById<TextView>(R.id.txtVideoFeedlists).performClick()
        // Takes the intent the host started for the view-all tap, without running that activity.
        val viewAll = shadowOf(host).nextStartedActivity
        assertEquals(VideoFeedsListActivity::class.java.name, viewAll.component!!.className)
        assertEquals("Kerala", viewAll.getStringExtra("title"))
        // "videodata" carries the whole section's list, which holds 2 videos for Kerala.
        assertEquals(2, (viewAll.getSerializableExtra("videodata") as List<*>).size)
        ScreenRig.finish()
    }

    @Test
    fun videosPageBackInFrontListsEachSectionOnce() {
        ScreenRig.start(RuntimeEnvironment.getApplication() as JalratixApp)
        MMApp.get().setHomeChannelName("Videos")
        picasso()
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val page = VideoFeedsFragment.newInstance("", "", "Videos")
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycle_view_videos)
        val loading = page.requireView().findViewById<android.view.View>(R.id.progress_bar)
        // Both conditions are needed: a non-zero count alone could be read while the first load is
        // still showing its progress bar.
        val sections = ScreenRig.waitFor { list.adapter!!.itemCount.takeIf { it > 0 && !loading.isShown } }!!

        screen.pause().resume() // the page reloads its feed as it comes back
        ScreenRig.waitFor { (!loading.isShown).takeIf { it } }
        // An unchanged count means the reload replaced the sections instead of appending a second
        // copy of them.
        assertEquals(sections, list.adapter!!.itemCount)
        ScreenRig.finish()
    }

    @Test
    fun aRowRecycledForASectionWithOneVideoShowsNoSecondVideoAndItsTapOpensNothing() {
        ScreenRig.start(RuntimeEnvironment.getApplication() as JalratixApp)
        picasso()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Kerala has two videos and World has one, so the second row leaves the second slot
        // without a video.
        val sections = Gson().fromJson("""[
            {"VideoTitle":"Kerala","videoDetails":[{"videoId":"1","title":"Boat race highlights"},{"videoId":"2","title":"Monsoon arrives"}]},
            {"VideoTitle":"World","videoDetails":[{"videoId":"3","title":"Harbour report"}]}]""", Array<VideoFeed>::class.java)
        val adapter = VideoFeedsAdapter(sections.toList(), host)
        // One holder is bound to position 0 and then to position 1, as recycling does, so the
        // second bind has to clear what Kerala's second video left behind.
        val row = adapter.onCreateViewHolder(RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }, 0)
        adapter.onBindViewHolder(row, 0)
        adapter.onBindViewHolder(row, 1)
        assertEquals("Harbour report", row.itemView.findViewById<TextView>(R.id.txtVideoitemTitle).text.toString())
        assertEquals("", row.itemView.findViewById<TextView>(R.id.txtVideoitemTitle1).text.toString())
        row.itemView.findViewById<android.view.View>(R.id.relVideo2).performClick()
        // A null intent means the tap on the empty slot started no activity.
        assertNull(shadowOf(host).nextStartedActivity)
        ScreenRig.finish()
    }
}
