/*
 * Renders paged news video sections as cards that show the section title and up to two of its
 * articles. PagingDataAdapter supplies Section items, which NewsSectionDiffCallback compares.
 * onBindViewHolder passes each non-null item to ViewHolder.bind, which fills the two article slots
 * and sends taps to the listener. Article taps go to onItemClick. Title and more-button taps go to
 * onMoreClick with the adapter position.
 */
package com.online.androidJalratix.ui.video.news

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.online.androidJalratix.data.models.channelfeed.Section
import com.online.androidJalratix.databinding.ItemProgrammesSectionBinding
import com.online.androidJalratix.listeners.NewsVideoClickListener
import com.online.androidJalratix.utils.GlideUtils
import com.online.commons.utils.Logger
import com.online.commons.utils.htmlText
import com.online.commons.utils.visible

class VideoNewsSectionAdapter(private val mListener: NewsVideoClickListener) :
    PagingDataAdapter<Section, VideoNewsSectionAdapter.ViewHolder>(NewsSectionDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VideoNewsSectionAdapter.ViewHolder {
        val binding = ItemProgrammesSectionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VideoNewsSectionAdapter.ViewHolder, position: Int) {
        val item = getItem(position)
        // getItem returns null for a placeholder that has not loaded yet. Such a row is not bound,
        // so it keeps whatever the reused view last showed.
        item?.let { holder.bind(it, mListener, position) }
    }


    class ViewHolder(val binding: ItemProgrammesSectionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            videoSection: Section, mListener: NewsVideoClickListener,
            position: Int
        ) {
            binding.tvTitle.htmlText(videoSection.sectiontitle)
            // The title opens the full section just as the more button below does, passing the
            // same section and position.
            binding.tvTitle.setOnClickListener {
                mListener.onMoreClick(videoSection, position)
            }
            // Bind the first one or two articles
            videoSection.article.orEmpty().let { topNews ->
                if (topNews.isNotEmpty()) {
                    // A single article fills slot one and hides slot two. This keeps a reused view
                    // that earlier showed two articles from leaving a stale second card visible.
                    if (topNews.size == 1) {
                        binding.item1.root.visible(true)
                        binding.item2.root.visible(false)
                        val topNewsItem = topNews[0]
                        binding.item1.title.htmlText(topNewsItem.title)
                        binding.item1.date.visibility = View.GONE
                        binding.item1.view1.visibility = View.VISIBLE
                        GlideUtils.loadPlainImagesWithGlide(
                            binding.item1.thumb,
                            topNewsItem.thumbnail
                        )
                        binding.item1.root.setOnClickListener {
                            mListener.onItemClick(topNewsItem)
                        }
                    } else {

                        // Two or more articles fill both slots from indices 0 and 1, and any
                        // further articles are not shown. For example, a section with five
                        // articles still displays two cards.
                        binding.item1.root.visible(true)
                        binding.item2.root.visible(true)
                        val topNewsItem = topNews[0]
                        binding.item1.title.htmlText(topNewsItem.title)
                        binding.item1.date.visibility = View.GONE
                        binding.item2.date.visibility = View.GONE
                        binding.item1.view1.visibility = View.VISIBLE
                        binding.item2.view1.visibility = View.VISIBLE
                        GlideUtils.loadPlainImagesWithGlide(
                            binding.item1.thumb,
                            topNewsItem.thumbnail
                        )
                        binding.item1.root.setOnClickListener {
                            mListener.onItemClick(topNewsItem)
                        }


                        // Slot two's click listener is set only on this branch. When a later bind
                        // has one or zero articles, the slot is hidden rather than having its
                        // listener removed.
                        val subNews= topNews[1]
                        binding.item2.title.htmlText(subNews.title)
                        GlideUtils.loadPlainImagesWithGlide(
                            binding.item2.thumb,
                            subNews.thumbnail
                        )
                        binding.item2.root.setOnClickListener {
                            mListener.onItemClick(subNews)
                        }
                    }
                } else {
                    // A null or empty article list hides both slots. The title and more button
                    // stay active.
                    binding.item1.root.visible(false)
                    binding.item2.root.visible(false)
                }
            }
            // Bind more button
            binding.tvMore.setOnClickListener {
                Logger.v("view all click news")
                mListener.onMoreClick(videoSection, position)
            }
        }
    }


}
