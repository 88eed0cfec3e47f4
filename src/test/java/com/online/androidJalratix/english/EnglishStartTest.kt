package com.online.androidJalratix.english

import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import com.online.AndroidJalratix.EnglishRevamp.Data.Models.ArticleItem
import com.online.AndroidJalratix.EnglishRevamp.UI.ArticleDetail.ArticleDetailRevampViewPager
import com.online.AndroidJalratix.MainActivity
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.SplashScreenActivity
import com.online.AndroidJalratix.picasso
import com.online.AndroidJalratix.shows
import com.online.AndroidJalratix.tap
import com.online.androidJalratix.StartApp
import com.online.androidJalratix.ui.ScreenRig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import robolectric.host.FreshStores

/** The English edition from the program's start: a reader who left the app in English (pref_locale "us"). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class EnglishStartTest {
    @After
    fun dropPreferenceStore() = FreshStores.drop()

    @After
    fun close() = StartApp.close()

    @Test
    fun splashOpensTheEnglishHomeWhoseStoryOpensTheArticlePagerAndTheSwitchGoesBackToMalayalam() {
        val app = StartApp.device()
        picasso()
        val settings = PreferenceManager.getDefaultSharedPreferences(app)
        settings.edit().putString("pref_locale", "us").putBoolean("firstLaunchIntrover4", false).commit()
        val main = StartApp.run(Intent(app, SplashScreenActivity::class.java), 8) as MainActivity
        // the home feed's Kerala section, on screen under the top news, as the page lays it out
        val home = { listOf<View>(main.findViewById(R.id.latestFeedsRecyclerView)) }
        assertTrue((1..60).any { StartApp.settle(2); "Backwater boat race draws record crowd" in StartApp.texts(home()[0]) })
        tap("Backwater boat race draws record crowd", home)
        val pager = ScreenRig.nextStarted(app)!!
        assertEquals(ArticleDetailRevampViewPager::class.java.name, pager.component?.className)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        assertEquals(listOf("Backwater boat race draws record crowd", "Flood alert lifted in three districts"),
            (pager.getSerializableExtra(ArticleDetailRevampViewPager.ARTICLELIST) as ArrayList<ArticleItem>).map { it.title })
        // the side menu's switch to the Malayalam edition: the main screen again, on the Malayalam home
        main.findViewById<View>(R.id.langauage_mal_noti).performClick()
        assertTrue((1..60).any { StartApp.settle(2); settings.getString("pref_locale", "") == "cy" })
        assertTrue(main.isFinishing)
        StartApp.close() // as the system destroys the finished screen
        val malayalam = StartApp.run(shadowOf(app).nextStartedActivity, 8)
        assertTrue(malayalam is MainActivity && shows(malayalam, "Monsoon reaches the Kerala coast"))
    }
}
