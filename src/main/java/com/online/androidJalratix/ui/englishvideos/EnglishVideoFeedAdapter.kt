/*
 * Binds a paged list of single videos. Each row shows the HTML-decoded title, the update date, the
 * thumbnail and an optional rating bar. Every row uses EngViewHolder, and a tap anywhere on the
 * row passes that video to listener. TaskDiffCallback matches videos by title and compares their
 * contents with equals.
 */
package com.online.androidJalratix.ui.englishvideos

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.online.androidJalratix.data.models.video.VideoDetailsItem
import com.online.androidJalratix.databinding.VideofeedslistitemnewBinding
import com.online.androidJalratix.utils.GlideUtils
import com.online.commons.utils.visible

class EnglishVideoFeedAdapter(
    val listener: (VideoDetailsItem) -> Unit
) :
    PagingDataAdapter<VideoDetailsItem, EnglishVideoFeedAdapter.BaseViewHolder>(TaskDiffCallback()) {
    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var itemView: View = itemView
        open fun bind(item: VideoDetailsItem, position: Int) {

        }
    }

    inner class EngViewHolder(var binding: VideofeedslistitemnewBinding) :
        BaseViewHolder(binding.root) {
        override fun bind(item: VideoDetailsItem, position: Int) {
            // Html.fromHtml turns the markup in the title into styled text, so the tags are not
            // shown as plain text.
            binding.txtVideoitemTitle.text = Html.fromHtml(item.title)
            binding.txtVideoitemDate.text = item.updatedDate
            GlideUtils.loadImagesWithGlide(binding.imageViewVideo1, item.thumbnail)
            val rating = item.movieRating
            // Resetting the rating to 0 first keeps a recycled row from showing the previous
            // video's rating.
            binding.rating1.rating = 0f

            // The rating bar is shown only for a non-empty rating string. Non-numeric text such
            // as "N/A" counts as 0. An empty rating hides the bar.
            if (rating != null && rating.length > 0) {
                // For example, "7.5" sets the bar to 7.5, while "N/A" sets it to 0.
                binding.rating1.rating = rating.toFloatOrNull() ?: 0f
                binding.rating1.visible(true)

            } else binding.rating1.visible(false)
            binding.root.setOnClickListener {
                listener(item)
            }
        }
    }


    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Null items, such as paging placeholders, are not bound.
        getItem(position)?.let { holder.bind(it, position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        EngViewHolder(
            VideofeedslistitemnewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    class TaskDiffCallback : DiffUtil.ItemCallback<VideoDetailsItem>() {

        override fun areItemsTheSame(
            oldItem: VideoDetailsItem,
            newItem: VideoDetailsItem
        ): Boolean {
            // Identity is the title alone, so two videos with equal titles are seen as the same
            // item.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(
            oldItem: VideoDetailsItem,
            newItem: VideoDetailsItem
        ): Boolean {
            // When equals reports a difference, the row is rebound with the new item.
            return oldItem == newItem
        }
    }
}
