/*
 * Shows paged articles in a list with two row layouts: position 0 uses the header layout and
 * header image, and every later position uses the regular row. Items are diffed with
 * TaskDiffCallback. A tap sends the article and its bound position to the listener passed in the
 * constructor.
 */
package com.online.androidJalratix.ui.main.topics

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.databinding.ItemFeedEnglishBinding
import com.online.androidJalratix.databinding.ItemFeedEnglishFirstBinding
import com.online.androidJalratix.ui.main.savednews.TaskDiffCallback
import com.online.androidJalratix.utils.GlideUtils
import com.online.commons.utils.visible

class TopicsAdapter(val listener: (Article, Int) -> Unit) :
    PagingDataAdapter<Article, TopicsAdapter.BaseViewHolder>(TaskDiffCallback()) {

    companion object {
        /**
         * These values are returned by getItemViewType and then read by onCreateViewHolder to pick
         * the layout.
         */
        const val FEED_ENG_HEADER = 1
        const val FEED_ENG_ITEM = 2
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // getItem returns null for a placeholder, and then the holder is left unbound.
        getItem(position)?.let { (holder).bind(it, position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            FEED_ENG_HEADER -> EngFirstViewHolder(
                ItemFeedEnglishFirstBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            FEED_ENG_ITEM -> EngViewHolder(
                ItemFeedEnglishBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            else -> {
                // Any view type other than the two constants falls back to the regular row layout.
                EngViewHolder(
                    ItemFeedEnglishBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
        }
    }


    override fun getItemViewType(position: Int): Int {
        // The type depends only on position, so position 0 is the header and position 5 is a
        // regular row, whatever the article is.
        return when (position) {
            0 -> FEED_ENG_HEADER
            else -> FEED_ENG_ITEM

        }
    }

    abstract class BaseViewHolder(var itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Does nothing by default; each concrete holder overrides it.
         */
        open fun bind(item: Article, position: Int) {

        }
    }

    inner class EngViewHolder(var binding: ItemFeedEnglishBinding) :
        BaseViewHolder(binding.root) {
        override fun bind(item: Article, position: Int) {
            binding.article = item
            // Applies the data-binding expressions at once, so the row is filled before its next
            // layout pass.
            binding.executePendingBindings()
            GlideUtils.loadImagesWithGlide(binding.img, GlideUtils.getEngImage(item))
            binding.img.clipToOutline = true
            binding.cvSlugColor.visible(false)
            binding.tvSlugName.isAllCaps = false
            // The slug label shows lastModified in its own casing, and the colour badge is hidden.
            binding.tvSlugName.text = item.lastModified
            // The position is captured at bind time, so a click reports the position the row had
            // when it was last bound.
            binding.root.setOnClickListener {
                listener(item, position)
            }
        }
    }


    inner class EngFirstViewHolder(var binding: ItemFeedEnglishFirstBinding) :
        BaseViewHolder(binding.root) {
        override fun bind(item: Article, position: Int) {
            binding.article = item
            binding.executePendingBindings()
            // Header rows load the image chosen by getEngHImage, while regular rows use
            // getEngImage.
            GlideUtils.loadImagesWithGlide(binding.img, GlideUtils.getEngHImage(item))
            binding.img.clipToOutline = true
            binding.cvSlugColor.visible(false)
            binding.tvSlugName.isAllCaps = false
            binding.tvSlugName.text = item.lastModified
            binding.root.setOnClickListener {
                listener(item, position)
            }
        }
    }


}
