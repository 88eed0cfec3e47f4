/*
 * Activity counterpart of the fragment's Taboola hosting. loadTaboolaUI creates a premium or
 * standard unit for a share URL and appends it to a container, loadTaboolaView fetches it and
 * enables feed scrolling, and onDestroy tears the unit down. Set the load listener first, since it
 * is passed to the unit at creation.
 */
package com.online.androidJalratix.ui

import android.util.Log
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.utils.ad.AdUtils
import com.online.androidJalratix.utils.ad.taboola.TaboolaUtils
import com.online.commons.utils.Logger
import com.taboola.android.TBLClassicUnit

open class BaseTaboolaActivity : AppCompatActivity() {
    var taboolaUtils: TaboolaUtils? = null
    var mLoadTaboolaListener: TaboolaUtils.TaboolaLoadListener? = null
    var tblClassicUnit:TBLClassicUnit? = null

    fun setOnTaboolaLoadlistener(mListener: TaboolaUtils.TaboolaLoadListener?) {
        mLoadTaboolaListener = mListener

    }

    fun removeListener() {
        mLoadTaboolaListener = null
    }

    /**
     * Unlike the fragment version, this does not clear the container or destroy an earlier unit,
     * so each call appends another one. The premium path receives null instead of a heading view.
     */
    protected fun loadTaboolaUI(linearContainer: LinearLayout, shareUrl1: String, premium: Boolean?): TBLClassicUnit? {
        Logger.d("taboola", "loadTaboolaUI")
        var theShareUrl = shareUrl1
        if (shareUrl1.length == 0) {
            theShareUrl = "https://www.renvofen.com/"
        }

        taboolaUtils = TaboolaUtils()

        tblClassicUnit = if (!AdUtils.showAd && JalratixApp.isMalayalam()) {
            taboolaUtils?.getPremiumTaboolaUnit(this, theShareUrl, mLoadTaboolaListener, null)
        } else
            taboolaUtils?.getTaboolaUnit(this, theShareUrl, mLoadTaboolaListener)

        linearContainer.addView(tblClassicUnit)
        return tblClassicUnit
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Detaches the listeners and destroys the web view before calling super.onDestroy, then drops
     * the references to the unit and the listener.
     */
    override fun onDestroy() {
        tblClassicUnit?.setTBLClassicListener(null)
        tblClassicUnit?.tblWebView?.setTBLClassicListener(null)
        tblClassicUnit?.tblWebView?.destroy()
        tblClassicUnit = null
        removeListener()
        super.onDestroy()
    }

    /**
     * Same fetch-and-scroll steps as the fragment's FetchTaboola, but any exception, including a
     * null unit at !!, is discarded without logging.
     */
    protected fun loadTaboolaView(tblClassicUnit: TBLClassicUnit?) {
        try {
            Log.e("taboola", "loadTaboolaView")
            taboolaUtils?.fetchIfRequired(tblClassicUnit!!)
            taboolaUtils?.enableFeedContentScrolling(tblClassicUnit!!, true)
        } catch (e: Exception) {

        }
    }
}
