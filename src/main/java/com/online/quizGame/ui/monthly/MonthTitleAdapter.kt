/*
 * Renders month tabs as cards from a list of ModelDashboardTitle, with ListAdapter diffing through
 * TitleDiffCallback. Each row styles itself from item.isSelected: a selected row gets black text
 * on a raised white card, and the others get white text on a flat transparent card. Taps on
 * unselected rows go to TitleClickListener with the position and name. The adapter never changes
 * selection itself, so the caller must submit a list with updated isSelected flags to move the
 * highlight.
 */
package com.online.quizGame.ui.monthly

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.online.quizGame.R
import com.online.quizGame.data.model.dashboard.ModelDashboardTitle
import com.online.quizGame.databinding.ItemMonthlyTitlesBinding

class MonthTitleAdapter(val mListener: TitleClickListener) :
    ListAdapter<ModelDashboardTitle, RecyclerView.ViewHolder>(TitleDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemMonthlyTitlesBinding = ItemMonthlyTitlesBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)


    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates ViewHolder, so this cast always matches.
        val viewHolder = holder as ViewHolder
        val item = getItem(position)
        viewHolder.bind(item, position, mListener)
    }

    class ViewHolder(val binding: ItemMonthlyTitlesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: ModelDashboardTitle,
            position: Int,
            mListener: TitleClickListener
        ) {
            binding.titleMonth.text = item.name
            if (item.isSelected) {
                binding.titleMonth.setTextColor(
                    ContextCompat.getColor(
                        binding.titleMonth.context,

                        R.color.black
                    )
                )
                binding.layoutMonthTitle.cardElevation = 12F
                binding.layoutMonthTitle.setCardBackgroundColor(
                    ContextCompat.getColor(
                        binding.titleMonth.context,
                        R.color.white
                    )
                )
            } else {
                binding.titleMonth.setTextColor(
                    ContextCompat.getColor(
                        binding.titleMonth.context,

                        R.color.white
                    )
                )
                // Colour and elevation are set in both branches because a recycled holder keeps
                // the styling of its previous item.
                binding.layoutMonthTitle.setCardBackgroundColor(Color.TRANSPARENT)
                binding.layoutMonthTitle.cardElevation = 0F
            }
            binding.layoutMonthTitle.setOnClickListener {
                // Tapping the card that is already selected makes no listener call.
                if (!item.isSelected) mListener.onTitleClick(position, item.name)
            }

        }

    }
}
