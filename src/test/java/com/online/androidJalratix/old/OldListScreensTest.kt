/*
 * Builds each older article pager and list screen from the intent extras its caller sends, runs it
 * with StartApp.run for a set number of settle rounds, and checks that a known story title or body
 * sentence shows. Some screens read their list from shared app state instead of the intent, so the
 * test fills MMApp or the database first, and that setup must come before the screen starts. Each
 * test gets its app from edition(), and the two @After hooks drop the preference stores and close
 * the started screens.
 */
package com.online.AndroidJalratix

import android.content.Intent
import android.widget.TextView
import com.google.gson.Gson
import com.online.AndroidJalratix.Util.DatabaseHandler
import com.online.AndroidJalratix.beans.Article
import com.online.AndroidJalratix.beans.Carousel
import com.online.AndroidJalratix.beans.Message
import com.online.AndroidJalratix.beans.RelatedArticle
import com.online.AndroidJalratix.beans.Section
import com.online.AndroidJalratix.beans.Sub
import com.online.AndroidJalratix.beans.TagBean
import com.online.androidJalratix.StartApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import robolectric.host.FreshStores

/** The older generation's article pagers and list screens, each started as its caller starts it, on the stand-in's feeds. */
@RunWith(RobolectricTestRunner::class)
class OldListScreensTest {
    @After
    fun dropPreferenceStore() = FreshStores.drop()

    @After
    fun close() = StartApp.close()

    /**
     * Base of the feed URLs used below; codes such as news/monsoon.feed.json and
     * latestnews.feed.json are appended to it, so it keeps its trailing slash.
     */
    private val ml = "https://feeds-ml.news.example/content/site/ml/"
    private val monsoon = ml + "news/monsoon.feed.json"
    /**
     * A sentence from the monsoon article's text, so a match shows that the article itself loaded,
     * not just its title.
     */
    private val body = "Heavy rain is expected in the northern districts"

    /** A home story (no edition extra, as HomeFeedsFragment sends it), a related article, a hub message, a widget row. */
    @Test
    fun articlePagersShowTheirArticlesBody() {
        val app = edition()
        // Position 0 of this one-item articlelist names the same URL as the url extra, so the
        // pager lands on the monsoon article whichever of the two it reads.
        val home = Intent(app, SingleDetailActivity::class.java).putExtra("url", monsoon).putExtra("fromhome", true)
            .putExtra("articlelist", arrayListOf(Article().apply { articleUrl = monsoon })).putExtra("position", 0)
        assertTrue(shows(StartApp.run(home, 3), body))
        // The related pager takes its list under newsList, as RelatedArticle items, together with
        // a channel URL under ChannelClicked.
        val related = Intent(app, SimilarArticleDetailActivity::class.java).putExtra("ChannelClicked", ml + "latestnews.feed.json")
            .putExtra("newsList", arrayListOf(RelatedArticle().apply { relatedArticleUrl = monsoon })).putExtra("position", 0)
        assertTrue(shows(StartApp.run(related, 3), body))
        // The hub pager reads its messages from MMApp rather than from the intent, so the list is
        // set before the screen starts.
        MMApp.get().setTempMessageArrayList(arrayListOf(Message().apply { articleUrl = monsoon }))
        val hub = Intent(app, NotificationHubArticleViewpagerActivity::class.java).putExtra("ChannelClicked", "").putExtra("position", 0)
        assertTrue(shows(StartApp.run(hub, 3), body))
        // The widget pager takes its rows as maps keyed ArticleUrl, and its channel code carries
        // the <><> separator in the form the widget sends.
        val widget = Intent(app, WidgetViewPagerActivity::class.java).putExtra("position", 0)
            .putExtra("arraylist", arrayListOf(hashMapOf("ArticleUrl" to monsoon)))
            .putExtra("channelCodeFromWidget", ml + "latestnews.feed.json<><>1").putExtra("channelNameFromWidget", "Latest")
        assertTrue(shows(StartApp.run(widget, 3), body))
    }

    /** A saved article is read back from the database, as SavedNewsFragment hands its list over. */
    @Test
    fun savedNewsPagerShowsTheSavedArticle() {
        val app = edition()
        // The saved copy is read from the file under stubs/server/data whose path repeats the
        // monsoon URL's host and path.
        val saved = java.io.File("stubs/server/data/feeds-ml.news.example/content/site/ml/news/monsoon.feed.json").readText()
        DatabaseHandler.getInstance(app).insertSavedNews(monsoon, "Monsoon", saved, "cy")
        // The pager gets its list from MMApp.articleHashMapList, so the rows are read back with
        // the same cy key they were saved under, before the screen starts.
        MMApp.get().articleHashMapList = DatabaseHandler.getInstance(app).getSavedNews("cy")
        val pager = Intent(app, SavedNewsViewpagerActivity::class.java).putExtra("fromSaved", "fromSaved").putExtra("position", 0)
        assertTrue(shows(StartApp.run(pager, 3), body))
    }

    /** A showcase section's "more" list, as ListPageFragment starts it with the channel's subsections. */
    @Test
    fun showcaseListShowsTheSubsectionsStories() {
        val app = edition()
        // The showcase list reads its subsections from MMApp's temp list; ml joined with
        // latestnews.feed.json gives the latest-news URL used above, and clickedPosition 0 picks
        // this only entry.
        MMApp.setTempsubList(arrayListOf(Sub().apply { parentCode = ml; code = "latestnews.feed.json"; name = "Latest"; title = "Latest" }))
        val list = Intent(app, ShowcasepageDetailListActivity::class.java).putExtra("parentCode", ml).putExtra("title", "Latest")
            .putExtra("code", "latestnews.feed.json").putExtra("clickedPosition", 0).putExtra("currentPosForAnother", 0)
        assertTrue(shows(StartApp.run(list, 3), "New ferry service links Kochi islands"))
    }

    /** An article's tags: a tap on one opens the tag's stories. */
    @Test
    fun tagCloudOpensTheTagsStories() {
        val app = edition()
        // Gson fills each TagBean from its JSON fields, and the array goes to the screen as an
        // ArrayList extra.
        val tags = Gson().fromJson("""[{"tagId":"monsoon","tagName":"Monsoon"},{"tagId":"rain","tagName":"Rain"}]""", Array<TagBean>::class.java)
        val cloud = StartApp.run(Intent(app, TagCloudActivity::class.java).putExtra("tags", ArrayList(tags.toList())), 1)
        // Collects every intent that StartApp.run starts, so the first can be checked to be the
        // tag's story list.
        val started = mutableListOf<Intent>()
        // Searches the view tree depth first. A child's result is kept only when its text is
        // exactly Monsoon, so TextViews with other text are skipped and the search goes on.
        fun tag(v: android.view.View): TextView? = v as? TextView ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { tag(g.getChildAt(it))?.takeIf { t -> t.text.toString() == "Monsoon" } } }
        tag(cloud.window.decorView)!!.performClick()
        val stories = StartApp.run(org.robolectric.Shadows.shadowOf(app).nextStartedActivity, 6, started)
        assertEquals(TagCloudNewsListActivity::class.java.name, started.first().component!!.className)
        assertTrue(shows(stories, "Monsoon reaches the Kerala coast"))
    }

    /** A video section's grid (VideoGridFragment hands over its sections) and an article's carousel. */
    @Test
    fun videoSectionGridAndCarouselShowTheirItems() {
        val app = edition()
        // The video spinner reads its sections from MMApp.sectionArrayList, and clickedPosition 0
        // picks the only one.
        MMApp.get().sectionArrayList = arrayListOf(Section().apply { sectioncode = "/kerala"; sectionname = "Kerala" })
        val videos = Intent(app, VideoDetailSpinnerActivity::class.java).putExtra("clickedPosition", 0).putExtra("sectionName", "Kerala")
        assertTrue(shows(StartApp.run(videos, 3), "Boat race highlights"))
        val slides = arrayListOf(Carousel().apply { type = "Image"; path = ""; description = "Boats at the Kochi harbour" })
        assertTrue(shows(StartApp.run(Intent(app, CarouselViewerActivity::class.java).putExtra("imagesArrayList", slides).putExtra("position", 0), 1),
            "Boats at the Kochi harbour"))
    }

    /** A section's subsections in a pager, as a showcase's "more" starts it (the list handed over in MMApp); one whose multimedia list is empty is listed as a plain one. */
    @Test
    fun sectionPagerListsASubsectionsStories() {
        val app = edition()
        // Runs the same pager twice, once with no multimedia list and once with an empty one; both
        // passes must list the subsection's stories as a plain section.
        for (multimedia in listOf(null, arrayListOf<Sub>())) {
            // Replaced on each pass, so the second run never sees the first run's list.
            MMApp.setTempsubList(arrayListOf(Sub().apply { code = "latestnews.feed.json"; parentCode = ml; name = "Latest"; title = "Latest"; multimediaSub = multimedia }))
            val pager = StartApp.run(Intent(app, ShowcasepageDetailListViewPagerActivity::class.java).putExtra("parentCode", "")
                .putExtra("title", "Latest").putExtra("code", "latestnews.feed.json").putExtra("clickedPosition", 0)
                .putExtra("channel_title", "News").putExtra("channel_name", "News"), 6)
            assertTrue(shows(pager, "Monsoon reaches the Kerala coast"))
        }
    }
}
