/*
 * Compares ModelDashboardTitle rows for DiffUtil; both identity and contents use ==, so a title
 * with any changed field is handled as a removal and an insertion.
 */
package com.online.quizGame.ui.monthly

import androidx.recyclerview.widget.DiffUtil
import com.online.quizGame.data.model.dashboard.ModelDashboardTitle

class TitleDiffCallback : DiffUtil.ItemCallback<ModelDashboardTitle>() {

    override fun areItemsTheSame(oldItem: ModelDashboardTitle, newItem: ModelDashboardTitle): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: ModelDashboardTitle, newItem: ModelDashboardTitle): Boolean = oldItem == newItem
}
