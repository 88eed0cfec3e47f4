/*
 * Binds a paged list of video sections. Each row shows a section title, a view-all link and
 * previews of at most two of the section's videos. onCreateViewHolder always builds an
 * EngViewHolder, and onBindViewHolder hands it each non-null item. Clicking view-all reports the
 * section and its current position through listener, and clicking a preview card, title or date
 * reports the section and that video through videoListener. TaskDiffCallback lets the paging
 * library match sections across updates by title.
 */
package com.online.androidJalratix.ui.englishvideos

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.online.androidJalratix.data.models.video.VideoDetailsItem
import com.online.androidJalratix.data.models.video.VideoFeedEngItem
import com.online.androidJalratix.databinding.VideoItemEngBinding
import com.online.androidJalratix.utils.GlideUtils
import com.online.commons.utils.htmlText
import com.online.commons.utils.visible

/**
 * listener gets the section and its adapter position at click time, and videoListener gets the
 * section and the chosen video.
 */
class EnglishVideoAdapter(
    val listener: (VideoFeedEngItem, Int) -> Unit,
    val videoListener: (VideoFeedEngItem, VideoDetailsItem) -> Unit
) : PagingDataAdapter<VideoFeedEngItem, EnglishVideoAdapter.BaseViewHolder>(
    TaskDiffCallback()
) {

    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemView: View = itemView
        /**
         * Does nothing by default, and EngViewHolder overrides it.
         */
        open fun bind(item: VideoFeedEngItem, position: Int) {

        }
    }

    inner class EngViewHolder(var binding: VideoItemEngBinding) : BaseViewHolder(binding.root) {
        override fun bind(item: VideoFeedEngItem, position: Int) {
            binding.txtMainTitle.htmlText(item.videoTitle)
            binding.txtVideoViewAll.setOnClickListener {
                // The position is read when the click happens rather than captured at bind time,
                // since rows can shift after paging updates. NO_POSITION means the holder no
                // longer maps to an item, so the click is dropped.
                val currentPosition = bindingAdapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    listener(item, currentPosition)
                }
            }
            val itemVideo = item.videoDetails
            // When videoDetails is null or empty, nothing below runs, so both cards stay hidden
            // and the video click listeners stay cleared.
            binding.cardView3.visible(false)
            binding.cardView2.visible(false)
            // Holders are recycled, so every listener is cleared first. Without this, a row could
            // keep opening videos of the section it showed before.
            binding.cardView3.setOnClickListener(null)
            binding.txtVideoitemDate.setOnClickListener(null)
            binding.txtVideoitemTitle.setOnClickListener(null)
            binding.cardView2.setOnClickListener(null)
            binding.txtVideoitemDate2.setOnClickListener(null)
            binding.txtVideoitemTitle2.setOnClickListener(null)
            if (itemVideo != null) {
                if (itemVideo.isNullOrEmpty().not()) {
                    // A single video fills only the first card. Any larger list fills both cards
                    // from indexes 0 and 1 and ignores the rest, so a list of 5 shows items 0 and
                    // 1.
                    when {
                        itemVideo.size==1 -> {
                            binding.cardView3.visible(true)
                            binding.cardView2.visible(false)
                            binding.txtVideoitemTitle.text = itemVideo[0]?.title
                            binding.txtVideoitemDate.text = itemVideo[0]?.updatedDate
                            // A null thumbnail skips the image load for imageViewVideo1.
                            itemVideo[0]?.thumbnail?.let {
                                GlideUtils.loadImagesWithGlide(
                                    binding.imageViewVideo1,
                                    it
                                )
                            }
                            // The card, its title and its date all open the same video, and a null
                            // element at index 0 makes the click do nothing.
                            binding.cardView3.setOnClickListener {
                                itemVideo[0]?.let {
                                    videoListener(item, it)
                                }
                            }
                            binding.txtVideoitemDate.setOnClickListener {
                                itemVideo[0]?.let {
                                    videoListener(item, it)
                                }
                            }
                            binding.txtVideoitemTitle.setOnClickListener {
                                itemVideo[0]?.let {
                                    videoListener(item, it)
                                }
                            }
                        }

                        else -> {
                            binding.cardView3.visible(true)
                            binding.cardView2.visible(true)
                            binding.txtVideoitemTitle.text = itemVideo[0]?.title
                            binding.txtVideoitemDate.text = itemVideo[0]?.updatedDate
                            itemVideo[0]?.thumbnail?.let {
                                GlideUtils.loadImagesWithGlide(
                                    binding.imageViewVideo1,
                                    it
                                )
                            }
                            // Index 1 exists here because this branch runs only when the list is
                            // neither empty nor of size 1.
                            binding.txtVideoitemTitle2.text = itemVideo[1]?.title
                            binding.txtVideoitemDate2.text = itemVideo[1]?.updatedDate
                            itemVideo[1]?.thumbnail?.let {
                                GlideUtils.loadImagesWithGlide(
                                    binding.imageViewVideo2,
                                    it
                                )
                            }
                            binding.cardView3.setOnClickListener {
                                itemVideo[0]?.let {
                                    videoListener(item, it)
                                }
                            }
                            binding.txtVideoitemDate.setOnClickListener {
                                itemVideo[0]?.let {
                                    videoListener(item, it)
                                }
                            }
                            binding.txtVideoitemTitle.setOnClickListener {
                                itemVideo[0]?.let {
                                    videoListener(item, it)
                                }
                            }

                            // The second card's three views open the video at index 1, the same
                            // way the first card's views open index 0.
                            binding.cardView2.setOnClickListener {
                                itemVideo[1]?.let {
                                    videoListener(item, it)
                                }
                            }
                            binding.txtVideoitemDate2.setOnClickListener {
                                itemVideo[1]?.let {
                                    videoListener(item, it)
                                }
                            }
                            binding.txtVideoitemTitle2.setOnClickListener {
                                itemVideo[1]?.let {
                                    videoListener(item, it)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Null items, such as paging placeholders, are not bound.
        getItem(position)?.let { holder.bind(it, position) }
    }

    /**
     * viewType is ignored because every row uses the same binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        EngViewHolder(
            VideoItemEngBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    class TaskDiffCallback : DiffUtil.ItemCallback<VideoFeedEngItem>() {
        override fun areItemsTheSame(
            oldItem: VideoFeedEngItem,
            newItem: VideoFeedEngItem
        ): Boolean {
            // Sections count as the same item when their titles match, so the diff treats two
            // sections that share a title as one item.
            return oldItem.videoTitle == newItem.videoTitle
        }

        override fun areContentsTheSame(
            oldItem: VideoFeedEngItem,
            newItem: VideoFeedEngItem
        ): Boolean {
            // Contents are compared with ==, which calls equals on VideoFeedEngItem.
            return oldItem == newItem
        }
    }
}
