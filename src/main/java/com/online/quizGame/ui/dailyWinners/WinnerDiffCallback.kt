/*
 * Tells DiffUtil how to compare Winner rows; both checks use ==, so any edited field makes
 * DiffUtil treat a row as removed and reinserted rather than changed.
 */
package com.online.quizGame.ui.dailyWinners

import androidx.recyclerview.widget.DiffUtil
import com.online.quizGame.data.model.winners.Winner

class WinnerDiffCallback : DiffUtil.ItemCallback<Winner>() {

    override fun areItemsTheSame(oldItem: Winner, newItem: Winner): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: Winner, newItem: Winner): Boolean = oldItem == newItem
}
