/*
 * Hosts one Taboola classic unit per fragment. loadTaboolaUI builds a fresh unit into a container,
 * FetchTaboola then asks the helper to fetch it and enables feed scrolling, and the lifecycle
 * overrides pause, resume and destroy the unit's web view. The listener given to
 * setOnTaboolaLoadlistener must be set before loadTaboolaUI, because it is handed to the unit when
 * the unit is created. A premium unit with a heading is chosen when AdUtils.showAd is false and
 * JalratixApp.isMalayalam() is true; otherwise a standard unit is used.
 */
package com.online.androidJalratix.ui

import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.R
import com.online.androidJalratix.utils.StringUtils
import com.online.androidJalratix.utils.ad.AdUtils
import com.online.androidJalratix.utils.ad.taboola.TaboolaUtils
import com.online.commons.utils.Logger
import com.online.commons.utils.visible
import com.taboola.android.TBLClassicUnit

open class BaseFragment : Fragment() {
    /**
     * Incremented by each FetchTaboola call and used only in its log line.
     */
    var taboolaCallCount = 0
    var taboolaUtils: TaboolaUtils? = null
    var mLoadTaboolaListener: TaboolaUtils.TaboolaLoadListener? = null
    var tblClassicUnit:TBLClassicUnit? = null
    var retrycount = 3
    fun setOnTaboolaLoadlistener(mListener: TaboolaUtils.TaboolaLoadListener?) {
        mLoadTaboolaListener = mListener

    }

    fun removeListener() {
        Logger.d("taboola " + mLoadTaboolaListener)
        mLoadTaboolaListener = null
    }

    /**
     * Drops the helper and listener, then clears the listener on both the unit and its web view
     * before destroying the web view.
     */
    override fun onDestroy() {
        super.onDestroy()
        taboolaUtils = null
        mLoadTaboolaListener = null
        tblClassicUnit?.setTBLClassicListener(null)
        tblClassicUnit?.tblWebView?.setTBLClassicListener(null)
        tblClassicUnit?.tblWebView?.destroy()
    }

    /**
     * Replaces the container's contents with a newly created unit and returns it for the caller to
     * pass to FetchTaboola. An empty share URL falls back to the fixed site URL, so shareUrl1 ""
     * becomes that URL before either unit is requested; a non-empty one is used unchanged.
     */
    protected fun loadTaboolaUI(linearContainer: LinearLayout, shareUrl1: String, premium: Boolean?, channelname: String?): TBLClassicUnit? {

        Logger.d("taboola", "loadTaboolaUI ,premium:" + premium + "shareUrl:" + shareUrl1+"channelname:"+channelname)
        var theShareUrl = shareUrl1
        if (shareUrl1.length == 0) {
            theShareUrl = "https://www.renvofen.com/"
        }
        taboolaUtils = TaboolaUtils()
        // Clearing the container and tearing down the previous unit keeps repeated calls from
        // stacking units or leaving an old web view running.
        linearContainer.removeAllViews()
        tblClassicUnit?.setTBLClassicListener(null)
        tblClassicUnit?.tblWebView?.setTBLClassicListener(null)
        tblClassicUnit?.tblWebView?.destroy()
        Logger.e("taboola showadstatus;" + AdUtils.showAd)
        // On the premium path the heading is added to the container first, so it sits above the
        // unit, and is handed to the helper along with the URL and listener.
        tblClassicUnit = if (!AdUtils.showAd && JalratixApp.isMalayalam()) {
            val headingTextview = addHeadText(linearContainer,channelname)
            taboolaUtils?.getPremiumTaboolaUnit(requireActivity(), theShareUrl, mLoadTaboolaListener,headingTextview)
        } else
            taboolaUtils?.getTaboolaUnit(requireActivity(), theShareUrl, mLoadTaboolaListener)

        linearContainer.addView(tblClassicUnit)
        return tblClassicUnit
    }

    /**
     * Builds a bold, all-caps 19sp heading reading "MORE IN " plus the channel name, or "MORE IN
     * SECTIONS" when the name is null or empty. It adds the heading to the container, applies
     * visible(false) and returns it.
     */
    private fun addHeadText(linearContainer: LinearLayout,channelname: String?): TextView {
             val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
             val textView = TextView(linearContainer.context).apply {
                 isAllCaps = true
                 textSize = 19f
                 setPadding(StringUtils.getToPx(4).toInt(), 0, 0, 0)
                 setTypeface(null, Typeface.BOLD)
                 setTextColor(ContextCompat.getColor(linearContainer.context, R.color.black_text))
                 layoutParams = params
                 if(channelname.isNullOrEmpty())
                     text = "MORE IN SECTIONS"
                 else
                     text = "MORE IN "+channelname
             }
             linearContainer.addView(textView)
             textView.visible(false)
         return textView
     }


    /**
     * Forwards the fragment's resume, and below its pause, to the unit's web view so the page
     * follows the fragment lifecycle; both are skipped when no unit exists.
     */
    override fun onResume() {
        super.onResume()
        tblClassicUnit?.tblWebView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        tblClassicUnit?.tblWebView?.onPause()
    }

    /**
     * Bumps the counter, then asks the helper to fetch if required and enable feed scrolling on
     * the given unit. If taboolaUtils is null, neither call runs and the !! is never evaluated. A
     * null unit raises NullPointerException at !!, which the catch logs like any other exception.
     */
    protected fun FetchTaboola(tblClassicUnit: TBLClassicUnit?) {
        try {
            taboolaCallCount++
            Logger.d("taboola", "fetching Taboola " + taboolaCallCount + " th time:" + tblClassicUnit)
            taboolaUtils?.fetchIfRequired(tblClassicUnit!!)
            taboolaUtils?.enableFeedContentScrolling(tblClassicUnit!!, true)
        } catch (e: Exception) {
            Logger.e("taboola", "exception")
            e.printStackTrace()
        }
    }
}
