/*
 * One callback telling the host to enable or disable view-pager scrolling.
 */
package com.online.androidJalratix.listeners

interface MainEventListener {
    fun onViewPagerScroll(enable:Boolean)
}
