/*
 * Shows the contests a user has won as a RecyclerView list. ContestDiffCallback compares each
 * newly submitted list with the old one. Each row binds one Contest, and only its non-null fields
 * are written into the views. The "view prize" button hands the contest's wid to the listener.
 */
package com.online.quizGame.ui.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.online.commons.utils.UiUtils
import com.online.quizGame.data.model.dashboard.Contest
import com.online.quizGame.databinding.ItemContestWonBinding

class ContestWonAdapter(var listener: Listener) :
    ListAdapter<Contest, RecyclerView.ViewHolder>(ContestDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = ItemContestWonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates this ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ContestWonAdapter.ViewHolder).bind(getItem(position), listener)
    }

    class ViewHolder(val binding: ItemContestWonBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Contest, listener: Listener) {

                item.contestName?.let { binding.contestName.text= item.contestName }
                // Points are wrapped in bold HTML, so 40 becomes "<b>40 pts</b>" and is shown
                // bold.
                item.userPoints?.let { binding.contestPoints.text = UiUtils.fromHtml( "<b>" + item.userPoints + " pts</b>") }
                item.type?.let { binding.txtGameType.text = "You are a " + item.type + " winner" }
                item.totalDuration?.let {
                    // The duration is converted with toInt, passed to getMS, and the result is
                    // shown followed by " s".
                    val sec = getMS(it.toInt())
                    binding.completionTime.text = "Completed in $sec s"
                }
                item.drawDate?.let { binding.contestDate.text = item.drawDate }

            // Set again on every bind, so the click always uses the item currently bound to this
            // row.
            binding.viewPrice.setOnClickListener {
                item.wid?.let {
                    // Only a non-empty wid calls viewPrize; a null or empty wid does nothing.
                    if (it.length ?:0 > 0) {
                        listener.viewPrize(it)
                    }
                }
            }

        }
    }
}
