/*
 * Side-menu callbacks; item, magazine and election clicks must be implemented, while sub-channel
 * and ad clicks have empty defaults and can be left alone.
 */
package com.online.androidJalratix.listeners

import com.online.androidJalratix.data.models.advts.ChannelAdvt
import com.online.androidJalratix.data.models.channel.Channel

interface SideMenuClickListeners {
    fun onItemClick(enName: String, position: Int)

    fun onMagazineClick(url: String, name: String, position: Int)

    fun onSubChannelClick(code: String, subChannels: List<Channel>, channel: Channel, position: Int) {
    }

    fun onElectionClick(channelAdvt: ChannelAdvt)

    fun onAdClick(channelAdvt: ChannelAdvt) {

    }
}
