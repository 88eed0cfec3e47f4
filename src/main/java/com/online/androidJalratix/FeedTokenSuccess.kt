package com.online.androidJalratix

/**
 * Success branch of the feed token request. Clears the network-error flag
 * on the app singleton.
 */
internal fun feedTokenSuccess() {
    // Only the error flag changes here; channel-load completion is left untouched.
    JalratixApp.instance.isNetworkError.value = false
}
