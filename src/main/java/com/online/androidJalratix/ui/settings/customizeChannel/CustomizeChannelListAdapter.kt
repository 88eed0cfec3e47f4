/*
 * Lists Channel items as checkbox rows and diffs updates with ChannelDiffCallback. A row is
 * checked when the adapter's selectedChannels set contains that channel's name. Tapping a row
 * reports the name and the bound position to the listener. setSelectedChannel swaps the set but
 * redraws only one row.
 */
package com.online.androidJalratix.ui.settings.customizeChannel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.databinding.ItemCustomizeChannelBinding
import com.online.androidJalratix.listeners.SideMenuClickListeners
import com.online.androidJalratix.ui.main.ChannelDiffCallback

class CustomizeChannelListAdapter(
    val mListener: SideMenuClickListeners,
    var selectedChannels: Set<String>
) :
    ListAdapter<Channel, RecyclerView.ViewHolder>(ChannelDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCustomizeChannelBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        val channel = getItem(position)
        (holder as ViewHolder).bind(channel, mListener, position, selectedChannels)
    }

    fun setSelectedChannel(selectedChannels: Set<String>, position: Int) {
        this.selectedChannels = selectedChannels
        // Only this position rebinds, so other visible rows keep the check state from their last
        // bind.
        notifyItemChanged(position)
    }


    class ViewHolder(val binding: ItemCustomizeChannelBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            channel: Channel,
            mListener: SideMenuClickListeners,
            position: Int,
            selectedChannels: Set<String>
        ) {
            binding.channel = channel
            // Matches by name, so with the set {"A"} only the row named "A" is checked.
            binding.cbChannel.isChecked = selectedChannels.contains(channel.name)
            binding.clItem.setOnClickListener {
                // Sends the position captured at bind time, which the dialog then uses to choose
                // the row to refresh.
                mListener.onItemClick(channel.name, position)
            }

        }
    }

}
