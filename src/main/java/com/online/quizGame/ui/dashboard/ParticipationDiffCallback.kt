/*
 * Compares MyParticipation rows for DiffUtil; both item identity and contents use ==, so any field
 * change makes the row count as removed and reinserted, not updated.
 */
package com.online.quizGame.ui.dashboard

import androidx.recyclerview.widget.DiffUtil
import com.online.quizGame.data.model.dashboard.MyParticipation

class ParticipationDiffCallback : DiffUtil.ItemCallback<MyParticipation>() {

    override fun areItemsTheSame(oldItem: MyParticipation, newItem: MyParticipation): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: MyParticipation, newItem: MyParticipation): Boolean = oldItem == newItem
}
