/*
 * DiffUtil reuses a topic row when the topicId is unchanged, and rebinds it only when equals
 * reports that the old and new topic differ.
 */
package com.online.androidJalratix.ui.intro

import androidx.recyclerview.widget.DiffUtil
import com.online.androidJalratix.data.models.topics.Topics

/** Notification topics match by their topic id. */
class TopicsDiffCallback : DiffUtil.ItemCallback<Topics>() {

    override fun areItemsTheSame(oldItem: Topics, newItem: Topics) = oldItem.topicId == newItem.topicId

    override fun areContentsTheSame(oldItem: Topics, newItem: Topics) = oldItem == newItem
}
