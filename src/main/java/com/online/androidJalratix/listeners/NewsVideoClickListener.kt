/*
 * Required callbacks for a video section's more action with its position, and for tapping one
 * video article.
 */
package com.online.androidJalratix.listeners

import com.online.androidJalratix.data.models.channelfeed.Article
import com.online.androidJalratix.data.models.channelfeed.Section

interface NewsVideoClickListener {
    fun onMoreClick(videoSection: Section, position: Int)

    fun onItemClick(videoDetail: Article)
}
