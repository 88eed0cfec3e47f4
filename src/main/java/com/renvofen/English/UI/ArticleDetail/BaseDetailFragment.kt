/*
 * Adds a Taboola recommendation widget to a fragment's layout, then sets it up and fetches content
 * for one position. loadTaboolaUI inflates the widget into a new vertical wrapper appended to a
 * container and returns it. loadTaboolaView then fills the shared mWidgetProperties map from the
 * share URL and hands the widget to reloadWidget, which copies those properties onto it. The
 * caller's nativePositions map says which positions may fetch, and load callbacks update it and
 * notify the listener registered through setOnTaboolaLoadlistener until removeListener clears it.
 */
package com.renvofen.English.UI.ArticleDetail

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.online.AndroidJalratix.R
import com.taboola.android.TaboolaWidget
import com.taboola.android.listeners.MediationEventListener
import com.taboola.android.listeners.TaboolaEventListener

open class BaseDetailFragment : Fragment() {

    interface TaboolaLoadListener {
        fun onTaboolaAdLoaded()
        fun onTaboolaAdFailed()
    }


    /**
     * When null, load results are still written to nativePositions, but no one is notified,
     * because every call goes through a safe call.
     */
    var mLoadTaboolaListener: TaboolaLoadListener? = null

    fun setOnTaboolaLoadlistener(mListener: TaboolaLoadListener?) {
        mLoadTaboolaListener = mListener
    }

    fun removeListener() {
        this.mLoadTaboolaListener = null
    }

    /**
     * Shared by setDefaultProperties, which writes it, and reloadWidget, which reads it. Its
     * string keys must match in both methods.
     */
    private val mWidgetProperties: MutableMap<String, String> = HashMap<String, String>()


    /**
     * Each call appends one more wrapper to linearContainer. The returned widget is the one to
     * pass to loadTaboolaView.
     */
    protected fun loadTaboolaUI(linearContainer: LinearLayout): TaboolaWidget {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        // setMargins takes pixels, so this gives a 30 px top gap above the widget whatever the
        // screen density.
        params.setMargins(0, 30, 0, 0)

        val taboolaMain = LinearLayout(activity)
        taboolaMain.orientation = LinearLayout.VERTICAL
        taboolaMain.layoutParams = params

        val inflater = LayoutInflater.from(activity)
        val view: View = inflater.inflate(R.layout.english_taboola_layout, null)
        // The cast throws if the view with this id in the layout is not a TaboolaWidget.
        val taboolaWidget = view.findViewById<View>(R.id.taboola_widget) as TaboolaWidget

        taboolaMain.addView(view)
        linearContainer.addView(taboolaMain)

        return taboolaWidget
    }

    protected fun loadTaboolaView(
        mView: TaboolaWidget?,
        position: Int,
        nativePositions: HashMap<Int, Boolean>?,
        shareUrl: String?
    ) {
        try {
            // A null or empty shareUrl falls back to the fixed host, which is then used as both
            // the page URL and the referrer.
            if (shareUrl.isNullOrEmpty()) {
                setDefaultProperties("www.google.com")
            } else {
                setDefaultProperties(shareUrl)
            }
            reloadWidget(mView, position, nativePositions)
        } catch (e: Exception) {
        }
    }


    /**
     * Every call writes the same eleven keys, so values from an earlier article are replaced
     * rather than kept.
     */
    private fun setDefaultProperties(shareUrl: String) {
        mWidgetProperties["PUBLISHER_KEY"] = "YOUR_TABOOLA_PUBLISHER_ID"
        mWidgetProperties["MODE_KEY"] = "thumbnails-a"

        mWidgetProperties["PLACEMENT_KEY"] = "Mobile"
        mWidgetProperties["PAGE_TYPE_KEY"] = "article"
        mWidgetProperties["TARGET_TYPE_KEY"] = "mix"
        mWidgetProperties["PAGE_URL_KEY"] = shareUrl
        mWidgetProperties["REFERRER_KEY"] = shareUrl

        mWidgetProperties["ARTICLE_KEY"] = ""
        mWidgetProperties["SCROLL_ENABLED_KEY"] = "false"
        mWidgetProperties["AUTO_RESIZE_HEIGHT_KEY"] = "true"
        mWidgetProperties["ITEM_CLICK_ENABLED_KEY"] = "true"

    }


    private fun reloadWidget(
        mTaboolaWidget: TaboolaWidget?,
        position: Int,
        nativePositions: HashMap<Int, Boolean>?
    ) {
        // A position missing from nativePositions reads as null, which is not false, so it is
        // skipped. For example, with {0=false, 1=true}, only position 0 fetches, and positions 1
        // and 2 do nothing.
        try {
            // Only loads a position that has been marked as not yet loaded
            if (nativePositions != null && nativePositions[position] == false) {
                if (mTaboolaWidget != null) {
                    mTaboolaWidget.reset()
                    mTaboolaWidget.setPublisher(mWidgetProperties["PUBLISHER_KEY"])
                    mTaboolaWidget.setMode(mWidgetProperties["MODE_KEY"])
                    mTaboolaWidget.setPlacement(mWidgetProperties["PLACEMENT_KEY"])
                    mTaboolaWidget.setPageType(mWidgetProperties["PAGE_TYPE_KEY"])
                    mTaboolaWidget.setPageUrl(mWidgetProperties["PAGE_URL_KEY"])
                    mTaboolaWidget.setTargetType(mWidgetProperties["TARGET_TYPE_KEY"])
                    var scrollString: Boolean?
                    var isClickEnable: Boolean?
                    var scrollEnabled = mWidgetProperties["SCROLL_ENABLED_KEY"]
                    if (scrollEnabled != null) {
                        scrollString = java.lang.Boolean.parseBoolean(scrollEnabled)
                    }

                    var autoResizeHeight =
                        mWidgetProperties["AUTO_RESIZE_HEIGHT_KEY"]


                    val itemClickString = mWidgetProperties["ITEM_CLICK_ENABLED_KEY"]
                    var itemEnableString: Boolean? = null
                    if (itemClickString != null) {
                        // toBoolean is true only for "true" in any letter case. The stored "true"
                        // therefore enables item clicks here.
                        itemEnableString = itemClickString.toBoolean()
                    }
                    if (itemEnableString != null) {
                        isClickEnable = itemEnableString
                        mTaboolaWidget.setItemClickEnabled(isClickEnable)
                    }
                    mTaboolaWidget.setInterceptScroll(true)
                    val table =
                        HashMap<String, Any>()
                    // These non-null assertions hold because reloadWidget is only reached from
                    // loadTaboolaView, which always calls setDefaultProperties first and sets both
                    // keys.
                    table["PAGE_URL_KEY"] =
                        mWidgetProperties["PAGE_URL_KEY"]!!
                    table["REFERRER_KEY"] =
                        mWidgetProperties["REFERRER_KEY"]!!
                    mTaboolaWidget.pushCommands(table)
                    val props =
                        HashMap<String, String>()
                    props["useOnlineTemplate"] = "true"
                    props["setGUEH"] = "false"
                    mTaboolaWidget.setExtraProperties(props)
                    mTaboolaWidget.fetchContent()
                    Log.e("taboola", "fetching content")
                    mTaboolaWidget.setAutoResizeHeight(true)
                    // The stored "false" turns widget scrolling off, while setInterceptScroll
                    // above is always true.
                    scrollEnabled?.let { mTaboolaWidget.setScrollEnabled(it.toBoolean()) }
                    mTaboolaWidget.setMediationEventListener(object : MediationEventListener {
                        override fun onAdOpened() {}
                        override fun onAdClosed() {}
                        override fun onAdLoaded() {
                            // Marking the position true makes a later loadTaboolaView call for it
                            // skip the fetch. A failure below sets it back to false, so a later
                            // call retries.
                            nativePositions[position] = true
                            mLoadTaboolaListener?.onTaboolaAdLoaded()
                        }

                        override fun onAdFailedToLoad(errorCode: String) {
                            nativePositions[position] = false
                            mLoadTaboolaListener?.onTaboolaAdFailed()
                        }

                        override fun onAdClicked() {}
                        override fun onAdLeftApplication() {}
                    })
                    mTaboolaWidget.setTaboolaEventListener(object : TaboolaEventListener {
                        // Only logs the new height and takes no action on it.
                        override fun taboolaViewResizeHandler(view: TaboolaWidget, height: Int) {
                            Log.e("taboola", "taboolaViewResizeHandler" + height)
                        }

                        override fun taboolaViewItemClickHandler(
                            url: String,
                            organic: Boolean
                        ): Boolean {
                            // Organic items open in-app in SpecialPromoActivity. Returning false
                            // keeps the widget from handling the click as well.
                            if (organic) {
                                // The target activity is named by a string and resolved at
                                // runtime. requireContext throws if the fragment is no longer
                                // attached when the click arrives.
                                val mainActivityIntent =
                                    Intent().setClassName(requireContext(), "com.online.androidJalratix.ui.webScreen.SpecialPromoActivity")
                                mainActivityIntent.putExtra("type", "web")
                                mainActivityIntent.putExtra("url", url)
                                mainActivityIntent.putExtra("url_type", "taboola")
                                startActivity(mainActivityIntent)
                                return false
                            }
                            // Returning true for non-organic items leaves the click to the
                            // widget's own handling.
                            return true
                        }
                    })
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
