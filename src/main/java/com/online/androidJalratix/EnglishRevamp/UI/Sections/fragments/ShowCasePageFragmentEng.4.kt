package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments

import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative
import com.inmobi.ads.listeners.NativeAdEventListener
import com.online.AndroidJalratix.MMApp
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.adapters.SubsectionTitleAdapter
import com.online.AndroidJalratix.beans.PromoNews
import com.online.AndroidJalratix.beans.Section
import com.online.AndroidJalratix.beans.ShowCasePageObject
import com.online.AndroidJalratix.messages.VolleySuccesSectionMainObject
import com.online.AndroidJalratix.tracker.TrackerEvents
import com.online.AndroidJalratix.view.CustomSwipeRefreshLayout
import com.squareup.otto.Subscribe
import java.lang.ref.WeakReference

// Fragment that loads showcase pages, places native ads among the articles
// and sends section pings.
public class ShowCasePageFragmentEng : Fragment() {

    private var currentPagefloat: Float = 0.toFloat()
    private var progressBar: ProgressBar? = null

    private var loadingMore: TextView? = null

    private var articleList: ArrayList<Section>? = null
    private var newsListArrayAdapter: ShowCasePageAdapter? = null
    private var newsList: ArrayList<Section>? = null
    private var currentPos: Int = 0
    private var isRequestCompleted: Boolean = false
    private var swipeContainer: CustomSwipeRefreshLayout? = null

    private var totalPageInt = 1
    private var totalPagefloat: Float = 0.toFloat()
    private var count: Int = 0
    private var isAdLoaded = false
    private var startTime: Long = 0
    private var stopTime: Long = 0
    private var isPingEventSent: Boolean = false
    private var scrollDepth = 0

    private var unableView: View? = null
    private var unableText: TextView? = null

    private var homeChannel: String? = null
    private var Base64ChannelClicked: String? = null
    private var dataLoaded = false
    private var mSubsectionTitleAdapter: SubsectionTitleAdapter? = null

    private var lang: String? = null

    private var stopLoading = false

    private var mNativeHash: ArrayList<InMobiNative>? = null
    var nativePositions: HashMap<Int, Boolean>? = null

    var mNativeAdMap: MutableMap<Section, WeakReference<InMobiNative>>? = null

    @Subscribe
    fun onHttpResponseReceived(results: VolleySuccesSectionMainObject<Array<ShowCasePageObject>>) {
        try {
            isRequestCompleted = true
            // Responses meant for another position or language are ignored. isRequestCompleted is
            // still set for them because it is assigned before this check.
            if (results.mType.equals("showcasefragmentobj")
                && results.mCurrentPos == currentPos && results.mLang == lang) {

                if (progressBar != null) {
                    progressBar!!.visibility = View.GONE
                }

                // The bus delivers by raw type, so the runtime array class name is compared to
                // make sure the payload really is an array of ShowCasePageObject before it is
                // used.
                if (results.mResponse!!.javaClass.getSimpleName().equals(Array<ShowCasePageObject>::class.java.simpleName)) {

                    val showcaseObjectArray = results.mResponse

                    if (showcaseObjectArray != null && showcaseObjectArray.size > 0) {
                        val showCasePageObject = showcaseObjectArray[0]
                        val responseString = Gson().toJson(showCasePageObject)
                        val channelClicked = results.mChannelClicked
                        val lang = results.mLang
                        val count = results.mCount
                        val currentPos = results.mCurrentPos!!.toString()

                        // A count of "1" is the first page, so both lists are emptied and the new
                        // page replaces the old data instead of being appended.
                        if (count.equals("1")) {
                            articleList?.clear()
                            newsList?.clear()
                        }

                        val articleData: HashMap<String, Any> = HashMap()
                        articleData["article"] = responseString
                        articleData["expiryTime"] = "600"
                        articleData["lang"] = lang
                        articleData["channelClicked"] = channelClicked
                        articleData["count"] = count
                        articleData["currentPos"] = currentPos
                        MMApp.get().insertArticleToDatabase(articleData)

                        createListUi(showCasePageObject)
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /***
     * This will parse the response vale .Success response
     */
    private fun createListUi(pageObject: ShowCasePageObject) {
        val articles = pageObject.getArticles()
        val sections = pageObject.getSections()
        // Both sizes are read before the sections are added, so they point at the first newly
        // appended item.
        val nxtPos = newsList!!.size
        val articleSize = articleList!!.size
        articleList!!.addAll(articleSize, sections)
        newsList!!.addAll(nxtPos, sections)

        val totalPages = articles.getTotalPages()
        if (progressBar != null)
            progressBar!!.visibility = View.GONE

        if (loadingMore != null) {
            loadingMore!!.visibility = View.GONE
        }

        if (swipeContainer != null) {
            swipeContainer!!.isRefreshing = false
        }


        if (totalPages != null) {
            // A non-numeric totalPages throws NumberFormatException here. It ends this method and
            // is caught in onHttpResponseReceived, so the later UI and promo steps are skipped.
            totalPageInt = Integer.parseInt(totalPages)
            totalPagefloat = totalPages.toFloat()
            // This compares the field count, not the local count read from the response.
            if (count == totalPageInt) {
                stopLoading = true
            }
        }

        val page = articles.page
        if (page != null) {
            currentPagefloat = page.toFloat()
        }

        if (page != null && totalPages != null) {
            // For example, page 2 of 5 gives 2 / 5 * 100 = 40. A totalPages of "0" makes the
            // division infinite, and toInt turns that into Int.MAX_VALUE.
            scrollDepth = (currentPagefloat / totalPagefloat * 100).toInt()

        }

        val mPromoHash = MMApp.get().getmPromoHashmapObjects()
        if (mPromoHash != null) {
            // Promo entries are keyed by the encoded channel. Every key inside that JSON object is
            // handed to parsePromo.
            if (mPromoHash.containsKey(Base64ChannelClicked)) {
                // The flag is set before parsing, so it stays true even if parsing fails.
                isAdLoaded = true
                try {
                    val adPos = mPromoHash[Base64ChannelClicked]
                    val keysArray = adPos!!.keys()
                    while (keysArray.hasNext()) {
                        val key = keysArray.next()

                        parsePromo(adPos.getJSONObject(key), key)
                    }

                } catch (e: Exception) {

                }

            }
        }


        if (articleList != null) {
            if (articleList!!.isEmpty()) {

                if (unableView != null) {
                    unableView!!.visibility = View.VISIBLE
                    if (!MMApp.get().isInternetPresent) {
                        unableText!!.text = activity?.resources?.getString(R.string.no_internet)
                    }
                }
            } else {
                mSubsectionTitleAdapter!!.notifyDataSetChanged()
                newsListArrayAdapter!!.notifyItemRangeChanged(nxtPos, articleSize)
                if (unableView != null) {
                    unableView!!.visibility = View.GONE
                }
            }
        }

        dataLoaded = true
        // Ads are placed only after the lists and adapters hold the new page.
        setAdData(0)
    }

    /**
     * Sends the channel ping with the time spent and the scroll depth.
     */
    private fun sendSectionPing() {
        // A ping is sent only while a start time is recorded. It is reset to 0 afterwards so the
        // same visit is not reported twice. The time difference is in milliseconds.
        if (startTime > 0) {
            stopTime = System.currentTimeMillis()
            val timeDifference = stopTime - startTime
            try {
                isPingEventSent = true
                TrackerEvents.trackChannelPing(com.renvofen.lens.Tracker.instance(), context, homeChannel,
                    scrollDepth, timeDifference)
                // If tracking throws, startTime is kept and a later call sends again, while
                // isPingEventSent is already true.
                startTime = 0
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    @Subscribe
    fun onPromoNewsUpdated(mPromoNews: PromoNews) {
        val mPromoHash = mPromoNews.getmPromo()
        if (mPromoHash != null) {
            if (mPromoHash.containsKey(Base64ChannelClicked)) {
                isAdLoaded = true
                try {
                    val adPos = mPromoHash[Base64ChannelClicked]
                    val keysArray = adPos!!.keys()
                    while (keysArray.hasNext()) {
                        val key = keysArray.next()
                        parsePromo(adPos.getJSONObject(key), key)
                    }

                    if (newsListArrayAdapter != null) {
                        // Unlike createListUi, promos can arrive after the list is drawn, so the
                        // whole list is refreshed here.
                        newsListArrayAdapter!!.notifyDataSetChanged()
                    }
                } catch (e: Exception) {

                }

            }
        }

    }



    private fun loadNativeAds(position: Int) {
        // An ad is requested only for positions registered in nativePositions and still marked
        // false.
        if (nativePositions!!.containsKey(position)) {
            if (!nativePositions!![position]!!) {
                // With no attached activity no ad is created, and nothing is loaded or stored.
                val inMobiNative = if (activity != null)
                    InMobiNative(activity!!, 0L /* placeholder InMobi placement id */, object : NativeAdEventListener {
                        /**
                         * Callback to listen to events signaling loading of native ad being successful.
                         */

                        override fun onAdLoadSucceeded(inMobiNative: InMobiNative) {
                            try {

                                val nativeContent = inMobiNative.customAdContent
                                if (articleList != null) {
                                    // position indexes articleList. A missing JSON key throws
                                    // after earlier fields are set, leaving the section partly
                                    // filled, and the error is only logged.
                                    articleList!![position].nativeadDescription = nativeContent.getString("description")
                                    articleList!![position].nativeadTitle = nativeContent.getString("title")
                                    articleList!![position].nativeadImage = nativeContent.getJSONObject("icon").getString("url")

                                    // The map holds the ad weakly, so it does not keep the ad
                                    // alive. The strong reference is the one kept in mNativeHash.
                                    mNativeAdMap!![articleList!![position]] = WeakReference(inMobiNative)


                                    if (newsListArrayAdapter != null) {
                                        newsListArrayAdapter!!.notifyDataSetChanged()
                                        Log.d("hai", "Placed ad unit (" + inMobiNative.hashCode() + ") at position " + position)
                                        // The position is marked done only after a success with an
                                        // adapter present. Failed loads leave it false, so a later
                                        // call requests again.
                                        nativePositions!!.put(position, true)
                                    }


                                }

                            } catch (e: Exception) {
                                Log.e("hai", e.toString())
                            }

                        }

                        override fun onAdLoadFailed(inMobiNative: InMobiNative, inMobiAdRequestStatus: InMobiAdRequestStatus) {
                            Log.e("hai", "Failed to load ad. " + inMobiAdRequestStatus.message)
                        }

                        override fun onAdFullScreenDisplayed(inMobiNative: InMobiNative) {

                        }

                        override fun onAdFullScreenDismissed(inMobiNative: InMobiNative) {

                        }

                        override fun onUserWillLeaveApplication(inMobiNative: InMobiNative) {

                        }

                        override fun onAdImpressed(inMobiNative: InMobiNative) {

                        }

                        override fun onAdClicked(inMobiNative: InMobiNative) {

                        }

                        override fun onAdStatusChanged(inMobiNative: InMobiNative) {

                        }

                        override fun onAdFullScreenWillDisplay(inMobiNative: InMobiNative) {

                        }
                    }) else null

                inMobiNative?.load()

                // The list is created on first use. It keeps every requested ad, loaded or not,
                // for as long as the fragment lives.
                if (mNativeHash != null) {
                    if (inMobiNative != null) {
                        mNativeHash!!.add(inMobiNative)
                    }
                } else {
                    mNativeHash = ArrayList()
                    if (inMobiNative != null) {
                        mNativeHash!!.add(inMobiNative)
                    }
                }
            }
        }

    }


}
