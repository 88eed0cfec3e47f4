/*
 * One-shot listener that jumps the activity's pager to index without smooth scrolling once the
 * anchor attaches to a window.
 */
package com.online.androidJalratix.ui.main

import android.view.View

class PagerIndexAttachListener(private val anchor: View,private val mainActivity: MainActivity, private val index: Int): View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View?) {
        // Unregisters itself first so the jump happens only once.
        anchor.removeOnAttachStateChangeListener(this)
        mainActivity.binding.contentMain.pager.setCurrentItem(index,false)
    }

    override fun onViewDetachedFromWindow(v: View?) {
        //do nothing
    }
}
