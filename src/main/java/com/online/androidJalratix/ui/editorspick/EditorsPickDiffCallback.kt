/*
 * Tells a RecyclerView list differ how to compare editor's pick entries: two entries are the same
 * item when their articleId matches, and unchanged when equal.
 */
package com.online.androidJalratix.ui.editorspick

import androidx.recyclerview.widget.DiffUtil
import com.online.androidJalratix.data.models.editorspick.EditorsPickJson

class EditorsPickDiffCallback : DiffUtil.ItemCallback<EditorsPickJson>() {
    override fun areItemsTheSame(oldItem: EditorsPickJson, newItem: EditorsPickJson): Boolean =
        oldItem.articleId == newItem.articleId

    override fun areContentsTheSame(oldItem: EditorsPickJson, newItem: EditorsPickJson): Boolean =
        oldItem == newItem
}
