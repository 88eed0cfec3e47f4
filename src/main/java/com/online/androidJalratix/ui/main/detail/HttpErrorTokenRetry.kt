/*
 * Handles one retry after a main-frame HTTP error. A forced fresh token map is fetched; if it
 * differs from the headers last loaded, the page reloads at the current text size, otherwise the
 * error page shows.
 */
package com.online.androidJalratix.ui.main.detail

import com.online.commons.utils.Logger

internal suspend fun httpErrorTokenRetry(fragment: DetailFragment) {
    Logger.e("trying to get new  token on http error")
    val map = fragment.viewModel.getToken(override = true) as HashMap<String, String>
    // Compares map contents, not identity, so an unchanged token counts as no new auth.
    if (fragment.loadedMap != map) {
        fragment.errorOnce = false
        fragment.mWebView?.loadUrl(fragment.finalUrl + "?fs=" + fragment.viewModel.textSize, map!!)
    } else {
        fragment.errorData = "401,unable to get new auth"
        fragment.loadErrorPage()
    }
}
