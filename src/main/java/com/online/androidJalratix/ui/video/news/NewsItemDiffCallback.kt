/*
 * Tells DiffUtil that two video news articles are the same row when their articleId values are
 * equal, and unchanged only when the two objects are equal.
 */
package com.online.androidJalratix.ui.video.news

import androidx.recyclerview.widget.DiffUtil
import com.online.androidJalratix.data.models.channelfeed.Article

/** Video news items match by their article id. */
class NewsItemDiffCallback : DiffUtil.ItemCallback<Article>() {

    override fun areItemsTheSame(oldItem: Article, newItem: Article) = oldItem.articleId == newItem.articleId

    override fun areContentsTheSame(oldItem: Article, newItem: Article) = oldItem == newItem
}
