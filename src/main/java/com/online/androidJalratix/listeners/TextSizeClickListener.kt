/*
 * Reports a newly chosen text size as a float value.
 */
package com.online.androidJalratix.listeners

interface TextSizeClickListener {
    fun onSizeChanged(size: Float)
}
