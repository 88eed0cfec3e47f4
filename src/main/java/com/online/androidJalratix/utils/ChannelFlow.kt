/*
 * Singleton channel list that keeps insertion order and duplicates. Removal drops the first equal
 * entry, and the getter returns the live list.
 */
package com.online.androidJalratix.utils

import com.online.androidJalratix.data.models.channel.Channel

object ChannelFlow {
    private val channelList = ArrayList<Channel>()


    fun updateChannel(channel: Channel) {
        channelList.add(channel)
    }

    fun removeChannel(channel: Channel) {
        channelList.remove(channel)
    }

    fun getGetChannelList(): ArrayList<Channel> {
        return channelList
    }
}
