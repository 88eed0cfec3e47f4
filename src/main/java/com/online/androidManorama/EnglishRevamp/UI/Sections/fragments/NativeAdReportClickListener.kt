/*
 * Reports a click on an InMobi native ad and opens its landing page. The ad is looked up by
 * section in the fragment's mNativeAdMap, where it is held through a WeakReference.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments

import android.view.View

import com.inmobi.ads.InMobiNative
import com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments.ShowCasePageFragmentEng.ShowCasePageAdapter
import com.online.AndroidJalratix.beans.Section

import java.lang.ref.WeakReference

/**
 * Handles report clicks for a Re Native Ad.
 */
internal class NativeAdReportClickListener(private val adapter: ShowCasePageAdapter,
                                           private val section: Section) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (null != adapter.fragment.mNativeAdMap) {
            // Nothing happens if the map is null, the section has no entry, or the referenced ad
            // has already been collected.
            val inMobiNativeWr = adapter.fragment.mNativeAdMap!![section] as WeakReference<*>?
            if (null != inMobiNativeWr && null != inMobiNativeWr.get()) {
                (inMobiNativeWr.get() as InMobiNative?)!!
                    .reportAdClickAndOpenLandingPage()
            }
        }
    }
}
