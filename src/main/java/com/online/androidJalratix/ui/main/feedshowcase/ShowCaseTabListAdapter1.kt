package com.online.androidJalratix.ui.main.feedshowcase

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.online.androidJalratix.data.models.channelfeed.Section
import com.online.androidJalratix.databinding.ItemShowcaseTitleBinding
import com.online.androidJalratix.listeners.ChuttuvattomClickListener
import com.online.commons.utils.htmlText

/**
 * ListAdapter diffs submitted lists off the main thread with SectionDiffCallback and then updates
 * rows on the main thread.
 */
class ShowCaseTabListAdapter1(private val mListener: ChuttuvattomClickListener) :
    ListAdapter<Section, ShowCaseTabListAdapter1.ViewHolder>(SectionDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemShowcaseTitleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it, mListener, position) }
    }

    class ViewHolder(val binding: ItemShowcaseTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Section, mListener: ChuttuvattomClickListener, position: Int) {

            binding.tvTitle.htmlText(item.sectiontitle)

            // The whole row is the click target, and it reports the item along with its current
            // adapter position.
            binding.rlItem.setOnClickListener {
                val currentPosition = adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    mListener.onMoreClick(item, currentPosition)
                }
            }

        }
    }
}
