/*
 * For DiffUtil, two programme videos are the same row when their linkUrl values are equal; content
 * is unchanged only when the objects compare equal.
 */
package com.online.androidJalratix.ui.video.programmes

import androidx.recyclerview.widget.DiffUtil
import com.online.androidJalratix.data.models.video.programmes.VideoDetail

/** A programme's videos match by their link. */
class ProgrammesItemDiffCallback : DiffUtil.ItemCallback<VideoDetail>() {

    override fun areItemsTheSame(oldItem: VideoDetail, newItem: VideoDetail) = oldItem.linkUrl == newItem.linkUrl

    override fun areContentsTheSame(oldItem: VideoDetail, newItem: VideoDetail) = oldItem == newItem
}
