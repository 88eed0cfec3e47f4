/*
 * Shows a set of topic sections as swipeable pages, with a horizontal strip of titles above them
 * and a banner ad below. onCreate builds the list of Sub entries, either from a list held on the
 * app object (when opened from the menu) or from the articles in a parcelled ShowCaseResponse. It
 * then wires up the pager, the title strip and the ad, in that order. When the page changes, the
 * toolbar title updates, the strip scrolls, the position is stored on the app object and the strip
 * is redrawn. Tapping a title moves the pager, and each page is a TopicsListingFragment built from
 * one Sub's path and title.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Topics

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.gson.Gson
import com.online.AndroidJalratix.EnglishRevamp.Data.Models.showcase.ShowCaseResponse
import com.online.AndroidJalratix.EnglishRevamp.UI.Topics.showcase.adapter.ShowCaseTitleAdapter
import com.online.AndroidJalratix.EnglishRevamp.UI.Topics.showcase.adapter.TitileClickLisener
import com.online.AndroidJalratix.MMApp
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.Util.Utils
import com.online.AndroidJalratix.beans.Sub

class ShowCasePageDetailListViewpagerEngActivity : AppCompatActivity(){
    /**
     * This stays null if the intent carries neither "is_from_menu" nor "item"; in that case the
     * pager gets no adapter and the toolbar title is left unset.
     */
    var  sublist: java.util.ArrayList<Sub>? =null
    var showCaseResponse : ShowCaseResponse?= null
    var is_from_menu = false
    /**
     * This is the index of the page to open first, read from "clickedPosition"; it defaults to 0.
     */
    var pos:Int = 0;


    var adapter2: SectionsPagerAdapter? = null
    var adapter: ViewPagerAdapter? = null


    private var adView: AdView? = null
    /**
     * Each of these getters calls findViewById on every access, so they only work after
     * setContentView in onCreate.
     */
    private val titleRecycler: RecyclerView get() = findViewById(R.id.titleRecycler)
    private val pager: ViewPager get() = findViewById(R.id.pager)
    private val back: View get() = findViewById(R.id.back)
    private val toolbarTextView: TextView get() = findViewById(R.id.toolbarTextView)
    private val adFrame: ViewGroup get() = findViewById(R.id.adFrame)
    private var titleAdapter: ShowCaseTitleAdapter? = null




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_show_case_page_detail_list_viewpager_eng)

        if (intent.hasExtra("clickedPosition")) {
            pos = intent.getIntExtra("clickedPosition", 0)

        }

        if (intent.hasExtra("is_from_menu")) {
            is_from_menu = intent.getBooleanExtra("is_from_menu",false)
            var app = MMApp.get()
          sublist = app.tempsubList
        }
        // This check runs after the "is_from_menu" one, so when both extras are present the
        // article list replaces the app-held list.
        if (intent.hasExtra("item")) {
            showCaseResponse = intent.getParcelableExtra<ShowCaseResponse>("item")

            val article = showCaseResponse?.article
            sublist = ArrayList<Sub>()
            article?.forEach {

                val sub = Sub()
                sub.title =it.title
                sub.path = it.path

                sublist?.add(sub)
            }


        }

        println("is_from_menu " + Gson().toJson(sublist))

        setData()
        // initializeAdaptiveBanner must run before loadBanner, because loadBanner dereferences
        // adView with !! and would throw if it were still null.
        setTitleAdapter(sublist,pos)
        initializeAdaptiveBanner()
        val sectionName = "channelNameAdmob"
        loadBanner(sectionName)
    }

    private fun setTitleAdapter(
        sublist: java.util.ArrayList<Sub>?,
        postion: Int?
    ) {
           val context = this
           val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        titleRecycler?.layoutManager = layoutManager

        // A tap only moves the pager and scrolls the strip; the toolbar text and the stored
        // position are then updated by the pager's page listener.
        titleAdapter = ShowCaseTitleAdapter(sublist, context,object : TitileClickLisener{
            override fun onItemClick(item: Any?, position: Int) {
                pager.currentItem=position
                titleRecycler?.smoothScrollToPosition(position)
            }
        },postion)


        titleRecycler?.adapter = titleAdapter
        // This uses the field pos rather than the postion parameter; onCreate passes the same
        // value for both.
        titleRecycler?.smoothScrollToPosition(pos)


    }


    private fun setData(  ) {

        back.setOnClickListener(View.OnClickListener {
            onBackPressed()
        })
        adapter =sublist?.let { ViewPagerAdapter(it,this) }
        adapter2 = sublist?.let { SectionsPagerAdapter(this,supportFragmentManager,it) }
        pager.adapter = adapter2
        // The guard avoids calling get on a null or empty list, but pos is not checked against the
        // size. For example, with 3 entries and a clickedPosition of 5, get(5) throws.
        if (!sublist.isNullOrEmpty()){
            // The page listener is added only further down, so this first page change does not
            // reach onPageSelected; that is why the toolbar text is set directly on the next line.
            pager.setCurrentItem(pos);
            toolbarTextView.text=sublist?.get(pos)?.title
        }

        val onPageChangeListener: ViewPager.OnPageChangeListener =
            object : ViewPager.OnPageChangeListener {

                override fun onPageSelected(position: Int) {
                    val title = sublist?.get(position)?.title
                    toolbarTextView.text = title

                        titleRecycler?.smoothScrollToPosition(position)
                    // The shared position is written before notifyDataSetChanged, so every strip
                    // row is rebound after the new value is already stored.
                    MMApp.get().ClickPos=position

                    titleAdapter?.notifyDataSetChanged()


                }

                override fun onPageScrolled(position: Int,positionOffset: Float,positionOffsetPixels: Int) {}

                override fun onPageScrollStateChanged(state: Int) {}
            }
        pager?.addOnPageChangeListener(onPageChangeListener)

        // Returning false leaves the touch unconsumed, so the pager still handles swipes as usual.
        pager.setOnTouchListener { _, event ->
            false
        }
    }

    inner class SectionsPagerAdapter(
        private val context: Context,
        fm:FragmentManager,
        val  list: List<Sub>
    ) : FragmentStatePagerAdapter(fm) {

        override fun getItemPosition(`object`: Any): Int {

            return super.getItemPosition(`object`)

        }
        /**
         * A new fragment is built whenever the pager asks for one; the state adapter may drop
         * pages that are off screen and request them again later.
         */
        override fun getItem(position: Int): Fragment {

            var fragment = TopicsListingFragment(list.get(position).path, false, list.get(position).title,true)

            return fragment

        }

        override fun getPageTitle(position: Int): CharSequence? {
            return list.get(position).title
        }

        override fun getCount(): Int {

            // An empty list gives 0 pages, which is the same value as list.size.
            return if (list.isEmpty()) {
                0
            } else list.size

        }
    }

    private fun initializeAdaptiveBanner() {
        MobileAds.initialize(this, object : OnInitializationCompleteListener {
            override fun onInitializationComplete(initializationStatus: InitializationStatus?) {}
        })
        adView = AdView(this)

        adView?.let {
            it.adUnitId = getString(R.string.banner_ad_unit_id)
        }
        // The AdView is added only if the frame has no child yet; if the frame already holds a
        // view, the new AdView is not added to it.
        if (adFrame.childCount < 1) {
            adFrame.addView(adView)
        }
        val adSize = Utils.getAdSize(this)
        adView?.setAdSize(adSize)
    }
    private fun loadBanner(channelName: String) {
        val adRequest: AdRequest
        // The only caller passes a non-empty name, so the request always gets a content URL made
        // of the site filter followed by the channel name.
        adRequest = if (channelName != null && channelName.length>0) {
            // keep the space between the site filter and the channel name
            AdRequest.Builder()
                .setContentUrl("site:www.news-portal.example $channelName")
                .build()
        } else {
            AdRequest.Builder()
                .build()
        }

        adView!!.loadAd(adRequest)
        adView!!.adListener = object : AdListener() {
            override fun onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                super.onAdLoaded()
                // The frame becomes visible only once an ad has actually loaded.
                adFrame.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                // Code to be executed when an ad request fails.
                super.onAdFailedToLoad(errorCode)
                Log.d("hai", "Ad error$errorCode")
                // Hiding the frame on failure removes the empty ad space from the layout.
                adFrame.visibility = View.GONE
            }
        }
        adView!!.loadAd(adRequest)
    }

    override fun onDestroy() {
        // The ad is destroyed before super.onDestroy so its resources are released while the
        // activity still exists.
        adView?.destroy()
        super.onDestroy()
    }

    inner class ViewPagerAdapter(

        val  list: List<Sub>,
        fm: FragmentActivity
    ) : FragmentStateAdapter(fm) {
        override fun getItemCount(): Int {
            return if (list.isEmpty()) {
                0
            }else list.size
        }

        /**
         * The fragment is built in the same way as in SectionsPagerAdapter.getItem, using the
         * entry's path and title.
         */
        override fun createFragment(position: Int): Fragment {

            var fragment = TopicsListingFragment(list.get(position).path, false, list.get(position).title,true)
            return fragment

        }

    }


}
