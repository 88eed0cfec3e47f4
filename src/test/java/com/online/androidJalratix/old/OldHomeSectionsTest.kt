package com.online.AndroidJalratix

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.online.AndroidJalratix.adapters.HomeFeedsAdapter
import com.online.AndroidJalratix.beans.Article
import com.online.androidJalratix.StartApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import robolectric.host.FreshStores

/** The older main screen's home page, from the splash, on the stand-in's home feed (apn.newsportal.example/news/home). */
@RunWith(RobolectricTestRunner::class)
class OldHomeSectionsTest {
    @After
    fun dropPreferenceStore() = FreshStores.drop()

    @After
    fun close() = StartApp.close()

    /**
     * The texts of [list]'s row at [pos], once it is bound, as far down as it goes; of the top row (the breaking stories,
     * whose pager takes its story's height), those on screen.
     */
    private fun rowTexts(list: RecyclerView, pos: Int): List<String> {
        list.scrollToPosition(pos)
        StartApp.settle(2)
        return list.findViewHolderForAdapterPosition(pos)?.itemView?.let { StartApp.texts(it, onScreen = pos == 0) }.orEmpty()
    }

    @Test
    fun homePageShowsEachKindOfSectionAndAStoryOpensTheArticlePager() {
        val app = edition()
        val main = StartApp.run(Intent(app, SplashScreenActivity::class.java), 8) as MainActivity
        val list = main.findViewById<RecyclerView>(R.id.latestFeedRecyclerView)
        // row: its view type, and a story (or channel) it shows: breaking stories, top news, then the feed's sections
        val rows = listOf(
            HomeFeedsAdapter.BREAKING_STORIES to "Dam shutters opened as the Periyar rises",
            HomeFeedsAdapter.TOP_NEWS to "Monsoon reaches the Kerala coast",
            HomeFeedsAdapter.MOST_POPULAR to "New ferry service links Kochi islands",
            HomeFeedsAdapter.SOCIALLY_TRENDING to "Kerala win the Ranji opener",
            HomeFeedsAdapter.SPORTS to "Tea estates reopen in Munnar",
            HomeFeedsAdapter.TECHNOLOGY to "Kerala startup builds a flood-alert app",
            HomeFeedsAdapter.VIDEOS to "Watch: the Aranmula boat race",
            HomeFeedsAdapter.OTHER_SECTIONS to "Sports", // the channel's title, for a section the channel list holds
        )
        assertTrue((1..60).any { StartApp.settle(2); list.adapter!!.itemCount == rows.size + 1 })
        assertEquals(rows.map { it.first } + HomeFeedsAdapter.FOOTER, (0..rows.size).map { list.adapter!!.getItemViewType(it) })
        rows.forEachIndexed { pos, (_, text) ->
            var shown = emptyList<String>()
            assertTrue("row $pos shows $shown", (1..30).any { shown = rowTexts(list, pos); shown.any { text in it } })
        }
        // the top news holds the home's promo after its fourth story
        assertTrue((1..30).any { "Onam offers at the news store" in rowTexts(list, 1) })
        // the trending topics: the channel list's "latestnews" under its title
        assertTrue("Latest News" in StartApp.texts(main.findViewById(R.id.trendingTopicsRecyclerView), onScreen = false))
        // a story of a section opens the article pager on that section's stories
        list.scrollToPosition(4)
        StartApp.settle(2)
        val story = list.findViewHolderForAdapterPosition(4)!!.itemView.viewWithText("Tea estates reopen in Munnar")
        generateSequence(story) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val pager = shadowOf(app).nextStartedActivity
        assertEquals(ArticleDetailViewPagerActivity::class.java.name, pager.component?.className)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        assertEquals(listOf("Tea estates reopen in Munnar", "Kochi metro adds a new line"),
            (pager.getSerializableExtra("articlelist") as ArrayList<Article>).map { it.title })
    }

    /** The body of the story that a tap on [title] under [screen] opens in the article pager (its shown page alone). */
    private fun bodyOpened(app: android.app.Application, title: String, screen: () -> View): List<String> {
        tap(title) { listOf(screen()) }
        val pager = StartApp.run(shadowOf(app).nextStartedActivity, 4) as ArticleDetailViewPagerActivity
        val page = { (pager.viewpager.adapter as ArticleDetailViewPagerActivity.MyAdapter).currentFragment.get()!!.requireView() }
        return (if (shows({ listOf(page()) }, title)) StartApp.texts(page(), onScreen = false) else emptyList()).also { pager.finish() }
    }

    @Test
    fun eachStoryOfAChannelPageAndOfTheHomeOpensWithItsOwnBody() {
        val app = edition()
        val main = StartApp.run(Intent(app, SplashScreenActivity::class.java), 8) as MainActivity
        // the home hands on no channel with its story
        val list = main.findViewById<RecyclerView>(R.id.latestFeedRecyclerView)
        assertTrue((1..30).any { rowTexts(list, 2).any { "New ferry service links Kochi islands" in it } })
        assertTrue(bodyOpened(app, "New ferry service links Kochi islands") { list }.any { "four thousand passengers" in it })
        // the Kerala page's two stories, the second after the first has been read
        main.mViewPager.setCurrentItem(2, false) // Home, Latest News, Kerala
        val kerala = { (main.mViewPager.adapter as MainActivity.MyAdapter).currentFragment.get()!!.requireView() }
        assertTrue(bodyOpened(app, "Monsoon reaches the Kerala coast", kerala).any { "Heavy rain is expected" in it })
        val ferry = bodyOpened(app, "New ferry service links Kochi islands", kerala)
        assertTrue("$ferry", ferry.any { "four thousand passengers" in it } && ferry.none { "Heavy rain is expected" in it })
    }

    @Test
    fun aSectionNamedWithSpacesAroundItPagesToItsChannel() {
        val app = edition()
        val main = StartApp.run(Intent(app, SplashScreenActivity::class.java), 8) as MainActivity
        main.onSectionClick(1, " Kerala ")
        assertEquals(2, main.mViewPager.currentItem) // Home, Latest News, Kerala
    }

    private fun View.viewWithText(text: String): View =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { (it as TextView).text.toString().trim() == text }
}
