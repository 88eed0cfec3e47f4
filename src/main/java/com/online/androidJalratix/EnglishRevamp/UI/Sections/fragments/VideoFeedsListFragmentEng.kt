/*
 * Shows one section's videos in a two-column grid, with a toolbar spinner that switches between
 * the sections passed in as fragment arguments. Choosing an item in the spinner resets the paging
 * counters, empties the shared video list and starts getFeedList. getFeedList asks the view model
 * for that section's feed and appends the returned videos to the list held by the adapter. Two
 * other routes also change the list: scrolling to the end calls loadPage, and the retry button
 * calls loadPage again. Separately, results and failures posted on the app's Otto bus reach the
 * two @Subscribe handlers, which replace the list or show the error panel.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renvofen.lens.Tracker
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.ApiHelper
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.RetrofitBuilder
import com.online.AndroidJalratix.EnglishRevamp.UI.Sections.VideoFeedsListAdapterEng
import com.online.AndroidJalratix.EnglishRevamp.UI.Sections.ViewModel.VideoFeedListViewModel
import com.online.AndroidJalratix.EnglishRevamp.Utils.Coroutines
import com.online.AndroidJalratix.EnglishRevamp.Utils.convertDpToPixel
import com.online.AndroidJalratix.EnglishRevamp.Utils.ViewModelFactory
import com.online.AndroidJalratix.MMApp
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.Util.GridSpacingItemDecoration
import com.online.AndroidJalratix.Util.Utils
import com.online.AndroidJalratix.beans.VideoFeedListing
import com.online.AndroidJalratix.beans.VideoFeedsSectionTitles
import com.online.AndroidJalratix.beans.videos.VideoDetail
import com.online.AndroidJalratix.messages.VolleyRequestFailedChannel
import com.online.AndroidJalratix.messages.VolleyVideoFeedsRequestSuccess
import com.online.AndroidJalratix.tracker.TrackerEvents
import com.squareup.otto.Subscribe

import java.io.Serializable

class VideoFeedsListFragmentEng : Fragment() {

    /**
     * totalPages is the last page number that loadPage may fetch, and count is the page most
     * recently requested; a section pick sets both to 1.
     */
    internal var totalPages : Int? = 1
    internal var count : Int? = 1


    private var mSectionPath: String? = null
    private var mTitle: String? = null
    /**
     * This list is handed to the adapter when the view is built, and every fetch clears or fills
     * it in place.
     */
    var mVideoDetail: MutableList<VideoDetail>? = null
    var mList: List<VideoFeedsSectionTitles>? = null
    var submenuposition: Int = 0

    var videoRecyclerView: RecyclerView? = null
    var mAdapter: VideoFeedsListAdapterEng? = null
    var viewModel: VideoFeedListViewModel? = null

    var mLayoutManager: LinearLayoutManager? = null
    var spinner: Spinner? = null
    /**
     * This is the section chosen in the spinner; it stays null until the first selection, and
     * retry does nothing while it is null.
     */
    var article: VideoFeedsSectionTitles? = null
    private var unableView: LinearLayout? = null
    private var unableText: TextView? = null

    private var stopLoading:Boolean = false

    // Raised on each section pick, so a fetch started for an earlier section is not applied.
    private var sectionGeneration: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MMApp.getBus().register(this)
        arguments?.let {
            // These are unchecked casts back from the Serializable values that newInstance stored.
            mVideoDetail = it.getSerializable(ARG_PARAM1) as MutableList<VideoDetail>?
            mTitle = it.getString(ARG_PARAM2)
            mSectionPath = it.getString(ARG_PARAM3)
            mList = it.getSerializable(ARG_PARAM4) as List<VideoFeedsSectionTitles>?
            submenuposition = it.getInt(ARG_PARAM5)
        }
        // The view model is set up here, before any view exists, so a spinner selection can fetch
        // at once.
        setupViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.video_feed_list_fragment_eng, container, false)
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        private const val ARG_PARAM3 = "param3"
        private const val ARG_PARAM4 = "param4"
        private const val ARG_PARAM5 = "param5"
        @JvmStatic
        fun newInstance(mdetail: List<VideoDetail>?, title: String?, sectionPath: String?,
                        mListTitles: List<VideoFeedsSectionTitles>?, position: Int,
        ) =
            VideoFeedsListFragmentEng().apply {
                arguments = Bundle().apply {
                    // Both list arguments must be Serializable implementations, or this cast
                    // throws ClassCastException.
                    putSerializable(ARG_PARAM1, mdetail as Serializable?)
                    putString(ARG_PARAM2, title)
                    putString(ARG_PARAM3, sectionPath)
                    putSerializable(ARG_PARAM4, mListTitles as Serializable?)
                    putInt(ARG_PARAM5, position)
                }
            }
    }

    /**
     * The view model is scoped to this fragment, and its factory wraps the Retrofit service in an
     * ApiHelper.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(VideoFeedListViewModel::class.java)
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        val toolbar: Toolbar = rootView.findViewById(com.renvofen.election.R.id.toolbar) as Toolbar
        mLayoutManager = GridLayoutManager(activity, 2)

        (activity as AppCompatActivity?)!!.setSupportActionBar(toolbar)
        // The host must be an AppCompatActivity, or the cast above fails; the title is hidden
        // because the spinner shows the section name.
        val ab = (activity as AppCompatActivity?)!!.supportActionBar
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true)
            ab.setHomeButtonEnabled(true)
            ab.setDisplayShowTitleEnabled(false)
        }

        spinner = rootView.findViewById<View>(R.id.toolbar_spinner) as Spinner?
        unableView = rootView.findViewById<View>(R.id.reasonText) as LinearLayout?
        unableText = rootView.findViewById<View>(R.id.unableReason) as TextView?
        rootView.findViewById<Button>(R.id.retry).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view : View) {
                if(article!=null){
                    // Retry works only after a section has been selected. It requests the same
                    // page again, since loadPage moves to the next page.
                    count = count?.minus(1)
                    // Example: with count 1 and totalPages 1, the line above drops count to 0,
                    // loadPage raises it back to 1, and 1 <= 1 passes, so the same page is fetched
                    // again.
                    loadPage(article!!.sectionPath)
                }
            }
        })

        videoRecyclerView = rootView.findViewById<View>(R.id.video_feed_list_recycler_view) as RecyclerView?
        videoRecyclerView?.setHasFixedSize(true)
        videoRecyclerView?.layoutManager = mLayoutManager
        // Converts 8dp to pixels for the gap between grid cells; if the fragment has no activity,
        // no spacing decoration is added.
        val spacingInPixels = activity?.let { convertDpToPixel(it, 8f).toInt() };
        if (spacingInPixels != null) {
            videoRecyclerView?.addItemDecoration(GridSpacingItemDecoration(2, spacingInPixels, true))
        };
        videoRecyclerView?.itemAnimator = DefaultItemAnimator()

        // The adapter is built only when the video list, context and title are all non-null;
        // otherwise it stays null, and the later mAdapter!! calls would throw.
        mAdapter =  mVideoDetail?.let { context?.let { it1 -> mTitle?.let { it2 -> VideoFeedsListAdapterEng(it, it1, it2) } } }
        // The spinner must be set up after mAdapter exists, because its selection listener calls
        // setGallery on the adapter.
        setSpinner(mList)
        videoRecyclerView?.adapter = mAdapter

        videoRecyclerView?.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                    val visibleItemCount = mLayoutManager!!.childCount
                    val totalItemCount = mLayoutManager!!.itemCount
                    val firstVisibleItemPosition = mLayoutManager!!.findFirstVisibleItemPosition()
                    // Example: childCount 6 with first visible item 14 and itemCount 20 gives 14 +
                    // 6 >= 20, so the end of the grid is in view and the next page may load.
                    if(totalPages!! > 1 && (firstVisibleItemPosition + visibleItemCount >= totalItemCount)){
                        if(count!! < totalPages!!) {
                            loadPage(article!!.sectionPath)
                        }
                    }

            }
        })
    }

    /**
     * The getView and getDropDownView methods tag the views they inflate, so a recycled view is
     * reused only by the method that made it.
     */
    private inner class SpinnerAdapter(context: Context, reource: Int, val mItems: ArrayList<String?>) : ArrayAdapter<String?>(
        context, reource, mItems
    ) {
        override fun getItem(position: Int): String? {
            return mItems[position]
        }

        override fun getCount(): Int {
            return mItems.size
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var vw = convertView
            // An untagged view has a null tag, and toString() on it gives "null", so that view is
            // inflated again as well.
            if (vw == null || vw.tag.toString() != "NON_DROPDOWN") {
                vw = LayoutInflater.from(parent.context).inflate(
                    R.layout.toolbar_spinner_item_actionbar,
                    parent, false
                )
                vw.tag = "NON_DROPDOWN"
            }
            val textView = vw!!.findViewById<View>(
                android.R.id.text1
            ) as TextView?
            textView?.text = Utils.fromHtml(getTitle(position))
            return vw
        }

        override fun getDropDownView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
        ): View {
            var vw = convertView
            if (vw == null || vw.tag.toString() != "DROPDOWN") {
                vw = LayoutInflater.from(parent.context).inflate(
                    R.layout.toolbar_spinner_item_dropdown,
                    parent, false
                )
                vw.tag = "DROPDOWN"
            }
            val pv = vw!!.findViewById<View>(
                android.R.id.text1
            ) as TextView?
            pv?.text = Utils.fromHtml(getTitle(position))
            return vw
        }

        private fun getTitle(position: Int): String {
            // A negative position, an empty list or a null title all give an empty label instead
            // of throwing.
            return if (position >= 0 && mItems.isNotEmpty() && mItems[position] != null) mItems[position]!! else ""
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroy() {
        super.onDestroy()
        MMApp.getBus().unregister(this)
    }

    /**
     * Receives feed results from the Otto bus while the fragment is registered, which lasts from
     * onCreate to onDestroy, so this can run before any view exists. In that case the !! calls
     * throw and the catch below logs it.
     */
    @Subscribe
    fun onHttpResponseReceived(results: VolleyVideoFeedsRequestSuccess<VideoFeedListing>) {
        try {
            val type: String = results.response.javaClass.simpleName
            if (type == VideoFeedListing::class.java.simpleName) {
                unableView!!.visibility = View.GONE
                // An empty result leaves the current videos in place, but the adapter is still
                // refreshed.
                if (results.response.videoDetails.size > 0) {
                    mVideoDetail!!.clear()
                    mVideoDetail!!.addAll(results.response.videoDetails)
                }
                mAdapter!!.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe
    fun onRequestFailed(error: VolleyRequestFailedChannel?) {
        val app: MMApp = MMApp.get()
        // The no-internet message is set only when the device is offline; for any other failure
        // the panel shows whatever text it already has.
        if (!app.isInternetPresent) {
            unableText?.text = resources.getString(R.string.no_internet)
        }
        unableView?.visibility = View.VISIBLE
    }

    private fun setSpinner(submenuView: List<VideoFeedsSectionTitles>?) {
        val contents = ArrayList<String?>()
        var index = 0
        // The section list must be non-null, and each title is copied in the same order, so a
        // spinner position matches an index in mList.
        while (index < submenuView!!.size) {
            contents.add(submenuView[index].title)
            index++
        }
        /**
         * Spinner setting
         */
        val adapter = SpinnerAdapter(requireContext(), R.layout.toolbar_spinner_item_actionbar,contents)
        spinner!!.adapter = adapter
        // This puts the spinner on the section given in the arguments; fetching for a section
        // starts only from the listener below.
        spinner!!.setSelection(submenuposition)
        spinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(arg0: AdapterView<*>?, arg1: View?, position: Int, id: Long) {
                    article = mList!![position]
                    // The analytics call below is wrapped in try, so a tracking error cannot stop
                    // the fetch.
                    mAdapter!!.setGallery(article!!.title)

                try {
                    TrackerEvents.trackViewedCollection(Tracker.instance(),activity, "VIDEO_PROGRAMMES", article!!.title, article!!.title);
                }catch (ex:Exception){
                    ex.printStackTrace()
                }
                // When offline, the panel shows the no-internet message and nothing is fetched, so
                // the previous section's videos stay listed.
                val app = MMApp.get()
                if (!app.isInternetPresent) {
                    unableText!!.text = resources.getString(R.string.no_internet)
                    unableView!!.visibility = View.VISIBLE
                } else {
                    if(article != null){
                        // Paging starts over for the new section, and the list is emptied so that
                        // getFeedList's append begins from nothing.
                        count=1
                        totalPages = 1
                        if (mVideoDetail != null) {
                            mVideoDetail!!.clear()
                        }
                        sectionGeneration++
                        getFeedList(article!!.sectionPath!!)
                    }
                }
            }

            override fun onNothingSelected(arg0: AdapterView<*>?) {}
        }
    }


    fun getFeedList(url: String) {
        // This keeps the generation of the section that was current when the fetch started; it is
        // compared with the field once the fetch returns.
        val generation = sectionGeneration
        Coroutines.main {
            // If the fragment's view is gone by the time this runs, the fetch ends without
            // touching the list or any views.
            val rootView = view ?: return@main
            // The error views are looked up again from the current view instead of using the
            // references saved in onViewCreated.
            unableView = rootView.findViewById(R.id.reasonText)
            unableText = rootView.findViewById(R.id.unableReason)
            // fetches the feed and appends its videos to the list
            try {
                val feeds = viewModel!!.getFeedList(url)
                // A result that arrives after another section was picked is dropped, so it cannot
                // be appended to the new section's list.
                if (generation != sectionGeneration) return@main
                unableView?.visibility = View.GONE
                if (feeds.videoDetails.size > 0) {
                    mVideoDetail?.addAll(feeds.videoDetails)
                }
                mAdapter?.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
                // Any error from the fetch, including one from the view model, shows the error
                // panel with its current text.
                unableView?.visibility = View.VISIBLE
            }
            // The progress bar is hidden after both success and failure, but not on the two early
            // returns above.
            rootView.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
        }
    }
    /**
     * Moves count to the next page and fetches it only while count stays within 1..totalPages;
     * otherwise only the progress bar is hidden.
     */
    private fun loadPage(url: String?) {
        if (!stopLoading) {
            requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
            count = count?.plus(1)
            // Example: with count 1 and totalPages 1, the increment gives 2, and 2 > 1, so the
            // else branch runs and no request is made.
            if ((count!! > 0) && (count!! <= totalPages!!)) {
                count.toString()
                getFeedList(url!!)
            } else {
                if (requireView().findViewById<ProgressBar>(R.id.progressBar) != null) {
                    requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                }

            }
        }
    }

}
