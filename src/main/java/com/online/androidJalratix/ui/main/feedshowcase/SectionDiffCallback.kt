package com.online.androidJalratix.ui.main.feedshowcase

import androidx.recyclerview.widget.DiffUtil
import com.online.androidJalratix.data.models.channelfeed.Section

/** Sections are the same row when their codes match, and unchanged when all fields match. */
class SectionDiffCallback : DiffUtil.ItemCallback<Section>() {
    override fun areItemsTheSame(oldItem: Section, newItem: Section) = oldItem.code == newItem.code

    override fun areContentsTheSame(oldItem: Section, newItem: Section) = oldItem == newItem
}
