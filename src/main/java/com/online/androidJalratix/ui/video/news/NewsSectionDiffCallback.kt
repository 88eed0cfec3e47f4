/*
 * Tells DiffUtil that two video news sections are one row when their sectioncode values match, and
 * redraws that row only when the objects differ under equals.
 */
package com.online.androidJalratix.ui.video.news

import androidx.recyclerview.widget.DiffUtil
import com.online.androidJalratix.data.models.channelfeed.Section

/** Video news sections match by their section code. */
class NewsSectionDiffCallback : DiffUtil.ItemCallback<Section>() {

    override fun areItemsTheSame(oldItem: Section, newItem: Section) = oldItem.sectioncode == newItem.sectioncode

    override fun areContentsTheSame(oldItem: Section, newItem: Section) = oldItem == newItem
}
