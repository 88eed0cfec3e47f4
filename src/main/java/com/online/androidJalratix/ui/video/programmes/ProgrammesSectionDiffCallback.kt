/*
 * For DiffUtil, two programmes are the same row when their sectionPath values are equal, so a
 * programme whose other fields change is updated in place; content is unchanged only under equals.
 */
package com.online.androidJalratix.ui.video.programmes

import androidx.recyclerview.widget.DiffUtil
import com.online.androidJalratix.data.models.video.programmes.ProgrammesVideoRespItem

/** Programmes match by their section path. */
class ProgrammesSectionDiffCallback : DiffUtil.ItemCallback<ProgrammesVideoRespItem>() {

    override fun areItemsTheSame(oldItem: ProgrammesVideoRespItem, newItem: ProgrammesVideoRespItem) =
        oldItem.sectionPath == newItem.sectionPath

    override fun areContentsTheSame(oldItem: ProgrammesVideoRespItem, newItem: ProgrammesVideoRespItem) = oldItem == newItem
}
