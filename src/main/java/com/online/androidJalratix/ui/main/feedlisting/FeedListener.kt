/*
 * Callbacks for feed events: an article with its position, inmobiClicked, and a topic given by
 * name and path.
 */
package com.online.androidJalratix.ui.main.feedlisting

import com.online.androidJalratix.data.models.channelfeed.Article

interface FeedListener {
    fun clickListener(article: Article,position:Int)
    fun inmobiClicked()
    fun topicClickListener(name: String, path:String)
}
