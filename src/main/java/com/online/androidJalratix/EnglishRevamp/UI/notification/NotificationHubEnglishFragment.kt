/*
 * Shows a notification hub screen: a horizontal strip of topics above a vertical list of messages,
 * with pull-to-refresh. onCreate must run before onCreateView, because it opens the
 * "channel_settings" preferences, creates the topic list and builds the view model, and
 * onCreateView reads all three. onCreateView picks the locale, puts an "All" topic at the head of
 * the topic list, inflates the layout and wires both adapters to freshly created empty lists. It
 * also attaches a refresh listener and a scroll listener. loadPage stores the space-encoded
 * channel code and passes it with currentPos to MMApp, and later refreshes reuse that stored code.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.notification

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.ApiHelper
import com.online.AndroidJalratix.EnglishRevamp.Data.Remote.RetrofitBuilder
import com.online.AndroidJalratix.EnglishRevamp.UI.Sections.ViewModel.NotificationViewModel
import com.online.AndroidJalratix.EnglishRevamp.UI.notification.adapter.NotificationShowCaseAdapter
import com.online.AndroidJalratix.EnglishRevamp.Utils.ViewModelFactory
import com.online.AndroidJalratix.MMApp
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.adapters.NotificationTitleAdapter
import com.online.AndroidJalratix.beans.GcmTopics
import com.online.AndroidJalratix.beans.Message
import com.online.AndroidJalratix.beans.Topic
import com.online.AndroidJalratix.view.CustomSwipeRefreshLayout

import java.lang.ref.WeakReference
import java.util.ArrayList

class NotificationHubEnglishFragment : Fragment() {

    /**
     * Argument keys written by newInstance and read back in onCreateView; KEY_POSITION fills
     * currentPos and POS fills mNum.
     */
    private val KEY_POSITION = "position"
    private val POS = "pos"

    private var unableReason: TextView? = null
    private var newsListViewRecyclerView: RecyclerView? = null
    private var titleRecyclerView: RecyclerView? = null
    private var unableView: View? = null
    private var url: String? = null
    private var swipeContainer: CustomSwipeRefreshLayout? = null
    private var progressBar: ProgressBar? = null
    private var messagesList: ArrayList<Message>? = null
    private var newsList: ArrayList<Message>? = null
    private var mSubsectionTitleAdapter: NotificationTitleAdapter? = null
    private var mTopics: MutableList<Topic>? = null
    private var allTopic: Topic? = null
    private var topicName: String? = null
    private var gcmtopic: GcmTopics? = null


    /**
     * These accessors only read or replace the backing fields; none of them refreshes views or
     * adapters that were already built from the old values.
     */
    fun getViewModel(): NotificationViewModel? {
        return viewModel
    }

    fun setViewModel(viewModel: NotificationViewModel?) {
        this.viewModel = viewModel
    }

    private var viewModel: NotificationViewModel? = null

    private var contextWeakReference:WeakReference<Context>? = null
    private var activityWeakReference:WeakReference<Activity>? = null
    private var appSettings: SharedPreferences? = null

    fun getContextWeakReference(): WeakReference<Context>? {
        return contextWeakReference
    }

    fun setContextWeakReference(contextWeakReference: WeakReference<Context>?) {
        this.contextWeakReference = contextWeakReference
    }

    fun getActivityWeakReference(): WeakReference<Activity>? {
        return activityWeakReference
    }

    fun setActivityWeakReference(activityWeakReference: WeakReference<Activity>?) {
        this.activityWeakReference = activityWeakReference
    }

    fun getNewsListViewRecyclerView(): RecyclerView? {
        return newsListViewRecyclerView
    }

    fun setNewsListViewRecyclerView(newsListViewRecyclerView: RecyclerView?) {
        this.newsListViewRecyclerView = newsListViewRecyclerView
    }

    fun getSettings(): SharedPreferences? {
        return settings
    }

    fun setSettings(settings: SharedPreferences?) {
        this.settings = settings
    }

    fun getCurrentPos(): Int {
        return currentPos
    }

    fun setCurrentPos(currentPos: Int) {
        this.currentPos = currentPos
    }

    fun getMNum(): Int {
        return mNum
    }

    fun setMNum(mNum: Int) {
        this.mNum = mNum
    }

    fun getChannelClicked(): String? {
        return channelClicked
    }

    fun setChannelClicked(channelClicked: String?) {
        this.channelClicked = channelClicked
    }

    fun getProgressBar(): ProgressBar? {
        return progressBar
    }

    fun setProgressBar(progressBar: ProgressBar?) {
        this.progressBar = progressBar
    }

    fun getNewsListArrayAdapter(): NotificationShowCaseAdapter? {
        return newsListArrayAdapter
    }

    fun setNewsListArrayAdapter(newsListArrayAdapter: NotificationShowCaseAdapter?) {
        this.newsListArrayAdapter = newsListArrayAdapter
    }

    fun getSwipeContainer(): CustomSwipeRefreshLayout? {
        return swipeContainer
    }

    fun setSwipeContainer(swipeContainer: CustomSwipeRefreshLayout?) {
        this.swipeContainer = swipeContainer
    }

    fun getUrl(): String? {
        return url
    }

    fun setUrl(url: String?) {
        this.url = url
    }

    fun getLang(): String? {
        return lang
    }

    fun setLang(lang: String?) {
        this.lang = lang
    }

    fun getMessagesList(): ArrayList<Message>? {
        return messagesList
    }

    fun setMessagesList(messagesList: ArrayList<Message>?) {
        this.messagesList = messagesList
    }

    fun getNewsList(): ArrayList<Message>? {
        return newsList
    }

    fun setNewsList(newsList: ArrayList<Message>?) {
        this.newsList = newsList
    }

    fun getUnableReason(): TextView? {
        return unableReason
    }

    fun setUnableReason(unableReason: TextView?) {
        this.unableReason = unableReason
    }

    fun getTitleRecyclerView(): RecyclerView? {
        return titleRecyclerView
    }

    fun setTitleRecyclerView(titleRecyclerView: RecyclerView?) {
        this.titleRecyclerView = titleRecyclerView
    }

    fun getMSubsectionTitleAdapter(): NotificationTitleAdapter? {
        return mSubsectionTitleAdapter
    }

    fun setMSubsectionTitleAdapter(mSubsectionTitleAdapter: NotificationTitleAdapter?) {
        this.mSubsectionTitleAdapter = mSubsectionTitleAdapter
    }

    fun getAppSettings(): SharedPreferences? {
        return appSettings
    }

    fun setAppSettings(appSettings: SharedPreferences?) {
        this.appSettings = appSettings
    }

    fun getTopicsJson(): String? {
        return topicsJson
    }

    fun setTopicsJson(topicsJson: String?) {
        this.topicsJson = topicsJson
    }

    fun getGcmtopic(): GcmTopics? {
        return gcmtopic
    }

    fun setGcmtopic(gcmtopic: GcmTopics?) {
        this.gcmtopic = gcmtopic
    }

    fun getMTopics(): MutableList<Topic>? {
        return mTopics
    }

    fun setMTopics(mTopics: MutableList<Topic>?) {
        this.mTopics = mTopics
    }

    private var settings: SharedPreferences? = null
    private var currentPos: Int = 0
    private var mNum: Int = 0
    private var mLayoutManager: LinearLayoutManager? = null
    private var channelClicked: String? = null
    private var newsListArrayAdapter: NotificationShowCaseAdapter? = null
    private var mChannelCode: String? = null
    private var firstVisibleItem: Int = 0
    private var topicsJson: String? = null
    private var lang: String? = null
    private var isPageVisible: Boolean = false

    /**
     * Declared as an instance member, so callers need an existing fragment to reach it. The
     * receiver is left unchanged and a separate fragment is returned. For example, newInstance(3,
     * 2) stores 3 under KEY_POSITION and 2 under POS, which onCreateView later turns into
     * currentPos = 3 and mNum = 2.
     */
    fun newInstance(position: Int, pos: Int): NotificationHubEnglishFragment {
        val f = NotificationHubEnglishFragment()
        val args = Bundle()
        args.putInt(KEY_POSITION, position)
        args.putInt(POS, pos)
        f.arguments = args
        return f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Private per-app preferences holding the stored topic JSON. onCreateView dereferences
        // this with !!, so it must be set here before the view is created.
        appSettings = requireActivity().getSharedPreferences(
            "channel_settings",
            Activity.MODE_PRIVATE
        )
        // Created once per fragment instance, so the list lives across repeated onCreateView
        // calls. This is why the "All" entry has to be removed before it is re-added.
        mTopics = ArrayList()
        setupViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        contextWeakReference = WeakReference<Context>(requireActivity().applicationContext)
        // With no arguments bundle, the defaults are mNum = 1 and currentPos = 0. With a bundle
        // that lacks a key, getInt yields 0 instead.
        mNum = if (arguments != null) requireArguments().getInt(POS) else 1
        currentPos =
            if (arguments != null) requireArguments().getInt(KEY_POSITION) else 0

        // The default preferences are opened through the application context held in the weak
        // reference set just above.
        settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference!!.get())

        // An unset locale counts as "us". Any other stored value takes the else branch, with the
        // other topics key and a localized title.
        lang = settings?.getString("pref_locale", "us")
        // Removing the previously stored "All" reference keeps repeated view creation from
        // stacking duplicate "All" topics at index 0.
        allTopic?.let { mTopics?.remove(it) }
        if (lang == "us") {
            // Only the raw JSON string is kept in topicsJson; the "All" topic inserted at index 0
            // is the only entry this method adds to mTopics.
            topicsJson = appSettings!!.getString("pushtopics_eng", null)
            mTopics?.add(
                0,
                Topic("All", "Notification Hub", "Notification Hub", true)
            )
        } else {
            topicsJson = appSettings!!.getString("pushtopics_mal", null)
            mTopics?.add(
                0,
                Topic("All", "നോട്ടിഫിക്കേഷൻ ഹബ്", "Notification Hub", true)
            )
        }
        // This is the entry just inserted at index 0, remembered so the next onCreateView can
        // remove exactly this object.
        allTopic = mTopics?.firstOrNull()

        val llmOne = inflater.inflate(
            R.layout.notification_hub_rewamp_english,
            container,
            false
        )
        val recyclerView = llmOne.findViewById(R.id.notificationRecyclerView) as RecyclerView?
        newsListViewRecyclerView = recyclerView
        // Tells RecyclerView that adapter content changes won't resize the list view itself, which
        // lets it skip re-measuring the RecyclerView.
        newsListViewRecyclerView?.setHasFixedSize(true)
        unableReason = llmOne.findViewById(R.id.unableReason)
        mLayoutManager = LinearLayoutManager(contextWeakReference!!.get())
        newsListViewRecyclerView?.setLayoutManager(mLayoutManager)
        newsListViewRecyclerView?.setItemAnimator(DefaultItemAnimator())
        val titleRecycler = llmOne.findViewById(R.id.subsectionTitleRecyclerView) as RecyclerView?
        titleRecyclerView = titleRecycler
        titleRecyclerView?.setHasFixedSize(true)
        // The topic strip starts hidden; nothing in this class makes it visible again.
        titleRecycler?.visibility = View.GONE
        val layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        titleRecycler?.setLayoutManager(layoutManager)
        // The adapter gets the same mTopics list object, including the "All" entry. channelClicked
        // is whatever was set through its setter before this point, otherwise null.
        mSubsectionTitleAdapter = NotificationTitleAdapter(
            mTopics,
            activity,
            channelClicked,
            currentPos
        )
        titleRecycler?.setAdapter(mSubsectionTitleAdapter)
        try {
            if (!lang.equals("us")) {
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        swipeContainer = llmOne.findViewById(R.id.swipeContainer) as CustomSwipeRefreshLayout?
        progressBar = llmOne.findViewById(R.id.progressBar) as ProgressBar?
        progressBar?.visibility = View.GONE
        // Fresh empty lists are created on every view creation and handed to the message adapter.
        // This is what makes messagesList!! non-null at the point of use.
        messagesList = ArrayList()
        newsList = ArrayList()
        // The typeface is chosen per locale, so both branches of the locale check get matching
        // text rendering.
        val font = MMApp.get().getFont(lang)
        // The adapter is built only when lang is non-null; otherwise the list is given a null
        // adapter.
        newsListArrayAdapter = lang?.let {
            NotificationShowCaseAdapter(
                requireActivity(),
                messagesList!!,
                font,
                mNum,
                it,
                currentPos,
                newsList
            )
        }
        newsListViewRecyclerView?.setAdapter(newsListArrayAdapter)
        unableView = llmOne.findViewById(R.id.linearLayout)
        unableView?.visibility = View.GONE
        // The spinner, hidden a few lines earlier, is shown here as the initial loading state.
        // loadPage shows it again on every request.
        if (progressBar != null) {
            progressBar?.visibility = View.VISIBLE
        }
        unableReason?.setText("No notifications available")
        swipeContainer?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Refreshing needs the app-wide connectivity flag. Offline, the spinner is stopped
                // at once and a toast is shown, so the gesture never stays in the refreshing
                // state.
                if (MMApp.get().isInternetPresent) {
                    swipeContainer?.setRefreshing(true)
                    if (unableView != null) {
                        unableView?.visibility = View.GONE
                    }
                    newsListViewRecyclerView?.visibility = View.VISIBLE
                    // Refresh reloads the last channel passed to loadPage. Until loadPage has run,
                    // mChannelCode is null, a pull requests nothing and the spinner is stopped.
                    mChannelCode?.let { loadPage(it) } ?: swipeContainer?.setRefreshing(false)
                } else {
                    swipeContainer?.setRefreshing(false)
                    Toast.makeText(
                        contextWeakReference!!.get(),
                        requireActivity().resources.getString(R.string.no_internet), Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })
        newsListViewRecyclerView?.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                try {
                    // The !! throws if the layout manager is missing. The catch below swallows
                    // that, leaving the swipe enabled state unchanged for that scroll event.
                    firstVisibleItem = mLayoutManager?.findFirstVisibleItemPosition()!!
                    // pull-to-refresh is only allowed while the list is scrolled to its very top
                    val topRowVerticalPosition =
                        if (newsListViewRecyclerView == null || newsListViewRecyclerView?.getChildCount() == 0) 0 else newsListViewRecyclerView?.getChildAt(
                            0
                        )!!.top
                    // Pull-to-refresh is enabled only when row 0 is the first visible row and its
                    // top edge is not above the list. For example, first item 0 with top -12
                    // (partly scrolled) disables it, while top 0 enables it.
                    swipeContainer?.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        return llmOne
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    private fun setupViewModel() {
        // The view model is scoped to this fragment, and the factory builds it over an ApiHelper
        // wrapping the Retrofit service. The first call creates it; later calls for the same
        // fragment store return the existing instance.
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(NotificationViewModel::class.java)
    }


    /**
     * Entry point for fetching a channel's notifications. It must be called at least once before
     * pull-to-refresh does anything.
     */
    fun loadPage(channelCode: String) {
        try {
            // The spinner is shown before the request starts; this method never hides it,
            // including when an exception is caught below.
            progressBar?.visibility = View.VISIBLE
            // Each space becomes %20; for example, "Top News" becomes "Top%20News". Refresh passes
            // this stored value back in, and since no spaces remain, encoding it again changes
            // nothing.
            mChannelCode = channelCode.replace(" ".toRegex(), "%20")
            // The request is delegated to the app object with the current position and the encoded
            // code. Any exception is only printed, so callers get no failure signal.
            MMApp.get().callNotificationHubApi(currentPos, mChannelCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
