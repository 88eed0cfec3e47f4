/*
 * Compares WinnersList rows for DiffUtil by equals alone, so a changed row counts as a different
 * item rather than an updated one.
 */
package com.online.quizGame.ui.thankYou

import androidx.recyclerview.widget.DiffUtil
import com.online.quizGame.data.model.liveDraw.WinnersList

class WinnersDiffCallback : DiffUtil.ItemCallback<WinnersList>() {

    override fun areItemsTheSame(oldItem: WinnersList, newItem: WinnersList): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: WinnersList, newItem: WinnersList): Boolean = oldItem == newItem
}
