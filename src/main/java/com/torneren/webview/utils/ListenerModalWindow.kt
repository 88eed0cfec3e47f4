/*
 * Single-method callback; implementers decide what reloadView does.
 */
package com.torneren.webview.utils

interface ListenerModalWindow {
    fun reloadView()
}
