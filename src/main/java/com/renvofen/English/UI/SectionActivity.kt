/*
 * Hosts a ViewPager2 whose pages come from SectionAdapter and animate with ZoomOutPageTransformer.
 */
package com.renvofen.English.UI

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.online.AndroidJalratix.R

class SectionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.english_activity_section)
        // Must run after setContentView, because findViewById needs the inflated layout to contain
        // the pager.
        initUi()
    }

    private fun initUi() {
        val pagerAdapter = SectionAdapter(this)
        findViewById<ViewPager2>(R.id.pager).adapter = pagerAdapter
        findViewById<ViewPager2>(R.id.pager).setPageTransformer(ZoomOutPageTransformer())

    }

}
