/*
 * Callback contract for row taps and gallery article taps, each receiving a position and an item.
 */
package com.online.androidJalratix.utils

interface RowClickListener<T> {
    fun onRowClick(pos: Int, item: T)

    fun onGalleryArticleClick(categoryCode: String?, position: Int, item: T)
}
