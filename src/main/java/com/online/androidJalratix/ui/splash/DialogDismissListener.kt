/*
 * Callback interface with two methods, one for dismissal and one for retry.
 */
package com.online.androidJalratix.ui.splash

interface DialogDismissListener {
    fun onDismissed()
    fun onRetry()
}
