/*
 * Keeps a single mutable list of Channel objects shared process-wide.
 */
package com.online.androidJalratix.utils

import com.online.androidJalratix.data.models.channel.Channel

object WorkFlow {
    var channelFlow = arrayListOf<Channel>()
}
