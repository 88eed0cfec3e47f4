/*
 * Compares Participation rows for DiffUtil; since both item identity and contents use ==, a row
 * whose fields change is shown as replaced, never updated in place.
 */
package com.online.quizGame.ui.dashboard

import androidx.recyclerview.widget.DiffUtil
import com.online.quizGame.data.model.dashboard.Participation

class ParticipationChildDiffCallback : DiffUtil.ItemCallback<Participation>() {

    override fun areItemsTheSame(oldItem: Participation, newItem: Participation): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: Participation, newItem: Participation): Boolean = oldItem == newItem
}
