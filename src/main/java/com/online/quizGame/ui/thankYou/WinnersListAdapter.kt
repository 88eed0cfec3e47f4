/*
 * Shows winners in a RecyclerView, one row each with name, score and optional institution;
 * WinnersDiffCallback drives list diffs and onBindViewHolder fills rows from getItem.
 */
package com.online.quizGame.ui.thankYou

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.online.quizGame.data.model.liveDraw.WinnersList
import com.online.quizGame.databinding.ItemThankyouWinnerListBinding

class WinnersListAdapter : ListAdapter<WinnersList, RecyclerView.ViewHolder>(
    WinnersDiffCallback()
) {

    class ViewHolder(val binding: ItemThankyouWinnerListBinding) : RecyclerView.ViewHolder(binding.root){

        fun bind(item: WinnersList, position: Int) {
            binding.tvName.text = item.name
            // Points are prefixed with a label, so points 40 shows as "score 40".
            binding.tvScore.text = "score ${item.points}"
            // Null or empty institution hides the field; the else branch sets it visible again
            // because a recycled row may still be hidden.
            if (item.institution.isNullOrEmpty()) {
                binding.tvSchoolName.visibility = View.GONE
            } else {
                // Markup in the institution is rendered, not shown as raw tags.
                binding.tvSchoolName.text = Html.fromHtml(item.institution)
                binding.tvSchoolName.visibility = View.VISIBLE
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val from = LayoutInflater.from(parent.context)
        // Not attached to the parent here, since RecyclerView attaches the row itself.
        val binding: ItemThankyouWinnerListBinding = ItemThankyouWinnerListBinding.inflate(from, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

       (holder as ViewHolder).bind(getItem(position), position)

    }
}
