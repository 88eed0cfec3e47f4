/*
 * Shows articles as video news rows, each with an HTML-rendered title and a Glide thumbnail, and
 * reports row taps to the supplied listener. As a ListAdapter it diffs submitted lists with
 * NewsItemDiffCallback. With type 3 at most the first two items are displayed.
 */
package com.online.androidJalratix.ui.video.news

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.databinding.ItemVideoNewsBinding
import com.online.androidJalratix.di.GlideApp
import com.online.androidJalratix.listeners.NewsVideoClickListener
import com.online.androidJalratix.utils.GlideUtils
import com.online.commons.utils.htmlText

class VideoNewsItemAdapter(private val mListener: NewsVideoClickListener, private val type: Int) :
    ListAdapter<Article, RecyclerView.ViewHolder>(NewsItemDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = ItemVideoNewsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val newsItem = getItem(position)
        (holder as ViewHolder).bind(newsItem, mListener)
    }

    /**
     * The count is capped, not the list: a five-item list with type 3 shows positions 0 and 1
     * only, and other types show every item.
     */
    override fun getItemCount(): Int {
        var size: Int = currentList!!.size
        if (type == 3) {
            size = if (currentList!!.size > 2) {
                2
            } else
                currentList!!.size
        }
        return size
    }

    /**
     * Clears any pending Glide load on the thumbnail before the view is reused.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Any failure while clearing is swallowed, so recycling always reaches the super call.
        try {
            if (holder is ViewHolder) {
                val imageView: ImageView = holder.binding.thumb
                GlideApp.with(imageView.context).clear(imageView)
            }
        } catch (e: java.lang.Exception) {
        }
        super.onViewRecycled(holder)
    }

    class ViewHolder(val binding: ItemVideoNewsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Each bind sets a fresh click listener, so a reused holder never keeps a previous
         * article's tap target.
         */
        fun bind(article: Article, mListener: NewsVideoClickListener) {
            binding.title.htmlText(article.title)

            GlideUtils.loadPlainImagesWithGlide(binding.thumb, article.thumbnail)
            binding.root.setOnClickListener {
                mListener.onItemClick(article)
            }
        }


    }
}
