/*
 * Shows a video feed as a one-column list of sections, each row holding a section title and up to
 * two video cards. Loading starts in onResume and retry: loadPage asks VideoFeedsViewModel for the
 * feed, and createListUi refills the shared articleList, which the inner adapter reads directly.
 * Between onStart and onStop the fragment also listens on the MMApp bus for cached data, network
 * errors and section responses, each filtered by currentPos. The network response handler writes
 * the feed to the database before rendering it. Tapping a card logs a tracker event and opens a
 * YouTube player, and tapping a section title opens a detail screen.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.Response
import com.android.volley.VolleyError
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.renvofen.lens.Tracker
import com.online.AndroidJalratix.BrightCoveActivity
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.ApiHelper
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.RetrofitBuilder
import com.online.AndroidJalratix.EnglishRevamp.UI.Sections.ViewModel.VideoFeedsViewModel
import com.online.AndroidJalratix.EnglishRevamp.Utils.Coroutines
import com.online.AndroidJalratix.EnglishRevamp.Utils.ViewModelFactory
import com.online.AndroidJalratix.MMApp
import com.online.AndroidJalratix.MySingleton
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.VideoDetailSpinnerActivity
import com.online.AndroidJalratix.YouTubeActivity
import com.online.AndroidJalratix.beans.Section
import com.online.AndroidJalratix.beans.ShowCasePageObject
import com.online.AndroidJalratix.messages.ReceiveSessionArticleMessage
import com.online.AndroidJalratix.messages.VolleyRequestFailed
import com.online.AndroidJalratix.messages.VolleySuccesSectionMainObject
import com.online.AndroidJalratix.tracker.TrackerEvents
import com.online.AndroidJalratix.view.CustomSwipeRefreshLayout
import com.online.AndroidJalratix.volleyextensions.CustomComment
import com.squareup.otto.Subscribe
import com.squareup.picasso.Picasso

import java.lang.ref.WeakReference
import java.util.regex.Pattern

import org.json.JSONException
import org.json.JSONObject

/**
 * The fragment's fields are read by its bus handlers, its load methods and the inner adapter, so
 * view fields stay null until onViewCreated and are nulled again in onDestroy.
 */
class VideoGridFragmentEng : Fragment() {
    /**
     * Read from the "num" argument and handed to the adapter constructor; it is 1 only when there
     * are no arguments at all.
     */
    private var mNum: Int = 0
    /**
     * Accumulates, through putAll, every cached message for this position that carries "fromNet";
     * getNetworkError renders its "article" entry when the network request fails.
     */
    private var mHashMap: HashMap<String, Any>? = null
    private var loadingMore: TextView? = null
    private var mSwipeRefreshLayout: CustomSwipeRefreshLayout? = null
    private var newsListViewRecyclerView: RecyclerView? = null
    private var progressBar: ProgressBar? = null
    var retryButton: Button? = null
    private var newsListArrayAdapter: ShowCasePageAdapter? = null
    /**
     * The single backing list for the adapter: onBindViewHolder and getItemCount index it
     * directly, and each load path clears it before refilling.
     */
    private var articleList: ArrayList<Section>? = null
    private var settings: SharedPreferences? = null
    private val KEY_POSITION = "position"
    /**
     * Locale key from preferences; onHttpResponseReceived drops responses whose mLang differs from
     * this value.
     */
    private var lang: String? = null
    /**
     * Both references start out in onCreate; onCreateView uses contextWeakReference before it
     * replaces them.
     */
    private var activityWeakReference: WeakReference<Activity>? = null
    private var contextWeakReference: WeakReference<Context>? = null
    /**
     * Feed address set in onCreateView and passed to the view model in getVideos.
     */
    private var channelClicked: String? = null
    private var unableView: View? = null
    private var unableText: TextView? = null
    /**
     * This fragment's slot, taken from the "position" argument; each bus handler compares it with
     * the message's position so that only the matching fragment reacts.
     */
    private var currentPos: Int = 0
    /**
     * Page counter sent as a string; loadPage and refreshList both reset it to 0 and then
     * increment it, so every request asks for page "1".
     */
    private var count: Int = 0
    var viewModel: VideoFeedsViewModel? = null
    /**
     * Set to true when a cached message for another position arrives and back to false when an
     * article for this position arrives; while it is true, getNetworkError does not fall back to
     * the saved copy.
     */
    private var stopOfflineLoading = false
    private val POS = "pos"
    /**
     * One-column grid built in onCreateView, before the view exists, and attached to the
     * RecyclerView in onViewCreated.
     */
    private var mLayoutManager: GridLayoutManager? = null

    /**
     * Runs before onCreateView, which needs contextWeakReference to read preferences, so the
     * application context is stored here first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            contextWeakReference = WeakReference(it.application)
        }
        activityWeakReference = WeakReference(activity)
        setupViewModel()
    }

    /**
     * The provider is scoped to this fragment, so the same VideoFeedsViewModel is returned across
     * view recreations; the factory gives it an ApiHelper built over RetrofitBuilder.apiService.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this, ViewModelFactory(
                ApiHelper(
                    RetrofitBuilder.apiService
                )
            )
        ).get(VideoFeedsViewModel::class.java)
    }

    /**
     * Bus handler for cached article messages. For this position, a map with "article" and no
     * "fromNet" is parsed and shown at once, while a map with "fromNet" is only saved in mHashMap.
     * Example: a message with currentPos 2, count "1" and an article JSON clears the list, hides
     * the spinner, parses the JSON into a ShowCasePageObject and calls createListUi. A message for
     * another position only updates the empty state and sets stopOfflineLoading.
     */
    @Subscribe
    fun getArticleList(data: ReceiveSessionArticleMessage) {
        val hashMap = data.hashMap
        if (data.currentPos == currentPos) {
            // A message for this position must carry a non-null map, because of the !! here.
            if (hashMap!!.containsKey("article")) {
                // Count "1" marks a first page; createListUi also clears the list, so the clear
                // has the same effect.
                if (hashMap.containsKey("count") && hashMap["count"] as String? == "1") {
                    if (articleList != null) {
                        articleList!!.clear()
                    }
                }
                // Copies marked "fromNet" are kept, not rendered, so that getNetworkError can
                // still show something if the live request later fails.
                if (hashMap.containsKey("fromNet")) {
                    unableView!!.visibility = View.GONE
                    if (mHashMap != null) {
                        mHashMap!!.putAll(hashMap)
                    } else {
                        mHashMap = HashMap()
                        mHashMap!!.putAll(hashMap)
                    }
                }
                if (!hashMap.containsKey("fromNet")) {
                    if (progressBar != null)
                        progressBar!!.visibility = View.GONE
                    unableView!!.visibility = View.GONE
                    val ShowCasePageObjectGson =
                        hashMap["article"] as String?
                    val gson = Gson()
                    val sectionListMainObjectFromGson = gson.fromJson(
                        ShowCasePageObjectGson,
                        ShowCasePageObject::class.java
                    )
                    createListUi(sectionListMainObjectFromGson)
                }
                stopOfflineLoading = false
            } else if (!hashMap.containsKey("fromNet")) {
                if (progressBar != null)
                    progressBar!!.visibility = View.GONE
                if (unableView != null) {
                    if (!MMApp.get().isInternetPresent) {
                        unableView!!.visibility = View.VISIBLE
                        unableText!!.text =
                            activity?.resources?.getString(R.string.no_internet)
                    }
                }
            }
        } else {
            // For another position, the empty view is shown only if this fragment's list is still
            // empty, so content already on screen is left as it is.
            if (hashMap != null && !hashMap.containsKey("fromNet")) {
                if (articleList != null) {
                    if (articleList!!.isEmpty()) {
                        if (unableView != null) {
                            unableView!!.visibility = View.VISIBLE
                            if (!MMApp.get().isInternetPresent) {
                                unableText!!.text =
                                    activity?.resources?.getString(R.string.no_internet)
                            }
                        }
                        if (progressBar != null) {
                            progressBar!!.visibility = View.GONE
                        }
                    }
                }
                if (loadingMore != null)
                    loadingMore!!.visibility = View.GONE
            }
            stopOfflineLoading = true
        }
    }

    /**
     * Bus handler for failed requests. For this position it stops every loading indicator, then,
     * unless stopOfflineLoading is set, renders the saved "fromNet" article from mHashMap, or
     * shows the empty view when nothing was saved and the list is empty. Any exception is printed
     * and swallowed.
     */
    @Subscribe
    fun getNetworkError(requestFailed: VolleyRequestFailed) {
        try {
            if (requestFailed._currentPos == currentPos) {
                if (mSwipeRefreshLayout != null)
                    mSwipeRefreshLayout!!.isRefreshing = false
                if (progressBar != null)
                    progressBar!!.visibility = View.GONE
                if (loadingMore != null)
                    loadingMore!!.visibility = View.GONE

                if (!stopOfflineLoading) {
                    if (mHashMap != null) {
                        if (mHashMap!!.containsKey("fromNet")) {
                            if (mHashMap!!.containsKey("article")) {
                                val ShowCasePageObjectGson =
                                    mHashMap!!["article"] as String?
                                val gson = Gson()
                                val sectionListMainObjectFromGson = gson.fromJson(
                                    ShowCasePageObjectGson,
                                    ShowCasePageObject::class.java
                                )
                                createListUi(sectionListMainObjectFromGson)
                            }
                        }
                    } else {
                        if (articleList != null) {
                            if (articleList!!.isEmpty()) {
                                if (unableView != null) {
                                    unableView!!.visibility = View.VISIBLE
                                    if (!MMApp.get().isInternetPresent) {
                                        unableText!!.text =
                                            activity?.resources?.getString(R.string.no_internet)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        // The @Subscribe handlers receive events only while registered, that is between onStart
        // and onStop.
        MMApp.getBus().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with register in onStart so the bus stops calling into a stopped fragment.
        MMApp.getBus().unregister(this)
    }

    /**
     * The feed is reloaded on every resume, always from page "1".
     */
    override fun onResume() {
        // loadPage uses progressBar!!, which onViewCreated has already set by the time onResume
        // runs.
        super.onResume()
        loadPage(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Bundle.getInt gives 0 for a missing key; newInstance stores only "position" and "pos",
        // so fragments made through it get mNum 0.
        mNum = if (arguments != null) requireArguments().getInt("num") else 1
        channelClicked =
            "https://feeds.newsportal.example/content/videos/public-feed-configurations/public-feed-videos-revised/jcr:content/col_top/feed_listing/par/feed_section.feed.json"


        // Without arguments the fragment takes slot 0.
        currentPos = if (arguments != null) requireArguments().getInt("position") else 0

        // Relies on the application context stored in onCreate; the !! throws if onCreate ran
        // without an attached activity.
        settings = PreferenceManager.getDefaultSharedPreferences(
            contextWeakReference!!.get()
        )

        // Falls back to "us" when no locale was saved; the same value picks the typeface and
        // filters responses.
        lang = settings?.getString("pref_locale", "us")
        activityWeakReference = WeakReference(activity)

        // Swaps in the activity's application context, which the error toast later uses.
        if (activity != null) {
            val ctx = activity!!.applicationContext
            contextWeakReference = WeakReference(ctx)
        }

        val context = contextWeakReference!!.get()

        // A span count of 1 gives each section the full width.
        mLayoutManager = GridLayoutManager(context, 1)


        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.grid_layout_photo_en, container, false)

    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)


        newsListViewRecyclerView =
            rootView.findViewById<RecyclerView>(R.id.newsListView)
        requireView().findViewById<RecyclerView>(R.id.newsListView).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.newsListView).setLayoutManager(mLayoutManager)
        requireView().findViewById<RecyclerView>(R.id.newsListView).itemAnimator =
            DefaultItemAnimator()

        mSwipeRefreshLayout =
            rootView.findViewById<CustomSwipeRefreshLayout>(R.id.swipelayout)
        // Pull-to-refresh is turned off; the code only ever resets isRefreshing to false.
        requireView().findViewById<CustomSwipeRefreshLayout>(R.id.swipelayout).isEnabled = false


        progressBar = rootView.findViewById<ProgressBar>(R.id.progress)
        // The spinner starts hidden, and loadPage shows it when a load begins.
        requireView().findViewById<ProgressBar>(R.id.progress).visibility = ProgressBar.GONE



        // A fresh list for each view; the adapter built below reads this instance through the
        // fragment.
        articleList = ArrayList()

        // The font is chosen by the locale string read in onCreateView.
        val typeface = MMApp.get().getFont(lang)

        // The adapter is built only while the activity is still reachable, and is null otherwise.
        newsListArrayAdapter =
            activityWeakReference?.get()?.let {
                ShowCasePageAdapter(
                    it,
                    typeface,
                    mNum,
                    channelClicked!!,
                    lang!!,
                    currentPos
                )
            }
        requireView().findViewById<RecyclerView>(R.id.newsListView)
            .adapter = newsListArrayAdapter

        requireView().findViewById<RecyclerView>(R.id.newsListView)
            .setOnScrollListener(
                object : RecyclerView.OnScrollListener() {}
            )
        val footerView = rootView.findViewById<TextView>(R.id.loadingMore)
        loadingMore = footerView
        if (loadingMore != null)
            // The footer stays hidden; the handlers only ever hide it again.
            loadingMore!!.visibility = View.GONE

        unableView = rootView.findViewById<View>(R.id.unableView)
        if (unableView != null)
            // Hidden until a handler finds the list empty or the device offline.
            unableView!!.visibility = View.GONE
        unableText = rootView.findViewById<TextView>(R.id.unableReason)
        retryButton = rootView.findViewById<Button>(R.id.retry)
        if (retryButton != null) {
            // Retry repeats the same full reload that onResume performs.
            retryButton!!.setOnClickListener { loadPage(false) }
        }
    }

    // called when video details for a section is received by this fragment
    @Subscribe
    fun onHttpResponseReceived(results: VolleySuccesSectionMainObject<Array<ShowCasePageObject>>) {
        try {
            if (results.mCurrentPos == currentPos && results.mLang == lang) {
                if (progressBar != null)
                    progressBar!!.visibility = View.GONE
                // Matches only when the runtime class of the payload has the same simple name as
                // ShowCasePageObject[].
                if (results.mResponse.javaClass.simpleName == Array<ShowCasePageObject>::class.java.simpleName) {
                    val videos = results.mResponse
                    if (videos != null && videos.size > 0) {
                        videos[0].articles
                        val gson = Gson()
                        val Json = gson.toJson(videos[0])
                        val mChannelclicked = results.mChannelClicked
                        val mLang = results.mLang
                        val mCountString = results.mCount
                        val mCurrentPosString = results.mCurrentPos.toString()
                        // Count "1" is the first page, so earlier sections are dropped before the
                        // new ones are shown.
                        if (mCountString == "1") {
                            if (this.articleList != null) {
                                this.articleList!!.clear()
                            }
                        }
                        val dbMap = HashMap<String, Any>()
                        dbMap["article"] = Json
                        dbMap["expiryTime"] = "600"
                        dbMap["lang"] = mLang
                        dbMap["channelClicked"] = mChannelclicked
                        dbMap["count"] = mCountString
                        dbMap["currentPos"] = mCurrentPosString

                        // The stored map is what later comes back through the bus as a cached
                        // ReceiveSessionArticleMessage.
                        MMApp.get().insertArticleToDatabase(dbMap)
                        this.createListUi(videos[0])
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Replaces the list contents with the sections of one feed object; because it clears first,
     * sections are never appended across calls. It stops every loading indicator, then either
     * refreshes the adapter and hides the empty view, or shows the empty view with the no-internet
     * text when offline. It must not run after onDestroy, which nulls articleList.
     */
    internal fun createListUi(videoSection: ShowCasePageObject) {
        if (articleList != null) {
            articleList!!.clear()
        }
        if (count == 1)
            articleList?.clear()
        articleList!!.addAll(videoSection.sections)
        if (progressBar != null)
            progressBar!!.visibility = View.GONE
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout!!.isRefreshing = false

        if (loadingMore != null)
            loadingMore!!.visibility = View.GONE

        if (articleList != null) {
            if (!articleList!!.isEmpty()) {
                newsListArrayAdapter!!.notifyDataSetChanged()
                unableView!!.visibility = View.GONE
            } else {
                if (unableView != null) {
                    unableView!!.visibility = View.VISIBLE
                    if (!MMApp.get().isInternetPresent) {
                        unableText!!.text =
                            activity?.resources?.getString(R.string.no_internet)
                    }
                }
            }
        }
        // Hands the current section list to MMApp.
        MMApp.get().sectionArrayList = articleList
    }

    /**
     * Drops the views, the adapter, the list and the settings. After this, createListUi, loadPage
     * and the adapter's getItemCount would throw on their !! reads.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHashMap = null
        loadingMore = null
        unableView = null
        mSwipeRefreshLayout = null
        newsListArrayAdapter = null
        articleList = null
        settings = null
        activityWeakReference = null
        contextWeakReference = null
        newsListViewRecyclerView = null
        progressBar = null
        lang = null
        channelClicked = null
        mLayoutManager = null
    }

    /**
     * Shows the spinner, empties the list and asks MMApp to load the "ShowCasePageObject" entry
     * for this feed, locale, page "1" and position from the database.
     */
    private fun refreshList() {
        count = 0
        progressBar!!.visibility = View.VISIBLE
        if (articleList != null) {
            articleList!!.clear()
        }
        count++
        MMApp.get().callShowCasePageArticleFromDb(channelClicked, lang,
                count.toString(), currentPos.toString(),
                false, "ShowCasePageObject", "videogridfragmentobj")
    }

    /**
     * Shows the spinner, clears the list and requests page "1" for this fragment's feed, locale
     * and position; the spinner is hidden again by createListUi or by a bus handler.
     */
    private fun loadPage(deleteDb: Boolean) {
        progressBar!!.visibility = View.VISIBLE
        if (articleList != null) {
            articleList!!.clear()
        }
        count = 0
        count++
        getVideos(channelClicked, lang, count.toString(), currentPos.toString())
    }

    /**
     * Empties the list, then on the main dispatcher observes the view model's feed for
     * mchannelClicked. Each emission renders the first feed object in its data. Observing with
     * viewLifecycleOwner stops the updates once the view is destroyed.
     */
    private fun getVideos(
        mchannelClicked: String?, mlang: String?, mcountString: String,
        mcurrentPosString: String
    ) {
        if (articleList != null) {
            articleList!!.clear()
        }
        //call the coroutines
        Coroutines.main {
            // channelClicked is set in onCreateView, so the !! holds for any call made after the
            // view exists.
            viewModel?.getshowCaseVideoFeeds(mchannelClicked!!)?.observe(viewLifecycleOwner) {
                it.data?.firstOrNull()?.let { videoSection -> createListUi(videoSection) }
            }
        }

    }


    /**
     * Logs a viewed-video event in the "VIDEOS" category through TrackerEvents, with the gallery
     * name, title, id and type passed in by the card click handlers.
     */
    fun sendDataTolens(videoId: String?, title: String?, type: String?, galleryName: String?) {
        TrackerEvents.trackViewedVideo(
            Tracker.instance(),
            context,
            "VIDEOS",
            galleryName,
            title,
            videoId,
            type
        )
    }

    /**
     * The "videoId" extra is the id taken from the URL, or null when getYouTubeVideoId cannot find
     * one.
     */
    fun callYouTubeIntent(videoid: String?) {
        val intent = Intent(activityWeakReference!!.get(), YouTubeActivity::class.java)
        intent.putExtra("videoId", getYouTubeVideoId(videoid))
        startActivity(intent)
    }

    /**
     * Starts BrightCoveActivity with the account id, video id and gallery name under the
     * "brightCodeAccountId", "brightId" and "Genre" keys.
     */
    fun callBrightCoveActivity(brightcoveAccountId: String?, brightcoveId: String?, galleryName: String?) {
        val intent = Intent(activity, BrightCoveActivity::class.java)
        intent.putExtra("brightCodeAccountId", brightcoveAccountId)
        intent.putExtra("brightId", brightcoveId)
        intent.putExtra("Genre", galleryName)
        startActivity(intent)
    }

    /**
     * Returns null for null or empty input. Otherwise it trims leading and trailing characters up
     * to space and first tries the "v" query parameter, which covers watch-style addresses. When
     * that parameter is absent, as in a youtu.be path, it falls back to the regex parser.
     */
    private fun getYouTubeVideoId(video_url: String?): String? {
        if (video_url == null || video_url.isEmpty()) {
            return null
        } else {

            //# Trying to support all formats
            val trim_url = video_url.trim { it <= ' ' }
            val uri = Uri.parse(trim_url)
            var url: String? = uri.getQueryParameter("v")
            if (url == null) {
                url = parseYoutubeVideoId(trim_url)
            }
            return url
        }
    }

    /**
     * Parses only strings that start with "http" after trimming. Group 7 captures what follows one
     * of the markers (youtu.be/, v/, /u/w/, embed/, watch?) up to the first #, & or ?. An
     * 11-character capture is returned as the id, a 10-character capture gets a leading "v", and
     * any other length gives null.
     */
    private fun parseYoutubeVideoId(youtubeUrl: String?): String? {
        var video_id: String? = null
        if (youtubeUrl != null && youtubeUrl.trim { it <= ' ' }.length > 0 && youtubeUrl.trim { it <= ' ' }.startsWith(
                "http"
            )
        ) {

            val expression =
                "^.*((youtu.be\\/)|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*"
            val input: CharSequence = youtubeUrl
            val pattern = Pattern.compile(expression)
            val matcher = pattern.matcher(input)
            if (matcher.matches()) {
                val groupIndex1 = matcher.group(7)
                if (groupIndex1 != null && groupIndex1.length == 11)
                    video_id = groupIndex1
                // Example: in ".../embed/vABCDEFGHIJ" the optional v? after the marker consumes
                // the "v", so group 7 holds 10 characters and the "v" is put back.
                if (groupIndex1 != null && groupIndex1.length == 10) {
                    video_id = "v$groupIndex1"   //Added prefix 'v' as it is removed by the Reguler expression
                }
            }
        }
        return video_id
    }

    /**
     * Null and empty strings are ignored, so no request is queued for them.
     */
    fun callVideoIntent(videoMM: String?) {
        if (videoMM != null) {
            if (videoMM != "")
                loadModifiedUrl(videoMM)
        }
    }

    /**
     * Shows the spinner and queues a CustomComment request through MySingleton; one of the two
     * listeners below hides the spinner again.
     */
    private fun loadModifiedUrl(videoUrl: String?) {

        progressBar?.let {
            it.setVisibility(View.VISIBLE)
        }
        MySingleton.addToRequestQueue(

            CustomComment(
                "http://mobilenews.newsportal.example/v3/videos/getUrl/1?lang=eng", createMyReqSuccessListener(
                    videoUrl
                ),
                createMyReqErrorListener(), null
            )
        )

    }

    /**
     * On success it hides the spinner and reads "ModifiedUrl" only when the response has that key;
     * the video URL passed in is captured for this listener. JSON and other exceptions are
     * printed.
     */
    private fun createMyReqSuccessListener(videoUrl: String?): Response.Listener<JSONObject> {
        return object : Response.Listener<JSONObject> {
            override fun onResponse(response: JSONObject) {
                try {
                    if (progressBar != null)
                        progressBar!!.setVisibility(View.GONE)
                    var videoStreamUrlString: String? = ""
                    if (response.has("ModifiedUrl"))
                        videoStreamUrlString = response.getString("ModifiedUrl")


                } catch (je: JSONException) {
                    je.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * On failure it hides the spinner and shows a short "Unable to play" toast, using the stored
     * application context.
     */
    private fun createMyReqErrorListener(): Response.ErrorListener {

        return object : Response.ErrorListener {
            override fun onErrorResponse(error: VolleyError?) {
                try {
                    if (progressBar != null)
                        progressBar!!.visibility = View.GONE

                    Toast.makeText(
                        contextWeakReference!!.get(), "Unable to play", Toast.LENGTH_SHORT
                    ).show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }


    /**
     * An inner class, so onBindViewHolder and getItemCount read the fragment's articleList and
     * call the fragment's click helpers directly. Each row binds one Section: its title plus its
     * first two articles as cards.
     */
    inner class ShowCasePageAdapter(
        private val mContext: Context, var mTypeface: Typeface?,
        var mNum: Int, var mChannelClicked: String, var mLang: String, var mCurrentPos: Int
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Holds the title row and two card slots, each slot with its own text, image and video
         * icon; only the title row gets this holder as its click listener.
         */
        inner class ViewHolderTypeNews(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
            var newsTextViewTitle: AppCompatTextView
            var newsTitle: RelativeLayout

            var newsTextView1: TextView
            var newsImage1: ImageView
            var normalNews1: CardView
            var videoIcon1: ImageView
            var newsTextView2: TextView
            var newsImage2: ImageView
            var normalNews2: CardView
            var videoIcon2: ImageView
            var viewline: View
            override fun onClick(view: View) {
                when (view.id) {
                    // A title tap opens the detail screen through callDetailList with this
                    // holder's position.
                    R.id.title_news -> callDetailList(position)
                }
            }

            /**
             * The casts throw if video_showcase_page lacks any of these ids or if a view has a
             * different type.
             */
            init {
                newsTextViewTitle =
                    v.findViewById(R.id.newsTextViewTitle) as AppCompatTextView
                newsTitle =
                    v.findViewById(R.id.title_news) as RelativeLayout
                newsTitle.setOnClickListener(this)
                newsTextView1 = v.findViewById(R.id.newsTextView1) as TextView
                newsImage1 = v.findViewById(R.id.newsImage1) as ImageView
                normalNews1 = v.findViewById(R.id.normal_news1) as CardView
                videoIcon1 = v.findViewById(R.id.videoIcon) as ImageView
                newsTextView2 = v.findViewById(R.id.newsTextView2) as TextView
                newsImage2 = v.findViewById(R.id.newsImage2) as ImageView
                normalNews2 = v.findViewById(R.id.normal_news2) as CardView
                videoIcon2 = v.findViewById(R.id.videoIcon2) as ImageView
                viewline = v.findViewById(R.id.viewline) as View
            }
        }

        /**
         * There is only one row type, so viewType is not consulted.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val v =
                LayoutInflater.from(mContext).inflate(R.layout.video_showcase_page, parent, false)
            return ViewHolderTypeNews(v)
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            // Index into the fragment's list; the local articleList below shadows it with the
            // section's own articles.
            val section = articleList!![position]
            val viewHolde = viewHolder as ViewHolderTypeNews
            val newsTitle = section.sectiontitle
            if (newsTitle != null) {
                viewHolde.newsTextViewTitle.text = newsTitle
                viewHolde.newsTextViewTitle.typeface = mTypeface
            }
            val articleList = section.article
            // The divider is hidden on the first row only.
            if (position == 0) {
                viewHolde.viewline.visibility = View.GONE
            } else {
                viewHolde.viewline.visibility = View.VISIBLE
            }
            if (articleList != null) {
                if (articleList.size > 0) {
                    viewHolde.normalNews1.visibility = View.VISIBLE
                    val article = articleList[0]
                    val title = article.title
                    if (title != null) {
                        viewHolde.newsTextView1.text = title
                        viewHolde.newsTextView1.typeface = mTypeface
                    }
                    val articleUrl = article.articleUrl
                    if (articleUrl != null) {
                        viewHolde.normalNews1.tag = articleUrl
                    }
                    // Chooses the poster image in order mmPosterImg, then youTubePosterImg, then
                    // thumbnail. Example: mmPosterImg null and youTubePosterImg null gives
                    // thumbnail, while mmPosterImg "" and youTubePosterImg null leaves null, which
                    // shows noimage.
                    var mmPosterImg = article.mmPosterImg
                    if (mmPosterImg != null) {
                        if (mmPosterImg == "") {
                            mmPosterImg = article.youTubePosterImg
                            if (mmPosterImg != null) {
                                if (mmPosterImg == "") {
                                    mmPosterImg = article.thumbnail
                                }
                            }
                        }
                    } else {
                        mmPosterImg = article.youTubePosterImg
                        if (mmPosterImg != null) {
                            if (mmPosterImg == "") {
                                mmPosterImg = article.thumbnail
                            }
                        } else {
                            mmPosterImg = article.thumbnail
                        }
                    }

                    if (mmPosterImg != null) {
                        // Cuts the address at the first ".image.": "pic.jpg.image.wide.jpg"
                        // becomes "pic.jpg".
                        if (mmPosterImg.contains(".image.")) {
                            val parts = mmPosterImg.split("\\.image\\.".toRegex()).toTypedArray()
                            mmPosterImg = parts[0]
                        }
                    }

                    // An empty or null address loads the bundled noimage through Glide. Any other
                    // address is loaded by Picasso with RGB_565 (2 bytes per pixel), fitted and
                    // centre-cropped, with noimage as placeholder and on error.
                    if (mmPosterImg != null) {
                        if (mmPosterImg == "") {
                            Glide.with(mContext)
                                .load(R.drawable.noimage)
                                .into(viewHolde.newsImage1)
                        } else {
                            Picasso.get().load(mmPosterImg).config(
                                Bitmap.Config.RGB_565
                            ).fit()
                                .centerCrop().placeholder(R.drawable.noimage).error(R.drawable.noimage)
                                .into(viewHolde.newsImage1)
                        }
                    } else {
                        Glide.with(mContext)
                            .load(R.drawable.noimage)
                            .into(viewHolde.newsImage1)
                    }


                    val video = article.video
                    if (video != null) {
                        if (video != "false") {
                            viewHolde.videoIcon1.visibility = View.VISIBLE
                        } else {
                            viewHolde.videoIcon1.visibility = View.GONE
                        }
                    }
                    // The icon ends up visible with the play image, and the later checks may
                    // change only the image: a non-null youTubePosterImg sets the YouTube image,
                    // then a non-null brightcoveId overrides it (play image if non-empty, YouTube
                    // image if empty).
                    viewHolde.videoIcon1.visibility = View.VISIBLE
                    viewHolde.videoIcon1.setImageResource(R.drawable.ic_av_play_circle_fill)
                    val youTubePosterImg = article.youTubePosterImg
                    if (youTubePosterImg != null) {
                        if (youTubePosterImg != "") {
                            viewHolde.videoIcon1.setImageResource(R.drawable.you_tube_icon)
                        } else {
                            viewHolde.videoIcon1.setImageResource(R.drawable.you_tube_icon)
                        }
                    }
                    val brightcoveId = article.brightcoveId
                    if (brightcoveId != null) {
                        if (brightcoveId != "") {
                            viewHolde.videoIcon1.setImageResource(R.drawable.ic_av_play_circle_fill)
                        } else {
                            viewHolde.videoIcon1.setImageResource(R.drawable.you_tube_icon)
                        }
                    }

                    // The article URL is used both as the tracked video id and as the input for
                    // YouTube id extraction; the section name is sent as the gallery.
                    viewHolde.normalNews1.setOnClickListener {
                        sendDataTolens(article.articleUrl, article.title, "video", section.sectionname)
                        callYouTubeIntent(article.articleUrl)
                    }


                    // The second slot is filled only when the section has at least two articles.
                    if (articleList.size > 1) {
                        viewHolde.normalNews2.visibility = View.VISIBLE
                        val article2 = articleList[1]
                        val url2 = article2.articleUrl
                        if (url2 != null) {
                            viewHolde.normalNews2.tag = url2
                        }
                        val newsCaption2 = article2.title
                        if (newsCaption2 != null) {
                            if (newsCaption2 != "") {
                                viewHolde.newsTextView2.text = newsCaption2
                                if (mTypeface != null) viewHolde.newsTextView2.typeface = mTypeface
                            }
                        }
                        // Same tracking and player launch as the first card, but for the second
                        // article.
                        viewHolde.normalNews2.setOnClickListener {
                            sendDataTolens(article2.articleUrl, article2.title, "video", section.sectionname)
                            callYouTubeIntent(article2.articleUrl)
                        }

                        val video2 = article2.video
                        if (video2 != null) {
                            if (video2 != "false") {
                                viewHolde.videoIcon2.visibility = View.VISIBLE
                            } else {
                                viewHolde.videoIcon2.visibility = View.GONE
                            }
                        }
                        // Same image order as the first card: brightcoveId, when present, decides
                        // the final image.
                        viewHolde.videoIcon2.visibility = View.VISIBLE
                        viewHolde.videoIcon2.setImageResource(R.drawable.ic_av_play_circle_fill)
                        val youTubePosterImg2 = article2.youTubePosterImg
                        if (youTubePosterImg2 != null) {
                            if (youTubePosterImg2 != "") {
                                viewHolde.videoIcon2.setImageResource(R.drawable.you_tube_icon)
                            } else {
                                viewHolde.videoIcon2.setImageResource(R.drawable.you_tube_icon)
                            }
                        }
                        val brightcoveId2 = article2.brightcoveId
                        if (brightcoveId2 != null) {
                            if (brightcoveId2 != "") {
                                viewHolde.videoIcon2.setImageResource(R.drawable.ic_av_play_circle_fill)
                            } else {
                                viewHolde.videoIcon2.setImageResource(R.drawable.you_tube_icon)
                            }
                        }
                        // Same poster fallback and ".image." trimming as the first card.
                        var mmPosterImg2: String? = article2.mmPosterImg
                        if (mmPosterImg2 != null) {
                            if (mmPosterImg2 == "") {
                                mmPosterImg2 = article2.youTubePosterImg
                                if (mmPosterImg2 != null) {
                                    if (mmPosterImg2 == "") {
                                        mmPosterImg2 = article2.thumbnail
                                    }
                                }
                            }
                        } else {
                            mmPosterImg2 = article2.youTubePosterImg
                            if (mmPosterImg2 != null) {
                                if (mmPosterImg2 == "") {
                                    mmPosterImg2 = article2.thumbnail
                                }
                            } else {
                                mmPosterImg2 = article2.thumbnail
                            }
                        }

                        if (mmPosterImg2 != null) {
                            if (mmPosterImg2.contains(".image.")) {
                                val parts = mmPosterImg2.split("\\.image\\.".toRegex()).toTypedArray()
                                mmPosterImg2 = parts[0]
                            }
                        }
                        if (mmPosterImg2 != null) {
                            if (mmPosterImg2 == "") {
                                Glide.with(mContext)
                                    .load(R.drawable.noimage)
                                    .into(viewHolde.newsImage2)
                            } else {
                                // Tagging the request with mContext lets Picasso pause or cancel
                                // every request carrying that tag together.
                                Picasso.get().load(mmPosterImg2)
                                    .config(Bitmap.Config.RGB_565).placeholder(R.drawable.noimage).error(
                                        R.drawable.noimage
                                    ).fit().centerCrop()
                                    .tag(mContext).into(viewHolde.newsImage2)
                            }
                        } else {
                            Glide.with(mContext)
                                .load(R.drawable.noimage)
                                .into(viewHolde.newsImage2)
                        }


                    } else {
                        // INVISIBLE hides the second card but keeps its space in the row, unlike
                        // the GONE used when there are no articles.
                        viewHolde.normalNews2.visibility = View.INVISIBLE
                    }
                } else {
                    // A section with an empty article list still shows its title; both cards are
                    // removed from the layout.
                    viewHolde.normalNews1.visibility = View.GONE
                    viewHolde.normalNews2.visibility = View.GONE
                }
            }
        }

        override fun getItemCount(): Int {
            // Reads the fragment's list, so it requires articleList to be non-null and must not
            // run after onDestroy.
            return articleList!!.size
        }


    }

    /**
     * Sends the tapped row index along with the section name of the first section (index 0) to
     * VideoDetailSpinnerActivity; it requires a non-empty list.
     */
    private fun callDetailList(position: Int) {
        val newsDescriptionIntent =
            Intent(activityWeakReference!!.get(), VideoDetailSpinnerActivity::class.java)
        newsDescriptionIntent.putExtra("clickedPosition", position)
        newsDescriptionIntent.putExtra(
            "sectionName",
            articleList!![0].sectionname
        )
        startActivity(newsDescriptionIntent)
    }

    companion object {
        @JvmStatic
        fun newInstance(position: Int, pos: Int): VideoGridFragmentEng {
            val fragment = VideoGridFragmentEng()
            val args = Bundle()
            args.putInt("position", position)
            args.putInt("pos", pos)
            fragment.setArguments(args)
            return fragment
        }
    }
}
