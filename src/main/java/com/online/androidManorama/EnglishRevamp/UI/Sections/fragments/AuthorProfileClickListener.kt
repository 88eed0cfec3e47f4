/*
 * Opens an author profile when a view is clicked: builds an AuthorProfileFragment from the
 * adapter's fragment activity and the section, then shows it.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments

import android.content.Context
import android.view.View

import com.online.AndroidJalratix.AuthorProfileFragment
import com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments.ShowCasePageFragmentEng.ShowCasePageAdapter
import com.online.AndroidJalratix.beans.Section

internal class AuthorProfileClickListener (private val adapter: ShowCasePageAdapter,
                                           private val section: Section) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // The cast is nullable, so a null activity from a fragment that is not attached passes
        // through to the constructor.
        val authorProfileFragment =
            AuthorProfileFragment(adapter.fragment.activity as Context?, section)
        authorProfileFragment.show()
    }
}
