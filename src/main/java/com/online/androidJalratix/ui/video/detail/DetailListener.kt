/*
 * Callback that VideoDetailActivity hands each back and Up press to once one is registered.
 */
package com.online.androidJalratix.ui.video.detail

interface DetailListener {
    fun onBackPress()
}
