package com.online.androidJalratix.ui.main

import androidx.recyclerview.widget.DiffUtil
import com.online.androidJalratix.data.models.channel.Channel

/** Channels are the same item when their codes match, and unchanged when all fields match. */
class ChannelDiffCallback : DiffUtil.ItemCallback<Channel>() {
    override fun areItemsTheSame(oldItem: Channel, newItem: Channel) = oldItem.code == newItem.code

    override fun areContentsTheSame(oldItem: Channel, newItem: Channel) = oldItem == newItem
}
