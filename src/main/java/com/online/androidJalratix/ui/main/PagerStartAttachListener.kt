/*
 * One-shot listener that resets the activity's pager to the first page, without smooth scrolling,
 * once the anchor attaches.
 */
package com.online.androidJalratix.ui.main

import android.view.View

class PagerStartAttachListener(private val anchor: View,private val mainActivity: MainActivity): View.OnAttachStateChangeListener {


    override fun onViewAttachedToWindow(v: View?) {
        anchor.removeOnAttachStateChangeListener(this)
        mainActivity.binding.contentMain.pager.setCurrentItem(0, false)
    }

    override fun onViewDetachedFromWindow(v: View?) {
    //do nothing
    }
}
