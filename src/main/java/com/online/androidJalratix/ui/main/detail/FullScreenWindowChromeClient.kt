/*
 * A chrome client that dismisses its dialog when the page closes its window. A null dialog does
 * nothing.
 */
package com.online.androidJalratix.ui.main.detail

import android.app.Dialog
import android.webkit.WebChromeClient
import android.webkit.WebView

class FullScreenWindowChromeClient(private val dialog: Dialog?) : WebChromeClient() {

    override fun onCloseWindow(window: WebView) {
        dialog?.dismiss()
    }
}
