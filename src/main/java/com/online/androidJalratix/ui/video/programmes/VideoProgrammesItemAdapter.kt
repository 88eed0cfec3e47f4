/*
 * Shows programme videos as rows with a title, an update time marked IST and a thumbnail, and taps
 * open the video through the listener. ListAdapter diffs VideoDetail lists with
 * ProgrammesItemDiffCallback. getItemCount caps the rows at two when type is 1. onViewRecycled
 * clears each row's Glide load before the view is reused.
 */
package com.online.androidJalratix.ui.video.programmes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.online.androidJalratix.data.models.video.programmes.VideoDetail
import com.online.androidJalratix.databinding.ItemVideoProgrammesBinding
import com.online.androidJalratix.di.GlideApp
import com.online.androidJalratix.listeners.ProgrammesClickListener
import com.online.androidJalratix.utils.GlideUtils
import com.online.commons.utils.htmlText

/**
 * RecyclerView Adapter to populate video programme items
 */

class VideoProgrammesItemAdapter(
    private val mListener: ProgrammesClickListener,
    val type: Int,
) : ListAdapter<VideoDetail,
        RecyclerView.ViewHolder>(ProgrammesItemDiffCallback()) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemVideoProgrammesBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }


    /**
     * Clearing cancels the image request so a late load cannot land on a thumbnail already rebound
     * to another item. Any exception from the clear is swallowed so recycling still completes.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        try {
            if (holder is ViewHolder) { // release the thumbnail loaded for this item
                GlideApp.with(holder.binding.thumb.context).clear(holder.binding.thumb);
            }

        } catch (e: Exception) {

        }
        super.onViewRecycled(holder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        item.let {
            (holder as VideoProgrammesItemAdapter.ViewHolder).bind(it, mListener)

        }

    }

    class ViewHolder(val binding: ItemVideoProgrammesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(videoDetail: VideoDetail, mListener: ProgrammesClickListener) {
            binding.title.htmlText(videoDetail.title)

            // updatedDate is shown as it arrives with a literal IST suffix, and no time zone
            // conversion happens here.
            binding.date.text =
                videoDetail.updatedDate + " IST"
            GlideUtils.loadPlainImagesWithGlide(binding.thumb, videoDetail.thumbnail)
            binding.root.setOnClickListener {
                mListener.onItemClick(videoDetail)
            }
        }
    }

    // Type 1 shows at most two items
    override fun getItemCount() = try {
        // For example, type 1 with five items reports 2, so only positions 0 and 1 are bound,
        // while any other type reports all five. Any exception while reading the list falls back
        // to zero rows.
        if (type == 1 && currentList.size > 2) {
            2

        } else {
            currentList.size
        }
    } catch (e: Exception) {
        0
    }
}
