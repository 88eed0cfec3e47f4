package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative
import com.inmobi.ads.listeners.NativeAdEventListener
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.beans.Section
import com.online.AndroidJalratix.view.CustomSwipeRefreshLayout
import java.lang.ref.WeakReference
import org.json.JSONException

class ShowCasePageFragmentEng : Fragment() {
    private var channelClicked: String? = null
    private var settings: SharedPreferences? = null
    private var articleList: ArrayList<Section>? = null
    private var newsListViewRecyclerView: RecyclerView? = null
    private var mLayoutManager: LinearLayoutManager? = null

    var mNativeAdMap: MutableMap<Section, WeakReference<InMobiNative>>? = null
    private var nativePositions: HashMap<Int, Boolean>? = null

    private var newsListArrayAdapter: ShowCasePageAdapter? = null

    private var activityWeakReference: WeakReference<Activity>? = null
    var contextWeakReference: WeakReference<Context>? = null
    private var lastPosition = 0
    private var promoPositions: HashMap<Int, Boolean>? = null
    private var mNativeHash: ArrayList<InMobiNative>? = null
    private var nativeadcontentNative: InMobiNative? = null

    private var isPingEventSent = false

    private var lang: String? = null
    private var loadingMore: TextView? = null
    private var mCode: String? = null
    private var mHashMap: HashMap<String, Any>? = null
    private var mNum = 0
    private var mTitle: String? = null
    private var progressBar: ProgressBar? = null
    private var swipeContainer: CustomSwipeRefreshLayout? = null
    private var unableView: View? = null
    private var url: String? = null

    inner class ShowCasePageAdapter(val mContext: Context, var mObjects: List<Section>,
                             var mTypeface: Typeface?,
                             var mNum: Int, var mChannelClicked: String, var mLang: String, var mCurrentPos: Int, var mIsSystemFont: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var largeTextSize = 0
        var mediumTextSize = 0

        //Constants
        private val TYPE_AD = 3
        private val TYPE_NEWS = 4
        private val TYPE_CHANNEL = 5
        private val TYPE_ARTICLE = 6
        private val TYPE_PAGER = 7
        private val TYPE_CHANNEL_NATIVE = 8
        private val TYPE_ARTICLE_NATIVE = 9
        private val TYPE_PAGER_NATIVE = 10
        private val TYPE_AD_NATIVE = 11
        private var TYPE_GAME = 12
        private var TYPE_INMOBI_NATIVE=13

        init {
            largeTextSize = mContext.resources.getInteger(R.integer.large_text_size_system)
            mediumTextSize = mContext.resources.getInteger(R.integer.medium_text_size_system)
        }

        override fun getItemViewType(position: Int): Int {
            // A null or unrecognised newsType falls through to TYPE_NEWS, so an unknown feed type
            // still renders as a normal news row.
            if(mObjects[position].newsType != null) {
                when(mObjects[position].newsType) {
                    "AD"->return TYPE_AD
                    "article"->return TYPE_ARTICLE
                    "channel"->return TYPE_CHANNEL
                    "pager"->return TYPE_PAGER
                    "AD_NATIVE"->return TYPE_AD_NATIVE
                    "article_NATIVE"->return TYPE_ARTICLE_NATIVE
                    "channel_NATIVE"->return TYPE_CHANNEL_NATIVE
                    "pager_NATIVE"->return TYPE_PAGER_NATIVE
                    "game"->return TYPE_GAME
                    "live"->return TYPE_GAME
                    "INMOBI_AD"->return TYPE_INMOBI_NATIVE

                }

            }
            return TYPE_NEWS
        }



        private fun runEnterAnimation(v: View, position: Int) {
            // Only rows further down than any row already faded in get the 1000 ms fade.
            // lastPosition is raised at once, so scrolling back up shows rows immediately instead
            // of replaying the animation.
            if (position > lastPosition && !animatedAdsItems.containsKey(position)) {
                v.setAlpha(0F)
                v.animate().alpha(1F).setDuration(1000).setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        v.setVisibility(View.VISIBLE)
                    }

                    // A cancelled animation never reaches here, so that position is not recorded
                    // and may fade again later.
                    override fun onAnimationEnd(animation: Animator) {
                        // remember the item so it is not animated again
                        animatedAdsItems[position] = true
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                })
                lastPosition = position
            } else {
                v.setVisibility(View.VISIBLE)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            var v: View? = null
            // AD, channel, article and pager share the banner layout. The *_NATIVE types and
            // game/live share the image-with-description layout. Any other type falls back to the
            // news layout.
            when (viewType) {

                TYPE_AD -> {
                    v = LayoutInflater.from(mContext).inflate(R.layout.ad_in_news_item, parent, false)
                    return ViewHolderTypeAd_BANNER(v)
                }

                TYPE_CHANNEL -> {
                    v = LayoutInflater.from(mContext).inflate(R.layout.ad_in_news_item, parent, false)
                    return ViewHolderTypeAd_BANNER(v)
                }

                TYPE_ARTICLE -> {
                    v = LayoutInflater.from(mContext).inflate(R.layout.ad_in_news_item, parent, false)
                    return ViewHolderTypeAd_BANNER(v)
                }

                TYPE_PAGER -> {
                    v = LayoutInflater.from(mContext).inflate(R.layout.ad_in_news_item, parent, false)
                    return ViewHolderTypeAd_BANNER(v)
                }

                TYPE_CHANNEL_NATIVE -> {
                    v = LayoutInflater.from(mContext).inflate(R.layout.ad_image_des_in_news_item, parent, false)
                    return ViewHolderTypeAd(v)
                }

                TYPE_ARTICLE_NATIVE -> {
                    v = LayoutInflater.from(mContext).inflate(R.layout.ad_image_des_in_news_item, parent, false)
                    return ViewHolderTypeAd(v)
                }

                TYPE_PAGER_NATIVE -> {
                    v = LayoutInflater.from(mContext).inflate(R.layout.ad_image_des_in_news_item, parent, false)
                    return ViewHolderTypeAd(v)
                }

                TYPE_AD_NATIVE -> {
                    v = LayoutInflater.from(mContext).inflate(R.layout.ad_image_des_in_news_item, parent, false)
                    return ViewHolderTypeAd(v)
                }

                TYPE_GAME -> {
                    v = LayoutInflater.from(parent.context).inflate(R.layout.ad_image_des_in_news_item, parent, false)
                    return ViewHolderTypeAd(v)
                }

                TYPE_INMOBI_NATIVE -> {
                    v = LayoutInflater.from(mContext).inflate(R.layout.inmobi_list_item, parent, false)
                    return ViewHolderTypeInmobi(mContext,v)
                }

                TYPE_NEWS, -> {
                    v = LayoutInflater.from(mContext).inflate(R.layout.showcasepage_layout, parent, false)
                    return ViewHolderTypeNews(v)
                }

                else -> {
                    v = LayoutInflater.from(mContext).inflate(R.layout.showcasepage_layout, parent, false)
                    return ViewHolderTypeNews(v)
                }
            }


        }

        /**
         * Maps an adapter position to a data index by subtracting the promo slots that come
         * strictly before it. For example, with promo keys {2, 5}, position 6 gives 6 - 2 = 4 and
         * position 5 gives 5 - 1 = 4. promoPositions must be set before this is called.
         */
        fun getPosition(position: Int): Int {
            var offsetPostion = 0
            for (integer in promoPositions!!.keys) {
                if (position.compareTo(integer) > 0) {
                    offsetPostion++
                }
            }
            return position - offsetPostion
        }



    }

    //  fills the list item at the position with the loaded native ad content

    fun setAdData(position: Int){

        try {
            // Does nothing until the list holds the position and a native ad has been loaded.
            if (articleList != null && articleList!!.size > position && nativeadcontentNative != null) {
                val customContent = nativeadcontentNative!!.customAdContent
                // The fields are set one at a time. If a later key is missing, the JSONException
                // leaves this item partly filled, for example with a description but no title.
                articleList!![position].setNativeadDescription(customContent.getString("description"))
                articleList!![position].setNativeadTitle(customContent.getString("title"))
                articleList!![position].setNativeadImage(customContent.getJSONObject("icon").getString("url"))
                // The map holds the ad only weakly. The strong reference lives in mNativeHash.
                mNativeAdMap!!.put(articleList!![position], WeakReference(nativeadcontentNative))
                if (newsListArrayAdapter != null) {
                    newsListArrayAdapter!!.notifyDataSetChanged()
                    Log.d("haiii", "Placed ad unit (" + nativeadcontentNative.hashCode() + ") at position " + position)
                    // A position is marked as filled only when an adapter exists. Without one it
                    // stays false and a later call can request another ad for it.
                    nativePositions!![position] = true
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    private fun loadNativeAdsVisiblehint(position: Int) {
        // Only positions registered in nativePositions and still false start a request, so each
        // slot triggers at most one request once it is filled.
        if (nativePositions!!.containsKey(position)) {
            val nativeLoadedPosition = nativePositions!![position]
            if (!nativeLoadedPosition!!) {
                // The ad is created only while the fragment is attached to an activity. When
                // detached, no request is made.
                val adNative = if (activity != null) InMobiNative(activity, 1457579129200L, object : NativeAdEventListener() {
                    override fun onAdLoadSucceeded(inMobiNative: InMobiNative) {
                        try {
                            setNativeadcontentNative(inMobiNative)
                            // setAdData is skipped until the list data has arrived. The loaded ad
                            // is still kept in nativeadcontentNative for later placement.
                            if (this@ShowCasePageFragmentEng.dataLoaded) { // to avoid causing index out of bounds exception as the data may not have arrived by this point.
                                // The ad always goes to index 0, whatever position triggered the
                                // load.
                                setAdData(0) // place the ad at the first position
                            }
                        } catch (e: Exception) {
                            Log.e("hai", e.toString())
                        }

                    }

                    override fun onAdLoadFailed(inMobiNative: InMobiNative, inMobiAdRequestStatus: InMobiAdRequestStatus) {
                        Log.e("hai", "Failed to load ad. " + inMobiAdRequestStatus.getMessage())
                    }

                    override fun onAdFullScreenDismissed(inMobiNative: InMobiNative) {

                    }

                    override fun onAdFullScreenWillDisplay(inMobiNative: InMobiNative) {

                    }

                    override fun onAdFullScreenDisplayed(inMobiNative: InMobiNative) {

                    }

                    override fun onUserWillLeaveApplication(inMobiNative: InMobiNative) {

                    }

                    override fun onAdImpressed(inMobiNative: InMobiNative) {

                    }

                    override fun onAdClicked(inMobiNative: InMobiNative) {

                    }

                    override fun onAdStatusChanged(inMobiNative: InMobiNative) {

                    }
                }) else null
                adNative?.load() // loading the native ad.
                if (adNative != null) {
                    // Keeps a strong reference to each requested ad so it stays alive while
                    // mNativeAdMap holds only weak references.
                    mNativeHash!!.add(adNative)
                }

            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        try {

            // Both collections may already be null after onDestroy, hence the checks.
            if (mNativeAdMap != null)
                mNativeAdMap!!.clear()
            if (mNativeHash != null)
                mNativeHash!!.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops references to views, context and data so the destroyed fragment does not keep them
        // reachable.
        activityWeakReference = null
        contextWeakReference = null
        newsListViewRecyclerView = null
        mLayoutManager = null
        settings = null
        articleList = null
        channelClicked = null
        progressBar = null
        newsListArrayAdapter = null
        swipeContainer = null
        url = null
        lang = null
        unableView = null
        articleList = null
        loadingMore = null
        mHashMap = null
        mNativeAdMap = null
        mNativeHash = null
        mTitle = null
        mCode = null
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The section ping is sent at most once per fragment, here only if it was not already sent
        // earlier.
        if(!isPingEventSent){
            sendSectionPing()
        }

    }

}
