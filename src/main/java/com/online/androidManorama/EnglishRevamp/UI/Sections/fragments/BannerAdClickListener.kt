/*
 * Forwards a banner ad click to the adapter's callAdIntent for the position captured when the
 * listener was created.
 */
package com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments

import android.view.View

import com.online.AndroidJalratix.EnglishRevamp.UI.Sections.fragments.ShowCasePageFragmentEng.ShowCasePageAdapter

/**
 * Handles click event for a Re Banner Ad.
 */
internal class BannerAdClickListener(private val adapter: ShowCasePageAdapter,private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any exception, ClassCastException included, is printed and swallowed, so a failing ad
        // intent never escapes the click handler.
        try {
            adapter.callAdIntent(position)
        } catch (ce:ClassCastException){
            ce.printStackTrace()
        } catch (e:Exception){
            e.printStackTrace()
        }
    }
}
