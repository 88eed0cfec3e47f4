/*
 * Shows a paged list of programme sections, each as a row with a title, at most two video entries
 * and a "more" control. The PagingDataAdapter receives pages and compares items with
 * ProgrammesSectionDiffCallback. onCreateViewHolder inflates each row, and onBindViewHolder passes
 * the loaded item, the listener and the position to ViewHolder.bind. Clicks on the title or on
 * "more" call onMoreClick, and clicks on an entry call onItemClick with that entry.
 */
package com.online.androidJalratix.ui.video.programmes

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.online.androidJalratix.data.models.video.programmes.ProgrammesVideoRespItem
import com.online.androidJalratix.databinding.ItemProgrammesSectionBinding
import com.online.androidJalratix.listeners.ProgrammesClickListener
import com.online.androidJalratix.utils.GlideUtils
import com.online.commons.utils.Logger
import com.online.commons.utils.htmlText
import com.online.commons.utils.visible

class VideoProgrammesSectionAdapter(
    private val mListener: ProgrammesClickListener
) : PagingDataAdapter<ProgrammesVideoRespItem, VideoProgrammesSectionAdapter.ViewHolder>(ProgrammesSectionDiffCallback()) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ItemProgrammesSectionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val repoItem = getItem(position)
        // getItem returns null for placeholders that have not loaded yet, and such rows are left
        // unbound, so a recycled holder keeps its old content.
        if (repoItem != null) {
            holder.bind(repoItem, mListener,position)
        }
    }

    override fun getItemCount(): Int {
        // This returns the parent count unchanged, which includes any placeholders.
        return super.getItemCount()
    }

    class ViewHolder(val binding: ItemProgrammesSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {


        @SuppressLint("SetTextI18n")
        fun bind(
            videoSection: ProgrammesVideoRespItem,
            mListener: ProgrammesClickListener,
            position: Int
        ) {

            // The title is cleared first because holders are recycled: when videoTitle is null,
            // the previous section's title would otherwise stay on screen.
            binding.tvTitle.text = ""
            videoSection.videoTitle?.let { binding.tvTitle.htmlText(it) }

            binding.tvTitle.setOnClickListener {
                Logger.d("click","title")
                // The position passed is the one captured at bind time, not the holder's current
                // adapter position.
                mListener.onMoreClick(videoSection, position)
            }

            // Only the first two entries are ever shown. With five entries, indices 2 to 4 are
            // ignored.
            if (videoSection.videoDetails.isNotEmpty()) {
                // if videoDetails size is 1 then hide 2nd item layout
                if (videoSection.videoDetails.size == 1) {
                    binding.item1.root.visible(true)
                    binding.item2.root.visible(false)

                    val item1 = videoSection.videoDetails[0]

                    binding.item1.title.htmlText(item1.title)
                    binding.item1.date.text = item1.updatedDate + " IST"

                    GlideUtils.loadPlainImagesWithGlide(binding.item1.thumb, item1.thumbnail)

                    binding.item1.root.setOnClickListener {
                        mListener.onItemClick(item1)
                    }
                } else {
                    // if videoDetails size is more than 1 then show 2nd item layout
                    binding.item1.root.visible(true)
                    // Both layouts are made visible because a recycled holder may have hidden
                    // item2 for a one-entry section.
                    binding.item2.root.visible(true)

                    val item1 = videoSection.videoDetails[0]
                    val item2 = videoSection.videoDetails[1]

                    binding.item1.title.htmlText(item1.title)
                    binding.item1.date.text = item1.updatedDate + " IST"

                    GlideUtils.loadPlainImagesWithGlide(binding.item1.thumb, item1.thumbnail)
                    binding.item1.root.setOnClickListener {
                        mListener.onItemClick(item1)
                    }

                    binding.item2.title.htmlText(item2.title)
                    binding.item2.date.text = item2.updatedDate + " IST"

                    GlideUtils.loadPlainImagesWithGlide(binding.item2.thumb, item2.thumbnail)
                    binding.item2.root.setOnClickListener {
                        mListener.onItemClick(item2)
                    }
                }
            } else {
                // hide both item layout
                binding.item1.root.visible(false)
                // With no entries, only the title and the "more" control stay visible in the row.
                binding.item2.root.visible(false)
            }

            // This calls the same onMoreClick as the title, with the same section and position.
            binding.tvMore.setOnClickListener {
                mListener.onMoreClick(videoSection, position)
            }

        }
    }
}
