/*
 * Displays a list of Channel items as tappable cards whose cover image is built from the channel
 * name. The adapter diffs submitted lists with ChannelDiffCallback and creates every row through
 * ViewHolder.from. It binds each row with the listener given to its constructor. A tap reports the
 * channel together with the row's current adapter position.
 */
package com.online.androidJalratix.ui.chuttuvattom

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.online.androidJalratix.data.models.channel.Channel
import com.online.androidJalratix.databinding.ItemChuttuvattomBinding
import com.online.androidJalratix.ui.main.ChannelDiffCallback
import com.online.androidJalratix.utils.GlideUtils
import com.online.androidJalratix.utils.ImageUtils

/**
 * RecyclerView adapter for showing actual data.
 */
class ChuttuvattomAdapter(val listener: (Channel, Int) -> Unit):
    ListAdapter<Channel, RecyclerView.ViewHolder>(ChannelDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as ViewHolder).apply {
            bind(item, listener, position)
        }
    }

    class ViewHolder private constructor(val binding: ItemChuttuvattomBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Channel, mListener: (Channel, Int) -> Unit, position: Int) {
            binding.section = item
            // A null name becomes an empty string before the image URL is built.
            GlideUtils.loadImagesWithGlide(binding.ivCover, ImageUtils.buildDistrictImageUrl(
                item.name ?: ""))
            binding.cvItem.setOnClickListener {
                // The position is read at click time rather than taken from the bound position,
                // since rows can move after binding. NO_POSITION means the row is being removed or
                // is not yet laid out.
                val currentPosition = adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    mListener.invoke(item, currentPosition)
                }
            }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView attaches the row view itself.
                val binding = ItemChuttuvattomBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
