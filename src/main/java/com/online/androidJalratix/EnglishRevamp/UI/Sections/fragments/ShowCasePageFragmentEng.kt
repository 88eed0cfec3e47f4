package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.analytics.Tracker
import com.inmobi.ads.InMobiNative
import com.online.AndroidJalratix.MMApp
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.adapters.SubsectionTitleAdapter
import com.online.AndroidJalratix.beans.Section
import com.online.AndroidJalratix.view.CustomSwipeRefreshLayout
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.Timer
import kotlin.text.Charsets

class ShowCasePageFragmentEng : Fragment() {

    companion object {

        private const val SHOWCASETITLE: String = "showcase_title"
        private const val CHANNEL_NAME_CLICKED: String = "showcase_channel_name"

        private const val CAT_TITLE: String = "category_clicked"
        private const val KEY_POSITION: String = "position"
        private const val POS: String = "pos"
        private const val CHANNEL_CLICKED: String = "channel_clicked"
        private const val ISDISTRICT: String = "is_district"

        private val TYPE_AD = 3

        private val TYPE_ARTICLE = 6
        private val TYPE_ARTICLE_NATIVE = 9

        private val TYPE_CHANNEL = 5
        private val TYPE_CHANNEL_NATIVE = 8

        private val TYPE_NEWS = 4

        private val TYPE_PAGER = 7
        private val TYPE_PAGER_NATIVE = 10

        private val TYPE_AD_NATIVE = 11

        private val TYPE_GAME = 12
        private val TYPE_INMOBI_ADS = 13

        /**
         * Values travel in the arguments bundle so the system can restore them when it recreates
         * the fragment. onCreateView reads them back with the same keys.
         */
        fun newInstance(position: Int, pos: Int, channelClicked: String?, categoryTitle: String?, isDistrict: Boolean, showcaseTitle: String?, channelNameClicked: String?): ShowCasePageFragmentEng {
            val newsPageFragmentEng = ShowCasePageFragmentEng()
            val args = Bundle()
            args.putInt(KEY_POSITION, position)
            args.putString(CHANNEL_CLICKED, channelClicked)
            args.putString(CHANNEL_NAME_CLICKED, channelNameClicked)
            args.putString(CAT_TITLE, categoryTitle)
            args.putInt(POS, pos)
            args.putBoolean(ISDISTRICT, isDistrict)
            args.putString(SHOWCASETITLE, showcaseTitle)
            newsPageFragmentEng.arguments = args

            return newsPageFragmentEng
        }
    }

    private var activityWeakReference: WeakReference<Activity>? = null

    var isOfflineConfigured: Boolean = false

    private var mNum: Int = 0
    private var channelClicked: String? = null
    var channelNameClicked: String? = null
    private var categoryClicked: String? = null
    var Base64ChannelClicked: String? = null
    private var currentPos: Int = 0
    var startTime: Long = 0
    var mCode: String? = null
    var dataLoaded = false
    private var homeChannel: String? = null
    var channelNameEng: String? = null
    var parentChannel: String? = null
    var subsectionChannel: String? = null
    private var settings: SharedPreferences? = null

    var appSettings: SharedPreferences? = null

    var url: String? = null
    private var lang: String? = null

    var nativeadcontentNative: InMobiNative? = null
    var mNativeHash: ArrayList<InMobiNative>? = null
    private var count: Int = 0

    // Model data for news list
    private var newsList: ArrayList<Section>? = null
    private var articleList: ArrayList<Section>? = null

    private var lastPosition = -1
    private var totalPagefloat: Float = 1.0f
    private var newsListArrayAdapter: ShowCasePageAdapter? = null
    private var isPingEventSent: Boolean = false

    var istimerstarted: Boolean = false
    var myTimerTask: MyTimerTask? = null
    var timer: Timer? = null
    private var mHashMap: HashMap<String?, Any?>? = null

    private var mHashMapArticle: HashMap<String?, Any?>? = null
    private var totalPageInt = 1
    private var isAdLoaded: Boolean = false
    var isEnableOffline: Boolean = false
    private var currentPagefloat: Float = 0.toFloat()

    //For activity tracking
    var mTracker: Tracker? = null

    var retryButton: Button? = null

    private var mNativeAdMap: Map<Section, WeakReference<InMobiNative>> = HashMap()
    private var contextWeakReference: WeakReference<Context>? = null

    var scrollDepth: Int = 0

    private var channelClickedDistrict: String? = null

    //Pagination number
    private val visibleThreshold = 1
    private var firstVisibleItem: Int = 0
    private var visibleItemCount: Int = 0
    private var totalItemCount: Int = 0

    var mClickedPosition = 0
    private var previousTotal = 0
    private var loading =
        true // True if we are still waiting for the last set of data to load

    private var loadingMore: TextView? = null
    var titleRecyclerView: RecyclerView? = null

    var mPosition: Int = 0
    var mSubsectionTitleAdapter: SubsectionTitleAdapter? = null
    var mTitle: String? = null

    var isDistrict: Boolean = false

    var isRequestCompleted = false

    private var unableText: TextView? = null
    private var progressBar: ProgressBar? = null

    private var unableView: View? = null

    var nativePositions: HashMap<Int, Boolean>? = HashMap()

    private var stopLoading = false
    private var stopOfflineLoading = false
    var showcaseTitle: String? = null

    private var newsListViewRecyclerView: RecyclerView? = null

    private var mLayoutManager: LinearLayoutManager? = null
    private var screenDpi: String? = null
    private var swipeContainer: CustomSwipeRefreshLayout? = null

    private var stopTime: Long = 0
    var animatedAdsItems: HashMap<Int, Boolean> = HashMap()
    var promoPositions: HashMap<Int, Boolean>? = HashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        nativePositions = HashMap()
        mNativeAdMap = HashMap()
        mNativeHash = ArrayList()


        // The map was just initialised at declaration, so this only matters if the instance is
        // reused.
        promoPositions!!.clear()

        var application = MMApp.get()
        mTracker = application.defaultTracker
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {


        activityWeakReference = WeakReference(activity)

        // This holds the application context rather than the activity, so preference reads below
        // do not depend on the activity still being alive.
        contextWeakReference = WeakReference(requireActivity().applicationContext)

        // These are reset on every view creation, so a view rebuilt from the back stack starts
        // without an ad or timer marked as active.
        isAdLoaded = false
        istimerstarted = false
        // newInstance never writes "num", so getInt returns 0 whenever arguments exist. mNum is 1
        // only when there are no arguments at all.
        mNum = if (arguments !== null) arguments?.getInt("num")!! else 1
        channelClicked = if (arguments !== null) arguments?.getString(CHANNEL_CLICKED) else ""
        channelNameClicked = if (arguments !== null) arguments?.getString(CHANNEL_NAME_CLICKED) else ""
        categoryClicked = if (arguments !== null) arguments?.getString(CAT_TITLE) else ""
        // A missing key yields 0, the same as an explicit first position.
        currentPos = if (arguments !== null) arguments?.getInt(KEY_POSITION)!! else 0
        isDistrict = if (arguments !== null) arguments?.getBoolean(ISDISTRICT)!! else false
        showcaseTitle = if (arguments !== null) arguments?.getString(SHOWCASETITLE) else ""

        // Base64 with NO_WRAP gives a single-line value with no trailing newline, e.g. "ab"
        // becomes "YWI=". The !! throws if the bundle holds no channel_clicked string; without
        // arguments the channel is "" and encodes to "".
        Base64ChannelClicked = Base64.encodeToString(this.channelClicked!!.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

        settings = PreferenceManager.getDefaultSharedPreferences(contextWeakReference!!.get())

        // This is a substring test. An empty channel name is contained in any string, so it
        // resolves to the home channel name. A null name throws.
        homeChannel = if ((MMApp.get().homeChannelName).contains(channelNameClicked!!)) MMApp.get().homeChannelName else channelNameClicked
        subsectionChannel = "Nil"
        parentChannel = "Nil"
        // Falls back to "us" when no locale preference has been saved.
        lang = if (settings != null) settings?.getString("pref_locale", "us") else null
        appSettings = contextWeakReference!!.get()!!.getSharedPreferences("channel_settings", Context.MODE_PRIVATE)

        // District channels get a composite key. For example, channel "kerala" with district "X"
        // gives "kerala<>X<>default_district_name". If no district is saved, the middle part is
        // empty: "kerala<><>default_district_name".
        channelClickedDistrict = if (isDistrict) channelClicked + "<>" + appSettings?.getString("default_district_name", "") + "<>default_district_name" else channelClicked

        var root: View? = null
        // The lists are recreated with each view, so a rebuilt view starts with no news, articles
        // or native ads from the previous one.
        mNativeHash = ArrayList()
        articleList = ArrayList()
        newsList = ArrayList()


        // attachToRoot is false because the container attaches the returned view itself.
        root = inflater.inflate(R.layout.newspageinviewpager_layout, container, false)
        return root


    }

}
