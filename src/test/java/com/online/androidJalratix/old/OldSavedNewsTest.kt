package com.online.AndroidJalratix

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.online.AndroidJalratix.Util.DatabaseHandler
import com.online.AndroidJalratix.beans.Article
import com.online.AndroidJalratix.beans.MorePhoto
import com.online.AndroidJalratix.beans.RelatedArticle
import com.online.AndroidJalratix.fragment.SavedNewsFragment
import com.online.androidJalratix.StartApp
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import robolectric.host.FreshStores

/** An article saved from the older article pager, and read back in the saved-news page and its pager. */
@RunWith(RobolectricTestRunner::class)
class OldSavedNewsTest {
    @After
    fun dropPreferenceStore() = FreshStores.drop()

    @After
    fun close() = StartApp.close()

    /** The saved-news pages' hosts, closed after each test: a page left open stays on the app-wide bus. */
    private val hosts = mutableListOf<ActivityController<FragmentActivity>>()

    @After
    fun closeHosts() = hosts.forEach { it.pause().stop().destroy() }

    /** The older app object and its database are one a process: each test starts with nothing saved. */
    @Before
    fun nothingSaved() = DatabaseHandler.getInstance(RuntimeEnvironment.getApplication()).run {
        getSavedNews("cy").forEach { deleteSavedNews(it["savedNewsTitle"], "cy") }
    }

    private val ml = "https://feeds-ml.news.example/content/site/ml/"
    private val title = "Monsoon reaches the Kerala coast"
    private val body = "Heavy rain is expected in the northern districts"

    /** The Malayalam edition's article pager, as a home list starts it, once it shows the article's body. */
    private fun pager(): android.app.Activity {
        val app = edition()
        val article = Article().apply { title = this@OldSavedNewsTest.title; articleUrl = ml + "news/monsoon.feed.json" }
        val pager = StartApp.run(Intent(app, ArticleDetailViewPagerActivity::class.java).putExtra("articlelist", arrayListOf(article))
            .putExtra("position", 0).putExtra("ChannelClicked", ml + "latestnews.feed.json"), 4)
        assertTrue(shows(pager.window.decorView, body))
        return pager
    }

    /** A tap on the pager's save button, and the mark it shows once the database has answered. */
    private fun tapSave(pager: android.app.Activity): Any? {
        val save = pager.findViewById<View>(R.id.saveButton)
        save.performClick()
        StartApp.settle(5)
        return save.tag
    }

    /** The older main screen's saved-news page, hosted as its pager hosts it. */
    private fun savedPage(): View {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { hosts += it }.get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, SavedNewsFragment.newInstance(0, 0, "SavedNews")).commitNow()
        return host.window.decorView
    }

    /** The saved pager, opened from the saved-news page with the article [json] saved. */
    private fun savedPager(json: String): android.app.Activity {
        edition()
        MMApp.get().insertSavedNewsToDatabase(json, title, "cy", ml + "news/monsoon.feed.json")
        val page = savedPage()
        assertTrue(shows(page, title))
        page.findViewById<View>(R.id.normal_news).performClick()
        return StartApp.run(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity, 3)
    }

    private val monsoon = java.io.File("stubs/server/data/feeds-ml.news.example/content/site/ml/news/monsoon.feed.json")

    @Test
    fun articleSavedFromThePagerIsListedAndOpensWithItsBodyInTheSavedPager() {
        assertEquals("1", tapSave(pager()))
        StartApp.close()
        val page = savedPage()
        assertTrue(shows(page, title))
        page.findViewById<View>(R.id.normal_news).performClick()
        val saved = StartApp.run(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity, 3)
        assertTrue(saved is SavedNewsViewpagerActivity)
        assertTrue(shows(saved.window.decorView, title) && shows(saved.window.decorView, body))
    }

    /** A reopened pager reads the saved mark back; a second tap finds the article saved and removes it. */
    @Test
    fun reopenedPagerShowsTheArticleSavedAndASecondTapRemovesIt() {
        tapSave(pager())
        StartApp.close()
        val again = pager()
        assertEquals("1", again.findViewById<View>(R.id.saveButton).tag)
        assertEquals("0", tapSave(again))
        StartApp.close()
        assertTrue(shows(savedPage(), "No news items saved."))
    }

    /** The related-article pager saves an article that has no author; once removed, it shows unsaved after a swipe away and back. */
    @Test
    fun relatedPagerSavesAnArticleWithoutAnAuthorAndKeepsItUnsavedOnceRemoved() {
        val app = edition()
        val related = listOf("monsoon" to title, "ferry" to "New ferry service links Kochi islands")
            .map { (name, heading) -> RelatedArticle().apply { relatedArticleUrl = ml + "news/$name.feed.json"; this.title = heading } }
        val pager = StartApp.run(Intent(app, SimilarArticleDetailActivity::class.java).putExtra("ChannelClicked", ml + "latestnews.feed.json")
            .putExtra("newsList", ArrayList(related)).putExtra("position", 0), 4)
        assertTrue(shows(pager.window.decorView, body))
        assertEquals("1", tapSave(pager))
        assertEquals("0", tapSave(pager))
        val pages = pager.findViewById<androidx.viewpager.widget.ViewPager>(R.id.msviewpager)
        pages.currentItem = 1
        StartApp.settle(5)
        pages.currentItem = 0
        StartApp.settle(5)
        assertEquals("0", pager.findViewById<View>(R.id.saveButton).tag)
    }

    /** A long press on a saved row asks to delete it, and the answer yes empties the page. */
    @Test
    fun longPressOnASavedRowDeletesItOnConfirm() {
        edition()
        val json = java.io.File("stubs/server/data/feeds-ml.news.example/content/site/ml/news/monsoon.feed.json").readText()
        MMApp.get().insertSavedNewsToDatabase(json, title, "cy", ml + "news/monsoon.feed.json")
        val page = savedPage()
        assertTrue(shows(page, title))
        page.findViewById<View>(R.id.normal_news).performLongClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Delete saved news?", dialog.findViewById<TextView>(R.id.message).text.toString())
        dialog.findViewById<View>(R.id.save).performClick()
        assertTrue(shows(page, "No news items saved."))
    }

    /** The floating menu, hidden as a saved article opens, comes up once the reader scrolls through it. */
    @Test
    fun scrollingASavedArticleShowsItsMenu() {
        val saved = savedPager(monsoon.readText())
        val menu = saved.findViewById<View>(R.id.fab)
        assertFalse(menu.isShown)
        saved.findViewById<View>(R.id.scroll_view).scrollBy(0, 100)
        StartApp.settle(2)
        assertTrue(menu.isShown)
    }

    /** The comment button reads a saved article's details; read again, they are the same, not added to. */
    @Test
    fun detailsOfASavedArticleStayTheSameOnceTheCommentButtonHasReadThem() {
        val saved = savedPager(monsoon.readText()) as FragmentActivity
        val page = saved.supportFragmentManager.fragments.filterIsInstance<com.online.AndroidJalratix.fragment.SavedNewsDetailFragment>().single()
        val details = page.saveDetails
        saved.findViewById<View>(R.id.commentButton).performClick()
        assertEquals(details, page.saveDetails)
    }

    /** A saved article with a video and a lead image: a tap on its photo opens the viewer on the video, the lead image and the photo. */
    @Test
    fun photoViewerOfASavedArticleWithAVideoHoldsItsLeadImage() {
        val at = ml + "news/"
        val json = org.json.JSONObject(monsoon.readText()).apply {
            getJSONObject("article").put("imgMob", at + "lead.jpg").put("videoMob", at + "clip.mp4")
            put("morePhotos", org.json.JSONArray().put(org.json.JSONObject().put("photoPathMob", at + "boats.jpg").put("photoParaNumber", "1")))
        }
        savedPager(json.toString()).window.decorView.findViewWithTag<View>(at + "boats.jpg").performClick()
        val viewer = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val photos = viewer.getSerializableExtra("imagesArrayList") as List<MorePhoto>
        assertEquals(listOf(at + "clip.mp4<><>" + at + "lead.jpg", at + "lead.jpg", at + "boats.jpg"), photos.map { it.photoPathMob })
    }
}
