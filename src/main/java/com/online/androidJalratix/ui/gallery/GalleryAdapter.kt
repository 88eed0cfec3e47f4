/*
 * Shows paged articles as gallery cards in a RecyclerView. The paging adapter supplies items and
 * diffs them with TaskDiffCallback. onCreateViewHolder inflates a card through ViewHolder.from,
 * and onBindViewHolder hands each loaded article to ViewHolder.bind, which fills the card and
 * forwards taps to the RowClickListener given at construction.
 */
package com.online.androidJalratix.ui.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.databinding.ItemGalleryBinding
import com.online.androidJalratix.ui.main.savednews.TaskDiffCallback
import com.online.androidJalratix.utils.GlideUtils
import com.online.androidJalratix.utils.RowClickListener

class GalleryAdapter(
    private val onClickLister: RowClickListener<Article>
) : androidx.paging.PagingDataAdapter<Article, GalleryAdapter.ViewHolder>(TaskDiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for a position whose page has not loaded yet, so that row stays
        // unbound until its data arrives.
        getItem(position)?.let { holder.bind(it, onClickLister, position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }


    class ViewHolder private constructor(val binding: ItemGalleryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Article, mListener: RowClickListener<Article>, position: Int) {
            binding.article = item
            // The cover uses the first non-empty value of imgWeb, imgMob and thumbnail. For
            // example, an empty imgWeb and a set imgMob load imgMob.
            GlideUtils.loadImagesWithGlide(binding.ivCover, if(item.imgWeb.isNotEmpty()) item.imgWeb else if(item.imgMob.isNotEmpty())  item.imgMob else item.thumbnail)
            binding.cvItem.setOnClickListener {
                mListener.onGalleryArticleClick(item.albumCode, position, item)
            }
        }
        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val binding = ItemGalleryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewHolder(binding)
            }
        }
    }

}
