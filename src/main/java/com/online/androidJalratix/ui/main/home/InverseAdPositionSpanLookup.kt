/*
 * Only the listed ad positions span two; every other position, position 0 included, spans one.
 */
package com.online.androidJalratix.ui.main.home

import androidx.recyclerview.widget.GridLayoutManager

class InverseAdPositionSpanLookup(private val adpositions: List<Int>) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if (adpositions.contains(position)) 2 else 1

    }
}
