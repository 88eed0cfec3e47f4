/*
 * Shows a list of channels as rows in a RecyclerView and sends row taps to a
 * SideMenuClickListeners callback. Each holder wraps one inflated ItemSubCategoryBinding.
 * onBindViewHolder passes the channel at that position to the holder, which attaches a click
 * handler. The handler picks one of two listener methods by the channel's type. Replacing the list
 * through setSubChannels redraws every row.
 */
package com.online.androidJalratix.ui.main

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.databinding.ItemSubCategoryBinding
import com.online.androidJalratix.listeners.SideMenuClickListeners

class SubMenuListRecyclerViewAdapter(
    var channels: List<Channel>,
    val mListener: SideMenuClickListeners
) : RecyclerView.Adapter<SubMenuListRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSubCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * Swaps the whole backing list and forces a full rebind, so every visible row is rebound even
     * when its channel is unchanged.
     */
    fun setSubChannels(channels: List<Channel>) {
        this.channels = channels
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(channels[position], mListener, position)
    }

    override fun getItemCount(): Int = channels.size

    class ViewHolder(val binding: ItemSubCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(channel: Channel, mListener: SideMenuClickListeners, position: Int) {
            binding.channel = channel
            binding.rlItem.setOnClickListener {
                // Only a type exactly equal to "magazine" sends url and name; any other value goes
                // to onItemClick with the channel code, and position is the one captured at bind
                // time.
                if (channel.type == "magazine") {
                    mListener.onMagazineClick(channel.url, channel.name, position)
                } else {
                    mListener.onItemClick(channel.code, position)
                }
            }
        }
    }

}
