/*
 * Shows a paged list of feed sections, one showcase row per Section, diffing pages with
 * SectionDiffCallback on a background dispatcher and applying them on the main one. Each bound row
 * sets its title from the section's HTML title. Taps on the title or the "more" label go to the
 * listener's onMoreClick with the section and its row position. Article taps reported by a per-row
 * ShowCaseSubRecyclerAdapter go to orArticleClick.
 */
package com.online.androidJalratix.ui.main.feedshowcase

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.models.channelfeed.Section
import com.online.androidJalratix.databinding.ItemShowcaseBinding
import com.online.androidJalratix.listeners.ChuttuvattomClickListener
import com.online.commons.utils.htmlText
import kotlinx.coroutines.Dispatchers
import java.lang.ref.WeakReference

class ShowCaseRecyclerAdapter(
    private val context: Context,
    private val mListener: ChuttuvattomClickListener,
) : PagingDataAdapter<Section, ShowCaseRecyclerAdapter.ViewHolder>(SectionDiffCallback(), Dispatchers.Main, Dispatchers.Default) {
    val recyclerViewPool = RecyclerView.RecycledViewPool()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for a placeholder whose page has not loaded yet, and such rows are
        // not bound, so they keep whatever the recycled view last showed.
        getItem(position)?.let { holder.bind(it, mListener,position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            binding = ItemShowcaseBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    private fun forOptimization() {
        //nothing here
    }

    inner class ViewHolder(val binding: ItemShowcaseBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The click lambdas capture the position passed in, so a click reports the index the row
         * had when it was last bound.
         */
        fun bind(section: Section, mListener: ChuttuvattomClickListener, position: Int) {
            forOptimization()
            val primaryListener = object : ShowCaseSubListener {
                override fun onclick(article: Article, articlePosition: Int) {
                    // The tapped article object itself is not forwarded; only the section, the
                    // article's index within it and the section's row position are.
                    mListener.orArticleClick(section, articlePosition, position)
                }
            }
            // A new sub-adapter is built on every bind and given this adapter's constructor
            // context, which it uses to inflate its own rows.
            val subRecyclerAdapter = ShowCaseSubRecyclerAdapter(primaryListener).apply {
                setContext(this@ShowCaseRecyclerAdapter.context)
            }
            binding.tvTitle.htmlText(section.sectiontitle)
            subRecyclerAdapter.submitList(section.article)
            binding.tvMore.setOnClickListener {
                mListener.onMoreClick(section, position)
            }
            val context = WeakReference(binding.root.context)
            binding.tvTitle.setOnClickListener {
                mListener.onMoreClick(section, position)
            }
        }
    }

}
