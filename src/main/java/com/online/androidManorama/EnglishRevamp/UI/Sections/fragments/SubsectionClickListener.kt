/*
 * Opens another showcase page on click without checking the section's subsections flag. It passes
 * the constructor's name, the section code and getPosition(position).
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments

import android.view.View

import com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments.ShowCasePageFragmentEng.ShowCasePageAdapter
import com.online.AndroidJalratix.beans.Section

/**
 * Click view type click listener
 *
 */
internal class SubsectionClickListener(private val adapter:ShowCasePageAdapter,private val position:Int, private val sectionname:String,
                                       private val section: Section) : View.OnClickListener {
    override fun onClick(v: View?) {
        // As in the other section listeners, the adapter converts the position before it is passed
        // on.
        val nativePosition = adapter.getPosition(position)
        adapter.fragment.callAnotherShowcasePage(sectionname,
            section.sectioncode, nativePosition)
    }
}
