/*
 * Tells DiffUtil how to match feed entries between list updates: feed items by article URL, ads by
 * URL, and content by equality.
 */
package com.online.androidJalratix.ui.main.feedlisting

import androidx.recyclerview.widget.DiffUtil

import com.online.androidJalratix.ui.main.feedlisting.FeedFragment.FeedUiModel
import com.online.androidJalratix.ui.main.feedlisting.FeedFragment.FeedUiModel.AdItem
import com.online.androidJalratix.ui.main.feedlisting.FeedFragment.FeedUiModel.FeedItem

class CommonTaskDiffCallback : DiffUtil.ItemCallback<FeedUiModel>() {
    override fun areItemsTheSame(oldItem: FeedUiModel, newItem: FeedUiModel): Boolean {
        // A feed item never matches an ad item, even when the URLs are equal.
        return oldItem is FeedItem && newItem is FeedItem && oldItem.feed.articleUrl == newItem.feed.articleUrl
                || oldItem is AdItem && newItem is AdItem && oldItem.url == newItem.url
    }

    override fun areContentsTheSame(oldItem: FeedUiModel, newItem: FeedUiModel): Boolean {
        // Any difference seen by FeedUiModel's equals triggers a rebind of that row.
        return oldItem==newItem
    }
}
