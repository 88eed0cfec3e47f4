package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.online.AndroidJalratix.ArticleDetailViewPagerActivity
import com.online.AndroidJalratix.MMApp
import com.online.AndroidJalratix.R
import com.online.AndroidJalratix.beans.ArticleMainObject
import com.online.AndroidJalratix.beans.Channel
import com.online.AndroidJalratix.beans.Section
import com.online.AndroidJalratix.beans.ShowCasePageObject
import com.online.AndroidJalratix.messages.ReceiveArticleMessage
import com.online.AndroidJalratix.messages.ReceiveSessionArticleMessage
import com.online.AndroidJalratix.messages.VolleyRequestFailed
import com.online.AndroidJalratix.messages.VolleySuccesArticleMainObject
import com.online.AndroidJalratix.view.CustomSwipeRefreshLayout
import com.squareup.otto.Subscribe
import java.io.Serializable
import java.lang.ref.WeakReference

/**
 * This class reacts to Otto events. Each handler acts only on messages whose position matches
 * currentPos, and most also require the "showcasefragmentobj" type.
 */
class ShowCasePageFragmentEng : Fragment() {

    private var currentPos: Int = 0
    private var progressBar: ProgressBar? = null

    private var articleList: ArrayList<Section>? = null

    private var channelNameEng: String? = null
    private var isRequestCompleted: Boolean = false

    private var loadingMore: TextView? = null
    private var unableText: TextView? = null
    private var unableView: View? = null
    private var swipeContainer: CustomSwipeRefreshLayout? = null

    private var channelClicked: String? = null
    private var mTitle: String? = null
    private var mCode: String? = null
    private var mPosition: Int = 0
    private var lang: String? = null
    private var stopOfflineLoading: Boolean = false
    private var mHashMap: HashMap<String, Any>? = null
    private var newsList: ArrayList<Section>? = null
    private var mClickedPosition: Int = 0
    private var activityWeakReference: WeakReference<Activity>? = null
    private var mHashMapArticle: HashMap<String, Any>? = null

    @Subscribe
    fun getArticleList(data: ReceiveArticleMessage) {

        if (data.type == "showcasefragmentobj" && data.currentPos == currentPos) {
            val hashMap = data.hashMap
            // A matching message must carry a map. Without one, the handler aborts with a
            // NullPointerException.
            if (hashMap == null) throw NullPointerException()

            if (hashMap!!.containsKey("article")) {
                // Network results are kept so they can still be shown if a later request fails
                if (hashMap!!.containsKey("fromNet")) {
                    if (mHashMapArticle != null)
                        // putAll overwrites keys already present, so the latest network payload
                        // wins.
                        mHashMapArticle!!.putAll(hashMap!!)
                    else {
                        mHashMapArticle = HashMap<String, Any>()
                        mHashMapArticle!!.putAll(hashMap!!)
                    }
                }

                // Only a cached, non-network result opens the article at once. A network map is
                // only stored above, and it is shown later by getArticleListNetworkError if the
                // request fails.
                if (!hashMap!!.containsKey("fromNet")) {
                    val articleObject = Gson().fromJson(hashMap!!["article"] as String, ArticleMainObject::class.java)
                    createArticleList(articleObject)

                }
            } else {
                // No article and not from the network means nothing was cached. The "no internet"
                // text is shown only when the app reports no connection.
                if (!hashMap!!.containsKey("fromNet")) {

                    if (loadingMore != null) loadingMore!!.visibility = View.GONE

                    if (progressBar != null) progressBar!!.visibility = View.GONE
                    if (unableView != null) {
                        val app = MMApp.get()
                        if (!app.isInternetPresent) {
                            unableView!!.visibility = View.VISIBLE
                            unableText!!.text = if (getActivity() != null && getActivity()!!.resources != null) getActivity()!!.resources.getString(R.string.no_internet) else null
                        }
                    }
                }
            }
        }
    }

    @Subscribe
    fun onArticleListHttpResponseReceived(results: VolleySuccesArticleMainObject<Array<ArticleMainObject>>) {
        try {
            // This is set before the filter below, so a response meant for another tab or language
            // still marks the request as completed.
            isRequestCompleted = true
            // The response is accepted only when the tab, language and type match and the
            // payload's simple class name is that of Array<ArticleMainObject>.
            if (results.mCurrentPos == currentPos
                    && results.mLang == lang
                    && results.mType == "showcasefragmentobj"
                    && results.mResponse.javaClass.simpleName == Array<ArticleMainObject>::class.java.simpleName)
                if (results.mType == "showcasefragmentobj") {
                    if (progressBar != null) progressBar!!.setVisibility(View.GONE)
                    if (results.mResponse != null && results.mResponse!!.size > 0) {

                        val array = results.mResponse as Array<ArticleMainObject>

                        // Only the first element of the array is cached and opened. An empty array
                        // does nothing, and the progress bar is still hidden.
                        val json = Gson().toJson(array!![0])

                        // Any of these being null throws, and the catch below only logs it, so
                        // nothing is cached or opened.
                        val channelClicked = results.mChannelClicked!!
                        val lang = results.mLang!!
                        val count = results.mCount!!
                        // The position is stored as a string. This local shadows the field.
                        val currentPos = results.mCurrentPos.toString()


                        val map = HashMap<String,Any>()


                        map["article"] = json
                        map["expiryTime"] = "600"
                        map["lang"] = lang
                        map["channelClicked"] = channelClicked
                        map["count"] = count
                        map["currentPos"] = currentPos

                        // The cache is written before the article screen opens, so the row is
                        // stored even if createArticleList then throws.
                        MMApp.get().insertArticleToDatabase(map)

                        createArticleList(array[0] )
                    }
                }
        } catch (e: Exception) {
            // Failures are logged and swallowed, so the event bus keeps dispatching.
            e.printStackTrace()
        }

    }

    /**
     * Otto delivers every VolleyRequestFailed to both this handler and getNetworkError. This one
     * falls back to mHashMapArticle as an ArticleMainObject, and the other falls back to mHashMap
     * as a ShowCasePageObject.
     */
    @Subscribe
    fun getArticleListNetworkError(requestFailed: VolleyRequestFailed) {
        try {
            isRequestCompleted = true
            if (requestFailed._currentPos == currentPos) {

                if (progressBar != null) progressBar!!.setVisibility(View.GONE)

                if (mHashMapArticle != null) {
                    if (mHashMapArticle!!.containsKey("fromNet") && mHashMapArticle!!.containsKey("article")) {

                        val articleObject = Gson().fromJson(mHashMapArticle!!["article"] as String, ArticleMainObject::class.java)
                        createArticleList(articleObject)

                    }

                } else {

                    if (unableView != null) {
                        val app = MMApp.get()
                        if (!app.isInternetPresent) {
                            unableView!!.visibility = View.VISIBLE
                            unableText!!.text = if (getActivity() != null && getActivity()!!.resources != null) getActivity()!!.resources.getString(R.string.no_internet) else null
                        }
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    fun createArticleList(articleObject: ArticleMainObject) {


        // This throws if currentPos is outside MMApp's channel list or the entry is not a Channel.
        val subList = (MMApp.get().channels[currentPos] as Channel).sub
        MMApp.get().setSubsectionTitlelName(channelNameEng)
        // The activity reference must already be set. A null reference throws here.
        val mainIntent = Intent(activityWeakReference!!.get(), ArticleDetailViewPagerActivity::class.java)
        mainIntent.putExtra("ChannelClicked", channelClicked + mCode)
        mainIntent.putExtra("title", mTitle)
        mainIntent.putExtra("code", mCode)
        mainIntent.putExtra("position", mPosition)
        mainIntent.putExtra("clickedPosition", mClickedPosition)
        mainIntent.putExtra("currentPosForAnother", currentPos)
        mainIntent.putExtra("pos", 1)
        mainIntent.putExtra("fromShowCase", 1)

        if (subList != null) {
            MMApp.get().setTempsubList(subList)
        }
        // The list is copied into an ArrayList so it can travel as a Serializable extra.
        val articleList = ArrayList<Any?>()
        articleList.addAll(articleObject.articleList)
        // With an empty article list no screen is started, and the progress bar keeps its current
        // state.
        if (!articleList.isEmpty()) {
            mainIntent.putExtra("articlelist", articleList as Serializable)
            if (progressBar != null) progressBar!!.visibility = View.GONE
            startActivity(mainIntent)
        }
    }



    @Subscribe
    fun getNetworkError(requestFailed: VolleyRequestFailed) {
        try {
            isRequestCompleted = true

            if (requestFailed._currentPos == currentPos) {

                if (swipeContainer != null) swipeContainer!!.isRefreshing = false

                if (progressBar != null) progressBar!!.visibility = View.GONE
                if (loadingMore != null) loadingMore!!.visibility = View.GONE

                // stopOfflineLoading is set by the session handler when it gets no article or a
                // message for another tab. In that case no cached fallback is shown.
                if (!stopOfflineLoading) {
                    if (mHashMap != null) {
                        if (mHashMap!!.containsKey("fromNet") && mHashMap!!.containsKey("article")) {

                            val articleObject = Gson().fromJson(mHashMap!!["article"] as String, ShowCasePageObject::class.java)
                            createListUi(articleObject!!)

                        }
                    } else {
                        // The error view appears only if the list exists and is empty. A null
                        // articleList leaves it hidden.
                        if (articleList != null && articleList!!.isEmpty() && unableView != null) {
                            unableView!!.visibility = View.VISIBLE
                            val app = MMApp.get()
                            if (!app.isInternetPresent) {
                                unableText!!.text = if (getActivity() != null && getActivity()!!.getResources() != null) getActivity()!!.getResources().getString(R.string.no_internet) else null
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @Subscribe
    fun getArticleList(data: ReceiveSessionArticleMessage) {

            // This is set for every session message, even one of another type or tab.
            isRequestCompleted = true;
            val hashMap = data.hashMap;

            if (data.type.equals("showcasefragmentobj")) {
                // When a message belongs to another tab, this one stops its offline fallback and
                // ends the refresh spinner. swipeContainer must be non-null here.
                if (data.currentPos != currentPos) {
                    if (hashMap != null) {
                        if (!hashMap.containsKey("fromNet")) {
                            if (articleList != null && articleList!!.isEmpty()) {
                                if (unableView != null) {
                                    unableView!!.setVisibility(View.VISIBLE);
                                    val app = MMApp.get()
                                    if (!app.isInternetPresent())
                                        unableText!!.setText(if (getActivity() != null && getActivity()!!.getResources() != null) getActivity()!!.getResources().getString(R.string.no_internet) else null);
                                }
                                if (progressBar != null) progressBar!!.setVisibility(View.GONE);
                            }

                            if (loadingMore != null) loadingMore!!.setVisibility(View.GONE);
                        }
                    }

                    stopOfflineLoading = true;
                    swipeContainer!!.setRefreshing(false);
                    return;
                }

                if (hashMap == null) throw NullPointerException()

                if (hashMap.containsKey("article")) {

                    // A count of "1" means a fresh first page, so earlier lists are dropped
                    if (hashMap.containsKey("count") && hashMap.get("count") as String? == "1") {
                        if (articleList != null) {
                            articleList!!.clear();
                        }
                        if (newsList != null) newsList!!.clear();
                    }

                    // The list is parsed from the merged map, so "article" holds the most recent
                    // network payload.
                    if (hashMap.containsKey("fromNet")) {
                        if (mHashMap != null)
                            mHashMap!!.putAll(hashMap);
                        else {
                            mHashMap = HashMap<String, Any>();
                            mHashMap!!.putAll(hashMap);
                        }

                        if (hashMap.containsKey("count") && hashMap.get("count") as String? == "1") {
                            if (articleList != null) {
                                articleList!!.clear();
                            }
                            if (newsList != null) newsList!!.clear();
                        }

                        val articleObject = Gson().fromJson(mHashMap!!["article"] as String, ShowCasePageObject::class.java);

                        createListUi(articleObject!!);
                    }

                    // A cached result is rendered straight away and hides the progress bar.
                    if (!hashMap.containsKey("fromNet")) {
                        if (progressBar != null) progressBar!!.setVisibility(View.GONE);
                        val articleObject = Gson().fromJson(hashMap.get("article") as String, ShowCasePageObject::class.java);
                        createListUi(articleObject!!);

                    }

                    // Receiving an article re-enables the cached fallback for a later network
                    // failure.
                    stopOfflineLoading = false;
                } else {
                    if (!hashMap.containsKey("fromNet")) {
                        if (articleList != null && articleList!!.isEmpty()) {
                            if (unableView != null) {
                                unableView!!.setVisibility(View.VISIBLE);
                                val app = MMApp.get()
                                if (!app.isInternetPresent())
                                    unableText!!.setText(if (getActivity() != null && getActivity()!!.getResources() != null) getActivity()!!.getResources().getString(R.string.no_internet) else null);
                            }
                            if (progressBar != null) progressBar!!.setVisibility(View.GONE);
                        }

                        if (loadingMore != null) loadingMore!!.setVisibility(View.GONE);
                    }

                    // Without an article there is nothing to fall back to, so the offline fallback
                    // is switched off.
                    stopOfflineLoading = true;
                    swipeContainer!!.setRefreshing(false);
                }


            }

    }


}
