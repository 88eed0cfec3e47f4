/*
 * Once the anchor view attaches to a window, switches the activity's pager to page index with the
 * single-argument setCurrentItem.
 */
package com.online.androidJalratix.ui.main

import android.view.View

class AppShortcutTenAttachListener(private val anchor: View, private val mainActivity: MainActivity, private val index: Int): View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View?) {
        // Removing itself first makes the page switch happen only on the first attach.
        anchor.removeOnAttachStateChangeListener(this)
        mainActivity.binding.contentMain.pager.setCurrentItem(index)
    }

    override fun onViewDetachedFromWindow(v: View?) {
        //do nothing
    }
}
