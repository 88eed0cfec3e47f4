/*
 * Shows paged Section items as title rows, diffing pages with SectionDiffCallback on the IO
 * dispatcher and applying the results on the main thread. Each bound row renders its section title
 * as HTML and reports a click on the whole row to the listener's onMoreClick.
 */
package com.online.androidJalratix.ui.main.feedshowcase

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.online.androidJalratix.data.models.channelfeed.Section
import com.online.androidJalratix.databinding.ItemShowcaseTitleBinding
import com.online.androidJalratix.listeners.ChuttuvattomClickListener
import com.online.commons.utils.htmlText
import kotlinx.coroutines.Dispatchers

class ShowCaseTabListAdapter(private val mListener: ChuttuvattomClickListener) :
    PagingDataAdapter<Section, ShowCaseTabListAdapter.ViewHolder>(
        SectionDiffCallback(),
        mainDispatcher = Dispatchers.Main,
        workerDispatcher = Dispatchers.IO
    ) {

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
        // Placeholders (null items) are left unbound
        getItem(position)?.let { holder.bind(it, mListener, position) }
    }

    class ViewHolder(val binding: ItemShowcaseTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Section, mListener: ChuttuvattomClickListener, position: Int) {

            binding.tvTitle.htmlText(item.sectiontitle)

            // The whole row is the click target, and it reports the item along with its current
            // adapter position.
            binding.rlItem.setOnClickListener {
                // The position is read when the click happens, not taken from bind, because rows
                // inserted or removed above this one after binding would make the bound value
                // stale.
                val currentPosition = adapterPosition
                // NO_POSITION means the holder is no longer tied to an adapter item, for example
                // while it is being removed, so the click is dropped.
                if (currentPosition != RecyclerView.NO_POSITION) {
                    mListener.onMoreClick(item, currentPosition)
                }
            }

        }
    }
}
