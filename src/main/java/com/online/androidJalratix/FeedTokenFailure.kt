package com.online.androidJalratix

/**
 * Failure branch of the feed token request. Sets the network-error flag
 * on the app singleton.
 */
internal fun feedTokenFailure() {
    // Unlike a channel failure, this does not mark any load as complete.
    JalratixApp.instance.isNetworkError.value = true
}
