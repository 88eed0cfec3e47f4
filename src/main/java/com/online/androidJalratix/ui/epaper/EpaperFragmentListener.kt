/*
 * Callback the fragment uses to make its host toggle the up button.
 */
package com.online.androidJalratix.ui.epaper

interface EpaperFragmentListener {
    fun changeBackButtonVisibility(show: Boolean)
}
