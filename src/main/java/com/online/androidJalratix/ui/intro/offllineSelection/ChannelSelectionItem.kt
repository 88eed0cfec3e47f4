/*
 * A child row holding one channel, with a checked flag that equality ignores.
 */
package com.online.androidJalratix.ui.intro.offllineSelection

import com.online.androidJalratix.data.models.channel.Channel

data class ChannelSelectionItem(val sub: Channel) {
    var ischecked = false
}
