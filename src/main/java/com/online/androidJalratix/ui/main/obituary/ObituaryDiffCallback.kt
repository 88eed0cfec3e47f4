package com.online.androidJalratix.ui.main.obituary

import androidx.recyclerview.widget.DiffUtil

/** Obituary rows are plain strings, compared by their text. */
class ObituaryDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
}
