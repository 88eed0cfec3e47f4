/*
 * Reloads the page at the current text size with the cached, not forced, token, e.g. finalUrl
 * "page" and size 18 give "page?fs=18".
 */
package com.online.androidJalratix.ui.main.detail

import com.online.commons.utils.Logger

internal suspend fun loadDetailWebView(fragment: DetailFragment) {
    val map = fragment.viewModel.getToken(override = false) as HashMap<String, String>
    fragment.textSizeChanged = true
    fragment.mWebView?.loadUrl(fragment.finalUrl + "?fs=" + fragment.viewModel.textSize, map!!)

    Logger.e(
            "detail123 :" + "\n url:" + fragment.finalUrl + "?fs=" + fragment.viewModel.textSize + "\n textsize viewmodel:" + fragment.viewModel.textSize + " "
    )

    // Going through loadWebView records the headers and sets finalUrl back to "page".
    fragment.loadWebView(fragment.finalUrl + "?fs=" + fragment.viewModel.textSize, map!!)
}
