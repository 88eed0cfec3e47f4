/*
 * Position 0 and each listed ad position span two; every other position spans one.
 */
package com.online.androidJalratix.ui.main.home

import androidx.recyclerview.widget.GridLayoutManager

class AdPositionSpanLookup(private val adpositions: List<Int>) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if (!adpositions.contains(position) && position != 0) 1 else 2

    }
}
