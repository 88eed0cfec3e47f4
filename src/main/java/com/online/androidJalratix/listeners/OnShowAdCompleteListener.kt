/*
 * Signals, with no arguments, that showing an ad has completed.
 */
package com.online.androidJalratix.listeners

interface OnShowAdCompleteListener {
    fun onShowAdComplete()
}
