/*
 * Handles a section click. A subsections value of "true" opens another showcase page, and every
 * other value, null included, opens the detail list with the fixed value 1.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments

import android.view.View

import com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments.ShowCasePageFragmentEng.ShowCasePageAdapter
import com.online.AndroidJalratix.beans.Section

/**
 * Section view type click listener
 *
 */
internal class SectionClick1Listener(private val adapter: ShowCasePageAdapter,
                                     private val section: Section,private val position:Int, private val sectionname: String,
                                     private val sectionnameEng: String?) : View.OnClickListener {
    override fun onClick(v: View?) {

        val subsections = section.subsections
        // Both calls receive getPosition(position), not the raw adapter position.
        val nativePosition = adapter.getPosition(position)
        if (subsections != null) {
            // The match is exact and case-sensitive, so "TRUE" or "false" take the detail-list
            // path, the same as null.
            if ("true" == subsections) {
                adapter.fragment.callAnotherShowcasePage(sectionname,
                    section.sectioncode, nativePosition)
            } else {
                // sectionnameEng must be non-null on both detail-list paths, or the !! throws
                // NullPointerException.
                adapter.fragment.callShowCaseDetailListIntent(sectionname,
                    section.sectioncode, 1, nativePosition, sectionnameEng!!)
            }
        } else {
            adapter.fragment.callShowCaseDetailListIntent(sectionname,
                section.sectioncode, 1, nativePosition, sectionnameEng!!)
        }
    }
}
