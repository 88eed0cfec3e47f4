/*
 * Handles a section list click and reads the Section from the adapter's mObjects at click time. A
 * subsections value of "true" opens another showcase page. Anything else, null included, opens the
 * showcase list.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments

import android.view.View

import com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments.ShowCasePageFragmentEng.ShowCasePageAdapter
import com.online.AndroidJalratix.beans.Section

/**
 * Section view type click listener
 *
 */
internal class SectionListClickListener5(private val adapter: ShowCasePageAdapter,
                                                  private val position: Int, private val sectionname: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Throws ClassCastException if the item at this position is not a Section.
        val section = adapter.mObjects[position] as Section
        val nativePosition = adapter.getPosition(position)
        val subsections = section.subsections
        if (subsections != null) {
            if ("true" == subsections) {
                // This branch passes the constructor's sectionname, while the list branches use
                // the item's own sectionname.
                adapter.fragment.callAnotherShowcasePage(sectionname,
                    section.sectioncode, nativePosition)
            } else {
                adapter.fragment.callShowCaseListIntent(section.sectionname,
                    section.sectioncode, nativePosition)
            }
        } else {
            adapter.fragment.callShowCaseListIntent(section.sectionname,
                section.sectioncode, nativePosition)
        }
    }
}
