package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.inmobi.ads.InMobiNative
import com.online.AndroidJalratix.MMApp
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.adapters.SubsectionTitleAdapter
import com.online.AndroidJalratix.beans.CustomFeedAuthenicator
import com.online.AndroidJalratix.beans.Section
import com.online.AndroidJalratix.view.CustomRecyclerView
import com.online.AndroidJalratix.view.CustomSwipeRefreshLayout
import com.squareup.otto.Subscribe
import java.lang.ref.WeakReference

class ShowCasePageFragmentEng: Fragment() {

    private var totalPageInt = 1
    private var currentPos = 0
    private var newsListViewRecyclerView: RecyclerView? = null
    private var newsListArrayAdapter: ShowCasePageAdapter? = null
    private var articleList: ArrayList<Section>? = null
    private var mLayoutManager: LinearLayoutManager? = null
    private var totalItemCount = 0
    private var firstVisibleItem = 0
    private var visibleItemCount = 0
    private var loading = true
    private val visibleThreshold = 0
    private var previousTotal = 0
    private var progressBar: ProgressBar? = null
    private var loadingMore: TextView? = null
    private var stopLoading = false
    private var swipeContainer: CustomSwipeRefreshLayout? = null
    private var mNum = 0
    private var startTime: Long = 0
    private var retryButton: Button? = null
    private var titleRecyclerView: RecyclerView? = null
    private var newsList: ArrayList<Section>? = null
    private var mSubsectionTitleAdapter: SubsectionTitleAdapter? = null
    internal var contextWeakReference: WeakReference<Context>? = null
    private var isEnableOffline = false
    private var isPingEventSent = false
    private var appSettings: SharedPreferences? = null
    private var isDistrict = false
    private var channelClicked: String? = null
    private var channelClickedDistrict: String? = null
    private var activityWeakReference: WeakReference<Activity>? = null
    private var lang: String? = null
    private var categoryClicked: String? = null
    private var mTracker: Tracker? = null
    private var unableView: View? = null
    private var unableText: TextView? = null
    private var isOfflineConfigured = false
    private var count = 0
    private var isAdLoaded = false
    private var mNativeHash: ArrayList<InMobiNative>? = null
    var nativePositions: HashMap<Int, Boolean>? = null
    private var promoPositions: HashMap<Int, Boolean>? = null

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        newsListViewRecyclerView = rootView.findViewById(R.id.newsListView)
        newsListViewRecyclerView?.setHasFixedSize(true)
        retryButton = rootView.findViewById(R.id.retry)
        retryButton?.setOnClickListener { refreshList() }
        swipeContainer = rootView.findViewById(R.id.swipelayout)

        titleRecyclerView = rootView.findViewById(R.id.title_horizontal_list_view)
        titleRecyclerView?.setHasFixedSize(true)

        var layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.title_horizontal_list_view).setLayoutManager(layoutManager)
        requireView().findViewById<RecyclerView>(R.id.title_horizontal_list_view).setOnTouchListener { v, event ->
            requireView().findViewById<CustomSwipeRefreshLayout>(R.id.swipelayout).isEnabled = false
            requireView().findViewById<CustomSwipeRefreshLayout>(R.id.swipelayout).isRefreshing = false
            false
        }
        requireView().findViewById<RecyclerView>(R.id.title_horizontal_list_view).setOnTouchListener { v, event ->
            requireView().findViewById<CustomSwipeRefreshLayout>(R.id.swipelayout).isEnabled = true
            false
        }
        mSubsectionTitleAdapter = SubsectionTitleAdapter(newsList, activity, channelClicked, currentPos, isDistrict)
        titleRecyclerView?.adapter = mSubsectionTitleAdapter
        // contextWeakReference must be set before the view is created, or the !! throws.
        mLayoutManager = LinearLayoutManager(contextWeakReference!!.get())
        newsListViewRecyclerView?.layoutManager = mLayoutManager
        newsListViewRecyclerView?.itemAnimator = DefaultItemAnimator()

        progressBar = rootView.findViewById(R.id.progress_bar)
        progressBar?.indeterminateDrawable = resources.getDrawable(R.drawable.loader_drawable)
        progressBar?.visibility = View.GONE

        // "cy" selects the _mal preference keys, and any other lang selects the _eng keys. Both
        // flags default to false.
        if (lang == "cy") {
            isEnableOffline = appSettings!!.getBoolean("enable_offline_mal", false)
            isOfflineConfigured = appSettings!!.getBoolean("is_configured_mal", false)
        } else {
            isEnableOffline = appSettings!!.getBoolean("enable_offline_eng", false)
            isOfflineConfigured = appSettings!!.getBoolean("is_configured_eng", false)
        }

        val fontCustom: Typeface? = MMApp.get().getFont(lang)
        val fontSystem = MMApp.get().getSystemFont()
        val activityRef = activityWeakReference?.get()
        if (activityRef != null) {
            newsListArrayAdapter = null
            // The adapter is built only when the list, channel and lang are all set. Otherwise the
            // list gets a null adapter.
            if(articleList != null && channelClicked != null && lang != null){
                newsListArrayAdapter = ShowCasePageAdapter(activityRef, articleList!!, fontCustom, mNum, channelClicked!!, lang!!, currentPos, fontSystem)
            }
            newsListViewRecyclerView?.adapter = newsListArrayAdapter
        }

        unableView = rootView.findViewById(R.id.unableToLoad)
        unableView?.visibility = View.GONE
        unableText = rootView.findViewById(R.id.unableReason)

        val refreshButton = rootView.findViewById<Button>(R.id.retry)
        refreshButton.setOnClickListener {
            refreshList()
        }

        loadingMore = rootView.findViewById(R.id.loadMoreTextView)
        loadingMore?.visibility = View.GONE

        if (progressBar != null) {
            progressBar!!.visibility = View.VISIBLE
        }
        newsListViewRecyclerView?.setOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // requireView throws once the view is gone, and the !! reads can fail. Catching
                // keeps a late scroll callback from crashing.
                try {
                    visibleItemCount = requireView().findViewById<CustomRecyclerView>(R.id.newsListView).childCount
                    totalItemCount = mLayoutManager!!.itemCount
                    firstVisibleItem = mLayoutManager!!.findFirstVisibleItemPosition()

                    val topPosition = if((newsListViewRecyclerView != null) && newsListViewRecyclerView!!.childCount !=0)
                        newsListViewRecyclerView!!.getChildAt(0).top
                    else  0

                    // Pull-to-refresh is allowed only when item 0 is visible and its top edge is
                    // not above the list's top. Otherwise a downward scroll inside the list would
                    // start a refresh.
                    requireView().findViewById<CustomSwipeRefreshLayout>(R.id.swipelayout).setEnabled(firstVisibleItem == 0 && topPosition >= 0)


                    // The footer request has finished once the adapter holds more items than at
                    // the last request. Clearing loading here re-arms the end-of-list check below.
                    if (loading && totalItemCount > previousTotal) {
                        loading = false
                        previousTotal = totalItemCount
                    }

                    // End has been reached
                    if (!loading && (totalItemCount - visibleItemCount)
                            <= (firstVisibleItem + visibleThreshold)) {
                        if(!stopLoading)
                            loadingMore?.visibility = View.VISIBLE

                        // Setting loading before the request blocks repeat requests from further
                        // scroll events until totalItemCount grows past previousTotal.
                        loading = true
                        loadPage(false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                firstVisibleItem = mLayoutManager!!.findFirstVisibleItemPosition()
                val lastVisibleItemPosition =
                    mLayoutManager!!.findLastVisibleItemPosition()

                // Native ads are requested only when scrolling stops, and only for positions in
                // the visible range.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Load ads between ListView items
                    val len = articleList!!.size
                    for (i in 0 until len) {
                        if (i >= firstVisibleItem && i <= lastVisibleItemPosition) {
                            // A position is marked before its ad request, so each position is
                            // requested once until nativePositions is cleared.
                            if (!nativePositions!!.containsKey(i)) {
                                nativePositions!!.put(i, false)

                                loadNativeAds(i)
                            }
                        }
                    }
                }
            }
        })


        requireView().findViewById<CustomSwipeRefreshLayout>(R.id.swipelayout).setOnRefreshListener {
            requireView().findViewById<CustomSwipeRefreshLayout>(R.id.swipelayout).isRefreshing = true
            refreshList()

        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop. Bus events such as CustomFeedAuthenicator therefore
        // reach this fragment only while it is started.
        MMApp.getBus().register(this)
    }

    override fun onStop() {
        super.onStop()
        MMApp.getBus().unregister(this)
    }

    override fun onResume() {
        super.onResume()

        // The ping timer restarts only while the fragment is user-visible. sendSectionPing in
        // onPause uses the state set here.
        if (userVisibleHint) {
            isPingEventSent = false
            startTime = System.currentTimeMillis()
        }

        // Every resume restarts paging from page 1, so the list is reloaded from the first page
        // after returning to the fragment.
        isAdLoaded = false

        count = 0
        stopLoading = false
        loading = true
        previousTotal = 0
        totalPageInt = 1
        promoPositions?.clear()
        loadPage(false)

        // mNativeHash must be non-null before the first resume, or this loop throws.
        for (imn in mNativeHash!!) {
            imn.resume()
        }
    }



    override fun onPause() {
        super.onPause()

        sendSectionPing()


        for (imn in mNativeHash!!) {
            imn.pause()
        }

        if (swipeContainer != null) {
            // Spinners are cleared on pause so they are not left showing when the fragment
            // returns.
            swipeContainer!!.isRefreshing = false
        }

        if (progressBar != null) {
            if (progressBar!!.visibility == View.VISIBLE) {
                progressBar!!.visibility = View.GONE
            }
        }
    }


    private fun refreshList() {
        if (MMApp.get().isInternetPresent) {
            //clear the page total count, the ad counter
            promoPositions!!.clear()
            isAdLoaded = false
            count = 0
            stopLoading = false
            loading = true
            previousTotal = 0
            totalPageInt = 1

            //send GA event
            try {
                mTracker!!.send(HitBuilders.EventBuilder().setCategory("Pull To Refresh")
                    .setAction("pull").setLabel(categoryClicked).build())

                //firebase analytics event
                val bundle: Bundle = Bundle()
                bundle.putString("PullToRefresh", "pull")
                MMApp.getFirebaseAnalytics().logEvent(categoryClicked!!, bundle)

            } catch (e: Exception) {
                e.printStackTrace()
            }

            loadPage(true)

        } else {
            // With no connection, nothing is reloaded. Only the refresh spinner is stopped so it
            // does not keep spinning.
            swipeContainer!!.isRefreshing = false
        }
    }


    private fun loadPage(deleteDb: Boolean) {
        try {
            // The request is only made while the fragment is attached to an activity.
            if(isAdded) {
                // After stopLoading is set, further calls do nothing until a refresh or resume
                // clears it.
                if (!stopLoading) {
                    // count is incremented before the check, so it is the page number being
                    // requested. With totalPageInt at 1, the first call asks for page "1". Later
                    // calls hide the footer instead of requesting.
                    count++
                    if (count > 0 && count <= totalPageInt) {
                        val currentPageFragment = count.toString()
                        MMApp.get().callShowCasePageArticleFromDb(
                            channelClickedDistrict,
                            lang,
                            currentPageFragment,
                            currentPos.toString(),
                            deleteDb,
                            "ShowCasePageObject",
                            "showcasefragmentobj"
                        )
                    } else loadingMore?.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * A completed feed authentication retries the current page request.
     */
    @Subscribe
    fun callFromCustomAuthenticatingReq(auth: CustomFeedAuthenicator?) {
        loadPage(false)
    }


    private fun loadArticleList(code: String?, deleteDb: Boolean) {
        try {
            val currentPageFragment = currentPos.toString()
            progressBar!!.visibility = View.VISIBLE
            MMApp.get().callArticleFromDb(
                code,
                lang,
                "1",
                currentPageFragment,
                deleteDb,
                "showcasefragmentobj"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
