package com.online.AndroidJalratix

import android.content.Intent
import com.google.gson.Gson
import com.online.AndroidJalratix.beans.Channel
import com.online.AndroidJalratix.beans.Sub
import com.online.androidJalratix.StartApp
import com.online.androidJalratix.ui.ScreenRig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import robolectric.host.FreshStores

/** The older showcase and obituary screens, each started as its caller starts it, on the stand-in's feeds. */
@RunWith(RobolectricTestRunner::class)
class OldShowcaseScreensTest {
    @After
    fun dropPreferenceStore() = FreshStores.drop()

    @After
    fun close() = StartApp.close()

    private val site = "https://feeds-ml.news.example/content/site/ml/"
    private val entry = "K. Raman, 84, retired teacher, Thrissur."

    private fun subs(json: String) = ArrayList(Gson().fromJson(json, Array<Sub>::class.java).toList())

    /**
     * A section of a showcase subsection, as ShowCasePageFragmentViewPager opens it (after the main screen loaded its
     * channels): its sections show, and a tap on a section's card opens that section's story.
     */
    @Test
    fun showcasePageShowsItsSectionsAndOpensASectionsStory() {
        val app = edition()
        MMApp.get().channels = Gson().fromJson("""[{"code":"/par/feed_section","title":"Features","sub":[{"code":"/features",
            "parentCode":"/par/feed_section","name":"Features","title":"Features","multimediaSub":[{"code":"/travel"}]}]}]""",
            Array<Channel>::class.java).toList()
        val showcase = StartApp.run(Intent(app, ShowcasepageActivity::class.java).putExtra("parentCode", "/par/feed_section")
            .putExtra("title", "Features").putExtra("code", "/features").putExtra("currentPos", 0).putExtra("positionForClick", 0)
            .putExtra("channel_title", "Features").putExtra("channel_name", "Features"), 3)
        assertTrue(shows(showcase, "Travel", "A houseboat season on Vembanad"))
        showcase.findViewById<android.view.View>(R.id.newsFirstRow).performClick()
        val started = mutableListOf<Intent>()
        val next = ScreenRig.nextStarted(app)!!
        val story = StartApp.run(next, 3, started)
        assertEquals(ArticleDetailViewPagerActivity::class.java.name, started.first().component!!.className)
        assertTrue(shows(story, "Heavy rain is expected in the northern districts"))
    }

    /** The obituary channel's districts in a pager, as the side menu and the showcase pages open it. */
    @Test
    fun obituaryPagerShowsTheDistrictsEntries() {
        val app = edition()
        MMApp.setTempsubList(subs("""[{"parentCode":"$site","code":"obituary.feed.json","name":"Thrissur","title":"Thrissur"}]"""))
        val pager = Intent(app, ObituarylListViewPagerActivity::class.java).putExtra("clickedPosition", 0).putExtra("title", "Obituary")
        assertTrue(shows(StartApp.run(pager, 3), "Thrissur", entry))
    }

    /** A district whose entries end with a real one, not an empty separator: its last entry shows too. */
    @Test
    fun obituaryPagerShowsADistrictsLastEntry() {
        val app = edition()
        val district = "https://feeds-mm.renvofen.com/content/mm/ml/public-feed-configurations/public-feeds/_jcr_content/col_top/feed_listing/par/districts/thrissur/"
        MMApp.setTempsubList(subs("""[{"parentCode":"$district","code":"obit.feed.json","name":"Thrissur","title":"Thrissur"}]"""))
        val pager = Intent(app, ObituarylListViewPagerActivity::class.java).putExtra("clickedPosition", 0).putExtra("title", "Obituary")
        assertTrue(shows(StartApp.run(pager, 3), "Anna Varghese, 79, Thrissur", "P. Menon, 88, Irinjalakuda"))
    }

    /** A section pager with a multimedia subsection (its showcase page) and an "Obituary" one (its entries). */
    @Test
    fun sectionPagerShowsAShowcaseSubsectionAndAnObituarySubsection() {
        val app = edition()
        MMApp.setTempsubList(subs("""[{"parentCode":"$site","code":"features.feed.json","name":"Features","title":"Features",
            "multimediaSub":[{"code":"/travel"}]},{"parentCode":"$site","code":"obituary.feed.json","name":"Obituary","title":"Obituary"}]"""))
        val pager = StartApp.run(Intent(app, ShowcasepageDetailListViewPagerActivity::class.java).putExtra("parentCode", "")
            .putExtra("title", "Features").putExtra("code", "features.feed.json").putExtra("clickedPosition", 0)
            .putExtra("channel_title", "Features").putExtra("channel_name", "Features"), 6)
        assertTrue(shows(pager, "Travel", "A houseboat season on Vembanad", entry))
    }

    /** A showcase subsection saved over ten minutes ago whose feed now fails: its saved sections show, once each. */
    @Test
    fun showcaseSubsectionShowsItsSavedSectionsOnceWhenTheFeedFails() {
        val app = edition()
        val saved = org.json.JSONArray(java.io.File("stubs/server/data/feeds-ml.news.example/content/site/ml/features.feed.json").readText())
        MMApp.get().insertArticleToDatabase(hashMapOf("article" to saved.getJSONObject(0).toString(), "expiryTime" to "-60", "lang" to "cy",
            "channelClicked" to site + "gone.feed.json", "count" to "1"))
        MMApp.setTempsubList(subs("""[{"parentCode":"$site","code":"gone.feed.json","name":"Features","title":"Features","multimediaSub":[{"code":"/travel"}]}]"""))
        val pager = StartApp.run(Intent(app, ShowcasepageDetailListViewPagerActivity::class.java).putExtra("parentCode", "")
            .putExtra("title", "Features").putExtra("code", "gone.feed.json").putExtra("clickedPosition", 0)
            .putExtra("channel_title", "Features").putExtra("channel_name", "Features"), 6)
        assertTrue(shows(pager, "Travel", "A houseboat season on Vembanad"))
        StartApp.settle(30)
        assertEquals(2, pager.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.homelist).adapter!!.itemCount)
    }
}
