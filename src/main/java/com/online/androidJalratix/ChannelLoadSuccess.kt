package com.online.androidJalratix

/**
 * Success branch of the channel load. Clears the network-error flag and
 * marks the channel load as complete on the app singleton.
 */
internal fun channelLoadSuccess() {
    // The error flag is set first, so anything reacting to completion reads the updated flag.
    JalratixApp.instance.isNetworkError.value = false
    JalratixApp.instance.isChannelLoadComplete.value = true
}
