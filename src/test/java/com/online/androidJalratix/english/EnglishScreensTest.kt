package com.online.androidJalratix.english

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.online.AndroidJalratix.EnglishRevamp.Data.Models.ArticleItem
import com.online.AndroidJalratix.EnglishRevamp.UI.ArticleDetail.ArticleDetailRevampViewPager
import com.online.AndroidJalratix.EnglishRevamp.UI.ArticleDetail.GCMDetailEnglishActivity
import com.online.AndroidJalratix.EnglishRevamp.UI.Sections.SectionAdapterEnglish
import com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments.HomeFeedsFragmentEng
import com.online.AndroidJalratix.MMApp
import com.online.AndroidJalratix.MainActivity
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.beans.Channel
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.ui.ScreenRig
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

/** The English edition's screens, opened as their callers open them, on the stand-in's English feeds. */
@RunWith(RobolectricTestRunner::class)
class EnglishScreensTest {
    @After
    fun dropPreferenceStore() = FreshStores.drop()

    private val flood = "https://www.newsportal.example/news/kerala/flood-alert.hybrid.html"

    private fun english(): FragmentActivity {
        ScreenRig.start(RuntimeEnvironment.getApplication() as JalratixApp)
        MMApp.get().lang = "us"
        return Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    private fun texts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString()) else (0 until ((v as? ViewGroup)?.childCount ?: 0)).flatMap { texts((v as ViewGroup).getChildAt(it)) }

    private fun shows(list: RecyclerView, title: String) {
        ScreenRig.waitFor { ScreenRig.layOut(list); texts(list).takeIf { title in it } }
        assertTrue("${list.adapter?.itemCount} rows: ${texts(list)}", title in texts(list))
    }

    /** The URL the page's article WebView loaded. */
    private fun loaded(page: () -> Fragment?) = ScreenRig.waitFor {
        shadowOf(page()!!.requireView().findViewById<ViewGroup>(R.id.webviewLayout).getChildAt(0) as WebView).lastLoadedUrl
    }

    @Test
    fun homeListsTheHomeFeedsStories() {
        english()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = HomeFeedsFragmentEng.newInstance("0", 0, "/par/kerala")
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        shows(home.requireView().findViewById(R.id.latestFeedsRecyclerView), "Backwater boat race draws record crowd")
        ScreenRig.finish()
    }

    @Test
    fun sectionPageListsTheChannelsStories() {
        val host = english()
        val pager = ViewPager(host).apply { id = R.id.viewPagerCus }
        host.setContentView(pager)
        val channels = listOf(Channel().apply { code = "/par/kerala"; name = "Kerala"; title = "Kerala" }, Channel())
        val adapter = SectionAdapterEnglish(host.supportFragmentManager, channels, 0, "us", "")
        pager.adapter = adapter
        val page = ScreenRig.waitFor { ScreenRig.layOut(pager); adapter.currentFragment.get()?.view }!!
        shows(page.findViewById(R.id.newsListView), "Backwater boat race draws record crowd")
        ScreenRig.finish()
    }

    @Test
    fun articlePagerLoadsTheTappedStory() {
        english()
        val items = listOf("boat-race", "flood-alert").map { ArticleItem().apply { title = it; hybridContent = "https://www.newsportal.example/news/kerala/$it.hybrid.html"; articleUrl = "https://feeds.newsportal.example/content/mm/en/news/kerala/$it.feed.json" } }
        val intent = Intent(RuntimeEnvironment.getApplication(), ArticleDetailRevampViewPager::class.java)
            .putParcelableArrayListExtra("articlelist", ArrayList(items)).putExtra("position", 1)
        val pager = Robolectric.buildActivity(ArticleDetailRevampViewPager::class.java, intent).setup().get()
        assertEquals(flood, loaded { pager.adapter!!.getRegisteredFragment(1) })
        assertEquals("4", ScreenRig.waitFor { pager.findViewById<TextView>(R.id.commentCount).text.toString().takeIf { it == "4" } })
        ScreenRig.finish()
    }

    @Test
    fun pushDetailLoadsTheNotifiedArticle() {
        english()
        val intent = Intent(RuntimeEnvironment.getApplication(), GCMDetailEnglishActivity::class.java)
            .putExtra("articleUrl", "https://apn.newsportal.example/v2/notifications/detail?new=1&msgId=42")
        val detail = Robolectric.buildActivity(GCMDetailEnglishActivity::class.java, intent).setup().get()
        assertEquals(flood, loaded { detail.supportFragmentManager.findFragmentById(R.id.frame) })
        ScreenRig.finish()
    }
}
