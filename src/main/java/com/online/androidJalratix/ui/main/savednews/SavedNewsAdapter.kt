/*
 * Adapter for a paged list of saved articles that chooses among three item layouts.
 * getItemViewType picks a type from the app language and the position, and onCreateViewHolder
 * inflates the matching binding. Each holder's bind fills the data, loads an image with Glide and
 * wires the three constructor callbacks. A tap sends the article and its bound position, a slug
 * tap sends the slug name and path, and a long press sends the article id for deletion.
 */
package com.online.androidJalratix.ui.main.savednews

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.online.androidJalratix.JalratixApp
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.databinding.ItemFeedBinding
import com.online.androidJalratix.databinding.ItemFeedEnglishBinding
import com.online.androidJalratix.databinding.ItemFeedEnglishFirstBinding
import com.online.androidJalratix.utils.FeedUtils
import com.online.androidJalratix.utils.GlideUtils
import com.online.commons.utils.Logger

class SavedNewsAdapter (
    val listener: (Article , position :Int) -> Unit,
    val topicListener: (channelName :String?, slugPath: String?) -> Unit,
    val deleteListener: (articleId: String?) -> Unit
):PagingDataAdapter<Article, SavedNewsAdapter.BaseViewHolder>(TaskDiffCallback()){

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder. Any value
     * other than the two English types falls through to the ItemFeedBinding layout.
     */
    companion object{
        const val FEED_MAL=0
        const val FEED_ENG_HEADER=1
        const val FEED_ENG_ITEM=2
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // getItem returns null for placeholders that have not loaded yet, so those rows are left
        // unbound.
        getItem(position)?.let { holder.bind(it, position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            FEED_ENG_HEADER -> {
                val binding = ItemFeedEnglishFirstBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                EngFirstViewHolder(binding)
            }
            FEED_ENG_ITEM -> {
                val binding = ItemFeedEnglishBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                EngViewHolder(binding)
            }
            else -> {
                val binding = ItemFeedBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                MalViewHolder(binding)
            }
        }

    }

    override fun getItemViewType(position: Int): Int {
        // With language "cy" every row uses FEED_MAL. With any other language, row 0 is
        // FEED_ENG_HEADER and every later row is FEED_ENG_ITEM, so positions 0, 1 and 2 give types
        // 1, 2 and 2.
        return if (JalratixApp.instance.lang == "cy" ) {
            FEED_MAL
        } else {
            if (position == 0){
                FEED_ENG_HEADER
            }else{
                FEED_ENG_ITEM
            }

        }
    }

    inner class MalViewHolder(var binding: ItemFeedBinding): BaseViewHolder(binding.root) {
        override fun bind(item: Article, position: Int) {
            binding.article =item
            Logger.d("web  "+item.webExclusive)
            // Applies the bound article at once instead of on the next frame, so a recycled row
            // does not briefly show the previous article's values.
            binding.executePendingBindings()
            GlideUtils.loadImagesWithGlide(binding.img, item.thumbnail)

            // The position is captured at bind time, so the callback receives the adapter position
            // this row had when it was bound.
            binding.root.setOnClickListener { listener(item, position) }

            binding.root.setOnLongClickListener {
                deleteListener(item.articleId)
                // Returning true reports the long press as handled.
                true
            }
        }

    }

    inner class EngViewHolder(var binding: ItemFeedEnglishBinding): BaseViewHolder(binding.root) {
        override fun bind(item: Article, position: Int) {
            binding.article =item
            binding.tvSlugName.setOnClickListener { topicListener(item.slugName, item.slugPath) }
            binding.executePendingBindings()
            GlideUtils.loadImagesWithGlide(binding.img, item.squareImageUrl)
            // Clips the drawn image to the view's outline.
            binding.img.clipToOutline = true
            FeedUtils.color(binding.cvSlugColor, item.slugName)

            binding.root.setOnClickListener { listener(item, position) }
            binding.tvSlugName.setOnClickListener { topicListener(item.slugName, item.slugPath) }

            binding.root.setOnLongClickListener {
                deleteListener(item.articleId)
                true
            }
        }
    }
    inner class EngFirstViewHolder(var binding: ItemFeedEnglishFirstBinding): BaseViewHolder(binding.root) {
        override fun bind(item: Article, position: Int) {
            binding.article =item
            binding.executePendingBindings()
            // Prefer the full image, then the square image, then the thumbnail
            val thumbnail = item.thumbnail
            // Only an exact empty string triggers the fallback. A null squareImageUrl or image is
            // not equal to "", so it is passed on as it is.
            val squareOrThumbnail = if (item.squareImageUrl != "") item.squareImageUrl else thumbnail
            val imgurl = if (item.image != "") item.image else squareOrThumbnail
            GlideUtils.loadImagesWithGlide(binding.img, imgurl)
            binding.img.clipToOutline = true

            binding.root.setOnClickListener { listener(item, position) }
            binding.tvSlugName.setOnClickListener { topicListener(item.slugName, item.slugPath) }

            binding.root.setOnLongClickListener {
                deleteListener(item.articleId)
                true
            }
        }

    }
    /**
     * Shared base for the three holders. bind has an empty default, so each subclass must override
     * it to show anything.
     */
    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemView: View = itemView
        open fun bind(item: Article, position: Int) {}
        private fun getSlugColor(item: Article): String? {
            // equals here is case-sensitive, so only the exact name "top news" uses
            // sectionColorName. Any other name is lowercased, so "Sports" gives "sports", and a
            // null name gives null.
            return if (item.channelName.equals("top news")) {
                item.sectionColorName
            } else {
                item.channelName?.lowercase()
            }
        }
    }
}
