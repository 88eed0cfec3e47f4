package com.online.androidJalratix.ui.main.savednews

import androidx.recyclerview.widget.DiffUtil
import com.online.androidJalratix.data.models.channelfeed.Article

/** Articles are the same row when their URLs match, and unchanged when all fields match. */
class TaskDiffCallback : DiffUtil.ItemCallback<Article>() {
    override fun areItemsTheSame(oldItem: Article, newItem: Article) = oldItem.articleUrl == newItem.articleUrl

    override fun areContentsTheSame(oldItem: Article, newItem: Article) = oldItem == newItem
}
