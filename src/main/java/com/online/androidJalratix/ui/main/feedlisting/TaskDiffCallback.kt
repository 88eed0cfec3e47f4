/*
 * Tells DiffUtil how to match feed list entries, so the adapter updates only the rows that
 * changed.
 */
package com.online.androidJalratix.ui.main.feedlisting

import androidx.recyclerview.widget.DiffUtil

class TaskDiffCallback : DiffUtil.ItemCallback<FeedFragment.FeedUiModel>() {

    /**
     * Items match only when both are articles with the same articleUrl or both are ads with the
     * same url. An article and an ad never match.
     */
    override fun areItemsTheSame(oldItem: FeedFragment.FeedUiModel, newItem: FeedFragment.FeedUiModel): Boolean {
        return oldItem is FeedFragment.FeedUiModel.FeedItem && newItem is FeedFragment.FeedUiModel.FeedItem && oldItem.feed.articleUrl == newItem.feed.articleUrl
                || oldItem is FeedFragment.FeedUiModel.AdItem && newItem is FeedFragment.FeedUiModel.AdItem && oldItem.url == newItem.url
    }

    override fun areContentsTheSame(oldItem: FeedFragment.FeedUiModel, newItem: FeedFragment.FeedUiModel): Boolean {
        return oldItem == newItem
    }
}
