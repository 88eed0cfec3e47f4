/*
 * Builds Taboola classic feed units for an article page and remembers whether content has already
 * been requested. Each builder picks a dark or light placement name from the current night mode,
 * builds a unit from a page keyed by the share URL, and attaches a listener that keeps the
 * widget's scrolling off until content loads. Each builder also sets the same extra properties.
 * The unit comes back unfetched: the caller must pass it to fetchIfRequired to load content, and
 * results arrive through TaboolaLoadListener.
 */
package com.online.androidJalratix.utils.ad.taboola

import android.content.Context
import android.content.res.Configuration
import android.util.Log
import android.view.View
import android.widget.TextView
import com.online.commons.utils.Logger
import com.taboola.android.TBLClassicPage
import com.taboola.android.TBLClassicUnit
import com.taboola.android.Taboola
import com.taboola.android.listeners.TBLClassicListener

class TaboolaUtils {

    /**
     * Set to true after the first fetchContent call and never reset, so each TaboolaUtils instance
     * fetches only once, whichever unit is passed to it later.
     */
    private var isTaboolaFetched = false

    /**
     * Both callbacks are driven from the unit's TBLClassicListener, and neither runs when the
     * builder was given a null listener.
     */
    interface TaboolaLoadListener {
        fun onTaboolaAdLoaded()
        fun onTaboolaAdFailed()
    }

    fun getTaboolaUnit(
        mContext: Context,
        shareUrl: String,
        mLoadTaboolaListener: TaboolaLoadListener?,
    ):TBLClassicUnit {
        // The result is cast to PlacementInfo.Properties, so any other returned type throws
        // ClassCastException here.
        val classicProperties: PlacementInfo.Properties =
            PlacementInfo.classicFeedProperties() as PlacementInfo.Properties
        // The page is keyed by the share URL together with the page type from the placement
        // properties.
        val page: TBLClassicPage =
            Taboola.getClassicPage(shareUrl, classicProperties.pageType)
        val unitExtraProperties: MutableMap<String, String> = HashMap()
        unitExtraProperties["enableHorizontalScroll"] = "true"
        unitExtraProperties["useOnlineTemplate"] = "true"
        val mTaboolaMode: String

        // The placement name follows night mode; for example, with night mode on the unit is built
        // for "Below Article Thumbnails - App Dark Mode".
        if (isDarkThemeOn(mContext)) {
            Log.e("dark mode ","on")
            mTaboolaMode = "Below Article Thumbnails - App Dark Mode"
        }else{
            Log.e("dark mode ","off")
            mTaboolaMode = "Below Article Thumbnails - App"
        }

        // Like the other two extra properties, "setFetchPolicy" is only stored in the map here.
        // The map reaches the unit at the end, after the listener is attached.
        unitExtraProperties.put("setFetchPolicy", "1")
        val unit: TBLClassicUnit =
            page.build(mContext, mTaboolaMode, classicProperties.mode, 1, null)

        unit.setTargetType(classicProperties.targetType)
        // Scrolling and auto-resize stay off from init until content loads, then turn on. An error
        // only notifies the caller and leaves them off.
        unit.setTBLClassicListener(object : TBLClassicListener() {
            override fun onInit(tblClassicUnit: TBLClassicUnit) {
                enableFeedContentScrolling(unit, false)
            }

            override fun onTaboolaAdLoad(tblClassicUnit: TBLClassicUnit) {
                mLoadTaboolaListener?.onTaboolaAdLoaded()
                enableFeedContentScrolling(unit, true)
            }

            override fun onTaboolaError(tblClassicUnit: TBLClassicUnit, s: String) {

                mLoadTaboolaListener?.onTaboolaAdFailed()
            }

            override fun onTaboolaClick(tblClassicUnit: TBLClassicUnit, s: String): Boolean {

                return false
            }
        })

        // Enable/disable the progress bar
        unit.setProgressBarEnabled(true)
        unit.setUnitExtraProperties(unitExtraProperties)
      return unit

    }
    /**
     * Follows the same steps as getTaboolaUnit, but uses the premium properties, premium_mode, the
     * organic placement names and 2 instead of 1 in build. It also toggles an optional header
     * view.
     */
    fun getPremiumTaboolaUnit(
        mContext: Context,
        shareUrl: String,
        mLoadTaboolaListener: TaboolaLoadListener?,tboolaWidgetHeader:TextView?
    ):TBLClassicUnit {
        Logger.d("getting Premium taboola unit")
        val classicProperties: PlacementInfo.Properties =
            PlacementInfo.PremiumClassicFeedProperties()
        val page: TBLClassicPage =
            Taboola.getClassicPage(shareUrl, classicProperties.pageType)
        val unitExtraProperties: MutableMap<String, String> = HashMap()
        unitExtraProperties["enableHorizontalScroll"] = "true"
        unitExtraProperties["useOnlineTemplate"] = "true"
        val mTaboolaMode: String

        Logger.d("getPremiumTaboolaUnit","on")
        if (isDarkThemeOn(mContext)) {
            Logger.d("tbldark mode ","on")
            mTaboolaMode = "Below Article Thumbnails - Organic Dark Mode"
        }else{
            Logger.d("tbldark mode ","off")
            mTaboolaMode = "Below Article Thumbnails - Organic"
        }

        unitExtraProperties.put("setFetchPolicy", "1")
        val unit: TBLClassicUnit =
            page.build(mContext, mTaboolaMode, classicProperties.premium_mode, 2, null)

        unit.setTargetType(classicProperties.targetType)
        unit.setTBLClassicListener(object : TBLClassicListener() {
            override fun onInit(tblClassicUnit: TBLClassicUnit) {
                enableFeedContentScrolling(tblClassicUnit, false)
            }

            override fun onTaboolaAdLoad(tblClassicUnit: TBLClassicUnit) {
                mLoadTaboolaListener?.onTaboolaAdLoaded()
                enableFeedContentScrolling(tblClassicUnit, true)
                // The header becomes visible only once content has loaded and is hidden on error;
                // a null header is skipped.
                if(tboolaWidgetHeader!=null)
                    tboolaWidgetHeader?.visibility = View.VISIBLE
            }

            override fun onTaboolaError(tblClassicUnit: TBLClassicUnit, s: String) {
                if(tboolaWidgetHeader!=null)
                    tboolaWidgetHeader?.visibility = View.GONE
                mLoadTaboolaListener?.onTaboolaAdFailed()
            }

            override fun onTaboolaClick(tblClassicUnit: TBLClassicUnit, s: String): Boolean {

                return false
            }
        })

        // Enable/disable the progress bar
        unit.setProgressBarEnabled(true)
        unit.setUnitExtraProperties(unitExtraProperties)
        return unit

    }

    /**
     * The first call per instance triggers fetchContent and later calls do nothing, so repeated
     * binds do not refetch.
     */
    fun fetchIfRequired(tblClassicUnit: TBLClassicUnit) {
        Log.d("taboola", "fetching status" + isTaboolaFetched)
        if (!isTaboolaFetched) {
            Log.e("taboola", "fetching")
            tblClassicUnit.fetchContent()
            isTaboolaFetched = true
        }
    }
    private fun isDarkThemeOn(context: Context): Boolean {
        // Only the night bits of uiMode are compared; for example, 0x21 (night yes plus normal
        // type) masked with 0x30 gives 0x20, so this returns true.
        return context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }
    /**
     * All three scroll-related settings always take the same value, so the widget is either fully
     * scrollable and auto-resizing or neither.
     */
    fun enableFeedContentScrolling(
        tblClassicUnit: TBLClassicUnit,
        enableWidgetScroll: Boolean,
    ) {
        tblClassicUnit.setInterceptScroll(
            enableWidgetScroll
        )
        tblClassicUnit.setAutoResizeHeight(
            enableWidgetScroll
        )
        tblClassicUnit.setScrollEnabled(
            enableWidgetScroll
        )
    }
}
