/*
 * Compares Contest rows for DiffUtil; identity and contents both use ==, so a changed field turns
 * an update into a removal plus an insertion instead of a change.
 */
package com.online.quizGame.ui.dashboard

import androidx.recyclerview.widget.DiffUtil
import com.online.quizGame.data.model.dashboard.Contest

class ContestDiffCallback : DiffUtil.ItemCallback<Contest>() {

    override fun areItemsTheSame(oldItem: Contest, newItem: Contest): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: Contest, newItem: Contest): Boolean = oldItem == newItem
}
