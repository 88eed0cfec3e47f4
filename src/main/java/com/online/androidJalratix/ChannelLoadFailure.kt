package com.online.androidJalratix

/**
 * Failure branch of the channel load. Sets the network-error flag and
 * marks the channel load as complete on the app singleton.
 */
internal fun channelLoadFailure() {
    JalratixApp.instance.isNetworkError.value = true
    // The load counts as complete even on failure, and the error flag tells the outcome.
    JalratixApp.instance.isChannelLoadComplete.value = true
}
