/*
 * Transforms ViewPager pages by position. Pages in [-1, 0] show unchanged. Pages in (0, 1] fade,
 * shrink toward MIN_SCALE and are shifted back by their offset so they stay put. Pages farther out
 * are hidden.
 */
package com.online.androidJalratix.utils

import android.view.View
import androidx.viewpager.widget.ViewPager

class ZoomInTransformer : ViewPager.PageTransformer {

    private val MIN_SCALE = 0.75f

    override fun transformPage(page: View, position: Float) {
        val pageWidth = page.width

        when {
            position < -1 -> page.alpha = 0f
            position <= 0 -> {
                page.alpha = 1f
                page.translationX = 0f
                page.scaleX = 1f
                page.scaleY = 1f
            }
            position <= 1 -> {
                page.alpha = 1 - position
                page.translationX = pageWidth * -position
                // At position 0.5 the scale is 0.875 and alpha 0.5.
                val scaleFactor = (MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position)))
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
            }
            else -> page.alpha = 0f
        }
    }

    companion object {
        const val MAX_ROTATION = 90f
    }
}
