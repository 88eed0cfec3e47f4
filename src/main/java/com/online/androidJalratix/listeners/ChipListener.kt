/*
 * Callback for a tapped item of any type, passed through as given.
 */
package com.online.androidJalratix.listeners

interface ChipListener {
    fun <T> onItemClick(item: T)
}
